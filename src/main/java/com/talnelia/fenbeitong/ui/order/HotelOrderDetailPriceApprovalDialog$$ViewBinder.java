/*
 * Connects the price dialog's @Bind fields to views in its layout through ButterKnife. bind looks
 * up each id with the Finder and casts the view to the field's type. unbind clears the same eight
 * fields so the dialog stops holding the views. bind has to run before the dialog reads any of
 * these fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Type parameter T lets the same binder fill any subclass of the dialog, since it only touches
 * fields the dialog declares.
 */
public class HotelOrderDetailPriceApprovalDialog$$ViewBinder<T extends HotelOrderDetailPriceApprovalDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the inflated layout, and the quoted
        // field name goes into that error message. Each field here is therefore mandatory in the
        // layout.
        target.recyclerPriceDetail = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'"), R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'"));
        target.tvOrderPriceCancelInsurance = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'"), R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'"));
        target.tvOrderPriceCoupon = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'"), R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'"));
        target.tvOrderPriceDetailInsurance = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'"), R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'"));
        target.llOrderPriceDetailInsurance = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'"), R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'"));
        target.llPriceDetailCoupon = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'"), R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'"));
        target.tvOrderPriceDetailTotal = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'"), R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'"));
        // ll_bottom is the tap area the dialog uses to dismiss itself.
        target.ll_bottom = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'"));
    }

    /**
     * Must clear exactly the fields assigned in bind. A field added to bind but left out here
     * keeps referencing its view after unbind.
     */
    @Override
    public void unbind(T target) {
        // 将所有成员变量进行“置空”
        target.recyclerPriceDetail = null;
        target.tvOrderPriceCancelInsurance = null;
        target.tvOrderPriceCoupon = null;
        target.tvOrderPriceDetailInsurance = null;
        target.llOrderPriceDetailInsurance = null;
        target.llPriceDetailCoupon = null;
        target.tvOrderPriceDetailTotal = null;
        target.ll_bottom = null;
    }
}
