/*
 * Finds the required actionbar_back view, stores it as an ImageButton in actionbarBack, and routes
 * its clicks to onViewClicked through a DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ApprovalRelatedOrdersActivity$$ViewBinder<T extends ApprovalRelatedOrdersActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_back, "field \'actionbarBack\' and method \'onViewClicked\'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field \'actionbarBack\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared; the listener set in bind stays on the view.
        target.actionbarBack = null;
    }
}
