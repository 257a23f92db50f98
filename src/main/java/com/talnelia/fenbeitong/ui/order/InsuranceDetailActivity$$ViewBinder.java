/*
 * Binds InsuranceDetailActivity's views once its layout is in place. bind looks up the back
 * button, the insurance container and the save progress bar by id and stores each on the target.
 * It routes back-button taps to target.onClick through a DebouncingOnClickListener, which drops
 * rapid repeat taps. unbind nulls the same three fields so the views are not held after unbinding.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class InsuranceDetailActivity$$ViewBinder<T extends InsuranceDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description when the id is absent from the layout, so
        // a renamed id fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llInsurance = finder.castView(finder.findRequiredView(source, R.id.ll_insurance, "field 'llInsurance'"), R.id.ll_insurance, "field 'llInsurance'");
        target.pbSaveProgress = finder.castView(finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'"), R.id.pb_save_progress, "field 'pbSaveProgress'");
    }

    /**
     * Clears only the fields; the back button keeps its listener.
     */
    @Override public void unbind(T target) {
        target.actionbarBack = null;
        target.llInsurance = null;
        target.pbSaveProgress = null;
    }
}
