/*
 * Pairs one int city level with the ids of the cities set to it; the getter returns the stored
 * list itself, so edits to it change this request.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;

/**
 * The cities set to one city level.
 */
public class SingleLevelCityParam {

    private int level;
    private ArrayList<String> city_id_list;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<String> getCity_id_list() {
        return city_id_list;
    }

    public void setCity_id_list(ArrayList<String> city_id_list) {
        this.city_id_list = city_id_list;
    }
}
