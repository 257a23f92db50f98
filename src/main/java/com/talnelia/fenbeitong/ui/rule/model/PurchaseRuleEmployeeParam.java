package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;

/**
 * The full list of employees a purchase rule applies to.
 */
public class PurchaseRuleEmployeeParam {

    private ArrayList<String> employee_ids;

    public ArrayList<String> getEmployee_ids() {
        return employee_ids;
    }

    public void setEmployee_ids(ArrayList<String> employee_ids) {
        this.employee_ids = employee_ids;
    }
}
