/*
 * Binds a price row's two text views. bind looks up each id in the row view, casts it and stores
 * it in the holder's matching field; unbind clears both fields.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelChargesDetailsLayout$HotelPriceDetailAdapter$ViewHolder$$ViewBinder<T extends HotelChargesDetailsLayout.HotelPriceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // row layout, so the layout and holder ids must match.
        view = finder.findRequiredView(source, R.id.tv_hotel_price_left_info, "field 'tvHotelPriceLeftInfo'");
        target.tvHotelPriceLeftInfo = finder.castView(view, R.id.tv_hotel_price_left_info, "field 'tvHotelPriceLeftInfo'");
        view = finder.findRequiredView(source, R.id.tv_hotel_price_right_info, "field 'tvHotelPriceRightInfo'");
        target.tvHotelPriceRightInfo = finder.castView(view, R.id.tv_hotel_price_right_info, "field 'tvHotelPriceRightInfo'");
    }

    @Override
    public void unbind(T target) {
        target.tvHotelPriceLeftInfo = null;
        target.tvHotelPriceRightInfo = null;
    }
}
