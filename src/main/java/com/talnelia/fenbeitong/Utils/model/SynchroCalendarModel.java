package com.talnelia.fenbeitong.Utils.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One trip as a system-calendar event: title, place, start and end, and the reminder minutes
 * before the start. _id is the trip id, written into the event so it can be found again.
 */
public class SynchroCalendarModel implements Serializable {

    private String _id;
    private int business_type;
    private String title;
    private String locationDes;
    private Calendar startTime;
    private Calendar endTime;
    private int mins;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocationDes() {
        return locationDes;
    }

    public void setLocationDes(String locationDes) {
        this.locationDes = locationDes;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    public int getMins() {
        return mins;
    }

    public void setMins(int mins) {
        this.mins = mins;
    }
}
