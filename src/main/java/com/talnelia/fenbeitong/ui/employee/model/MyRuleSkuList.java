/*
 * Wraps a list of SKU entries, each holding an id and a short description as strings. The list is
 * stored by reference and is null until set, so check it before iterating.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import java.util.List;

/**
 * The mall products (SKUs) the employee's purchase rule allows.
 */
public class MyRuleSkuList {

    private List<SkusBean> skus;

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    public static class SkusBean {
        /**
         * Ids are strings, so compare them with equals, not ==.
         */
        private String sku_id;
        private String short_description;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }
    }
}
