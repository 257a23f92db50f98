/*
 * Gathers per-category permission data as int flags, two booleans, an explanation string and a
 * list of named rule descriptions. Readers combine the int flags with the booleans to decide what
 * the employee may do; this class only stores them and derives nothing. Ints default to 0,
 * booleans to false and references to null, so an unset flag reads the same as an explicit 0 or
 * false.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import java.util.List;

/**
 * The signed-in employee's authority and rules for one product category: auth_flag 1 allowed,
 * approve_flag / order_approve_flag whether trips or orders need approval, detail_rules the rule
 * lines shown.
 */
public class MyRuleResult {

    private int category_type;
    private String category_name;
    /**
     * type sits beside category_type with its own int value; nothing here relates the two.
     */
    private int type;
    private int auth_flag;
    private int approve_flag;
    private int order_approve_flag;
    /**
     * The boolean accessors use the is prefix (isRule_limit, isView_flag) while the int flags use
     * get, so code that switches a flag between int and boolean must rename its getter.
     */
    private boolean rule_limit;
    private boolean view_flag;
    /**
     * Free text, null when absent.
     */
    private String exceed_explain;
    /**
     * Kept by reference; each DetailRulesBean is a name/desc pair of strings.
     */
    private List<DetailRulesBean> detail_rules;

    public int getCategory_type() {
        return category_type;
    }

    public void setCategory_type(int category_type) {
        this.category_type = category_type;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAuth_flag() {
        return auth_flag;
    }

    public void setAuth_flag(int auth_flag) {
        this.auth_flag = auth_flag;
    }

    public int getApprove_flag() {
        return approve_flag;
    }

    public void setApprove_flag(int approve_flag) {
        this.approve_flag = approve_flag;
    }

    public int getOrder_approve_flag() {
        return order_approve_flag;
    }

    public void setOrder_approve_flag(int order_approve_flag) {
        this.order_approve_flag = order_approve_flag;
    }

    public boolean isRule_limit() {
        return rule_limit;
    }

    public void setRule_limit(boolean rule_limit) {
        this.rule_limit = rule_limit;
    }

    public boolean isView_flag() {
        return view_flag;
    }

    public void setView_flag(boolean view_flag) {
        this.view_flag = view_flag;
    }

    public String getExceed_explain() {
        return exceed_explain;
    }

    public void setExceed_explain(String exceed_explain) {
        this.exceed_explain = exceed_explain;
    }

    public List<DetailRulesBean> getDetail_rules() {
        return detail_rules;
    }

    public void setDetail_rules(List<DetailRulesBean> detail_rules) {
        this.detail_rules = detail_rules;
    }

    public static class DetailRulesBean {
        private String name;
        private String desc;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
