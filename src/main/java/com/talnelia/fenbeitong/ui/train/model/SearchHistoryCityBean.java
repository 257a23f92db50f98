/*
 * Serializable record holding a city name, an order type and city type values, marked for the
 * project's database layer: id carries the Id annotation mapped to column id and the Unique
 * annotation. It keeps both an int city_type and a CityType object, and no code links the two.
 */
package com.talnelia.fenbeitong.ui.train.model;

import com.talnelia.fenbeitong.db.annotation.Id;
import com.talnelia.fenbeitong.db.annotation.Unique;
import com.talnelia.fenbeitong.ui.citylist.model.CityType;

import java.io.Serializable;

public class SearchHistoryCityBean implements Serializable{
    /**
     * Fields here have package-private access, unlike the private fields of the other beans, so
     * code in the same package can reach them directly.
     */
    @Unique
    @Id(column = "id")
    int id;

    String city_name;
    int order_type;
    int city_type;
    CityType cityType;
    String cityModel;

    public String getCityModel() {
        return cityModel;
    }

    public void setCityModel(String cityModel) {
        this.cityModel = cityModel;
    }

    public CityType getCityType() {
        return cityType;
    }

    public void setCityType(CityType cityType) {
        this.cityType = cityType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getCity_type() {
        return city_type;
    }

    public void setCity_type(int city_type) {
        this.city_type = city_type;
    }
}
