package com.talnelia.fenbeitong.ui.rule.model;

import java.util.HashMap;
import java.util.List;

/**
 * The details of a hotel rule that the edit screen keeps as they are: the global price and the
 * senior (per city) settings.
 */
public class HotelRuleDetails {

    private double globalPrice;
    private List<SeniorListBean> seniorList;

    public double getGlobalPrice() {
        return globalPrice;
    }

    public void setGlobalPrice(double globalPrice) {
        this.globalPrice = globalPrice;
    }

    public List<SeniorListBean> getSeniorList() {
        return seniorList;
    }

    public void setSeniorList(List<SeniorListBean> seniorList) {
        this.seniorList = seniorList;
    }

    /**
     * One senior setting, kept field for field as the server sent it and sent back unchanged.
     */
    public static class SeniorListBean extends HashMap<String, Object> {
    }
}
