/*
 * Binds the two views of a filter option row, the name text and the selection icon, into
 * HotelLocalFilterItemAdapter.ViewHolder by resource id, throwing when either is absent or of the
 * wrong type; unbind nulls both fields.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelLocalFilterItemAdapter$ViewHolder$$ViewBinder<T extends HotelLocalFilterItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    target.textFilterInfoName = finder.castView(view, R.id.text_filter_info_name, "field 'textFilterInfoName'");
    view = finder.findRequiredView(source, R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'");
    target.ivHotelFilterSelect = finder.castView(view, R.id.iv_hotel_filter_select, "field 'ivHotelFilterSelect'");
  }

  @Override public void unbind(T target) {
    target.textFilterInfoName = null;
    target.ivHotelFilterSelect = null;
  }
}
