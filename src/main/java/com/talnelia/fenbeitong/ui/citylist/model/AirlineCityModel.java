/*
 * Holds one airline city entry and exposes it through the City interface, whose getSortString()
 * returns sort and getName() returns city. Every field is a plain mutable value; besides city and
 * code it carries real_city and real_code, merged airport fields, area fields and two fields for a
 * search selection.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class AirlineCityModel implements City, Serializable {
    /**
     * A primitive int, so an entry whose id was never set reads as 0.
     */
    private int id;
    private String real_city;
    private String real_code;
    private String airport;
    private String city;
    private String code;
    private String city_pinyin;
    private String city_short_pinyin;
    /**
     * merge_airport and merge_code are separate from airport and code; nothing here links the two
     * pairs.
     */
    private String merge_airport;
    private String merge_code;
    /**
     * sort is a String, so any ordering on it is by text rather than by number.
     */
    private String sort;
    private String area_id;
    private String area_name;
    private String airline_name;//搜索选中的机场名称
    private String airline_code;//搜索选中的机场代码

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReal_city() {
        return real_city;
    }

    public void setReal_city(String real_city) {
        this.real_city = real_city;
    }

    public String getReal_code() {
        return real_code;
    }

    public void setReal_code(String real_code) {
        this.real_code = real_code;
    }

    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCity_pinyin() {
        return city_pinyin;
    }

    public void setCity_pinyin(String city_pinyin) {
        this.city_pinyin = city_pinyin;
    }

    public String getCity_short_pinyin() {
        return city_short_pinyin;
    }

    public void setCity_short_pinyin(String city_short_pinyin) {
        this.city_short_pinyin = city_short_pinyin;
    }

    public String getMerge_airport() {
        return merge_airport;
    }

    public void setMerge_airport(String merge_airport) {
        this.merge_airport = merge_airport;
    }

    public String getMerge_code() {
        return merge_code;
    }

    public void setMerge_code(String merge_code) {
        this.merge_code = merge_code;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    /**
     * Returns sort unchanged, so an entry without a sort value yields null to whatever orders City
     * items.
     */
    @Override
    public String getSortString() {
        return sort;
    }

    /**
     * Names the entry by city, not airport or real_city; for example city "Shanghai" with airport
     * "Pudong" is listed as "Shanghai".
     */
    @Override
    public String getName() {
        return city;
    }
}
