package com.talnelia.fenbeitong.alipay.model;

import java.io.Serializable;

/**
 * The signed parameter string the server gives for starting an Alipay authorization.
 */
public class AliPaySign implements Serializable {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
