/*
 * Binds ApprovalFlowManageActivity's view fields for ButterKnife. bind finds the viewpager and
 * indicator views in source and casts them onto target, throwing if either one is missing; unbind
 * sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TabIndicator;

public class ApprovalFlowManageActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.ApprovalFlowManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field so that a missing or wrongly typed view shows up clearly in
        // the thrown error.
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = (TabIndicator) finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.mIndicator = null;
    }
}
