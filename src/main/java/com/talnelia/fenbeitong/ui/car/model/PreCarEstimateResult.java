/*
 * Plain data holder for the estimate answer, two levels deep. The top object has int flags, a
 * coupon amount and a list of PriceInfoBean, one per car type, and each PriceInfoBean has a list
 * of PriceListBean, one per vendor offer. There is no logic: getters return the stored references
 * and setters replace them. Nothing here keeps the car-type fields in step with the vendor fields
 * that share their names, such as code, name, rule, tip, tipping_enable and chooise. Lists and
 * strings stay null, numbers 0 and booleans false until set.
 */
package com.talnelia.fenbeitong.ui.car.model;

import java.util.List;

/**
 * Answer of the pre-call estimate: per car type (code, name) the vendors with their prices,
 * waiting time (duration in minutes; -1 and -2 mean no estimate) and dynamic price.
 */
public class PreCarEstimateResult {

    private String city_area;
    /**
     * multiple_flag and has_duration are ints, not booleans. This class gives no meaning to their
     * values and leaves both at 0 until set.
     */
    private int multiple_flag;
    private int has_duration;
    /**
     * This is an int, unlike the double prices in PriceListBean, so a fractional coupon value
     * cannot be held here.
     */
    private int coupon_amount;
    /**
     * This list is null when unset, so code walking the car types must check it before iterating.
     */
    private List<PriceInfoBean> price_info;

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    public int getMultiple_flag() {
        return multiple_flag;
    }

    public void setMultiple_flag(int multiple_flag) {
        this.multiple_flag = multiple_flag;
    }

    public int getHas_duration() {
        return has_duration;
    }

    public void setHas_duration(int has_duration) {
        this.has_duration = has_duration;
    }

    public int getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(int coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public List<PriceInfoBean> getPrice_info() {
        return price_info;
    }

    public void setPrice_info(List<PriceInfoBean> price_info) {
        this.price_info = price_info;
    }

    /**
     * One car type with its vendor offers. tip and tipping_enable also appear on each
     * PriceListBean, and the two copies are separate fields.
     */
    public static class PriceInfoBean {

        private String code;
        private String name;
        private String rule;
        private String tip;
        /**
         * tipping_enable is a String, not a boolean, so checks on it compare text rather than test
         * a flag.
         */
        private String tipping_enable;
        /**
         * This class never changes positionIndex, chooseCount or chooise on its own, so whatever
         * they hold was stored through their setters.
         */
        private int positionIndex;
        private int chooseCount;
        private boolean chooise;
        /**
         * This list may be null or empty, and in either case this car type has no offers to show.
         */
        private List<PriceListBean> price_list;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getTipping_enable() {
            return tipping_enable;
        }

        public void setTipping_enable(String tipping_enable) {
            this.tipping_enable = tipping_enable;
        }

        public int getPositionIndex() {
            return positionIndex;
        }

        public void setPositionIndex(int positionIndex) {
            this.positionIndex = positionIndex;
        }

        public int getChooseCount() {
            return chooseCount;
        }

        public void setChooseCount(int chooseCount) {
            this.chooseCount = chooseCount;
        }

        public boolean isChooise() {
            return chooise;
        }

        public void setChooise(boolean chooise) {
            this.chooise = chooise;
        }

        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        /**
         * One vendor's offer for a car type. price, price_str, min_price and dynamic_price are
         * stored side by side and none is derived from another here, so changing price leaves
         * price_str as it was.
         */
        public static class PriceListBean {

            private int vendor_id;
            private String vendor_name;
            private String code;
            private String name;
            private String rule;
            private String desciption;
            /**
             * These amounts are doubles, so sums can show binary rounding; for example, 0.1 + 0.2
             * gives 0.30000000000000004. price_str is kept as a separate text form.
             */
            private double price;
            private String price_str;
            private double min_price;
            /**
             * dynamic_price and dynamic_md5 are stored as given, and nothing here checks that the
             * string matches the amount.
             */
            private double dynamic_price;
            private String dynamic_md5;
            /**
             * Minutes, with -1 and -2 as the no-estimate markers from the class note. Code that
             * formats this as a wait time must test for negatives first, or it would show -1 as a
             * wait.
             */
            private int duration;
            /**
             * Nothing here requires available_message to be set when available is false, or
             * cleared when available is true.
             */
            private boolean available;
            private String available_message;
            private boolean has_economize;
            private boolean has_fast;
            private String tip;
            private String tipping_enable;
            /**
             * This int is kept with the offer, and nothing in this class links it to positionIndex
             * on the enclosing PriceInfoBean. PriceListBean is a static nested class, so it holds
             * no reference to its parent.
             */
            private int priceInfoindex;
            /**
             * This is separate from PriceInfoBean's chooise, and setting one leaves the other
             * unchanged.
             */
            private boolean chooise;

            public int getVendor_id() {
                return vendor_id;
            }

            public void setVendor_id(int vendor_id) {
                this.vendor_id = vendor_id;
            }

            public String getVendor_name() {
                return vendor_name;
            }

            public void setVendor_name(String vendor_name) {
                this.vendor_name = vendor_name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getDesciption() {
                return desciption;
            }

            public void setDesciption(String desciption) {
                this.desciption = desciption;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPrice_str() {
                return price_str;
            }

            public void setPrice_str(String price_str) {
                this.price_str = price_str;
            }

            public double getMin_price() {
                return min_price;
            }

            public void setMin_price(double min_price) {
                this.min_price = min_price;
            }

            public double getDynamic_price() {
                return dynamic_price;
            }

            public void setDynamic_price(double dynamic_price) {
                this.dynamic_price = dynamic_price;
            }

            public String getDynamic_md5() {
                return dynamic_md5;
            }

            public void setDynamic_md5(String dynamic_md5) {
                this.dynamic_md5 = dynamic_md5;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public boolean isAvailable() {
                return available;
            }

            public void setAvailable(boolean available) {
                this.available = available;
            }

            public String getAvailable_message() {
                return available_message;
            }

            public void setAvailable_message(String available_message) {
                this.available_message = available_message;
            }

            public boolean isHas_economize() {
                return has_economize;
            }

            public void setHas_economize(boolean has_economize) {
                this.has_economize = has_economize;
            }

            public boolean isHas_fast() {
                return has_fast;
            }

            public void setHas_fast(boolean has_fast) {
                this.has_fast = has_fast;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public String getTipping_enable() {
                return tipping_enable;
            }

            public void setTipping_enable(String tipping_enable) {
                this.tipping_enable = tipping_enable;
            }

            public int getPriceInfoindex() {
                return priceInfoindex;
            }

            public void setPriceInfoindex(int priceInfoindex) {
                this.priceInfoindex = priceInfoindex;
            }

            public boolean isChooise() {
                return chooise;
            }

            public void setChooise(boolean chooise) {
                this.chooise = chooise;
            }

        }
    }
}
