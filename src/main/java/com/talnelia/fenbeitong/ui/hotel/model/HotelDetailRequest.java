/*
 * Request parameters for a hotel detail query, built on BaseRequestBean. Most setters store the
 * value and also pass it to the inherited changeEntry, under a key that spells the field name
 * exactly, so the base class is told of each change as it happens. dayCount, has_enterprise_price
 * and hotel_name are only stored in their fields.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

public class HotelDetailRequest extends BaseRequestBean{

    private int query_flags;
    private String city_code;
    private String district_code;
    private String city_name;
    private String code;
    private String begin;
    private String end;
    private String hotel_name;
    private int dayCount;//入住天数
    private boolean has_enterprise_price;

    public int getQuery_flags() {
        return query_flags;
    }

    public void setQuery_flags(int query_flags) {
        this.query_flags = query_flags;
        // The int is turned into text before it is passed on, so 3 becomes "3".
        changeEntry("query_flags", ""+query_flags);
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
        // The value is passed on exactly as given, null included.
        changeEntry("city_code", city_code);
    }

    public String getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
        changeEntry("district_code", district_code);
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
        changeEntry("city_name", city_name);
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        // Unlike the query setters, this one does not call changeEntry.
        this.dayCount = dayCount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        changeEntry("code", code);
    }

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
        changeEntry("begin", begin);
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
        changeEntry("end", end);
    }

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        // Only the field is set; changeEntry is not called for this flag.
        this.has_enterprise_price = has_enterprise_price;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        // Only the field is set, so the name is not passed to changeEntry.
        this.hotel_name = hotel_name;
    }
}
