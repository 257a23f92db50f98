package com.talnelia.fenbeitong.ui.approval.model;

/**
 * Answer of creating an application: the id of the new application.
 */
public class SubmitApprovalResponse {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
