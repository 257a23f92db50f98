/*
 * Holds two lists of FenbeiCity, all cities in cities and the hot cities in hot; each stays null
 * until its setter is called.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.util.List;

public class FenbeiCityResult {

    private List<FenbeiCity> cities;
    private List<FenbeiCity> hot;

    public List<FenbeiCity> getHot() {
        return hot;
    }

    public void setHot(List<FenbeiCity> hot) {
        this.hot = hot;
    }

    public List<FenbeiCity> getCities() {
        return cities;
    }

    public void setCities(List<FenbeiCity> cities) {
        this.cities = cities;
    }
}
