/*
 * Binds the tab layout and view pager of MyRuleAndBudgetActivity to its fields, and sends
 * back-button clicks to its onClick. The back button is looked up only to attach a listener, so it
 * has no field.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class MyRuleAndBudgetActivity$$ViewBinder<T extends MyRuleAndBudgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = (XTabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        // The required lookup makes the back button mandatory in the layout, even though no field
        // stores it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
                @Override public void doClick(View clickedView) {
                    target.onClick(clickedView);
                }
            });
    }

    /**
     * Only the two fields are nulled; the click listener stays on the button.
     */
    @Override public void unbind(T target) {
        target.tablayout = null;
        target.viewpager = null;
    }
}
