/*
 * Wires the name label and checkbox of a PurchaseFilterRightBrandAdapter row holder to their views
 * by id, failing with the quoted field description when a view is missing. unbind nulls both.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseFilterRightBrandAdapter$ViewHolder$$ViewBinder<T extends PurchaseFilterRightBrandAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    target.textFilterInfoName = finder.castView(view, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    view = finder.findRequiredView(source, R.id.checkbox_filter_info, "field 'checkboxFilterInfo'");
    target.checkboxFilterInfo = finder.castView(view, R.id.checkbox_filter_info, "field 'checkboxFilterInfo'");
  }

  /**
   * Dropping both references releases the holder's hold on the row's views.
   */
  @Override public void unbind(T target) {
    target.textFilterInfoName = null;
    target.checkboxFilterInfo = null;
  }
}
