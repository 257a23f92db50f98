/*
 * Pairs the full city list with a separate hot-city list; the hot entries are HotCityModel, not
 * City, and getCityModel turns one into a CityModel.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

public class CityResult implements Serializable {
    private List<CityModel> city_list;
    private List<HotCityModel> hot_city_list;

    public List<CityModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<CityModel> city_list) {
        this.city_list = city_list;
    }

    public List<HotCityModel> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<HotCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }
}
