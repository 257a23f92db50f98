/*
 * Pairs an int level with a list of city names. level is 0 until set, and the list is kept and
 * returned by reference, so callers share the same list.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import java.util.List;

/**
 * The cities of one hotel city level (1 first-tier, 2 second-tier...).
 */
public class CityLevelResult {

    private int level;
    private List<String> cities;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public List<String> getCities() {
        return cities;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }
}
