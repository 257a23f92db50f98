/*
 * Binds each view field of a CabinReturnAdapter.ViewHolder to its view in the row, and clears the
 * same fields again in unbind. bind does one findRequiredView and castView pair per field, in
 * declaration order, so the row layout must contain every listed id. unbind nulls exactly the
 * nineteen fields that bind sets and leaves the holder's listener fields alone.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The bound T extends CabinReturnAdapter.ViewHolder, so one binder serves that holder or any
 * subclass and writes straight into its package-visible fields.
 */
public class CabinReturnAdapter$ViewHolder$$ViewBinder<T extends CabinReturnAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view that ViewHolder's constructor passes to ButterKnife.bind, and ids are
   * looked up inside it. The quoted field description is what a failed lookup or cast reports, so
   * a layout that lacks, for example, R.id.bag_rule fails here instead of leaving bagRule null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cabin_name, "field 'mTvCabinName'");
    // castView converts the found View to the field's declared type, so a view of another class
    // under this id fails at this step.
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
    view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook'");
    target.llBook = finder.castView(view, R.id.ll_book, "field 'llBook'");
    view = finder.findRequiredView(source, R.id.tv_flight_change_price, "field 'tvFlightChangePrice'");
    target.tvFlightChangePrice = finder.castView(view, R.id.tv_flight_change_price, "field 'tvFlightChangePrice'");
    view = finder.findRequiredView(source, R.id.ll_flight_change, "field 'llFlightChange'");
    target.llFlightChange = finder.castView(view, R.id.ll_flight_change, "field 'llFlightChange'");
    view = finder.findRequiredView(source, R.id.tv_endorse_title, "field 'tvEndorseTitle'");
    target.tvEndorseTitle = finder.castView(view, R.id.tv_endorse_title, "field 'tvEndorseTitle'");
    view = finder.findRequiredView(source, R.id.tv_icon, "field 'tvIcon'");
    target.tvIcon = finder.castView(view, R.id.tv_icon, "field 'tvIcon'");
    view = finder.findRequiredView(source, R.id.tv_icon_reback, "field 'tvIConReback'");
    target.tvIConReback = finder.castView(view, R.id.tv_icon_reback, "field 'tvIConReback'");
    view = finder.findRequiredView(source, R.id.tv_discount_reback, "field 'tvDiscountReback'");
    target.tvDiscountReback = finder.castView(view, R.id.tv_discount_reback, "field 'tvDiscountReback'");
    view = finder.findRequiredView(source, R.id.ll_change_refund_stipulate, "field 'llChangeRefundStipulate'");
    target.llChangeRefundStipulate = finder.castView(view, R.id.ll_change_refund_stipulate, "field 'llChangeRefundStipulate'");
    view = finder.findRequiredView(source, R.id.iv_qijian, "field 'qijian'");
    target.qijian = finder.castView(view, R.id.iv_qijian, "field 'qijian'");
    // viewLineBag is declared as a plain View, so the found view is assigned directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_line_bag, "field 'viewLineBag'");
    target.viewLineBag = view;
    view = finder.findRequiredView(source, R.id.bag_rule, "field 'bagRule'");
    target.bagRule = finder.castView(view, R.id.bag_rule, "field 'bagRule'");
  }

  /**
   * Drops every reference to the row's views. A holder read after this sees null in each of these
   * fields until bind runs again.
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
    target.llBook = null;
    target.tvFlightChangePrice = null;
    target.llFlightChange = null;
    target.tvEndorseTitle = null;
    target.tvIcon = null;
    target.tvIConReback = null;
    target.tvDiscountReback = null;
    target.llChangeRefundStipulate = null;
    target.qijian = null;
    target.viewLineBag = null;
    target.bagRule = null;
  }
}
