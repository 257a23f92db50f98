/*
 * Wires the dining order list fragment to its layout. bind looks up three required views by id and
 * casts each into the matching target field. It also attaches a debounced click listener to the
 * filter row that calls the fragment's onViewClicked. unbind nulls the same three fields, so the
 * fragment holds no view references after its views are torn down.
 */
package com.talnelia.fenbeitong.ui.order.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.order.OrderFilterView;

public class DiningOrderListFrament$$ViewBinder<T extends DiningOrderListFrament> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ll_order_filter lookup is kept in a local because the same view fills llOrderFilter and
    // also receives the click listener. The description string names both uses for the
    // missing-view error.
    view = finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter' and method 'onViewClicked'");
    target.llOrderFilter = finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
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
    // Reached from the fragment's onDestroyView through ButterKnife.unbind. Because these fields
    // can be null afterwards, showOrders checks llOrderFilter before touching it.
    target.llOrderFilter = null;
    target.orderFilterView = null;
    target.ivOrderFilter = null;
  }
}
