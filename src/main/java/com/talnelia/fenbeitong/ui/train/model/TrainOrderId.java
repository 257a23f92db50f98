/*
 * Pairs an order id with a result code and message through plain getters and setters. If code is
 * never set, it keeps the int default 0, the same value the field note gives for success.
 */
package com.talnelia.fenbeitong.ui.train.model;

public class TrainOrderId {
    private String order_id;
    private int code;//支付结果，0 为成功
    private String msg;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
