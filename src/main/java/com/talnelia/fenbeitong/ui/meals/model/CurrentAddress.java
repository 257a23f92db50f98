/*
 * Pairs a free-text address with its MealCityModel city. Neither is checked, so either may be null
 * until it is set.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;

public class CurrentAddress {
    private String address;

    private MealCityModel city;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public MealCityModel getCity() {
        return city;
    }

    public void setCity(MealCityModel city) {
        this.city = city;
    }
}
