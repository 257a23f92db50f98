/*
 * A mutable id and name pair with no logic; both strings stay null until set.
 */
package com.talnelia.fenbeitong.ui.approval.model;

/**
 * One preset reason of an apply type.
 */
public class ApprovalReason {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
