/*
 * Models a bill in a second shape: a flag and a link, a summary of amounts and dates, and a detail
 * list grouped into date buckets that each hold order lines. Every amount and date is kept as a
 * String exactly as received, so sums or comparisons need parsing first. Unlike BillItem, its
 * state holder RepaymentStateBean sits inside SummaryBean and is used nowhere else. Nothing is
 * checked, and unset members stay null or 0.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class BillItemV2 {

    /**
     * An int rather than a boolean; it reads 0 when never set, and this class gives no other value
     * a meaning.
     */
    private int bill_exist;
    private String bill_instruction_url;
    private SummaryBean summary;
    /**
     * Two levels deep: each DetailListBean groups DateListBean entries, so visiting every order
     * takes a loop over detail_list and an inner loop over each date_list. Either list may be
     * null.
     */
    private List<DetailListBean> detail_list;

    public int getBill_exist() {
        return bill_exist;
    }

    public void setBill_exist(int bill_exist) {
        this.bill_exist = bill_exist;
    }

    public String getBill_instruction_url() {
        return bill_instruction_url;
    }

    public void setBill_instruction_url(String bill_instruction_url) {
        this.bill_instruction_url = bill_instruction_url;
    }

    public SummaryBean getSummary() {
        return summary;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public List<DetailListBean> getDetail_list() {
        return detail_list;
    }

    public void setDetail_list(List<DetailListBean> detail_list) {
        this.detail_list = detail_list;
    }

    public static class SummaryBean {

        private String bill_name;
        private String bill_month;
        /**
         * All five amounts are Strings, so none of them can be checked against another here
         * without parsing. Compare them as numbers, not as text: as Strings, "9.00" sorts after
         * "10.00".
         */
        private String total_amount;
        private String service_amount;
        private String unpaid_amount;
        private String repayment_amount;
        /**
         * The dates are Strings as well, in whatever format the data holds, so compare them only
         * after parsing.
         */
        private String last_repayment_date;
        private String bill_begin_date;
        private String bill_end_date;
        private RepaymentStateBean repayment_state;

        public String getBill_name() {
            return bill_name;
        }

        public void setBill_name(String bill_name) {
            this.bill_name = bill_name;
        }

        public String getBill_month() {
            return bill_month;
        }

        public void setBill_month(String bill_month) {
            this.bill_month = bill_month;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getService_amount() {
            return service_amount;
        }

        public void setService_amount(String service_amount) {
            this.service_amount = service_amount;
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

        public String getLast_repayment_date() {
            return last_repayment_date;
        }

        public void setLast_repayment_date(String last_repayment_date) {
            this.last_repayment_date = last_repayment_date;
        }

        public String getBill_begin_date() {
            return bill_begin_date;
        }

        public void setBill_begin_date(String bill_begin_date) {
            this.bill_begin_date = bill_begin_date;
        }

        public String getBill_end_date() {
            return bill_end_date;
        }

        public void setBill_end_date(String bill_end_date) {
            this.bill_end_date = bill_end_date;
        }

        public RepaymentStateBean getRepayment_state() {
            return repayment_state;
        }

        public void setRepayment_state(RepaymentStateBean repayment_state) {
            this.repayment_state = repayment_state;
        }

        /**
         * Has the same int key and text value shape as BillItem.StateBean but is a separate type,
         * so neither can be passed where the other is expected.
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

    public static class DetailListBean {

        /**
         * The bucket's own date; each DateListBean below carries a date of its own as well.
         */
        private String date;
        private List<DateListBean> date_list;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<DateListBean> getDate_list() {
            return date_list;
        }

        public void setDate_list(List<DateListBean> date_list) {
            this.date_list = date_list;
        }

        public static class DateListBean {

            private String date;
            private String order_id;
            /**
             * An int code that this class gives no meaning; it reads 0 when never set.
             */
            private int order_category;
            private String title;
            private String employee_name;
            /**
             * Per-order amounts, again kept as Strings that need parsing before any arithmetic.
             */
            private String total_amount;
            private String service_amount;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public int getOrder_category() {
                return order_category;
            }

            public void setOrder_category(int order_category) {
                this.order_category = order_category;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEmployee_name() {
                return employee_name;
            }

            public void setEmployee_name(String employee_name) {
                this.employee_name = employee_name;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }

            public String getService_amount() {
                return service_amount;
            }

            public void setService_amount(String service_amount) {
                this.service_amount = service_amount;
            }
        }
    }
}
