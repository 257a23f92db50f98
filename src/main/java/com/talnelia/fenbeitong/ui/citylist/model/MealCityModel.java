/*
 * Holds one city entry as plain strings, with a province code next to its city code, and serves it
 * as a City named by city_name and sorted by sort.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class MealCityModel implements City, Serializable {
    /**
     * province_code is stored alongside city_code; nothing here checks that the city belongs to
     * that province.
     */
    private String province_code;
    private String city_code;
    private String city_name;
    private String pinyin;
    private String jianpin;
    private String sort;

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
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
     * Returns sort unchanged, null if never set.
     */
    @Override
    public String getSortString() {
        return sort;
    }

    /**
     * Uses city_name, since this class has no name field.
     */
    @Override
    public String getName() {
        return city_name;
    }
}
