/*
 * Connects CarAllowShuttleActivity to its layout. bind fetches the two check-mark images and the
 * two clickable rows and stores all four in the activity's fields. Each row gets a debounced click
 * listener that forwards the tapped view to onViewClicked, where the view id tells the rows apart.
 * unbind nulls the four fields.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarAllowShuttleActivity$$ViewBinder<T extends CarAllowShuttleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_allow_shuttlee, "field 'ivAllowShuttlee'");
        target.ivAllowShuttlee = finder.castView(view, R.id.iv_allow_shuttlee, "field 'ivAllowShuttlee'");
        // One lookup serves as both field and click target, so the listener below goes on the row
        // just stored in llAllowShuttle.
        view = finder.findRequiredView(source, R.id.ll_allow_shuttle, "field 'llAllowShuttle' and method 'onViewClicked'");
        target.llAllowShuttle = finder.castView(view, R.id.ll_allow_shuttle, "field 'llAllowShuttle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_not_allow_shuttle, "field 'ivNotAllowShuttle'");
        target.ivNotAllowShuttle = finder.castView(view, R.id.iv_not_allow_shuttle, "field 'ivNotAllowShuttle'");
        // Both rows call the same onViewClicked, so that method must switch on the view id to know
        // which row was tapped.
        view = finder.findRequiredView(source, R.id.ll_not_allow_shuttle, "field 'llNotAllowShuttle' and method 'onViewClicked'");
        target.llNotAllowShuttle = finder.castView(view, R.id.ll_not_allow_shuttle, "field 'llNotAllowShuttle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivAllowShuttlee = null;
        target.llAllowShuttle = null;
        target.ivNotAllowShuttle = null;
        target.llNotAllowShuttle = null;
    }
}
