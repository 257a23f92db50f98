/*
 * One coupon list response: totalCount as an int and the Coupon objects in results, which stay 0
 * and null until set.
 */
package com.talnelia.fenbeitong.ui.coupon.model;

import java.util.List;

public class CouponsResult {

    private int totalCount;
    private List<Coupon> results;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<Coupon> getResults() {
        return results;
    }

    public void setResults(List<Coupon> results) {
        this.results = results;
    }
}
