/*
 * Finds the five views of a store pay order row by id, casts each to its field type and stores it
 * on a StorePayOrderAdapter.ViewHolder; unbind nulls the same five fields.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class StorePayOrderAdapter$ViewHolder$$ViewBinder<T extends StorePayOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes binding throw with the quoted field name, so
   * the row layout must keep all five ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'");
    target.textOrderStatus = finder.castView(view, R.id.text_order_status, "field 'textOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.text_store_address, "field 'textStoreAddress'");
    target.textStoreAddress = finder.castView(view, R.id.text_store_address, "field 'textStoreAddress'");
    view = finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'");
    target.textPriceTotal = finder.castView(view, R.id.text_price_total, "field 'textPriceTotal'");
  }

  /**
   * Mirrors bind field for field; a field added there needs clearing here.
   */
  @Override
  public void unbind(T target) {
    target.textDate = null;
    target.textOrderStatus = null;
    target.tvStoreName = null;
    target.textStoreAddress = null;
    target.textPriceTotal = null;
  }
}
