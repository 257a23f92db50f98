/*
 * Holds a boolean named apply_for_company and a list of AppliedBean items. Its plain getters and
 * setters store and hand back the same list reference.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import com.talnelia.fenbeitong.ui.budget.model.AppliedBean;

import java.util.ArrayList;

public class AppliedDepartmentListResponse {
    private boolean apply_for_company;
    /**
     * Stays null until it is set, so callers should check it before iterating.
     */
    private ArrayList<AppliedBean> apply_use_list;

    public boolean isApply_for_company() {
        return apply_for_company;
    }

    public void setApply_for_company(boolean apply_for_company) {
        this.apply_for_company = apply_for_company;
    }

    public ArrayList<AppliedBean> getApply_use_list() {
        return apply_use_list;
    }

    public void setApply_use_list(ArrayList<AppliedBean> apply_use_list) {
        this.apply_use_list = apply_use_list;
    }


}
