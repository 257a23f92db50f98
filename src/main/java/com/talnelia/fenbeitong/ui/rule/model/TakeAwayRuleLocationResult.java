/*
 * Wraps the address list, whose entries reuse the location type nested in TakeawayRule; the list
 * stays null until set and is returned as stored.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

/**
 * The takeaway addresses of the company.
 */
public class TakeAwayRuleLocationResult {

    private List<TakeawayRule.TakeawayLocationListBean> address_list;

    public List<TakeawayRule.TakeawayLocationListBean> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<TakeawayRule.TakeawayLocationListBean> address_list) {
        this.address_list = address_list;
    }
}
