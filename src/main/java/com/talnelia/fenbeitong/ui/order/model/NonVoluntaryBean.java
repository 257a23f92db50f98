/*
 * Pairs a numeric reason id with its text and carries a select flag that starts false and that
 * nothing here changes, so keeping only one reason selected across a list falls to the caller.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * A reason for an involuntary flight refund; select marks the chosen one.
 */
public class NonVoluntaryBean {
    private int reason_id;
    private String reason;
    private boolean select;

    public int getReason_id() {
        return reason_id;
    }

    public void setReason_id(int reason_id) {
        this.reason_id = reason_id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
