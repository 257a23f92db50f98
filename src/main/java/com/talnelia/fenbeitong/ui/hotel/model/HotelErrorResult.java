/*
 * Holds a hotel error response as plain data: a numeric code, message, type and category, an
 * optional MsgInfoBean of display texts and an optional MsgDataBean of price figures. No method
 * computes anything, so values arrive only through the setters or by reflection on the private
 * fields. MsgDataBean stores each price as a new_ and old_ pair. It also carries two per-date
 * lists: ChangePriceListBean with old and new values, and AllPriceListBean with current values
 * only. Of these types, only MsgDataBean and its two list element types implement Serializable.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and MsgInfoBean do not implement Serializable, so Java serialization of a whole
 * result throws NotSerializableException, while a MsgDataBean on its own can be serialized.
 */
public class HotelErrorResult {

    /**
     * The int error fields default to 0 when never set, so within this class a code of 0 cannot be
     * told apart from a missing one.
     */
    private int err_code;
    private String err_msg;
    private int err_type;
    private int err_category;
    /**
     * Both nested objects stay null until set, so callers must check them before reading their
     * fields.
     */
    private MsgInfoBean msg_info;
    private MsgDataBean msg_data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public int getErr_type() {
        return err_type;
    }

    public void setErr_type(int err_type) {
        this.err_type = err_type;
    }

    public int getErr_category() {
        return err_category;
    }

    public void setErr_category(int err_category) {
        this.err_category = err_category;
    }

    public MsgInfoBean getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(MsgInfoBean msg_info) {
        this.msg_info = msg_info;
    }

    public MsgDataBean getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(MsgDataBean msg_data) {
        this.msg_data = msg_data;
    }

    /**
     * Text for the error as a title, a main message and a secondary message, each null unless set.
     */
    public static class MsgInfoBean {

        private String title;
        private String msg;
        private String sub_msg;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSub_msg() {
            return sub_msg;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }
    }

    /**
     * Each figure is stored twice, as new_ and old_, so a caller can show a change such as
     * old_total_price 500.0 against new_total_price 560.0. Nothing here computes that difference
     * or checks that a pair is consistent.
     */
    public static class MsgDataBean implements Serializable{

        private double new_total_price;
        private double old_total_price;
        private double new_total_settlement_price;
        private double old_total_settlement_price;
        private double new_price_avg;
        private double old_price_avg;
        private double new_settlement_price_avg;
        private double old_settlement_price_avg;
        /**
         * plan_code and vendor_id are only held and returned; vendor_id defaults to 0 when never
         * set.
         */
        private String plan_code;
        private int vendor_id;
        /**
         * The _show totals are stored on their own and are not derived from
         * new_total_settlement_price or old_total_settlement_price.
         */
        private double new_total_settlement_price_show;
        private double old_total_settlement_price_show;
        private double new_coupon_price;
        private double old_coupon_price;

        //保险
        private double new_insurance_price;
        /**
         * The insurance figures follow the same new_/old_ pattern as the price fields, and each
         * defaults to 0.0.
         */
        private double old_insurance_price;

        /**
         * Both lists are null until set, and each getter returns the stored list itself, so
         * changes made through it alter this object.
         */
        private List<ChangePriceListBean> change_price_list;
        private List<AllPriceListBean> all_price_list;

        public double getNew_coupon_price() {
            return new_coupon_price;
        }

        public void setNew_coupon_price(double new_coupon_price) {
            this.new_coupon_price = new_coupon_price;
        }

        public double getOld_coupon_price() {
            return old_coupon_price;
        }

        public void setOld_coupon_price(double old_coupon_price) {
            this.old_coupon_price = old_coupon_price;
        }

        public double getOld_total_settlement_price_show() {
            return old_total_settlement_price_show;
        }

        public void setOld_total_settlement_price_show(double old_total_settlement_price_show) {
            this.old_total_settlement_price_show = old_total_settlement_price_show;
        }

        public double getNew_total_settlement_price_show() {
            return new_total_settlement_price_show;
        }

        public void setNew_total_settlement_price_show(double new_total_settlement_price_show) {
            this.new_total_settlement_price_show = new_total_settlement_price_show;
        }

