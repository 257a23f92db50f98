/*
 * Carries the parameters of a spend analysis detail query as plain settable fields.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import com.alibaba.fastjson.annotation.JSONField;

public class SpendAnalyzeDetailRequest {

    /**
     * Both constant groups are plain ints; int fields start at 0, which matches none of them, so
     * is_company and group_type need explicit setting.
     */
    public static final int IS_COMPANY = 1;

    public static final int IS_PERSONAL = 2;

    public static final int TOTAL = 1;

    public static final int DEPARTMENT = 2;

    public static final int COST_CENTER = 3;

    /**
     * fastjson takes this field's key from the annotation; the other fields get theirs from their
     * accessor names.
     */
    @JSONField(name = "is_company")
    private int is_company;

    private String month;

    private int group_type;

    private String group_id;

    public int getIs_company() {
        return is_company;
    }

    public void setIs_company(int is_company) {
        this.is_company = is_company;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
