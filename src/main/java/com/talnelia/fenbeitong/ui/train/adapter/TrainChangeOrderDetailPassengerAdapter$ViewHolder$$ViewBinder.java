/*
 * Looks up the six views of one passenger row (name, phone, seat type, identity number, price and
 * seat number) by resource id and stores them in a
 * TrainChangeOrderDetailPassengerAdapter.ViewHolder; unbind nulls the same six fields.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainChangeOrderDetailPassengerAdapter$ViewHolder$$ViewBinder<T extends TrainChangeOrderDetailPassengerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description if the row lacks an id, and castView
   * assigns the view to the field's declared type, so each id in the layout must match its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    view = finder.findRequiredView(source, R.id.text_seat_type, "field 'textSeatType'");
    target.textSeatType = finder.castView(view, R.id.text_seat_type, "field 'textSeatType'");
    view = finder.findRequiredView(source, R.id.idcard_number, "field 'idcardNumber'");
    target.idcardNumber = finder.castView(view, R.id.idcard_number, "field 'idcardNumber'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_seat_number, "field 'textSeatNumber'");
    target.textSeatNumber = finder.castView(view, R.id.text_seat_number, "field 'textSeatNumber'");
  }

  /**
   * Drops every reference that bind set.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.textPhone = null;
    target.textSeatType = null;
    target.idcardNumber = null;
    target.textPrice = null;
    target.textSeatNumber = null;
  }
}
