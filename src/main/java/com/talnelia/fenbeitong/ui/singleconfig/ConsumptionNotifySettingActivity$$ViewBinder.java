/*
 * Wires ConsumptionNotifySettingActivity's switch, shadow view and progress bar to views found in
 * the given source. It also routes both action bar items to the activity's onClick through
 * debounced listeners. unbind nulls the three fields.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ConsumptionNotifySettingActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.singleconfig.ConsumptionNotifySettingActivity> implements ButterKnife.ViewBinder<T> {


    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is absent, and castView casts the result to
        // SwitchCompat.
        view = finder.findRequiredView(source, R.id.switch_consumption_notify, "field 'switchConsumptionNotify'");
        target.switchConsumptionNotify = finder.castView(view, R.id.switch_consumption_notify, "field 'switchConsumptionNotify'");

        // Assigned directly without castView, because mViewShadow is declared as a plain View.
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
        target.mViewShadow = view;

        view = finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'");
        target.mPbarRequest = finder.castView(view, R.id.pbar_request, "field 'mPbarRequest'");

        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        // Both action bar ids go to the same onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the three fields are cleared. The listeners attached in bind remain on their views.
     */
    @Override public void unbind(T target) {
        target.switchConsumptionNotify = null;
        target.mViewShadow = null;
        target.mPbarRequest = null;
    }
}
