/*
 * Pairs a company id with an avatar URL as two plain strings, each stored and returned unchanged
 * by its setter and getter, null included.
 */
package com.talnelia.fenbeitong.ui.account.model;

/**
 * Body of the company logo update call.
 */
public class UpCompanyIcon {
    private String company_id;
    private String avatar_url;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }
}
