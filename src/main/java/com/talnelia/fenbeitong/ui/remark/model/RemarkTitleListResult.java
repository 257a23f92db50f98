package com.talnelia.fenbeitong.ui.remark.model;

/**
 * The remark tips offered for one order type.
 */
public class RemarkTitleListResult {

    private String[] items;

    public String[] getItems() {
        return items;
    }

    public void setItems(String[] items) {
        this.items = items;
    }
}
