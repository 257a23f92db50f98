package com.talnelia.fenbeitong.ui.order.model;

/**
 * A choice of the order filter: key and text, its group (type) and whether it is chosen.
 */
public class OrderFilterKeyValue {
    private int key;
    private String value;
    private int type;
    private boolean selected;

    public OrderFilterKeyValue(int key, String value) {
        this.key = key;
        this.value = value;
    }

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
