/*
 * Supplies data for a cascading picker with three levels: a date, then the hours under that date,
 * then the minute strings under each hour.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class TimeRangeOptionBean implements IPickerViewData {

    private String date;
    private List<Hours> mHourses;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<Hours> getHourses() {
        return mHourses;
    }

    public void setHourses(List<Hours> mHourses) {
        this.mHourses = mHourses;
    }

    /**
     * The picker shows this text for a top-level entry, so each date row is labelled by its date
     * string.
     */
    @Override
    public String getPickerViewText() {
        return date;
    }

    /**
     * An hour entry with the minute strings shown under it. It does not implement IPickerViewData,
     * so the code using it reads the hour text through getHours.
     */
    public static class Hours {

        private String hours;

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public List<String> getMinses() {
            return mMinses;
        }

        public void setMinses(List<String> mMinses) {
            this.mMinses = mMinses;
        }

        private List<String> mMinses;

    }
}
