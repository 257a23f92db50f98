/*
 * Plain request bean with three string fields, order_id, user_name_12306 and user_pwd_12306, each
 * with a getter and setter and no checks. Unlike BookTrainRequest it is neither Parcelable nor
 * Serializable.
 */
package com.talnelia.fenbeitong.ui.train.model;

/**
 * 火车票支付请求实体
 */
public class PayTrainOrderRequest {
    private String order_id;
    private String user_name_12306;
    private String user_pwd_12306;

    public String getUser_name_12306() {
        return user_name_12306;
    }

    public void setUser_name_12306(String user_name_12306) {
        this.user_name_12306 = user_name_12306;
    }

    public String getUser_pwd_12306() {
        return user_pwd_12306;
    }

    public void setUser_pwd_12306(String user_pwd_12306) {
        this.user_pwd_12306 = user_pwd_12306;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
