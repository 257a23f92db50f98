/*
 * Models a list response of after-sale records: total_count plus a list of ResultsBean entries.
 * Each entry describes one record's order and SKU, image, price, quantity, service type, step and
 * status text, along with flags for which actions are allowed. Field and accessor names use
 * snake_case, and the single fastjson annotation fixes the JSON key for the isfb_product flag.
 * total_count is stored apart from results, and nothing here ties it to the list size.
 */
package com.talnelia.fenbeitong.ui.order.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PurchaseAfterMarket {

    private int total_count;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Null until setResults is called, and getResults hands back this same list rather than a
     * copy.
     */
    private List<ResultsBean> results;

    /**
     * Static, so entries can be created on their own without a PurchaseAfterMarket instance.
     */
    public static class ResultsBean {
        private String employee_name;

        /**
         * can_process, can_cancel and show_refund_flag are plain booleans taken from the data.
         * This class does not derive them from step or service_type, and they read false until
         * set.
         */
        private boolean can_process;
        private String as_id;
        private String order_id;
        private String sku_id;
        private String short_description;
        private String image_main_path;
        /**
         * sale_price is a double, not a BigDecimal like the payment beans' amounts. It is
         * therefore a binary floating value, and values such as 0.1 are not held exactly.
         */
        private double sale_price;
        private int sku_num;
        /**
         * service_type and step are raw ints with no named values here. step_name and
         * service_status_comment carry separate text, and nothing keeps that text in line with the
         * numbers.
         */
        private int service_type;
        private int step;
        private boolean can_cancel;
        private boolean show_refund_flag;
        /**
         * A long with no unit stated in this class; it reads 0 until set.
         */
        private long create_time;
        private String step_name;
        private String service_status_comment;

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        /**
         * The annotation sets the JSON key to isfb_product on the field itself, so the key does
         * not depend on how the accessor names isfb_product() and setIsfb_product are mapped to a
         * property name.
         */
        @JSONField(name = "isfb_product")
        private boolean isfb_product;


        public boolean isfb_product() {
            return isfb_product;
        }

        public void setIsfb_product(boolean isfb_product) {
            this.isfb_product = isfb_product;
        }

        public boolean isCan_process() {
            return can_process;
        }

        public void setCan_process(boolean can_process) {
            this.can_process = can_process;
        }

        public String getAs_id() {
            return as_id;
        }

        public void setAs_id(String as_id) {
            this.as_id = as_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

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

        public String getImage_main_path() {
            return image_main_path;
        }

        public void setImage_main_path(String image_main_path) {
            this.image_main_path = image_main_path;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public int getSku_num() {
            return sku_num;
        }

        public void setSku_num(int sku_num) {
            this.sku_num = sku_num;
        }

        public int getService_type() {
            return service_type;
        }

        public void setService_type(int service_type) {
            this.service_type = service_type;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public boolean isCan_cancel() {
            return can_cancel;
        }

        public void setCan_cancel(boolean can_cancel) {
            this.can_cancel = can_cancel;
        }

        public boolean isShow_refund_flag() {
            return show_refund_flag;
        }

        public void setShow_refund_flag(boolean show_refund_flag) {
            this.show_refund_flag = show_refund_flag;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getStep_name() {
            return step_name;
        }

        public void setStep_name(String step_name) {
            this.step_name = step_name;
        }

        public String getService_status_comment() {
            return service_status_comment;
        }

        public void setService_status_comment(String service_status_comment) {
            this.service_status_comment = service_status_comment;
        }
    }
}
