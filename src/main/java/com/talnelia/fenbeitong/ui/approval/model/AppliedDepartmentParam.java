/*
 * Groups two int setting types, a setting id string and a list of string items into one object.
 * Its getters and setters do no checks or conversions.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.List;

public class AppliedDepartmentParam {


    /**
     * The ints default to 0, and the string and the list default to null when left unset.
     */
    private int company_setting_type;
    private int setting_type;
    private String company_apply_setting_id;
    /**
     * The setter keeps the caller's own list, so later changes to that list show through
     * getItem_list.
     */
    private List<String> item_list;

    public int getCompany_setting_type() {
        return company_setting_type;
    }

    public void setCompany_setting_type(int company_setting_type) {
        this.company_setting_type = company_setting_type;
    }

    public int getSetting_type() {
        return setting_type;
    }

    public void setSetting_type(int setting_type) {
        this.setting_type = setting_type;
    }

    public String getCompany_apply_setting_id() {
        return company_apply_setting_id;
    }

    public void setCompany_apply_setting_id(String company_apply_setting_id) {
        this.company_apply_setting_id = company_apply_setting_id;
    }

    public List<String> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<String> item_list) {
        this.item_list = item_list;
    }


}
