/*
 * A plain holder for WeChat payment parameters, read and written by fastjson through its getters
 * and setters. Nothing here checks, converts or computes any value.
 */
package com.talnelia.fenbeitong.pay.wxpay;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The WeChat pay parameters the server returns for an order (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign).
 */
public class WXPayBean {

    private String appId;
    private String partnerId;
    private String prepayId;
    @JSONField(name = "package")
    private String packageStr;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    /**
     * The name is repeated on the getter and the setter so that the key stays package on both
     * serialization and deserialization, because fastjson can go through accessors rather than the
     * field.
     */
    @JSONField(name = "package")
    public String getPackageStr() {
        return packageStr;
    }

    @JSONField(name = "package")
    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
