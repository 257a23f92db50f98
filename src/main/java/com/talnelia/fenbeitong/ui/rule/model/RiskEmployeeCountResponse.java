package com.talnelia.fenbeitong.ui.rule.model;

/**
 * How many employees of a rule category are at risk (not covered by a rule).
 */
public class RiskEmployeeCountResponse {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
