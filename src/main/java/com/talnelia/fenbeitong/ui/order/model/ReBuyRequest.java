/*
 * Builds a repeat-purchase request from an order type and a list of sku id and amount items, with
 * plain accessors and no checks.
 */
package com.talnelia.fenbeitong.ui.order.model;

import java.util.List;
import java.util.ArrayList;

/**
 * Buys the sku of an earlier purchase order again.
 */
public class ReBuyRequest {
    private int order_type;
    /**
     * Declared as ArrayList rather than List, so a caller of the setter must pass an ArrayList. It
     * starts null, so set a list before adding items.
     */
    private ArrayList<SkuItemsBean> sku_items;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public ArrayList<SkuItemsBean> getSku_items() {
        return sku_items;
    }

    public void setSku_items(ArrayList<SkuItemsBean> sku_items) {
        this.sku_items = sku_items;
    }

    public static class SkuItemsBean {
        private String sku_id;
        /**
         * An int with no range check; 0 or a negative amount is kept as given.
         */
        private int amount;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}
