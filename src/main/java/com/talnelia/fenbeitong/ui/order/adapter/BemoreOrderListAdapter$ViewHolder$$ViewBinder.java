/*
 * Fills the five text fields of BemoreOrderListAdapter.ViewHolder from a row view when the
 * holder's constructor calls ButterKnife.bind, and nulls them again in unbind.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BemoreOrderListAdapter$ViewHolder$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.adapter.BemoreOrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each id is required: if the item layout lacks one, or the view is not a TextView,
    // findRequiredView or castView throws and the holder is left partly filled.
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_status, "field 'textStatus'");
    target.textStatus = finder.castView(view, R.id.text_status, "field 'textStatus'");
    view = finder.findRequiredView(source, R.id.text_product_name, "field 'textProductName'");
    target.textProductName = finder.castView(view, R.id.text_product_name, "field 'textProductName'");
    view = finder.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = finder.castView(view, R.id.text_count, "field 'textCount'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
  }

  @Override
  public void unbind(T target) {
    target.textDate = null;
    target.textStatus = null;
    target.textProductName = null;
    target.textCount = null;
    target.textPrice = null;
  }
}
