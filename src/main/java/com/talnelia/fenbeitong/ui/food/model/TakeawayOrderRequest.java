/*
 * A mutable request object for submitting a takeaway order. It carries the business code, a
 * booking key, cost attribution id/name/type, several submit flags, exceed reason fields, remarks,
 * and a list of custom remark fields. It has no logic: each field has a plain getter and setter,
 * and unset fields keep Java defaults of null, false or 0.
 */
package com.talnelia.fenbeitong.ui.food.model;

import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

import java.util.ArrayList;

public class TakeawayOrderRequest {

    private String business_code;
    private String eleme_booking_key;
    /**
     * Defaults to false until set, like the other boolean flags here.
     */
    private boolean re_submit;
    private String cost_attribution_id;
    private String cost_attribution_name;
    /**
     * An int, so an unset type reads as 0 rather than null.
     */
    private int cost_attribution_type;
    private boolean exceed_submit;
    private String exceed_reason;
    private String exceed_reason_comment;
    private boolean force_sumbit;
    private boolean personalpay_sumbit;
    private String remark;
    private String remark_detail;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a later change
     * to it by either side shows up in the request.
     */
    private ArrayList<CustomFieldBean> custom_remark;

    public String getBusiness_code() {
        return business_code;
    }

    public void setBusiness_code(String business_code) {
        this.business_code = business_code;
    }

    public String getEleme_booking_key() {
        return eleme_booking_key;
    }

    public void setEleme_booking_key(String eleme_booking_key) {
        this.eleme_booking_key = eleme_booking_key;
    }

    public boolean isRe_submit() {
        return re_submit;
    }

    public void setRe_submit(boolean re_submit) {
        this.re_submit = re_submit;
    }

    public String getCost_attribution_id() {
        return cost_attribution_id;
    }

    public void setCost_attribution_id(String cost_attribution_id) {
        this.cost_attribution_id = cost_attribution_id;
    }

    public String getCost_attribution_name() {
        return cost_attribution_name;
    }

    public void setCost_attribution_name(String cost_attribution_name) {
        this.cost_attribution_name = cost_attribution_name;
    }

    public int getCost_attribution_type() {
        return cost_attribution_type;
    }

    public void setCost_attribution_type(int cost_attribution_type) {
        this.cost_attribution_type = cost_attribution_type;
    }

    public boolean isExceed_submit() {
        return exceed_submit;
    }

    public void setExceed_submit(boolean exceed_submit) {
        this.exceed_submit = exceed_submit;
    }

    public String getExceed_reason() {
        return exceed_reason;
    }

    public void setExceed_reason(String exceed_reason) {
        this.exceed_reason = exceed_reason;
    }

    public String getExceed_reason_comment() {
        return exceed_reason_comment;
    }

    public void setExceed_reason_comment(String exceed_reason_comment) {
        this.exceed_reason_comment = exceed_reason_comment;
    }

    public boolean isForce_sumbit() {
        return force_sumbit;
    }

    public void setForce_sumbit(boolean force_sumbit) {
        this.force_sumbit = force_sumbit;
    }

    public boolean isPersonalpay_sumbit() {
        return personalpay_sumbit;
    }

    public void setPersonalpay_sumbit(boolean personalpay_sumbit) {
        this.personalpay_sumbit = personalpay_sumbit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }
}
