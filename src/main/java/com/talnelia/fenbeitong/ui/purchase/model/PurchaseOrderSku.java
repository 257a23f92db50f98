/*
 * Holds a list of SKU entries as plain getter and setter beans, with no Parcelable support or
 * other behavior. Each SkusBean resembles PurchaseItem.SkusBean but keeps sku_id as a String and
 * adds a stock state, a third-level category code and a remain description. Its EvaluationBean
 * holds the three counts as ints rather than doubles.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import java.util.List;

/**
 * 我的订单
 */

public class PurchaseOrderSku {

    /**
     * This stays null until setSkus is called; the getter returns the stored list itself, so
     * changes made through it affect this object.
     */
    private List<SkusBean> skus;

    public List<SkusBean> getSkus() {
        return skus;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    /**
     * This class is not Parcelable, so instances cannot travel through the Parcel paths used by
     * PurchaseItem.
     */
    public static class SkusBean {

        /**
         * sku_id is a String here, while PurchaseItem.SkusBean uses a long, so converting between
         * the two beans needs explicit parsing.
         */
        private String sku_id;
        private int stock_state_id;
        private int status;
        private String brand_name;
        private String short_description;
        private String image_path;
        private int category_code3;
        private EvaluationBean evaluation;
        private double sale_price;
        private double settlement_price;
        private boolean has_gift;
        private int remain;
        /**
         * A free-text companion to the int remain; nothing in this class ties the two values
         * together.
         */
        private String remain_desc;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public EvaluationBean getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(EvaluationBean evaluation) {
            this.evaluation = evaluation;
        }

        public double getSettlement_price() {
            return settlement_price;
        }

        /**
         * The parameter is an int that is widened to the double field on assignment; for example,
         * setSettlement_price(12) makes getSettlement_price return 12.0.
         */
        public void setSettlement_price(int settlement_price) {
            this.settlement_price = settlement_price;
        }

        public boolean isHas_gift() {
            return has_gift;
        }

        public void setHas_gift(boolean has_gift) {
            this.has_gift = has_gift;
        }

        public int getRemain() {
            return remain;
        }

        public void setRemain(int remain) {
            this.remain = remain;
        }

        public int getStock_state_id() {
            return stock_state_id;
        }

        public void setStock_state_id(int stock_state_id) {
            this.stock_state_id = stock_state_id;
        }

        public int getCategory_code3() {
            return category_code3;
        }

        public void setCategory_code3(int category_code3) {
            this.category_code3 = category_code3;
        }

        public double getSale_price() {
            return sale_price;
        }

        /**
         * Same int-to-double widening as setSettlement_price; for example, setSale_price(30) makes
         * getSale_price return 30.0.
         */
        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

        public String getRemain_desc() {
            return remain_desc;
        }

        public void setRemain_desc(String remain_desc) {
            this.remain_desc = remain_desc;
        }

        /**
         * The counts are ints here, unlike the double counts in PurchaseItem's EvaluationBean; all
         * four fields default to 0.
         */
        public static class EvaluationBean {

            private int rate;
            private int positive_count;
            private int mix_count;
            private int opposite_count;

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public int getPositive_count() {
                return positive_count;
            }

            public void setPositive_count(int positive_count) {
                this.positive_count = positive_count;
            }

            public int getMix_count() {
                return mix_count;
            }

            public void setMix_count(int mix_count) {
                this.mix_count = mix_count;
            }

            public int getOpposite_count() {
                return opposite_count;
            }

            public void setOpposite_count(int opposite_count) {
                this.opposite_count = opposite_count;
            }
        }
    }
}
