package com.talnelia.fenbeitong.ui.food.model;

/**
 * Body of the takeaway address rule check.
 */
public class CheckAddressModel {
    private String company_address_id;

    public String getCompany_address_id() {
        return company_address_id;
    }

    public void setCompany_address_id(String company_address_id) {
        this.company_address_id = company_address_id;
    }
}
