/*
 * Connects the order home screen's views to the six view fields of OrderHomeActivity and sends
 * taps on its two back buttons to the activity's onClick. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and stores it on the target. unbind clears the
 * same six fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.TabIndicator;

public class OrderHomeActivity$$ViewBinder<T extends OrderHomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout. The quoted text names the field
        // in that error message.
        view = finder.findRequiredView(source, R.id.viewpager_order, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager_order, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.indicator_order, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator_order, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
        target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
        view = finder.findRequiredView(source, R.id.ll_personal, "field 'llPersonal'");
        target.llPersonal = finder.castView(view, R.id.ll_personal, "field 'llPersonal'");
        // This view fills a field and also gets a click listener, so the description names both.
        view = finder.findRequiredView(source, R.id.ib_actionbar_back, "field 'ibActionbarBack' and method 'onClick'");
        target.ibActionbarBack = finder.castView(view, R.id.ib_actionbar_back, "field 'ibActionbarBack'");
        // A DebouncingOnClickListener ignores a repeated tap that arrives before the previous tap
        // has been handled, so a quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // The second back button forwards to the same onClick, which tells the two apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here. The listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.viewpager = null;
        target.indicator = null;
        target.relActionbar = null;
        target.llPersonal = null;
        target.ibActionbarBack = null;
        target.actionbarBack = null;
    }
}
