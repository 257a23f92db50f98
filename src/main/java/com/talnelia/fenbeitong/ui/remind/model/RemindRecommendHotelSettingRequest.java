/*
 * Carries hotel reminder settings as flat snake_case fields with getters and setters named after
 * them. Its switches are ints that default to 0, not the booleans used in
 * RemindRecommendDetail.HotelReminderBean, and the shown code converts neither way.
 */
package com.talnelia.fenbeitong.ui.remind.model;

public class RemindRecommendHotelSettingRequest {
    private String most_advance_days;
    /**
     * Defaults to 0, so an object that was never set reads the same as one set to 0.
     */
    private int cheap_reminder;
    /**
     * A String that is null until set. The value is stored without parsing or any range check.
     */
    private String round_radius;
    private int before_days_reminder;
    private String before_days;

    public String getMost_advance_days() {
        return most_advance_days;
    }

    public void setMost_advance_days(String most_advance_days) {
        this.most_advance_days = most_advance_days;
    }

    public int getCheap_reminder() {
        return cheap_reminder;
    }

    public void setCheap_reminder(int cheap_reminder) {
        this.cheap_reminder = cheap_reminder;
    }

    public String getRound_radius() {
        return round_radius;
    }

    public void setRound_radius(String round_radius) {
        this.round_radius = round_radius;
    }

    public int getBefore_days_reminder() {
        return before_days_reminder;
    }

    public void setBefore_days_reminder(int before_days_reminder) {
        this.before_days_reminder = before_days_reminder;
    }

    public String getBefore_days() {
        return before_days;
    }

    public void setBefore_days(String before_days) {
        this.before_days = before_days;
    }
}
