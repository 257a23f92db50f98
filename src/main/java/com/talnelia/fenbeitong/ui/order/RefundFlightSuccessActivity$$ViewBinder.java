/*
 * Binds the success screen's order-detail text view to its field and routes its clicks to
 * onViewClicked through a debouncing listener that drops rapid repeat taps; unbind clears the
 * field again.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class RefundFlightSuccessActivity$$ViewBinder<T extends RefundFlightSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so the field is never left null after
    // bind.
    view = finder.findRequiredView(source, R.id.tv_go2order_detail, "field 'tvGo2orderDetail' and method 'onViewClicked'");
    target.tvGo2orderDetail = finder.castView(view, R.id.tv_go2order_detail, "field 'tvGo2orderDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGo2orderDetail = null;
  }
}
