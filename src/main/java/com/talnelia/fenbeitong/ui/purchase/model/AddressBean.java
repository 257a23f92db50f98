package com.talnelia.fenbeitong.ui.purchase.model;

/**
 * A province, city, county or town of the mall address picker.
 */
public class AddressBean {
    private int code;
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
