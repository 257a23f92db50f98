/*
 * Holds two independent lists for a city picker, each null until its setter runs: every city as
 * AirlineCityModel and the hot cities as AirlineHotCityModel.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

public class AirlineCityResult implements Serializable{

    private List<AirlineCityModel> city_list;

    /**
     * Hot entries use their own type; AirlineHotCityModel.getAirlineCityModel turns one into the
     * city_list element type.
     */
    private List<AirlineHotCityModel> hot_city_list;

    public List<AirlineCityModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<AirlineCityModel> city_list) {
        this.city_list = city_list;
    }

    public List<AirlineHotCityModel> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<AirlineHotCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }
}
