/*
 * Holds the fields of a meal pre-check as plain values that callers set one by one and read back
 * through getters. No setter checks, trims or converts what it gets, so every rule on these values
 * lies with the code that fills or reads the object. Fields that are never set stay null, and the
 * two flags stay false.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import java.util.ArrayList;

/**
 * Body of the meal pre-check: amount, date and period, cost attribution and the over-rule answers.
 */
public class PrecheckDinnerRequest {
    private String cost_attribution;
    private String attribution_category;
    /**
     * The amount is kept as text, so no parsing, rounding or range check happens here. A value
     * such as "35.50" is stored exactly as given.
     */
    private String request_price;
    /**
     * The name is spelled force_sumbit and its accessors follow it as isForce_sumbit and
     * setForce_sumbit, so any renaming has to change all three together.
     */
    private boolean force_sumbit;
    private boolean exceed_submit;
    private String over_explanation;
    private String over_explanation_exp;
    /**
     * The date and the begin and end times are independent strings, and nothing here checks that
     * the begin time comes before the end time or that the date is valid.
     */
    private String use_date;
    private String use_begin_time;
    private String use_end_time;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes the caller makes to
     * that list show up through getCustom_remark.
     */
    private ArrayList<CustomFieldBean> custom_remark;

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public String getAttribution_category() {
        return attribution_category;
    }

    public void setAttribution_category(String attribution_category) {
        this.attribution_category = attribution_category;
    }

    public String getRequest_price() {
        return request_price;
    }

    public void setRequest_price(String request_price) {
        this.request_price = request_price;
    }

    public boolean isForce_sumbit() {
        return force_sumbit;
    }

    public void setForce_sumbit(boolean force_sumbit) {
        this.force_sumbit = force_sumbit;
    }

    public boolean isExceed_submit() {
        return exceed_submit;
    }

    public void setExceed_submit(boolean exceed_submit) {
        this.exceed_submit = exceed_submit;
    }

    public String getOver_explanation() {
        return over_explanation;
    }

    public void setOver_explanation(String over_explanation) {
        this.over_explanation = over_explanation;
    }

    public String getOver_explanation_exp() {
        return over_explanation_exp;
    }

    public void setOver_explanation_exp(String over_explanation_exp) {
        this.over_explanation_exp = over_explanation_exp;
    }

    public String getUse_date() {
        return use_date;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public String getUse_begin_time() {
        return use_begin_time;
    }

    public void setUse_begin_time(String use_begin_time) {
        this.use_begin_time = use_begin_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }
}
