package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * A keyword suggestion for the hotel search: its name, kind (hotel, site type...), the value sent
 * back in the search and an extra text shown beside it.
 */
public class AssociatingKeywordResponseV2 {

    private String name;
    private int type;
    private String value;
    private String extText;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getExtText() {
        return extText;
    }

    public void setExtText(String extText) {
        this.extText = extText;
    }
}
