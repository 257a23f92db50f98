/*
 * Each field starts at a constant and has only a getter, so every instance yields the same
 * parameter set.
 */
package com.talnelia.fenbeitong.alipay.model;

/**
 * The Alipay account-authorization parameters the server signs: the same values that
 * AlipayAuthHelper joins into the auth string (AuthInfoUtils.buildAuthInfoMap), so the returned
 * sign matches them.
 */
public class AliPayAuthInfo {

    /**
     * Editing any of these values changes the signed parameter set. The auth string built
     * elsewhere must carry the same value, or the returned sign will not match it.
     */
    private String apiname = "com.alipay.account.auth";
    private String app_id = "YOUR_ALIPAY_APP_ID";
    private String app_name = "mc";
    private String auth_type = "AUTHACCOUNT";
    private String biz_type = "openservice";
    private String pid = "YOUR_ALIPAY_PID";
    private String product_id = "APP_FAST_LOGIN";
    private String scope = "kuaijie";
    /**
     * It declares how the sign over these parameters is made, and it is one of the signed values
     * itself.
     */
    private String sign_type = "RSA2";
    private String target_id = "https://www.baidu.com/";

    public String getApiname() {
        return apiname;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public String getPid() {
        return pid;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getScope() {
        return scope;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getTarget_id() {
        return target_id;
    }
}
