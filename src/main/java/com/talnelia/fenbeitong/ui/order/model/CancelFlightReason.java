/*
 * Holds the list of reasons that can be offered for cancelling a flight order. Each reason pairs
 * an int id with its display text, and the list is null until it is set.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * The reasons a flight order may be cancelled with.
 */
public class CancelFlightReason {
    private List<CancelReasonListBean> cancel_reason_list;

    public List<CancelReasonListBean> getCancel_reason_list() {
        return cancel_reason_list;
    }

    public void setCancel_reason_list(List<CancelReasonListBean> cancel_reason_list) {
        this.cancel_reason_list = cancel_reason_list;
    }

    public static class CancelReasonListBean {
        /**
         * A numeric id that is kept apart from the text, so the text can change without the id
         * changing. It defaults to 0 when it is not set.
         */
        private int reason_id;
        private String reason;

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
    }
}
