/*
 * Holds the three values returned after an order is created: an order id string, an over_time
 * timestamp string and a flag named person_pay_flag. The strings are kept exactly as received and
 * never parsed, and the flag stays false unless it is set.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * 创建订单   返回数据实体
 */
public class HotelCreateOrderResult {

    /**
     * over_time : 2016-12-27 15:13:45
     * order_id : 2016122715134204673
     * person_pay_flag : true
     */

    private String over_time;
    /**
     * Kept as text, so an id made only of digits keeps every character, including any leading
     * zeros.
     */
    private String order_id;
    private boolean person_pay_flag;

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public boolean isPerson_pay_flag() {
        return person_pay_flag;
    }

    public void setPerson_pay_flag(boolean person_pay_flag) {
        this.person_pay_flag = person_pay_flag;
    }
}
