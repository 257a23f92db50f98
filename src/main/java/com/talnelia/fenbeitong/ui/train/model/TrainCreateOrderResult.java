/*
 * Plain holder for the outcome of creating a train order: the new order id, an error type, code
 * and message, exceed and over-budget flags with their messages, single and day limit amounts,
 * company and employee payment amounts, and a nested ErrMsgInfoBean. It has only fields with
 * getters and setters and no logic, so every value is whatever was set; unset ints read as 0,
 * booleans as false and references as null.
 */
package com.talnelia.fenbeitong.ui.train.model;

import com.talnelia.fenbeitong.ui.dialog.model.BreakRuleNewResponse;

public class TrainCreateOrderResult {

    private String order_id;
    private int err_type;
    private int err_code;
    private String err_msg;
    private boolean is_exceed;
    private String exceed_msg;
    /**
     * Reuses the error detail type nested in BreakRuleNewResponse rather than a type of its own.
     */
    private BreakRuleNewResponse.ErrMsgInfoBean err_msg_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getErr_type() {
        return err_type;
    }

    public void setErr_type(int err_type) {
        this.err_type = err_type;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    /**
     * Named exactly after its field, without a get or is prefix, unlike most getters here;
     * is_over_budget() follows the same pattern.
     */
    public boolean is_exceed() {
        return is_exceed;
    }

    public void setIs_exceed(boolean is_exceed) {
        this.is_exceed = is_exceed;
    }

    public String getExceed_msg() {
        return exceed_msg;
    }

    public void setExceed_msg(String exceed_msg) {
        this.exceed_msg = exceed_msg;
    }

    private int single_limit_amount;
    private int day_limit_amount;
    /**
     * The only amount held as a double; the limits and the employee amount are ints, so they carry
     * no fractional part.
     */
    private double company_pay_amount;
    private int employee_pay_amount;
    private boolean is_over_budget;
    private String over_budget_msg;

    public int getSingle_limit_amount() {
        return single_limit_amount;
    }

    public void setSingle_limit_amount(int single_limit_amount) {
        this.single_limit_amount = single_limit_amount;
    }

    public int getDay_limit_amount() {
        return day_limit_amount;
    }

    public void setDay_limit_amount(int day_limit_amount) {
        this.day_limit_amount = day_limit_amount;
    }

    public double getCompany_pay_amount() {
        return company_pay_amount;
    }

    public void setCompany_pay_amount(double company_pay_amount) {
        this.company_pay_amount = company_pay_amount;
    }

    public int getEmployee_pay_amount() {
        return employee_pay_amount;
    }

    public void setEmployee_pay_amount(int employee_pay_amount) {
        this.employee_pay_amount = employee_pay_amount;
    }

    public boolean is_over_budget() {
        return is_over_budget;
    }

    public void setIs_over_budget(boolean is_over_budget) {
        this.is_over_budget = is_over_budget;
    }

    public String getOver_budget_msg() {
        return over_budget_msg;
    }

    public void setOver_budget_msg(String over_budget_msg) {
        this.over_budget_msg = over_budget_msg;
    }

    public BreakRuleNewResponse.ErrMsgInfoBean getErr_msg_info() {
        return err_msg_info;
    }

    public void setErr_msg_info(BreakRuleNewResponse.ErrMsgInfoBean err_msg_info) {
        this.err_msg_info = err_msg_info;
    }
}
