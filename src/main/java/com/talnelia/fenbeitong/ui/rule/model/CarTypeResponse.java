/*
 * Holds two lists of car types as key-value entries, one for economy and one for business, each
 * null until set.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.List;

public class CarTypeResponse {

    private List<KeyValueResponse> economyList;
    private List<KeyValueResponse> businessList;

    public List<KeyValueResponse> getEconomyList() {
        return economyList;
    }

    public void setEconomyList(List<KeyValueResponse> economyList) {
        this.economyList = economyList;
    }

    public List<KeyValueResponse> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<KeyValueResponse> businessList) {
        this.businessList = businessList;
    }

}
