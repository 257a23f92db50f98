package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * One line of a price breakdown: a label and its formatted amount.
 */
public class PriceInfoItem {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
