package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * A sort or distance choice read from the bundled hotel filter files: a display name, the value
 * sent to the server, and whether it is the chosen one.
 */
public class HotelLocalFilterItem {

    private String name;
    private String value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
