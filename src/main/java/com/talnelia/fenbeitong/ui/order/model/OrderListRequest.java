/*
 * Collects the parameters of one order-list query as independent fields with plain accessors:
 * paging, state, order type and category, search category, name or phone text with its type,
 * validity and international flags, and two taxi strings. Nothing checks or combines them, so each
 * caller sets the fields its query needs and the rest stay at their Java defaults.
 */
package com.talnelia.fenbeitong.ui.order.model;

/**
 * Query of an order list: paging, state, kind and the filter and search choices.
 */
public class OrderListRequest {
    /**
     * Both paging ints start at 0; nothing here checks for a positive size or fixes whether the
     * first page is 0 or 1, so the caller decides.
     */
    private int page_index;
    private int page_size;
    private int state;
    private int order_type;
    private int order_category;
    private int search_category;
    /**
     * name_or_phone_type is a separate int set on its own; nothing here keeps it in step with this
     * text.
     */
    private String name_or_phone;
    private int name_or_phone_type;
    private int valid_order;
    private int intl_flag;
    /**
     * The two taxi fields are strings, unlike the other int codes, so they start null rather than
     * 0.
     */
    private String taxi_type;
    private String taxi_server_type;

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_category() {
        return order_category;
    }

    public void setOrder_category(int order_category) {
        this.order_category = order_category;
    }

    public int getSearch_category() {
        return search_category;
    }

    public void setSearch_category(int search_category) {
        this.search_category = search_category;
    }

    public String getName_or_phone() {
        return name_or_phone;
    }

    public void setName_or_phone(String name_or_phone) {
        this.name_or_phone = name_or_phone;
    }

    public int getName_or_phone_type() {
        return name_or_phone_type;
    }

    public void setName_or_phone_type(int name_or_phone_type) {
        this.name_or_phone_type = name_or_phone_type;
    }

    public int getValid_order() {
        return valid_order;
    }

    public void setValid_order(int valid_order) {
        this.valid_order = valid_order;
    }

    public int getIntl_flag() {
        return intl_flag;
    }

    public void setIntl_flag(int intl_flag) {
        this.intl_flag = intl_flag;
    }

    public String getTaxi_type() {
        return taxi_type;
    }

    public void setTaxi_type(String taxi_type) {
        this.taxi_type = taxi_type;
    }

    public String getTaxi_server_type() {
        return taxi_server_type;
    }

    public void setTaxi_server_type(String taxi_server_type) {
        this.taxi_server_type = taxi_server_type;
    }
}
