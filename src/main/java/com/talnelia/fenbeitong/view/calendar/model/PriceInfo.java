package com.talnelia.fenbeitong.view.calendar.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The lowest fare of one day in the flight calendar: date (yyyy-MM-dd) and price.
 */
public class PriceInfo implements Serializable {
    private String date;
    private double price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The day of this price at midnight, GMT+8; null when the date cannot be read.
     */
    public Calendar getCalendar() {
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        TimeZone zone = TimeZone.getTimeZone("GMT+8:00");
        format.setTimeZone(zone);
        try {
            Calendar calendar = Calendar.getInstance(zone);
            calendar.setTime(format.parse(date));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
