/*
 * Holds one hot airport-city entry and offers it in two forms. As a City, a sorted list can group
 * and label it. As a source, it can produce a plain AirlineCityModel. Plain getters and setters
 * fill the eleven fields, while getSortString and getName expose sort and city for the City
 * contract. getAirlineCityModel copies the entry into a fresh AirlineCityModel, so a hot entry can
 * be used wherever the regular city type is expected.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;

public class AirlineHotCityModel implements City, Serializable {

    /**
     * id : 1
     * real_city : 上海
     * real_code : SHA
     * airport : 虹桥机场
     * city : 上海
     * code : SHA
     * city_pinyin : shanghai
     * city_short_pinyin : sh
     * merge_airport : 虹桥/浦东机场
     * merge_code : SHA/PVG
     * sort : S
     */

    private int id;
    private String real_city;
    private String real_code;
    private String airport;
    private String city;
    private String code;
    private String city_pinyin;
    private String city_short_pinyin;
    private String merge_airport;
    private String merge_code;
    private String sort;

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

    /**
     * Builds a new AirlineCityModel on every call and copies ten fields into it; id is not copied.
     * Setting fields on the returned object leaves this entry unchanged.
     */
    public AirlineCityModel getAirlineCityModel() {
        AirlineCityModel result = new AirlineCityModel();
        result.setCity_short_pinyin(city_short_pinyin);
        result.setCity(city);
        result.setCity_pinyin(city_pinyin);
        result.setAirport(airport);
        result.setCode(code);
        result.setMerge_airport(merge_airport);
        result.setMerge_code(merge_code);
        result.setReal_city(real_city);
        result.setReal_code(real_code);
        result.setSort(sort);
        return result;
    }

    /**
     * Index key for the City contract. It returns sort unchanged, for example "S" for the sample
     * in the field comment, so a null sort stays null here.
     */
    @Override
    public String getSortString() {
        return sort;
    }

    /**
     * The display name for the City contract comes from city, not from real_city or airport.
     */
    @Override
    public String getName() {
        return city;
    }
}
