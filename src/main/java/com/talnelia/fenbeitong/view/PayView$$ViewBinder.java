/*
 * Binds PayView's price text and pay button by id and routes clicks on the pay button and on
 * text_pay_cancel to PayView.onClick. unbind clears the two fields. findRequiredView fails if an
 * id is missing from source.
 */
package com.talnelia.fenbeitong.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PayView$$ViewBinder<T extends PayView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_order_price_total, "field 'textOrderPriceTotal'");
    target.textOrderPriceTotal = finder.castView(view, R.id.text_order_price_total, "field 'textOrderPriceTotal'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_pay_cancel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textOrderPriceTotal = null;
    target.btnPay = null;
  }
}
