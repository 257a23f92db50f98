/*
 * A plain mutable holder with no checks or logic: callers fill the two route codes, a selected
 * price and a time through the setters before the query is built.
 */
package com.talnelia.fenbeitong.ui.airline.model;

/**
 * Query for cheaper flights on the same route: the fields are sent as the query parameters.
 */
public class RecommendFlightRequest {

    private String start_code;
    private String end_code;
    /**
     * Held as an int, so a price with a fractional part cannot be stored as it is.
     */
    private int select_price;
    private long time;

    public String getStart_code() {
        return start_code;
    }

    public void setStart_code(String start_code) {
        this.start_code = start_code;
    }

    public String getEnd_code() {
        return end_code;
    }

    public void setEnd_code(String end_code) {
        this.end_code = end_code;
    }

    public int getSelect_price() {
        return select_price;
    }

    public void setSelect_price(int select_price) {
        this.select_price = select_price;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
