/*
 * Holds one product group's name, picture URL, benefits and attentions text, and a list of
 * ResultsBean entries, all as plain mutable fields with no derived values.
 */
package com.talnelia.fenbeitong.ui.card.model;

import java.util.List;

public class CardDetail {

    private String spu_name;
    private String spu_picture_url;
    private String spu_benefits;
    private String spu_attentions;
    /**
     * Stays null until set; the getter returns the stored list itself, so changes made through it
     * show up here.
     */
    private List<ResultsBean> results;

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getSpu_picture_url() {
        return spu_picture_url;
    }

    public void setSpu_picture_url(String spu_picture_url) {
        this.spu_picture_url = spu_picture_url;
    }

    public String getSpu_benefits() {
        return spu_benefits;
    }

    public void setSpu_benefits(String spu_benefits) {
        this.spu_benefits = spu_benefits;
    }

    public String getSpu_attentions() {
        return spu_attentions;
    }

    public void setSpu_attentions(String spu_attentions) {
        this.spu_attentions = spu_attentions;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One entry of results, carrying its own id, a spu_id, a product name, and price and discount
     * as doubles.
     */
    public static class ResultsBean {

        private String id;
        private String spu_id;
        private String product_name;
        /**
         * Price and discount are binary doubles, so values such as 0.1 are not exact; round before
         * showing or comparing them.
         */
        private double product_price;
        private double product_discount;
        /**
         * A plain flag kept on the entry itself, false until setSelected(true); nothing here keeps
         * only one entry selected.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpu_id() {
            return spu_id;
        }

        public void setSpu_id(String spu_id) {
            this.spu_id = spu_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public double getProduct_price() {
            return product_price;
        }

        public void setProduct_price(double product_price) {
            this.product_price = product_price;
        }

        public double getProduct_discount() {
            return product_discount;
        }

        public void setProduct_discount(double product_discount) {
            this.product_discount = product_discount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
