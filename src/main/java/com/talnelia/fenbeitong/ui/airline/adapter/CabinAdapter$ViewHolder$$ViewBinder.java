/*
 * Looks up each view of a cabin list row by its resource id and stores it in the matching field of
 * CabinAdapter.ViewHolder, then clears those fields again in unbind. ButterKnife.bind, called from
 * the ViewHolder constructor, drives bind, and the Finder resolves the views from the source. The
 * quoted field names only label the error raised for a missing or mistyped view. bind and unbind
 * cover the same eighteen fields, so a holder passed to unbind keeps no references to the row's
 * views.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.AutoTextView;

/**
 * Generic over T so one binder serves ViewHolder and any subclass of it. The fields it writes are
 * package-private in ViewHolder, so this class must stay in the same package.
 */
public class CabinAdapter$ViewHolder$$ViewBinder<T extends CabinAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first demands the view with findRequiredView, which fails with the quoted
   * field description when the id is absent from the row. castView then converts the view to the
   * field's declared type (TextView, AutoTextView, LinearLayout or ImageView) and fails with the
   * same description on a mismatch.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cabin_name, "field 'mTvCabinName'");
    target.mTvCabinName = finder.castView(view, R.id.tv_cabin_name, "field 'mTvCabinName'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'mTvDiscount'");
    target.mTvDiscount = finder.castView(view, R.id.tv_discount, "field 'mTvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_is_official1, "field 'mTvIsOfficial1'");
    target.mTvIsOfficial1 = finder.castView(view, R.id.tv_is_official1, "field 'mTvIsOfficial1'");
    view = finder.findRequiredView(source, R.id.tv_is_official2, "field 'mTvIsOfficial2'");
    target.mTvIsOfficial2 = finder.castView(view, R.id.tv_is_official2, "field 'mTvIsOfficial2'");
    view = finder.findRequiredView(source, R.id.tv_is_official3, "field 'mTvIsOfficial3'");
    target.mTvIsOfficial3 = finder.castView(view, R.id.tv_is_official3, "field 'mTvIsOfficial3'");
    view = finder.findRequiredView(source, R.id.tv_seat_count, "field 'mTvSeatCount'");
    target.mTvSeatCount = finder.castView(view, R.id.tv_seat_count, "field 'mTvSeatCount'");
    view = finder.findRequiredView(source, R.id.tv_change_refund_stipulate, "field 'mTvChangeRefundStipulate'");
    target.mTvChangeRefundStipulate = finder.castView(view, R.id.tv_change_refund_stipulate, "field 'mTvChangeRefundStipulate'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook'");
    target.llBook = finder.castView(view, R.id.ll_book, "field 'llBook'");
    view = finder.findRequiredView(source, R.id.tv_flight_change_price, "field 'tvFlightChangePrice'");
    target.tvFlightChangePrice = finder.castView(view, R.id.tv_flight_change_price, "field 'tvFlightChangePrice'");
    view = finder.findRequiredView(source, R.id.ll_flight_change, "field 'llFlightChange'");
    target.llFlightChange = finder.castView(view, R.id.ll_flight_change, "field 'llFlightChange'");
    view = finder.findRequiredView(source, R.id.tv_endorse_title, "field 'tvEndorseTitle'");
    target.tvEndorseTitle = finder.castView(view, R.id.tv_endorse_title, "field 'tvEndorseTitle'");
    view = finder.findRequiredView(source, R.id.ll_change_refund_stipulate, "field 'llChangeRefundStipulate'");
    target.llChangeRefundStipulate = finder.castView(view, R.id.ll_change_refund_stipulate, "field 'llChangeRefundStipulate'");
    view = finder.findRequiredView(source, R.id.tv_seat_count_change, "field 'tvSeatChange'");
    target.tvSeatChange = finder.castView(view, R.id.tv_seat_count_change, "field 'tvSeatChange'");
    view = finder.findRequiredView(source, R.id.iv_qijian, "field 'qijian'");
    target.qijian = finder.castView(view, R.id.iv_qijian, "field 'qijian'");
    view = finder.findRequiredView(source, R.id.bag_rule, "field 'mBagRule'");
    target.mBagRule = finder.castView(view, R.id.bag_rule, "field 'mBagRule'");
    // viewLineBag is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line_bag, "field 'viewLineBag'");
    target.viewLineBag = view;
  }

  /**
   * Sets every field filled in bind back to null, in the same order, so the target no longer holds
   * the row's views. The holder's two listener fields are not touched here.
   */
  @Override public void unbind(T target) {
    target.mTvCabinName = null;
    target.mTvDiscount = null;
    target.mTvIsOfficial1 = null;
    target.mTvIsOfficial2 = null;
    target.mTvIsOfficial3 = null;
    target.mTvSeatCount = null;
    target.mTvChangeRefundStipulate = null;
    target.mTvPrice = null;
    target.unit = null;
    target.llBook = null;
    target.tvFlightChangePrice = null;
    target.llFlightChange = null;
    target.tvEndorseTitle = null;
    target.llChangeRefundStipulate = null;
    target.tvSeatChange = null;
    target.qijian = null;
    target.mBagRule = null;
    target.viewLineBag = null;
  }
}
