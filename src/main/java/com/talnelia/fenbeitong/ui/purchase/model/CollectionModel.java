/*
 * Holds the user's collected products as a list of SKU rows, each with an id, name, image url and
 * sale price.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import java.util.List;

/**
 * Collected products.
 */
public class CollectionModel {
    /**
     * Null when the JSON has no sku_list key.
     */
    private List<SkuListBean> sku_list;

    public List<SkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    /**
     * One collected product; fastjson fills each field from the JSON key of the same name.
     */
    public static class SkuListBean {
        private String sku_id;
        private String name;
        private String image_url;
        /**
         * A double read straight from the JSON; it stays 0 when the key is missing.
         */
        private double sale_price;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }
    }
}
