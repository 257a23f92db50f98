/*
 * Pairs an id string with an int status value and implements Serializable, so an instance can be
 * written with Java object serialization or put into an Intent extra.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.io.Serializable;

public class ApprovalUpdateStatusResquest implements Serializable{

    private int cost_center_status;
    private String id;

    public int getCost_center_status() {
        return cost_center_status;
    }

    public void setCost_center_status(int cost_center_status) {
        this.cost_center_status = cost_center_status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
