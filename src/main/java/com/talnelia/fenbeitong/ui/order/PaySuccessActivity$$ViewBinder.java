/*
 * Connects the pay-success layout to PaySuccessActivity: bind finds the order and home buttons in
 * the source, stores them in the activity's fields and sends their clicks to the activity's
 * onClick; unbind nulls both fields so the activity stops holding the views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PaySuccessActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.PaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'onClick'");
    target.btnHome = finder.castView(view, R.id.btn_home, "field 'btnHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnOrder = null;
    target.btnHome = null;
  }
}
