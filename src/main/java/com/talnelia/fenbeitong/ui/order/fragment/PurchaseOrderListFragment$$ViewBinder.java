/*
 * Binds the three views used by the purchase order list fragment and wires clicks on the filter
 * row to the fragment's onViewClicked. unbind clears the three fields.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;

public class PurchaseOrderListFragment$$ViewBinder<T extends PurchaseOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter' and method 'onViewClicked'");
    target.llOrderFilter = finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.order_filter_view, "field 'orderFilterView'");
    target.orderFilterView = finder.castView(view, R.id.order_filter_view, "field 'orderFilterView'");
    view = finder.findRequiredView(source, R.id.iv_order_filter, "field 'ivOrderFilter'");
    target.ivOrderFilter = finder.castView(view, R.id.iv_order_filter, "field 'ivOrderFilter'");
  }

  @Override
  public void unbind(T target) {
    // The click listener set in bind stays on the view; only the fields are cleared.
    target.llOrderFilter = null;
    target.orderFilterView = null;
    target.ivOrderFilter = null;
  }
}
