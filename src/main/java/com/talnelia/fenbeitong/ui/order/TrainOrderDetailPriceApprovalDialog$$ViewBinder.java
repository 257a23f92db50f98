/*
 * Finds the nine views of the train price-detail dialog by id and assigns them to the dialog's
 * fields. No click listeners are wired here, so finder is not captured and needs no final. unbind
 * nulls the same nine fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainOrderDetailPriceApprovalDialog$$ViewBinder<T extends TrainOrderDetailPriceApprovalDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of these ids fails while binding,
   * and the message names the field. Several fields map to ids with a hotel prefix, so the
   * dialog's layout must provide those hotel-named ids.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // These two fields keep their underscore names, and the field names given in the descriptions
    // match them.
    view = finder.findRequiredView(source, R.id.ll_train_grab, "field 'll_train_grab'");
    target.ll_train_grab = finder.castView(view, R.id.ll_train_grab, "field 'll_train_grab'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
  }

  /**
   * Only the references are cleared; the views stay attached to the dialog.
   */
  @Override public void unbind(T target) {
    target.recyclerPriceDetail = null;
    target.tvOrderPriceCancelInsurance = null;
    target.tvOrderPriceCoupon = null;
    target.tvOrderPriceDetailTotal = null;
    target.tvOrderPriceDetailInsurance = null;
    target.llOrderPriceDetailInsurance = null;
    target.llPriceDetailCoupon = null;
    target.ll_train_grab = null;
    target.ll_bottom = null;
  }
}
