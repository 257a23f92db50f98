package com.talnelia.fenbeitong.ui.web.model;

/**
 * Hotel a web page asks to open: its code and city.
 */
public class WebHotelDetail {
    private String code;
    private String city_name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
