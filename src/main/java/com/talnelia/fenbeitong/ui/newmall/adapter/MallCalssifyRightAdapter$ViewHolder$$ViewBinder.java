/*
 * Binds the three views of one right-hand filter row to the fields of a
 * MallCalssifyRightAdapter.ViewHolder, and clears them again later. bind looks up each id in the
 * source through the finder, which fails with the quoted field name if the view is missing, then
 * casts the view to the field's type. unbind nulls the same three fields.
 */
package com.talnelia.fenbeitong.ui.newmall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MallCalssifyRightAdapter$ViewHolder$$ViewBinder<T extends MallCalssifyRightAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    target.textFilterInfoName = finder.castView(view, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    view = finder.findRequiredView(source, R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'");
    target.ivHotelFilterSelect = finder.castView(view, R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'");
    view = finder.findRequiredView(source, R.id.ll_hotel_area_brand_filter, "field 'llHotelAreaBrandFilter'");
    target.llHotelAreaBrandFilter = finder.castView(view, R.id.ll_hotel_area_brand_filter, "field 'llHotelAreaBrandFilter'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments the holder no longer references the row's views, so it does not keep
    // them reachable.
    target.textFilterInfoName = null;
    target.ivHotelFilterSelect = null;
    target.llHotelAreaBrandFilter = null;
  }
}
