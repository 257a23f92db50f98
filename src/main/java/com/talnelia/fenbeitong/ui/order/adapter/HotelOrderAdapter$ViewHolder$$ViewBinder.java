/*
 * Wires the ten view fields of a HotelOrderAdapter.ViewHolder to the views with matching ids under
 * the source row, and clears them again. bind resolves each id through the Finder, which fails
 * when the view is missing or cannot be cast, naming the field in the message. The fields include
 * both TextViews and LinearLayouts, and castView converts each view to the field's declared type.
 * unbind sets the same ten fields to null so the holder no longer keeps the row's views.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class HotelOrderAdapter$ViewHolder$$ViewBinder<T extends HotelOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Ids and field names must match the row layout. A layout without one of these ids makes
        // this lookup fail when the row is bound.
        target.textDate = finder.castView(finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
        target.textOrderStatus = finder.castView(finder.findRequiredView(source, R.id.text_order_status, "field 'textOrderStatus'"), R.id.text_order_status, "field 'textOrderStatus'");
        target.textHotelName = finder.castView(finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'"), R.id.text_hotel_name, "field 'textHotelName'");
        target.textHotelAddress = finder.castView(finder.findRequiredView(source, R.id.text_hotel_address, "field 'textHotelAddress'"), R.id.text_hotel_address, "field 'textHotelAddress'");
        target.textPriceTotal = finder.castView(finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'"), R.id.text_price_total, "field 'textPriceTotal'");
        target.textPerson = finder.castView(finder.findRequiredView(source, R.id.text_person, "field 'textPerson'"), R.id.text_person, "field 'textPerson'");
        target.llOrderItem = finder.castView(finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'"), R.id.ll_order_item, "field 'llOrderItem'");
        // The customer-booking label and the booker row are bound like the rest. The adapter
        // toggles their visibility per order.
        target.tvCustomerBooking = finder.castView(finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'"), R.id.tv_customer_booking, "field 'tvCustomerBooking'");
        target.tvOrderBooker = finder.castView(finder.findRequiredView(source, R.id.tv_order_booker, "field 'tvOrderBooker'"), R.id.tv_order_booker, "field 'tvOrderBooker'");
        target.llOrderBooker = finder.castView(finder.findRequiredView(source, R.id.ll_order_booker, "field 'llOrderBooker'"), R.id.ll_order_booker, "field 'llOrderBooker'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields assigned in bind, so a field added there must also be cleared
        // here.
        target.textDate = null;
        target.textOrderStatus = null;
        target.textHotelName = null;
        target.textHotelAddress = null;
        target.textPriceTotal = null;
        target.textPerson = null;
        target.llOrderItem = null;
        target.tvCustomerBooking = null;
        target.tvOrderBooker = null;
        target.llOrderBooker = null;
    }
}
