/*
 * Holds the detail of one movie order: ids, an OrderStatusBean key and value, show place, region,
 * seat and times, user text, two pickup codes, ticket count and prices, and a list of
 * PricePayDetailBean name and amount lines. Every accessor reads or writes one field, and nothing
 * parses, checks or computes. Prices come in two forms: singlePrice and totalPrice are strings,
 * while each pay line's amount is a double.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;

/**
 * A movie order's detail.
 */
public class MovieOrderDetail {
    private String orderId;
    /**
     * orderId and supplierOrderId are separate strings; nothing here links them or requires either
     * to be set.
     */
    private String supplierOrderId;
    private OrderStatusBean orderStatus;
    private String showName;
    private String showPlace;
    private String showRegion;
    /**
     * showSeat is one string, not a list, so when ticketNum is above 1 every seat must share this
     * one value in whatever format the sender uses.
     */
    private String showSeat;
    private String showBeginTime;
    private String reserveTime;
    private String userName;
    private String userTip;
    private String orderDec;
    /**
     * Both codes are independent strings, so a leading zero survives that an int would drop:
     * "0123" stays "0123" rather than becoming 123.
     */
    private String takePrintCode;
    private String takeVerifyCode;
    /**
     * ticketNum is an int while the prices are strings, so totalPrice is not computed here; with
     * ticketNum 2 and singlePrice "35", totalPrice is whatever was set, not necessarily "70".
     */
    private int ticketNum;
    private String singlePrice;
    private String totalPrice;
    /**
     * Null until set; an order without pay lines may hold null or an empty list, and callers must
     * handle both.
     */
    private List<PricePayDetailBean> pricePayDetail;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    public void setSupplierOrderId(String supplierOrderId) {
        this.supplierOrderId = supplierOrderId;
    }

    public OrderStatusBean getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatusBean orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowPlace() {
        return showPlace;
    }

    public void setShowPlace(String showPlace) {
        this.showPlace = showPlace;
    }

    public String getShowRegion() {
        return showRegion;
    }

    public void setShowRegion(String showRegion) {
        this.showRegion = showRegion;
    }

    public String getShowSeat() {
        return showSeat;
    }

    public void setShowSeat(String showSeat) {
        this.showSeat = showSeat;
    }

    public String getShowBeginTime() {
        return showBeginTime;
    }

    public void setShowBeginTime(String showBeginTime) {
        this.showBeginTime = showBeginTime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTip() {
        return userTip;
    }

    public void setUserTip(String userTip) {
        this.userTip = userTip;
    }

    public String getOrderDec() {
        return orderDec;
    }

    public void setOrderDec(String orderDec) {
        this.orderDec = orderDec;
    }

    public String getTakePrintCode() {
        return takePrintCode;
    }

    public void setTakePrintCode(String takePrintCode) {
        this.takePrintCode = takePrintCode;
    }

    public String getTakeVerifyCode() {
        return takeVerifyCode;
    }

    public void setTakeVerifyCode(String takeVerifyCode) {
        this.takeVerifyCode = takeVerifyCode;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<PricePayDetailBean> getPricePayDetail() {
        return pricePayDetail;
    }

    public void setPricePayDetail(List<PricePayDetailBean> pricePayDetail) {
        this.pricePayDetail = pricePayDetail;
    }

    /**
     * Same shape as MovieOrder.ContentBean.OrderStatusBean but a distinct type, so a status cannot
     * be copied across without moving key and value by hand.
     */
    public static class OrderStatusBean {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class PricePayDetailBean {
        private String name;
        /**
         * A double, so summing lines can show binary rounding: 0.1 + 0.2 gives
         * 0.30000000000000004. Round a sum before showing it.
         */
        private double amount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }
    }
}
