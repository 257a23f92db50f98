/*
 * Holds one hot hotel-city entry with the same nine fields as HotelCityModel; unlike HotCityModel
 * it already implements City, with getName from city_name and getSortString from sort.
 * getHotelCityModel gives the same data as a HotelCityModel, for instance to reach
 * getFullCityName, which this class lacks.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class HotelHotCityModel implements City, Serializable {
    private String city_code;
    private String city_name;
    private String self_city_code;
    private String self_city_name;
    /**
     * A primitive int, so an unset parent_id reads and copies as 0.
     */
    private int parent_id;
    private String parent_name;
    private String pinyin;
    private String short_pinyin;
    private String sort;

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

    public String getSelf_city_code() {
        return self_city_code;
    }

    public void setSelf_city_code(String self_city_code) {
        this.self_city_code = self_city_code;
    }

    public String getSelf_city_name() {
        return self_city_name;
    }

    public void setSelf_city_name(String self_city_name) {
        this.self_city_name = self_city_name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getShort_pinyin() {
        return short_pinyin;
    }

    public void setShort_pinyin(String short_pinyin) {
        this.short_pinyin = short_pinyin;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * The hot entry as a regular HotelCityModel with the same fields.
     */
    public HotelCityModel getHotelCityModel() {
        // Each call returns a new HotelCityModel, so edits to it do not reach this entry. All nine
        // fields are copied one by one; a field added to either class has to be added here too, or
        // the copy will silently lack it.
        HotelCityModel result = new HotelCityModel();
        result.setCity_code(city_code);
        result.setCity_name(city_name);
        result.setSelf_city_code(self_city_code);
        result.setSelf_city_name(self_city_name);
        result.setParent_id(parent_id);
        result.setParent_name(parent_name);
        result.setPinyin(pinyin);
        result.setShort_pinyin(short_pinyin);
        result.setSort(sort);
        return result;
    }

    /**
     * Returns sort unchanged, null if never set.
     */
    @Override
    public String getSortString() {
        return sort;
    }

    /**
     * Names the entry by city_name, matching HotelCityModel.getName.
     */
    @Override
    public String getName() {
        return city_name;
    }
}
