/*
 * Holds a single id string with a plain getter and setter.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class RequestConsumeBillBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
