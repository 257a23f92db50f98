package com.talnelia.fenbeitong.ui.account.model;

/**
 * Answer of the identity check before a password reset: the token the reset sends back.
 */
public class PwdTokenResult {
    private String unique_token;

    public String getUnique_token() {
        return unique_token;
    }

    public void setUnique_token(String unique_token) {
        this.unique_token = unique_token;
    }
}
