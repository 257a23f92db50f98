/*
 * Connects SelectApproverBottomDialog's three buttons (from organization, from role, and cancel)
 * to its single onClick handler. Each view is looked up as required, so a layout missing any of
 * these ids fails when bind runs. DebouncingOnClickListener drops a further tap that arrives
 * before the previous one has been handled, which guards against launching two screens.
 */
package com.talnelia.fenbeitong.ui.approval.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectApproverBottomDialog$$ViewBinder<T extends SelectApproverBottomDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvFromOrg, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFromRole, "method \'onClick\'");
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
     * Only click listeners were set in bind and no fields were assigned, so there is nothing to
     * clear here.
     */
    @Override
    public void unbind(T target) {
    }
}
