/*
 * Holds the full and hot city lists in snake_case fields but exposes them through
 * getCities/setCities and getHot/setHot.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

/**
 * description: 出国机票城市列表model
 */

public class InternationalAirlineCityResult implements Serializable{

    private List<InternationalAitlineModel> city_list;
    private List<InternationalAirlineHotCityModel> hot_city_list;

    /**
     * The accessor names do not follow the field names, so anything that maps by accessor name
     * sees cities and hot rather than city_list and hot_city_list.
     */
    public List<InternationalAitlineModel> getCities() {
        return city_list;
    }

    public void setCities(List<InternationalAitlineModel> city_list) {
        this.city_list = city_list;
    }

    public List<InternationalAirlineHotCityModel> getHot() {
        return hot_city_list;
    }

    public void setHot(List<InternationalAirlineHotCityModel> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }

    /**
     * Prints the lists under the accessor names, for example
     * InternationalAirlineCityResult{cities=null, hot=null} before anything is set.
     */
    @Override
    public String toString() {
        return "InternationalAirlineCityResult{" +
                "cities=" + city_list +
                ", hot=" + hot_city_list +
                '}';
    }
}
