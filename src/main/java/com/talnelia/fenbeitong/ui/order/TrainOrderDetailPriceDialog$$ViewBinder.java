/*
 * Connects the price dialog to its layout. bind looks up seven views by id in the given source,
 * casts each one to the type of the matching dialog field and stores it there. unbind sets those
 * same seven fields back to null. The dialog's price code writes to these fields directly, so they
 * must be filled by bind before it runs, and after unbind they are null again.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class TrainOrderDetailPriceDialog$$ViewBinder<T extends TrainOrderDetailPriceDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent. A layout
    // missing any of these ids therefore stops binding at that view instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'");
    target.recyclerPriceDetail = finder.castView(view, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'");
    view = finder.findRequiredView(source, R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'");
    target.tvOrderPriceCancelInsurance = finder.castView(view, R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'");
    view = finder.findRequiredView(source, R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'");
    target.tvOrderPriceCoupon = finder.castView(view, R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'");
    view = finder.findRequiredView(source, R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
    target.tvOrderPriceDetailTotal = finder.castView(view, R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
    view = finder.findRequiredView(source, R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'");
    target.tvOrderPriceDetailInsurance = finder.castView(view, R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'");
    view = finder.findRequiredView(source, R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'");
    target.llOrderPriceDetailInsurance = finder.castView(view, R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'");
    view = finder.findRequiredView(source, R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'");
    target.llPriceDetailCoupon = finder.castView(view, R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'");
  }

  @Override public void unbind(T target) {
    // Clears every reference that bind set, so the dialog holds no views once unbound. The fields
    // must be bound again before the dialog's price code runs.
    target.recyclerPriceDetail = null;
    target.tvOrderPriceCancelInsurance = null;
    target.tvOrderPriceCoupon = null;
    target.tvOrderPriceDetailTotal = null;
    target.tvOrderPriceDetailInsurance = null;
    target.llOrderPriceDetailInsurance = null;
    target.llPriceDetailCoupon = null;
  }
}
