/*
 * Wires three clickable views of a CustomerServiceView to its onClick: each is looked up by id as
 * a required view and given a debouncing listener that passes the clicked view on.
 */
package com.talnelia.fenbeitong.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CustomerServiceView$$ViewBinder<T extends com.talnelia.fenbeitong.view.CustomerServiceView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an error naming the bound method if the id is not found, so the
        // source layout must contain all three views.
        view = finder.findRequiredView(source, R.id.tv_muomi_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fenbei_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_cancel_service, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Nothing needs releasing here, because bind assigns no fields of the target.
     */
    @Override
    public void unbind(T target) {
    }
}
