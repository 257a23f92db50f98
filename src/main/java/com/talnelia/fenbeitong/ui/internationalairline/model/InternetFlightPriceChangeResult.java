/*
 * Holds five text values returned together: two order identifiers, a total price, a par price and
 * a booking tag key. Nothing is parsed or checked. Unlike the flight models, it is not Parcelable,
 * so it cannot be written to a Parcel as it stands.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

public class InternetFlightPriceChangeResult {

    private String order_id;
    private String remote_order_id;
    /**
     * Prices stay as strings, and no numeric parsing happens in this class.
     */
    private String total_price;
    private String par_price;
    private String booking_tag_key;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getRemote_order_id() {
        return remote_order_id;
    }

    public void setRemote_order_id(String remote_order_id) {
        this.remote_order_id = remote_order_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getPar_price() {
        return par_price;
    }

    public void setPar_price(String par_price) {
        this.par_price = par_price;
    }

    public String getBooking_tag_key() {
        return booking_tag_key;
    }

    public void setBooking_tag_key(String booking_tag_key) {
        this.booking_tag_key = booking_tag_key;
    }
}
