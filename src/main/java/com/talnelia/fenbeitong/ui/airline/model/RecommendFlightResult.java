/*
 * Pairs a list of vendor id strings with a list of recommended Flight objects; both lists are
 * stored and returned as given and stay null until set.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

public class RecommendFlightResult {

    private List<String> vendor_ids;
    private List<Flight> recommend;

    public List<String> getVendor_ids() {
        return vendor_ids;
    }

    public void setVendor_ids(List<String> vendor_ids) {
        this.vendor_ids = vendor_ids;
    }

    public List<Flight> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<Flight> recommend) {
        this.recommend = recommend;
    }
}
