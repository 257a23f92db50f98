package com.talnelia.fenbeitong.ui.purchase.model;

/**
 * Reply to an after-sale application: the id of the new service.
 */
public class ApplyAfterSaleResponse {
    private String sa_id;

    public String getSa_id() {
        return sa_id;
    }

    public void setSa_id(String sa_id) {
        this.sa_id = sa_id;
    }
}
