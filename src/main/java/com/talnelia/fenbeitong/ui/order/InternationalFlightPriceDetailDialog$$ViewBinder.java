/*
 * Connects the price-detail dialog's annotated fields to the views in its inflated layout. bind
 * looks up each id in source, casts the view to the field's declared type and stores it on the
 * target, and unbind clears the same seven fields. The two methods cover one field set, so a field
 * added to one must be added to the other.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalFlightPriceDetailDialog$$ViewBinder<T extends InternationalFlightPriceDetailDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup goes through findRequiredView, so a layout lacking any of these ids fails
        // here with an error naming the quoted field, rather than leaving that field null.
        View view;
        view = finder.findRequiredView(source, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'");
        // castView converts the found View to the field's type; the id and description are passed
        // again so that a type mismatch is reported against the right field.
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

    @Override
    public void unbind(T target) {
        // Nulls every reference set in bind so the target no longer holds these views; no
        // listeners are removed because bind attaches none for this target.
        target.recyclerPriceDetail = null;
        target.tvOrderPriceCancelInsurance = null;
        target.tvOrderPriceCoupon = null;
        target.tvOrderPriceDetailTotal = null;
        target.tvOrderPriceDetailInsurance = null;
        target.llOrderPriceDetailInsurance = null;
        target.llPriceDetailCoupon = null;
    }
}
