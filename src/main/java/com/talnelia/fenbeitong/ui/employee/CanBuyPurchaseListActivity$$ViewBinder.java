/*
 * Wires CanBuyPurchaseListActivity to its layout. bind looks up the SKU RecyclerView and stores it
 * in the activity's field, then attaches a debounced click listener to the action bar back view
 * that calls the activity's onViewClicked. unbind clears the stored RecyclerView reference.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CanBuyPurchaseListActivity$$ViewBinder<T extends CanBuyPurchaseListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // both views must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.recycler_can_buy_purchase, "field 'recyclerCanBuyPurchase'");
        target.recyclerCanBuyPurchase = finder.castView(view, R.id.recycler_can_buy_purchase, "field 'recyclerCanBuyPurchase'");
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.recyclerCanBuyPurchase = null;
    }
}
