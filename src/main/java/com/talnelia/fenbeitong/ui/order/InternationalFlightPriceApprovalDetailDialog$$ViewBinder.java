/*
 * Binds the price-detail dialog's views after its layout is inflated. bind looks up eight views by
 * id, casts each to its field's type and stores it on the target; several ids carry hotel names
 * because the dialog reuses a hotel price layout. unbind nulls the same eight fields. Every lookup
 * is required, so the layout must contain all eight ids.
 */
package com.talnelia.fenbeitong.ui.order;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalFlightPriceApprovalDetailDialog$$ViewBinder<T extends InternationalFlightPriceApprovalDetailDialog> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView throws with the quoted field description when its id is missing, so a
     * layout without one of these ids fails here rather than later with a null field.
     */
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerPriceDetail = finder.castView(finder.findRequiredView(source, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'"), R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'");
        target.tvOrderPriceCancelInsurance = finder.castView(finder.findRequiredView(source, R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'"), R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'");
        target.tvOrderPriceCoupon = finder.castView(finder.findRequiredView(source, R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'"), R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'");
        target.tvOrderPriceDetailTotal = finder.castView(finder.findRequiredView(source, R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'"), R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
        target.tvOrderPriceDetailInsurance = finder.castView(finder.findRequiredView(source, R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'"), R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'");
        target.llOrderPriceDetailInsurance = finder.castView(finder.findRequiredView(source, R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'"), R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'");
        target.llPriceDetailCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'"), R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'");
        target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    }

    /**
     * Nulls only the bound fields; listeners set in the dialog are left in place.
     */
    @Override public void unbind(T target) {
        target.recyclerPriceDetail = null;
        target.tvOrderPriceCancelInsurance = null;
        target.tvOrderPriceCoupon = null;
        target.tvOrderPriceDetailTotal = null;
        target.tvOrderPriceDetailInsurance = null;
        target.llOrderPriceDetailInsurance = null;
        target.llPriceDetailCoupon = null;
        target.ll_bottom = null;
    }
}
