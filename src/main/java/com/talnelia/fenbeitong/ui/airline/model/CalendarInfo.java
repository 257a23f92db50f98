package com.talnelia.fenbeitong.ui.airline.model;

/**
 * One marked day of a calendar: the date, its text (e.g. 全天 or 半天), the date string it came from
 * and whether it is a past (history) entry.
 */
public class CalendarInfo {

    private int year;
    private int month;
    private int day;
    private String day_txt;
    private String dataStr;
    private boolean history;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDay_txt() {
        return day_txt;
    }

    public void setDay_txt(String day_txt) {
        this.day_txt = day_txt;
    }

    public String getDataStr() {
        return dataStr;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public boolean isHistory() {
        return history;
    }

    public void setHistory(boolean history) {
        this.history = history;
    }
}
