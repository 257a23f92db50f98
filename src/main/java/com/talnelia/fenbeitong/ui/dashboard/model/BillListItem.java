/*
 * Holds a bill-list reply as a three-level tree. The outer object carries an instruction URL, a
 * count and bills grouped by year. Each BillListBean pairs a year label with its bills. Each
 * YearListBean describes one bill with its amounts, dates, identifiers and a RepaymentStateBean.
 * The class has only getters and setters and its field names are snake_case, so any name-based
 * mapping must use them as written.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.io.Serializable;
import java.util.List;

public class BillListItem implements Serializable {

    private String bill_instruction_url;
    /**
     * bill_count is stored on its own. Nothing here ties it to the size of bill_list, so the two
     * can disagree.
     */
    private int bill_count;
    /**
     * Null until set. Callers that iterate it must cope with both null and an empty list.
     */
    private List<BillListBean> bill_list;

    public String getBill_instruction_url() {
        return bill_instruction_url;
    }

    public void setBill_instruction_url(String bill_instruction_url) {
        this.bill_instruction_url = bill_instruction_url;
    }

    public int getBill_count() {
        return bill_count;
    }

    public void setBill_count(int bill_count) {
        this.bill_count = bill_count;
    }

    public List<BillListBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillListBean> bill_list) {
        this.bill_list = bill_list;
    }

    /**
     * One year group. year is a text label, not a number, and year_list holds that year's bills in
     * the order they were set.
     */
    public static class BillListBean {

        private String year;
        private List<YearListBean> year_list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<YearListBean> getYear_list() {
            return year_list;
        }

        public void setYear_list(List<YearListBean> year_list) {
            this.year_list = year_list;
        }

        public static class YearListBean {

            /**
             * Every amount and date in this bean is a String, so this class does no parsing,
             * rounding or formatting. To compare, sum or sort them by time, the caller must
             * convert them first.
             */
            private String bill_id;
            private String unpaid_amount;
            private String repayment_amount;
            private String bill_end_date;
            private String bill_name;
            private String service_amount;
            private String last_repayment_date;
            /**
             * repayment_state is an object rather than a plain status string, so reading its key
             * or value needs a null check on the object first.
             */
            private RepaymentStateBean repayment_state;
            private String total_amount;
            private String bill_begin_date;
            private String bill_no;
            /**
             * Each bill carries its own year text. Nothing checks it against the year of the group
             * that holds it.
             */
            private String year;

            public String getBill_id() {
                return bill_id;
            }

            public void setBill_id(String bill_id) {
                this.bill_id = bill_id;
            }

            public String getUnpaid_amount() {
                return unpaid_amount;
            }

            public void setUnpaid_amount(String unpaid_amount) {
                this.unpaid_amount = unpaid_amount;
            }

            public String getRepayment_amount() {
                return repayment_amount;
            }

            public void setRepayment_amount(String repayment_amount) {
                this.repayment_amount = repayment_amount;
            }

            public String getBill_end_date() {
                return bill_end_date;
            }

            public void setBill_end_date(String bill_end_date) {
                this.bill_end_date = bill_end_date;
            }

            public String getBill_name() {
                return bill_name;
            }

            public void setBill_name(String bill_name) {
                this.bill_name = bill_name;
            }

            public String getService_amount() {
                return service_amount;
            }

            public void setService_amount(String service_amount) {
                this.service_amount = service_amount;
            }

            public String getLast_repayment_date() {
                return last_repayment_date;
            }

            public void setLast_repayment_date(String last_repayment_date) {
                this.last_repayment_date = last_repayment_date;
            }

            public RepaymentStateBean getRepayment_state() {
                return repayment_state;
            }

            public void setRepayment_state(RepaymentStateBean repayment_state) {
                this.repayment_state = repayment_state;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getBill_begin_date() {
                return bill_begin_date;
            }

            public void setBill_begin_date(String bill_begin_date) {
                this.bill_begin_date = bill_begin_date;
            }

            public String getBill_no() {
                return bill_no;
            }

            public void setBill_no(String bill_no) {
                this.bill_no = bill_no;
            }

            public String getYear() {
                return year;
            }

            public void setYear(String year) {
                this.year = year;
            }

            /**
             * A repayment state as a key/value pair. key is an int code that is 0 when never set;
             * value is its text and is null when unset.
             */
            public static class RepaymentStateBean {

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
        }
    }
}
