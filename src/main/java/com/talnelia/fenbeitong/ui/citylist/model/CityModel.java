/*
 * Holds one city entry with name, area, pinyin, jianpin and sort as plain mutable strings and
 * serves it as a City.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class CityModel implements City, Serializable {
    private String name;
    private String area;//城市代码
    private String pinyin;
    private String jianpin;
    private String sort;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getJianpin() {
        return jianpin;
    }

    public void setJianpin(String jianpin) {
        this.jianpin = jianpin;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Returns sort unchanged, so a missing sort value yields null.
     */
    @Override
    public String getSortString() {
        return sort;
    }
}
