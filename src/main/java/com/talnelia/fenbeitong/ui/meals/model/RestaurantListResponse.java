/*
 * Wraps a single list of Restaurant objects, which stays null if it is never set.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import java.util.List;

/**
 * One page of restaurants.
 */
public class RestaurantListResponse {
    private List<Restaurant> data;

    public List<Restaurant> getData() {
        return data;
    }

    public void setData(List<Restaurant> data) {
        this.data = data;
    }
}
