/*
 * Connects the success screen's btn_next view to the activity's onClick through ButterKnife's
 * DebouncingOnClickListener; no fields are bound, so unbind has nothing to clear.
 */
package com.talnelia.fenbeitong.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TransferSuccessActivity$$ViewBinder<T extends TransferSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
        // The debouncing listener drops rapid repeated clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
