/*
 * Mutable bean with a getter and setter for each field; nothing is validated or defaulted, so
 * unset strings stay null and liveMode stays false until set. Being Serializable, it can be put
 * whole into an Intent extra.
 */
package com.talnelia.fenbeitong.alipay.model;

import java.io.Serializable;

/**
 * Body of the request that creates a FuQianLa payment charge for an order.
 */
public class FuQianLaRequest implements Serializable {

    private String personOrderNo;
    private String clientIp;
    private String device;
    /**
     * As a primitive it defaults to false rather than null, so it can never be absent, and its
     * getter is isLiveMode.
     */
    private boolean liveMode;
    private String sdkMark;
    private String version;
    private String orderType;

    public String getPersonOrderNo() {
        return personOrderNo;
    }

    public void setPersonOrderNo(String personOrderNo) {
        this.personOrderNo = personOrderNo;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public boolean isLiveMode() {
        return liveMode;
    }

    public void setLiveMode(boolean liveMode) {
        this.liveMode = liveMode;
    }

    public String getSdkMark() {
        return sdkMark;
    }

    public void setSdkMark(String sdkMark) {
        this.sdkMark = sdkMark;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
