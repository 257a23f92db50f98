/*
 * Plain holder for a refund request: an order id, the ids of the tickets to refund, and a flag.
 * The list is kept as the reference passed in, and the flag is false until it is set.
 */
package com.talnelia.fenbeitong.ui.train.model;

import java.util.List;

public class TrainRefundRequest {

    private List<String> ticket_ids;
    private String order_id;
    private boolean ticket_returned;


    public List<String> getTicket_ids() {
        return ticket_ids;
    }

    public void setTicket_ids(List<String> ticket_ids) {
        this.ticket_ids = ticket_ids;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isTicket_returned() {
        return ticket_returned;
    }

    public void setTicket_returned(boolean ticket_returned) {
        this.ticket_returned = ticket_returned;
    }


}
