/*
 * Holds the full city list as HotelCityModel and the hot city list as HotelHotCityModel, two
 * different element types; both lists are null until set.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

/**
 * description: 酒店城市结果model
 */

public class HotelCityResult implements Serializable{

    private List<HotelCityModel> city_list;

    /**
     * Its element type differs from city_list's, unlike the food lists, which share one model.
     */
    private List<HotelHotCityModel> hot_city_list;

    public List<HotelCityModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<HotelCityModel> city_list) {
        this.city_list = city_list;
    }

    public List<HotelHotCityModel> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<HotelHotCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }
}