        public int getVendor_id() {
            return vendor_id;
        }

        public void setVendor_id(int vendor_id) {
            this.vendor_id = vendor_id;
        }

        public String getPlan_code() {
            return plan_code;
        }

        public void setPlan_code(String plan_code) {
            this.plan_code = plan_code;
        }

        public double getOld_price_avg() {
            return old_price_avg;
        }

        public void setOld_price_avg(double old_price_avg) {
            this.old_price_avg = old_price_avg;
        }

        public double getNew_price_avg() {
            return new_price_avg;
        }

        public void setNew_price_avg(double new_price_avg) {
            this.new_price_avg = new_price_avg;
        }

        public double getOld_settlement_price_avg() {
            return old_settlement_price_avg;
        }

        public void setOld_settlement_price_avg(double old_settlement_price_avg) {
            this.old_settlement_price_avg = old_settlement_price_avg;
        }

        public double getNew_settlement_price_avg() {
            return new_settlement_price_avg;
        }

        public void setNew_settlement_price_avg(double new_settlement_price_avg) {
            this.new_settlement_price_avg = new_settlement_price_avg;
        }

        public double getNew_total_price() {
            return new_total_price;
        }

        public void setNew_total_price(double new_total_price) {
            this.new_total_price = new_total_price;
        }

        public double getOld_total_price() {
            return old_total_price;
        }

        public void setOld_total_price(double old_total_price) {
            this.old_total_price = old_total_price;
        }

        public double getNew_total_settlement_price() {
            return new_total_settlement_price;
        }

        public void setNew_total_settlement_price(double new_total_settlement_price) {
            this.new_total_settlement_price = new_total_settlement_price;
        }

        public double getOld_total_settlement_price() {
            return old_total_settlement_price;
        }

        public void setOld_total_settlement_price(double old_total_settlement_price) {
            this.old_total_settlement_price = old_total_settlement_price;
        }

        public double getNew_insurance_price() {
            return new_insurance_price;
        }

        public void setNew_insurance_price(double new_insurance_price) {
            this.new_insurance_price = new_insurance_price;
        }

        public double getOld_insurance_price() {
            return old_insurance_price;
        }

        public void setOld_insurance_price(double old_insurance_price) {
            this.old_insurance_price = old_insurance_price;
        }

        public List<ChangePriceListBean> getChange_price_list() {
            return change_price_list;
        }

        public void setChange_price_list(List<ChangePriceListBean> change_price_list) {
            this.change_price_list = change_price_list;
        }

        public List<AllPriceListBean> getAll_price_list() {
            return all_price_list;
        }

        public void setAll_price_list(List<AllPriceListBean> all_price_list) {
            this.all_price_list = all_price_list;
        }

        /**
         * One dated entry with current and old price and settlement price. It is Serializable so
         * it can travel inside a serialized MsgDataBean.
         */
        public static class ChangePriceListBean implements Serializable{

            private String date;
            private double price;
            private double old_price;
            private double settlement_price;
            private double old_settlement_price;
            /**
             * room_count is a double, so a caller that needs a whole number of rooms must convert
             * it.
             */
            private double room_count;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getOld_price() {
                return old_price;
            }

            public void setOld_price(double old_price) {
                this.old_price = old_price;
            }

            public double getSettlement_price() {
                return settlement_price;
            }

            public void setSettlement_price(double settlement_price) {
                this.settlement_price = settlement_price;
            }

            public double getOld_settlement_price() {
                return old_settlement_price;
            }

            public void setOld_settlement_price(double old_settlement_price) {
                this.old_settlement_price = old_settlement_price;
            }

            public double getRoom_count() {
                return room_count;
            }

            public void setRoom_count(double room_count) {
                this.room_count = room_count;
            }
        }

        /**
         * One dated entry with only the current price and settlement price, with no old values.
         */
        public static class AllPriceListBean implements Serializable{

            private String date;
            private double price;
            private double settlement_price;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getSettlement_price() {
                return settlement_price;
            }

            public void setSettlement_price(double settlement_price) {
                this.settlement_price = settlement_price;
            }
        }
    }
}
