/*
 * Carries the integer ids of the car locations to delete.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the car locations to delete.
 */
public class DeleteLocationParam {

    /**
     * Starts as an empty list, so callers can add ids through the getter without a null check.
     */
    private List<Integer> taxiLocationIds = new ArrayList<>();

    public List<Integer> getTaxiLocationIds() {
        return taxiLocationIds;
    }

    public void setTaxiLocationIds(List<Integer> taxiLocationIds) {
        this.taxiLocationIds = taxiLocationIds;
    }
}
