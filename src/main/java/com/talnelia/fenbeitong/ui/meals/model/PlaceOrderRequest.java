/*
 * Collects the values of a meal order to be placed: timing, price and company share, contact,
 * shop, reason and cost attribution, head count, over-standard explanation and submit flags. It
 * also holds an approval form and custom remark fields. It implements Serializable, so it can go
 * into an Intent or a Bundle as a Serializable extra. That only works if every object it holds is
 * serializable as well. Only getters, setters and toString are defined here, so no field is
 * checked or derived.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

import java.io.Serializable;
import java.util.ArrayList;

public class PlaceOrderRequest implements Serializable {
    /**
     * during_apply_info and custom_remark are the only private fields. The rest are
     * package-private, so classes in this package can assign them without the setters.
     */
    private MidApprovalForm during_apply_info;
    /**
     * The use date and the begin and end times are plain strings. No format or ordering between
     * begin and end is checked here.
     */
    String use_begin_time;
    String use_end_time;
    String use_date;

    /**
     * request_price and company_pay_amount are independent doubles. The class does not compare
     * them or derive one from the other.
     */
    double request_price;

    double company_pay_amount;
    String contact_name;
    String contact_phone;

    /**
     * shop_id and koufu_shop_id are held separately, and nothing here links or checks them against
     * each other.
     */
    String shop_id;
    String koufu_shop_id;
    String branch_shop_name;
    String shop_addr;

    /**
     * reason and over_explanation each have an _exp companion string. All four are set
     * independently, and none is required by this class.
     */
    String reason;
    String reason_exp;
    String cost_attribution;
    String attribution_name;
    /**
     * person_count and attribution_category are 0 on a new instance, so a request sent without
     * setting them carries 0.
     */
    int person_count;
    int attribution_category;
    String over_explanation;
    String over_explanation_exp;
    /**
     * exceed_submit and force_sumbit are separate booleans, both false by default. Neither setter
     * changes the other.
     */
    boolean exceed_submit;
    boolean force_sumbit;

    /**
     * Serializing the request also serializes this list and each CustomFieldBean in it, so that
     * type has to be Serializable. A null list is written as null.
     */
    private ArrayList<CustomFieldBean> custom_remark;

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

    public MidApprovalForm getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(MidApprovalForm during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    public double getRequest_price() {
        return request_price;
    }

    public void setRequest_price(double request_price) {
        this.request_price = request_price;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getKoufu_shop_id() {
        return koufu_shop_id;
    }

    public void setKoufu_shop_id(String koufu_shop_id) {
        this.koufu_shop_id = koufu_shop_id;
    }

    public String getBranch_shop_name() {
        return branch_shop_name;
    }

    public void setBranch_shop_name(String branch_shop_name) {
        this.branch_shop_name = branch_shop_name;
    }

    public String getShop_addr() {
        return shop_addr;
    }

    public void setShop_addr(String shop_addr) {
        this.shop_addr = shop_addr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason_exp() {
        return reason_exp;
    }

    public void setReason_exp(String reason_exp) {
        this.reason_exp = reason_exp;
    }

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public String getAttribution_name() {
        return attribution_name;
    }

    public void setAttribution_name(String attribution_name) {
        this.attribution_name = attribution_name;
    }

    public int getPerson_count() {
        return person_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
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

    public int getAttribution_category() {
        return attribution_category;
    }

    public void setAttribution_category(int attribution_category) {
        this.attribution_category = attribution_category;
    }

    public boolean isExceed_submit() {
        return exceed_submit;
    }

    public void setExceed_submit(boolean exceed_submit) {
        this.exceed_submit = exceed_submit;
    }

    public boolean isForce_sumbit() {
        return force_sumbit;
    }

    public void setForce_sumbit(boolean force_sumbit) {
        this.force_sumbit = force_sumbit;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public double getCompany_pay_amount() {
        return company_pay_amount;
    }

    public void setCompany_pay_amount(double company_pay_amount) {
        this.company_pay_amount = company_pay_amount;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    /**
     * Includes the contact name and phone but leaves out during_apply_info, custom_remark and the
     * three use_* fields.
     */
    @Override
    public String toString() {
        return "PlaceOrderRequest{" +
                "request_price=" + request_price +
                ", company_pay_amount=" + company_pay_amount +
                ", contact_name='" + contact_name + '\'' +
                ", contact_phone='" + contact_phone + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", koufu_shop_id='" + koufu_shop_id + '\'' +
                ", branch_shop_name='" + branch_shop_name + '\'' +
                ", shop_addr='" + shop_addr + '\'' +
                ", reason='" + reason + '\'' +
                ", reason_exp='" + reason_exp + '\'' +
                ", cost_attribution='" + cost_attribution + '\'' +
                ", attribution_name='" + attribution_name + '\'' +
                ", person_count=" + person_count +
                ", attribution_category=" + attribution_category +
                ", over_explanation='" + over_explanation + '\'' +
                ", over_explanation_exp='" + over_explanation_exp + '\'' +
                ", exceed_submit=" + exceed_submit +
                ", force_sumbit=" + force_sumbit +
                '}';
    }
}
