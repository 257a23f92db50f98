/*
 * Mutable holder of four values, each read and written only through its own unchecked getter and
 * setter.
 */
package com.talnelia.fenbeitong.ui.approval.model;

/**
 * Body of agree, refuse and transfer of an application.
 */
public class OperatingRuquest {
    private String apply_id;
    /**
     * A primitive int, so it reads 0 until set, and an unset status cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private String comment;
    private String approver_id;

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getApprover_id() {
        return approver_id;
    }

    public void setApprover_id(String approver_id) {
        this.approver_id = approver_id;
    }
}
