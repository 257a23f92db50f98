/*
 * Holds the user id, the company id and one flag, each with a plain getter and setter and no
 * checks, so a null id is stored and returned unchanged.
 */
package com.talnelia.fenbeitong.ui.account.model;

/**
 * Body of the leave-company call.
 */
public class LogoutCompanyBean {
    private String user_id;
    private String company_id;
    /**
     * Defaults to false until set; its getter takes the bean form for a boolean,
     * isUncheck_apply_config.
     */
    private boolean uncheck_apply_config;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public boolean isUncheck_apply_config() {
        return uncheck_apply_config;
    }

    public void setUncheck_apply_config(boolean uncheck_apply_config) {
        this.uncheck_apply_config = uncheck_apply_config;
    }
}
