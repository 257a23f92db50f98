/*
 * Holds meal city picker data: a list of CurrentAddress locations alongside the full and hot city
 * lists, and the two city lists share MealCityModel.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import com.talnelia.fenbeitong.ui.meals.model.CurrentAddress;

import java.io.Serializable;
import java.util.List;

/**
 * description: 用餐城市列表结果model
 */

public class MealCityListResult implements Serializable{

    /**
     * Unlike the other city result classes here, this one also carries location as a list of
     * CurrentAddress; all three lists are null until set.
     */
    private List<CurrentAddress> location;
    private List<MealCityModel> city_list;
    private List<MealCityModel> hot_city_list;

    public List<CurrentAddress> getLocation() {
        return location;
    }

    public void setLocation(List<CurrentAddress> location) {
        this.location = location;
    }

    public List<MealCityModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<MealCityModel> city_list) {
        this.city_list = city_list;
    }

    public List<MealCityModel> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<MealCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }
}
