/*
 * Connects each widget field of the seat-row view holder to the view with the matching id inside
 * an inflated seat row, and detaches those fields again. bind looks each id up with
 * findRequiredView, which throws with the quoted field description when the layout lacks that
 * view. castView then converts the view to the field's declared type. unbind sets the same eleven
 * fields back to null.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SeatLevelRecyclerAdapter$ViewHolder$$ViewBinder<T extends SeatLevelRecyclerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs for the ViewHolder constructor's ButterKnife.bind call, so every listed view must exist
   * in the seat row layout or the holder cannot be built.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.textSeatName = finder.castView(finder.findRequiredView(source, R.id.text_seat_name, "field 'textSeatName'"), R.id.text_seat_name, "field 'textSeatName'");
    target.textTicketLeft = finder.castView(finder.findRequiredView(source, R.id.text_ticket_left, "field 'textTicketLeft'"), R.id.text_ticket_left, "field 'textTicketLeft'");
    target.textTicketPrice = finder.castView(finder.findRequiredView(source, R.id.text_ticket_price, "field 'textTicketPrice'"), R.id.text_ticket_price, "field 'textTicketPrice'");
    target.btnBook1 = finder.castView(finder.findRequiredView(source, R.id.btn_book1, "field 'btnBook1'"), R.id.btn_book1, "field 'btnBook1'");
    target.linearSeat = finder.castView(finder.findRequiredView(source, R.id.linear_seat, "field 'linearSeat'"), R.id.linear_seat, "field 'linearSeat'");
    target.btnBook2 = finder.castView(finder.findRequiredView(source, R.id.btn_book2, "field 'btnBook2'"), R.id.btn_book2, "field 'btnBook2'");
    target.expandableLayout = finder.castView(finder.findRequiredView(source, R.id.expandable_layout, "field 'expandableLayout'"), R.id.expandable_layout, "field 'expandableLayout'");
    target.pbarCheckReason = finder.castView(finder.findRequiredView(source, R.id.pbarCheckReason, "field 'pbarCheckReason'"), R.id.pbarCheckReason, "field 'pbarCheckReason'");
    target.llPriceDesc = finder.castView(finder.findRequiredView(source, R.id.ll_price_desc, "field 'llPriceDesc'"), R.id.ll_price_desc, "field 'llPriceDesc'");
    target.llShowTrainPrice = finder.castView(finder.findRequiredView(source, R.id.ll_show_train_price, "field 'llShowTrainPrice'"), R.id.ll_show_train_price, "field 'llShowTrainPrice'");
    target.flLine = finder.castView(finder.findRequiredView(source, R.id.fl_line, "field 'flLine'"), R.id.fl_line, "field 'flLine'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the holder stops referencing the row's views;
   * the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.textSeatName = null;
    target.textTicketLeft = null;
    target.textTicketPrice = null;
    target.btnBook1 = null;
    target.linearSeat = null;
    target.btnBook2 = null;
    target.expandableLayout = null;
    target.pbarCheckReason = null;
    target.llPriceDesc = null;
    target.llShowTrainPrice = null;
    target.flLine = null;
  }
}
