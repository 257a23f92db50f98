/*
 * Holds a name with a checked flag; the two-argument constructor sets both at once, and the
 * no-argument one leaves name null and checked false.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class FilterItem {
    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public FilterItem() {
    }

    public FilterItem(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
