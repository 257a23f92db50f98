/*
 * A plain getter and setter holder whose four fields are named like the body's keys. It has no
 * logic, and the seat reuses the airline SeatInfo model.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;

/**
 * Body of the mid-trip agree call: the apply, the agreed price, the comment and the chosen seat.
 */
public class AgreeMidApprovalResponse {
    private String apply_id;
    /**
     * A double, so the agreed price is binary floating point rather than an exact decimal amount.
     */
    private double price;
    private String comment;
    private SeatInfo seat_item;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public SeatInfo getSeat_item() {
        return seat_item;
    }

    public void setSeat_item(SeatInfo seat_item) {
        this.seat_item = seat_item;
    }
}
