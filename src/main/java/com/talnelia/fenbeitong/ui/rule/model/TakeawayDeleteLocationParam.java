package com.talnelia.fenbeitong.ui.rule.model;

/**
 * Id of the takeaway address to delete.
 */
public class TakeawayDeleteLocationParam {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
