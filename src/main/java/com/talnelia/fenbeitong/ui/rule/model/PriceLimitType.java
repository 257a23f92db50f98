package com.talnelia.fenbeitong.ui.rule.model;

/**
 * How the company limits hotel prices: 1 is an average price per night.
 */
public class PriceLimitType {

    private int priceLimitType;

    public int getPriceLimitType() {
        return priceLimitType;
    }

    public void setPriceLimitType(int priceLimitType) {
        this.priceLimitType = priceLimitType;
    }
}
