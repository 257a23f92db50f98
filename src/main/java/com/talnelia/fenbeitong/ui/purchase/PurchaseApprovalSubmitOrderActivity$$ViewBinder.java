/*
 * Forwards clicks on the address row to the activity's onClick, after the parent binder has bound
 * its own views; the click goes through a debouncing listener, and unbind only defers to the
 * parent.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PurchaseApprovalSubmitOrderActivity$$ViewBinder<T extends PurchaseApprovalSubmitOrderActivity> extends BasePurchaseWriteOrderActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the layout lacks this id, so any layout used by the activity
        // must contain the address row.
        view = finder.findRequiredView(source, R.id.rl_order_choose_address, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    }
}
