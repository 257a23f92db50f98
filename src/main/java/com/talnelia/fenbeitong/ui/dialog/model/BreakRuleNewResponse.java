/*
 * Holds the reply of a break-rule check: error type, code and message, whether the booking exceeds
 * a rule or the budget with a message for each, limit and payment amounts, and a nested block of
 * titled error entries. It does no checking or conversion itself. Each field has a plain getter
 * and setter named after its snake_case field, so the boolean is_exceed reads through isIs_exceed.
 */
package com.talnelia.fenbeitong.ui.dialog.model;

import java.util.List;

public class BreakRuleNewResponse {
    private int err_type;
    private int err_code;
    private String err_msg;
    /**
     * Paired with exceed_msg, but nothing here ties the two, so a true flag may come with a null
     * message.
     */
    private boolean is_exceed;
    private String exceed_msg;
    /**
     * Both limits are whole numbers, while company_pay_amount below is a double. Fractional
     * company amounts are therefore kept, but employee amounts are not.
     */
    private int single_limit_amount;
    private int day_limit_amount;
    private double company_pay_amount;
    private int employee_pay_amount;
    /**
     * Unset fields keep Java defaults: false for flags, 0 for amounts, and null for the strings
     * and err_msg_info.
     */
    private boolean is_over_budget;
    private String over_budget_msg;
    /**
     * Code that reaches err_code_list through this field must allow for null at either level.
     */
    private ErrMsgInfoBean err_msg_info;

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

    public boolean isIs_exceed() {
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

    public boolean isIs_over_budget() {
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

    public ErrMsgInfoBean getErr_msg_info() {
        return err_msg_info;
    }

    public void setErr_msg_info(ErrMsgInfoBean err_msg_info) {
        this.err_msg_info = err_msg_info;
    }

    /**
     * Groups a title with the error entries; err_code_list has the element type
     * BreakRuleNewAdapter displays, one numbered row per element.
     */
    public static class ErrMsgInfoBean {
        private String title;
        private List<ErrCodeListBean> err_code_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself, so changes made through it show in this object.
         */
        public List<ErrCodeListBean> getErr_code_list() {
            return err_code_list;
        }

        public void setErr_code_list(List<ErrCodeListBean> err_code_list) {
            this.err_code_list = err_code_list;
        }

        /**
         * Of code, type and content, BreakRuleNewAdapter reads only content; the number it shows
         * comes from the list position, not from code.
         */
        public static class ErrCodeListBean {
            private int code;
            private int type;
            private String content;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
