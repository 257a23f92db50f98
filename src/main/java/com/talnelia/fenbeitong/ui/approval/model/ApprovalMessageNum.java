/*
 * Plain holder for message and approval counters: two counts, two further int values, a reminder
 * string and an int flag. Each field has its own getter and setter, with no checks and no derived
 * values.
 */
package com.talnelia.fenbeitong.ui.approval.model;

public class ApprovalMessageNum {

    /**
     * Every int starts at 0 and apply_reminder at null until set, so a reader cannot tell an unset
     * count from a real zero.
     */
    private int unread_count;
    private int total_count;
    private int apply_setting_up;
    private String apply_reminder;
    private int approve_num;
    private int cc_flag;

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getApply_setting_up() {
        return apply_setting_up;
    }

    public void setApply_setting_up(int apply_setting_up) {
        this.apply_setting_up = apply_setting_up;
    }

    public String getApply_reminder() {
        return apply_reminder;
    }

    public void setApply_reminder(String apply_reminder) {
        this.apply_reminder = apply_reminder;
    }

    public int getApprove_num() {
        return approve_num;
    }

    public void setApprove_num(int approve_num) {
        this.approve_num = approve_num;
    }

    public int getCc_flag() {
        return cc_flag;
    }

    public void setCc_flag(int cc_flag) {
        this.cc_flag = cc_flag;
    }
}
