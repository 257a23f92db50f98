/*
 * Binds the three views of one left-hand category row to the fields of a
 * MallClassifyLeftAdapter.ViewHolder, and releases them later. Each view is looked up by id
 * through the finder, which fails with the quoted field name when the view is missing, and is then
 * cast to its field type. unbind sets all three fields back to null.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MallClassifyLeftAdapter$ViewHolder$$ViewBinder<T extends MallClassifyLeftAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_filter_item_name, "field 'textFilterItemName'");
    target.textFilterItemName = finder.castView(view, R.id.text_filter_item_name, "field 'textFilterItemName'");
    view = finder.findRequiredView(source, R.id.relative_brand_left_item, "field 'relativeBrandLeftItem'");
    target.relativeBrandLeftItem = finder.castView(view, R.id.relative_brand_left_item, "field 'relativeBrandLeftItem'");
    view = finder.findRequiredView(source, R.id.image_red_circle, "field 'imageRedCircle'");
    target.imageRedCircle = finder.castView(view, R.id.image_red_circle, "field 'imageRedCircle'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the fields so the holder stops referencing the row's views.
    target.textFilterItemName = null;
    target.relativeBrandLeftItem = null;
    target.imageRedCircle = null;
  }
}
