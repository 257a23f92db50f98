/*
 * Binds the date, per-night price and room count text views of one price detail row into
 * HotelPriceDetailAdapter.ViewHolder by resource id; findRequiredView throws naming the field if
 * any id is absent from the row, and unbind nulls all three fields.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelPriceDetailAdapter$ViewHolder$$ViewBinder<T extends HotelPriceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_midnight_price, "field 'textMidnightPrice'");
    target.textMidnightPrice = finder.castView(view, R.id.text_midnight_price, "field 'textMidnightPrice'");
    view = finder.findRequiredView(source, R.id.text_room_count, "field 'textRoomCount'");
    target.textRoomCount = finder.castView(view, R.id.text_room_count, "field 'textRoomCount'");
  }

  @Override public void unbind(T target) {
    target.textDate = null;
    target.textMidnightPrice = null;
    target.textRoomCount = null;
  }
}
