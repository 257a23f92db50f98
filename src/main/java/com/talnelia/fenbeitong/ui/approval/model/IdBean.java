package com.talnelia.fenbeitong.ui.approval.model;

/**
 * A JSON body holding just an id.
 */
public class IdBean {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
