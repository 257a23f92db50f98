/*
 * Holds one city entry with id, name, pinyin and sort as plain strings and serves it as a City.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class FoodCityModel implements City, Serializable {
    private String id;
    private String name;
    private String pinyin;
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns sort unchanged, so null if it was never set; getName above supplies the City name
     * from name.
     */
    @Override
    public String getSortString() {
        return sort;
    }
}
