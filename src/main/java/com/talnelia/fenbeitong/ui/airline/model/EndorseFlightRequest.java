/*
 * Groups the values of one request about an existing order: vendor and order ids, total and gap
 * prices, price, segment and stipulation details, an airline logo URL and a list of ticket ids. It
 * is a plain mutable holder with no parceling or validation. Unset numbers stay 0 and unset
 * objects stay null until a setter runs.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

public class EndorseFlightRequest {

    private String airline_logo_url;
    private Stipulate stipulate_info;
    /**
     * Because this is an int, an unset vendor reads as 0 rather than null.
     */
    private int vendor_id;
    private String order_id;
    /**
     * Both money fields are doubles, set independently; nothing here derives one from the other.
     */
    private double total_price;
    private double gap_price;
    private PriceInfo price_info;
    private SegmentInfo segment_info;
    private List<String> ticket_ids;

    public String getAirline_logo_url() {
        return airline_logo_url;
    }

    public void setAirline_logo_url(String airline_logo_url) {
        this.airline_logo_url = airline_logo_url;
    }

    public Stipulate getStipulate_info() {
        return stipulate_info;
    }

    public void setStipulate_info(Stipulate stipulate_info) {
        this.stipulate_info = stipulate_info;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getGap_price() {
        return gap_price;
    }

    public void setGap_price(double gap_price) {
        this.gap_price = gap_price;
    }

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfo price_info) {
        this.price_info = price_info;
    }

    public SegmentInfo getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(SegmentInfo segment_info) {
        this.segment_info = segment_info;
    }

    public List<String> getTicket_ids() {
        return ticket_ids;
    }

    /**
     * Keeps the caller's list by reference, so changing that list afterwards also changes this
     * request.
     */
    public void setTicket_ids(List<String> ticket_ids) {
        this.ticket_ids = ticket_ids;
    }
}
