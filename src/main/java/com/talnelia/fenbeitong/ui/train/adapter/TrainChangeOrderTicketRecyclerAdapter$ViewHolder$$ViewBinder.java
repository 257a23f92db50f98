/*
 * Binds the eight views of TrainChangeOrderTicketRecyclerAdapter.ViewHolder by id and clears them
 * again. bind looks up each view with findRequiredView and casts it to the type of its field. The
 * quoted text is the field description that Butter Knife puts in its error when a required view is
 * missing from the row layout. unbind sets the same eight fields to null, so the holder stops
 * holding the row's views.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainChangeOrderTicketRecyclerAdapter$ViewHolder$$ViewBinder<T extends TrainChangeOrderTicketRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.text_price_detail, "field 'textPriceDetail'");
    target.textPriceDetail = finder.castView(view, R.id.text_price_detail, "field 'textPriceDetail'");
    view = finder.findRequiredView(source, R.id.linear_price_detail, "field 'linearPriceDetail'");
    target.linearPriceDetail = finder.castView(view, R.id.linear_price_detail, "field 'linearPriceDetail'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.textPhone = null;
    target.textSeatType = null;
    target.idcardNumber = null;
    target.textPrice = null;
    target.textSeatNumber = null;
    target.textPriceDetail = null;
    target.linearPriceDetail = null;
  }
}
