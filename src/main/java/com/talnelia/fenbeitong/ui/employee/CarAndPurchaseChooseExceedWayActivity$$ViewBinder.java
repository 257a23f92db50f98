/*
 * Connects CarAndPurchaseChooseExceedWayActivity to its layout. bind fetches two check-mark images
 * and two clickable rows and stores them in the activity's fields. Each row gets a debounced
 * listener forwarding the tapped view to onViewClicked, which switches on the view id. unbind sets
 * all four fields back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarAndPurchaseChooseExceedWayActivity$$ViewBinder<T extends CarAndPurchaseChooseExceedWayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_no_exceed, "field 'ivNoExceed'");
        target.ivNoExceed = finder.castView(view, R.id.iv_no_exceed, "field 'ivNoExceed'");
        view = finder.findRequiredView(source, R.id.ll_no_exceed, "field 'llNoExceed' and method 'onViewClicked'");
        target.llNoExceed = finder.castView(view, R.id.ll_no_exceed, "field 'llNoExceed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_can_exceed_by_reason, "field 'ivCanExceedByReason'");
        target.ivCanExceedByReason = finder.castView(view, R.id.iv_can_exceed_by_reason, "field 'ivCanExceedByReason'");
        // The row id ll_can_excee_by_reason is spelled differently from the image id
        // iv_can_exceed_by_reason; each must match the layout exactly for the lookup to succeed.
        view = finder.findRequiredView(source, R.id.ll_can_excee_by_reason, "field 'llCanExceeByReason' and method 'onViewClicked'");
        target.llCanExceeByReason = finder.castView(view, R.id.ll_can_excee_by_reason, "field 'llCanExceeByReason'");
        // The debounced listener ignores repeat clicks in quick succession, so a fast double tap
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivNoExceed = null;
        target.llNoExceed = null;
        target.ivCanExceedByReason = null;
        target.llCanExceeByReason = null;
    }
}
