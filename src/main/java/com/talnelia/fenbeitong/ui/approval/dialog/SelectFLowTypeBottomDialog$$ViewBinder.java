/*
 * Connects SelectFLowTypeBottomDialog's flexible-flow, fixed-flow and cancel buttons to its shared
 * onClick handler. Each view is required, so a layout without one of these ids fails when bind
 * runs. The debouncing listener ignores a repeat tap that arrives before the earlier one is
 * processed, which helps keep the selection callback from firing twice.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectFLowTypeBottomDialog$$ViewBinder<T extends SelectFLowTypeBottomDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvFlexFlow, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFixedFlow, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * No fields were assigned during bind, only listeners, so unbinding has nothing to null out.
     */
    @Override
    public void unbind(T target) {
    }
}
