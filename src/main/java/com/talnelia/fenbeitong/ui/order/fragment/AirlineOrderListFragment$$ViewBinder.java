/*
 * Binds the filter row, the filter view and the filter icon of an AirlineOrderListFragment from
 * its inflated layout, and sends taps on the filter row to the fragment's onViewClicked. unbind
 * clears the same three fields.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AirlineOrderListFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.fragment.AirlineOrderListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if an id is missing from the layout, so once bind returns, all
        // three fields are non-null.
        view = finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter' and method 'onViewClicked'");
        target.llOrderFilter = finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
        // The debouncing listener lets a quick burst of taps call onViewClicked once, not once per
        // tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.orderFilterView = finder.castView(finder.findRequiredView(source, R.id.order_filter_view, "field 'orderFilterView'"), R.id.order_filter_view, "field 'orderFilterView'");
        target.ivOrderFilter = finder.castView(finder.findRequiredView(source, R.id.iv_order_filter, "field 'ivOrderFilter'"), R.id.iv_order_filter, "field 'ivOrderFilter'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the fragment's references to views that are being destroyed.
        target.llOrderFilter = null;
        target.orderFilterView = null;
        target.ivOrderFilter = null;
    }
}
