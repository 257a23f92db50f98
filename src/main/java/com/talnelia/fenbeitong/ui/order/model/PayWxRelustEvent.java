package com.talnelia.fenbeitong.ui.order.model;

/**
 * Posted with the WeChat pay result code (0 paid, -2 cancelled, -3 network error, -5 WeChat too old).
 */
public class PayWxRelustEvent {
    private int wx_code;

    public int getWx_code() {
        return wx_code;
    }

    public void setWx_code(int wx_code) {
        this.wx_code = wx_code;
    }
}
