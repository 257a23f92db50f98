/*
 * Carries the filter choices as plain values with getters and setters. Nothing checks that
 * priceStart is at most priceEnd or that starList is non-null, so readers must handle a reversed
 * range or a null list themselves.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import java.util.List;

/**
 * The price range and star levels chosen in the star/price filter panel.
 */
public class HotelFilterStarPrice {

    private int priceStart;
    private int priceEnd;
    private List<String> starList;

    public int getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(int priceStart) {
        this.priceStart = priceStart;
    }

    public int getPriceEnd() {
        return priceEnd;
    }

    public void setPriceEnd(int priceEnd) {
        this.priceEnd = priceEnd;
    }

    public List<String> getStarList() {
        return starList;
    }

    public void setStarList(List<String> starList) {
        this.starList = starList;
    }
}
