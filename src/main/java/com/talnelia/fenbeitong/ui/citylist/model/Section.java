/*
 * Carries one index section: a position, a title and a weight, all set together by the constructor
 * and each replaceable afterwards; no value is checked, so titles may be null and weights zero or
 * negative.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

public class Section {
    private int index;
    private String title;
    private int weight;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public Section(int index, String title, int weight) {
        this.index = index;
        this.title = title;
        this.weight = weight;
    }
}
