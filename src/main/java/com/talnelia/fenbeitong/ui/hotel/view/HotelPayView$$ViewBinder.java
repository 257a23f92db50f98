/*
 * Binds HotelPayView's five views by id and routes taps on the cancel text and the pay button to
 * its onClick. unbind clears the five fields but leaves the click listeners on the views.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelPayView$$ViewBinder<T extends HotelPayView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        // The shadow field is a plain View, so it is stored without a cast.
        target.viewShadow = view;
        view = finder.findRequiredView(source, R.id.text_hotel_pay_cancel, "field 'textHotelPayCancel' and method 'onClick'");
        target.textHotelPayCancel = finder.castView(view, R.id.text_hotel_pay_cancel, "field 'textHotelPayCancel'");
        // DebouncingOnClickListener ignores a click that follows the previous one immediately, so
        // a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each required lookup fails with an error naming the field if the id is missing from the
        // layout.
        target.textHotelOrderPriceTotal = finder.castView(
                finder.findRequiredView(source, R.id.text_hotel_order_price_total, "field 'textHotelOrderPriceTotal'"),
                R.id.text_hotel_order_price_total, "field 'textHotelOrderPriceTotal'");
        view = finder.findRequiredView(source, R.id.btn_hotel_pay, "field 'btnHotelPay' and method 'onClick'");
        target.btnHotelPay = finder.castView(view, R.id.btn_hotel_pay, "field 'btnHotelPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.linearHotelPay = finder.castView(
                finder.findRequiredView(source, R.id.linear_hotel_pay, "field 'linearHotelPay'"),
                R.id.linear_hotel_pay, "field 'linearHotelPay'");
    }

    @Override
    public void unbind(T target) {
        target.viewShadow = null;
        target.textHotelPayCancel = null;
        target.textHotelOrderPriceTotal = null;
        target.btnHotelPay = null;
        target.linearHotelPay = null;
    }
}
