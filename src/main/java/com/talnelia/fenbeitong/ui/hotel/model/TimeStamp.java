/*
 * A single long with a getter and setter. Nothing here turns it into a date, so callers choose the
 * time zone when they format it.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * The server time in milliseconds.
 */
public class TimeStamp {

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
