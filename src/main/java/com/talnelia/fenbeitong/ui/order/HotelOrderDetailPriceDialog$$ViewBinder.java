/*
 * Binds the price dialog's view fields to the views with matching ids found in a source, and
 * clears those fields again. bind looks up each id through the finder and casts the view to its
 * field's type. unbind nulls the same twelve fields, so the two lists must stay in step whenever a
 * field is added or removed.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Generic over the dialog type so the same binder also serves subclasses of the dialog.
 */
public class HotelOrderDetailPriceDialog$$ViewBinder<T extends HotelOrderDetailPriceDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an exception that names the field when the id is absent from
        // the source, so every one of these ids must exist in the dialog's layout; castView then
        // casts to the field's declared type.
        target.recyclerPriceDetail = finder.castView((View) finder.findRequiredView(source, R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'"), R.id.recycler_hotel_price_detail, "field 'recyclerPriceDetail'");
        target.tvOrderPriceCancelInsurance = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'"), R.id.tv_hotel_order_price_cancel_insurance, "field 'tvOrderPriceCancelInsurance'");
        target.tvOrderPriceCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'"), R.id.tv_hotel_order_price_coupon, "field 'tvOrderPriceCoupon'");
        target.tvOrderPriceDetailTotal = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'"), R.id.tv_hotel_order_price_detail_total, "field 'tvOrderPriceDetailTotal'");
        target.tvOrderPriceDetailInsurance = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'"), R.id.tv_order_price_detail_insurance, "field 'tvOrderPriceDetailInsurance'");
        target.llOrderPriceDetailInsurance = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'"), R.id.ll_order_price_detail_insurance, "field 'llOrderPriceDetailInsurance'");
        target.llPriceDetailCoupon = finder.castView((View) finder.findRequiredView(source, R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'"), R.id.ll_price_detail_coupon, "field 'llPriceDetailCoupon'");
        target.recyclerPriceDetailPrivate = finder.castView((View) finder.findRequiredView(source, R.id.recycler_price_detail_private, "field 'recyclerPriceDetailPrivate'"), R.id.recycler_price_detail_private, "field 'recyclerPriceDetailPrivate'");
        target.llLine = finder.castView((View) finder.findRequiredView(source, R.id.ll_line, "field 'llLine'"), R.id.ll_line, "field 'llLine'");
        target.tvOrderPriceDetailMovieName = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price_detail_movie_name, "field 'tvOrderPriceDetailMovieName'"), R.id.tv_order_price_detail_movie_name, "field 'tvOrderPriceDetailMovieName'");
        target.tvHotelOrderPriceMoviePrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_order_price_movie_price, "field 'tvHotelOrderPriceMoviePrice'"), R.id.tv_hotel_order_price_movie_price, "field 'tvHotelOrderPriceMoviePrice'");
        target.llOrderPriceDetailMovie = finder.castView((View) finder.findRequiredView(source, R.id.ll_order_price_detail_movie, "field 'llOrderPriceDetailMovie'"), R.id.ll_order_price_detail_movie, "field 'llOrderPriceDetailMovie'");
    }

    /**
     * Dropping each reference here means the dialog no longer holds views from a layout that has
     * been torn down; any field bound above but missed here would keep its view alive.
     */
    @Override
    public void unbind(T target) {
        target.recyclerPriceDetail = null;
        target.tvOrderPriceCancelInsurance = null;
        target.tvOrderPriceCoupon = null;
        target.tvOrderPriceDetailTotal = null;
        target.tvOrderPriceDetailInsurance = null;
        target.llOrderPriceDetailInsurance = null;
        target.llPriceDetailCoupon = null;
        target.recyclerPriceDetailPrivate = null;
        target.llLine = null;
        target.tvOrderPriceDetailMovieName = null;
        target.tvHotelOrderPriceMoviePrice = null;
        target.llOrderPriceDetailMovie = null;
    }
}
