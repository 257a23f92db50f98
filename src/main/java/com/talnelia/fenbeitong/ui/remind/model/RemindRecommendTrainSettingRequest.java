/*
 * Carries train reminder settings as four snake_case fields with matching getters and setters. The
 * two switches are ints that default to 0, whereas RemindRecommendDetail.TrainReminderBean holds
 * them as booleans. The String fields stay null until set.
 */
package com.talnelia.fenbeitong.ui.remind.model;

public class RemindRecommendTrainSettingRequest {

    private String most_advance_days;
    private int before_days_reminder;
    private String before_days;
    /**
     * Defaults to 0. Nothing ties it to before_days_reminder, because each setter changes only its
     * own field.
     */
    private int even_comes_goes_reminder;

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

    public int getEven_comes_goes_reminder() {
        return even_comes_goes_reminder;
    }

    public void setEven_comes_goes_reminder(int even_comes_goes_reminder) {
        this.even_comes_goes_reminder = even_comes_goes_reminder;
    }
}
