/*
 * Carries air reminder settings as flat snake_case fields with matching getters and setters. Each
 * field mirrors a field of RemindRecommendDetail.AirReminderBean, but every switch here is an int
 * that defaults to 0 instead of a boolean. No method converts, validates or links the fields.
 */
package com.talnelia.fenbeitong.ui.remind.model;

public class RemindRecommendPlaneSettingRequest {
    private String most_advance_days;
    /**
     * The int switches (before_days_reminder, morn_even_flight_reminder, train_reminder,
     * cheap_reminder) all default to 0. Whoever fills this request must set each one explicitly,
     * or it is sent as 0.
     */
    private int before_days_reminder;
    private String before_days;
    private int morn_even_flight_reminder;
    private int train_reminder;
    /**
     * An unnamed int code. Nothing here checks that it agrees with train_reminder; for example, a
     * type of 2 can be set while train_reminder stays 0.
     */
    private int train_reminder_type;
    /**
     * Mileage and high_speed_time are Strings that default to null. They reach callers exactly as
     * set, with no numeric check.
     */
    private String mileage;
    private String high_speed_time;
    private int cheap_reminder;
    /**
     * Like train_reminder_type, this is an int code with no named constants. Its value is
     * independent of cheap_reminder and before_hours.
     */
    private int cheap_time_type;
    private String before_hours;

    public String getMost_advance_days() {
        return most_advance_days;
    }

    public void setMost_advance_days(String most_advance_days) {
        this.most_advance_days = most_advance_days;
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

    public int getMorn_even_flight_reminder() {
        return morn_even_flight_reminder;
    }

    public void setMorn_even_flight_reminder(int morn_even_flight_reminder) {
        this.morn_even_flight_reminder = morn_even_flight_reminder;
    }

    public int getTrain_reminder() {
        return train_reminder;
    }

    public void setTrain_reminder(int train_reminder) {
        this.train_reminder = train_reminder;
    }

    public int getTrain_reminder_type() {
        return train_reminder_type;
    }

    public void setTrain_reminder_type(int train_reminder_type) {
        this.train_reminder_type = train_reminder_type;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getHigh_speed_time() {
        return high_speed_time;
    }

    public void setHigh_speed_time(String high_speed_time) {
        this.high_speed_time = high_speed_time;
    }

    public int getCheap_reminder() {
        return cheap_reminder;
    }

    public void setCheap_reminder(int cheap_reminder) {
        this.cheap_reminder = cheap_reminder;
    }

    public int getCheap_time_type() {
        return cheap_time_type;
    }

    public void setCheap_time_type(int cheap_time_type) {
        this.cheap_time_type = cheap_time_type;
    }

    public String getBefore_hours() {
        return before_hours;
    }

    public void setBefore_hours(String before_hours) {
        this.before_hours = before_hours;
    }
}
