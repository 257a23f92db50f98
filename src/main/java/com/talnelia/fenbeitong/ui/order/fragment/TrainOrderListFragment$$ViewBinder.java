/*
 * Binds TrainOrderListFragment's filter row, filter view and filter icon by id. It attaches a
 * click handler to the row that calls the fragment's onViewClicked; unbind nulls the three fields.
 * The handler is a DebouncingOnClickListener, which drops rapid repeat taps.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;

public class TrainOrderListFragment$$ViewBinder<T extends TrainOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter' and method 'onViewClicked'");
    target.llOrderFilter = finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
    // The listener captures target. unbind clears the fields but leaves this listener on the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.llOrderFilter = null;
    target.orderFilterView = null;
    target.ivOrderFilter = null;
  }
}
