/*
 * A plain day value with a 1-based month and an optional mark. equals and hashCode go only by the
 * yyyyMMdd number from toKey, so two days with different marks are equal. isCurrentDay compares
 * with the clock in the device's default time zone.
 */
package com.talnelia.fenbeitong.view.calendarview;

import java.io.Serializable;

/**
 * One day of a CalendarView, with an optional mark (scheme text and colour). toString() is
 * yyyyMMdd, the key of CalendarView.setSchemeDate.
 */
public class Calendar implements Serializable {
    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;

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

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR) && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /**
     * Example: year 2025, month 3, day 7 gives 20250307; CalendarView compares these numbers
     * against its range.
     */
    long toKey() {
        return year * 10000L + month * 100L + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).toKey() == toKey();
    }

    @Override
    public int hashCode() {
        // The key fits in an int for any four-digit year, so the cast keeps it whole.
        return (int) toKey();
    }

    @Override
    public String toString() {
        // Pads month and day to two digits, so 2025, 3, 7 gives "20250307".
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }
}
