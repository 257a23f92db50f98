/*
 * Finds the required actionbar_right view and routes its clicks to the activity's onViewClicked
 * through a DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApprovalFlowManageNewActivity$$ViewBinder<T extends ApprovalFlowManageNewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_right, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Has nothing to clear, because bind stores no view in a field; the click listener stays on
     * the view.
     */
    @Override
    public void unbind(T target) {
    }
}
