/*
 * Holds the details of one card order and does nothing beyond storing and returning values. Every
 * field except order_status is a String, so prices, times and ids carry whatever text they were
 * given. Nothing parses or checks them. Unset strings stay null and order_status stays 0.
 */
package com.talnelia.fenbeitong.ui.card.model;

/**
 * 卡券订单详细信息
 */
public class CardOrderDetail {


    private String order_id;
    /**
     * card_no and card_pwd hold the issued card's number and password exactly as set; the getters
     * return them unaltered.
     */
    private String card_no;
    private String card_pwd;
    private String create_time;
    private String product_name;
    private String spu_name;
    private String spu_attentions;
    private String order_person;
    /**
     * pay_money and total_price_str are text, so a caller must parse them before summing or
     * comparing.
     */
    private String pay_money;
    private String product_picture_url;
    private String total_price_str;
    /**
     * status_desc is text kept alongside the numeric order_status, and nothing in this class keeps
     * the two consistent.
     */
    private String status_desc;
    private String comment;
    /**
     * This defaults to 0 when never set, so a 0 cannot be told apart from a status that was never
     * filled in.
     */
    private int order_status;



    /*------------------------------*
     *            Set/Get           *
     *------------------------------*/
    
    public String getProduct_picture_url() {
        return product_picture_url;
    }

    public void setProduct_picture_url(String product_picture_url) {
        this.product_picture_url = product_picture_url;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getOrder_person() {
        return order_person;
    }

    public void setOrder_person(String order_person) {
        this.order_person = order_person;
    }

    public String getSpu_attentions() {
        return spu_attentions;
    }

    public void setSpu_attentions(String spu_attentions) {
        this.spu_attentions = spu_attentions;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCard_pwd() {
        return card_pwd;
    }

    public void setCard_pwd(String card_pwd) {
        this.card_pwd = card_pwd;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

}
