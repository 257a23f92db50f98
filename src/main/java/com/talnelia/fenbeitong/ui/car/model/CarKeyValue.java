package com.talnelia.fenbeitong.ui.car.model;

import java.io.Serializable;

/**
 * One entry of the car type lists (taxi types, service types...): a code and its name.
 */
public class CarKeyValue implements Serializable {

    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
