/*
 * Attaches the four views of a PurchaseFilerLeftAdpter row holder by id: the label, the red dot
 * image, the item layout and the icon. unbind clears all four.
 */
package com.talnelia.fenbeitong.ui.purchase.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class PurchaseFilerLeftAdpter$ViewHolder$$ViewBinder<T extends PurchaseFilerLeftAdpter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the row
    // layout, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_filter_item_name, "field 'textFilterItemName'");
    target.textFilterItemName = finder.castView(view, R.id.text_filter_item_name, "field 'textFilterItemName'");
    view = finder.findRequiredView(source, R.id.image_red_circle, "field 'imageRedCircle'");
    target.imageRedCircle = finder.castView(view, R.id.image_red_circle, "field 'imageRedCircle'");
    view = finder.findRequiredView(source, R.id.linear_brand_left_item, "field 'linearBrandLeftItem'");
    target.linearBrandLeftItem = finder.castView(view, R.id.linear_brand_left_item, "field 'linearBrandLeftItem'");
    view = finder.findRequiredView(source, R.id.iv_left_adapter, "field 'ivLeftAdapter'");
    target.ivLeftAdapter = finder.castView(view, R.id.iv_left_adapter, "field 'ivLeftAdapter'");
  }

  @Override public void unbind(T target) {
    // Nulling each reference stops the holder from pointing at the views of a released row.
    target.textFilterItemName = null;
    target.imageRedCircle = null;
    target.linearBrandLeftItem = null;
    target.ivLeftAdapter = null;
  }
}
