/*
 * Holds the full city list and the hot city list. Both use the same FoodCityModel type, so one
 * model describes an entry from either list. Each list is null until set.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

/**
 * description: 外卖城市列表结果model
 */

public class FoodCityResult implements Serializable{
    private List<FoodCityModel> city_list;

    private List<FoodCityModel> hot_city_list;

    public List<FoodCityModel> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<FoodCityModel> city_list) {
        this.city_list = city_list;
    }

    public List<FoodCityModel> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<FoodCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }
}
