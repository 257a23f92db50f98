/*
 * Attaches the five view fields of the international flight search activity to the views in its
 * inflated layout and detaches them again. Binding looks up each view by id in the source and
 * casts it to the field's type. Unbinding clears the same fields, so the activity no longer refers
 * to its views afterwards.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class InternationalAirLineActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.internationalairline.activity.InternationalAirLineActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is filled in two steps: a required lookup of the view by id in source, then a
     * cast to the field's declared type. The quoted field name is the description ButterKnife puts
     * in its error when the id is missing or the type does not match.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tablayout, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.tablayout, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
        target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = finder.findRequiredView(source, R.id.text_top_notice, "field 'text_top_notice'");
        target.text_top_notice = finder.castView(view, R.id.text_top_notice, "field 'text_top_notice'");
    }

    /**
     * Nulls exactly the fields that bind assigned, one for one.
     */
    @Override
    public void unbind(T target) {
        target.indicator = null;
        target.viewpager = null;
        target.actionbarRight = null;
        target.frameTopNotice = null;
        target.text_top_notice = null;

    }
}
