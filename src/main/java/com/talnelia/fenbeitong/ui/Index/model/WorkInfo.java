/*
 * Holds a workbench payload as plain mutable fields: a top-level object with int switches plus
 * four nested beans for company identity, credit figures, the current bill and dashboard data. The
 * dashboard bean nests further, into a summary and a list of consumption items. No method
 * computes, validates or converts anything; each getter returns the field as stored and each
 * setter overwrites it. Until set, ints read 0, doubles read 0.0, and String, bean and list fields
 * read null, so callers must null-check before reading deeper.
 */
package com.talnelia.fenbeitong.ui.Index.model;

import java.util.List;

/**
 * No code here ties any int field to the bean beside it, so, for example, getCompany_credit can
 * return null whatever getCompany_credit_show returns.
 */
public class WorkInfo {

    /**
     * The int fields accept any value unchanged, negatives included, and read 0 when never set,
     * which cannot be told apart from an explicit 0.
     */
    private int company_budget_progress_search;
    /**
     * Stays null until setCompany is called; the getter returns the same reference, so changes
     * made through it show up in this object.
     */
    private CompanyBean company;
    private int company_info_show;
    private int company_credit_show;
    private CompanyCreditBean company_credit;
    private int bill_show;
    private BillInfoBean bill_info;
    private int order_show;
    private int dashboard_show;
    /**
     * The only bean that nests further, two levels down to the consumption item list, so reading
     * an item needs three null checks: dashboard_info, consume_analyze and items.
     */
    private DashboardInfoBean dashboard_info;
    private int manage_tool_show;

    public int getCompany_budget_progress_search() {
        return company_budget_progress_search;
    }

    public void setCompany_budget_progress_search(int company_budget_progress_search) {
        this.company_budget_progress_search = company_budget_progress_search;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public int getCompany_info_show() {
        return company_info_show;
    }

    public void setCompany_info_show(int company_info_show) {
        this.company_info_show = company_info_show;
    }

    public int getCompany_credit_show() {
        return company_credit_show;
    }

    public void setCompany_credit_show(int company_credit_show) {
        this.company_credit_show = company_credit_show;
    }

    public CompanyCreditBean getCompany_credit() {
        return company_credit;
    }

    public void setCompany_credit(CompanyCreditBean company_credit) {
        this.company_credit = company_credit;
    }

    public int getBill_show() {
        return bill_show;
    }

    public void setBill_show(int bill_show) {
        this.bill_show = bill_show;
    }

    public BillInfoBean getBill_info() {
        return bill_info;
    }

    public void setBill_info(BillInfoBean bill_info) {
        this.bill_info = bill_info;
    }

    public int getOrder_show() {
        return order_show;
    }

    public void setOrder_show(int order_show) {
        this.order_show = order_show;
    }

    public int getDashboard_show() {
        return dashboard_show;
    }

    public void setDashboard_show(int dashboard_show) {
        this.dashboard_show = dashboard_show;
    }

    public DashboardInfoBean getDashboard_info() {
        return dashboard_info;
    }

    public void setDashboard_info(DashboardInfoBean dashboard_info) {
        this.dashboard_info = dashboard_info;
    }

    public int getManage_tool_show() {
        return manage_tool_show;
    }

    public void setManage_tool_show(int manage_tool_show) {
        this.manage_tool_show = manage_tool_show;
    }

    /**
     * Company identity, with the cooperation mode stored both as an int key and a String value;
     * nothing checks that the two agree.
     */
    public static class CompanyBean {

        private String company_id;
        private String company_name;
        /**
         * Reads 0 if never set, so a real key of 0 and a missing key look the same.
         */
        private int cooperation_mode_key;
        private String cooperation_mode_value;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public int getCooperation_mode_key() {
            return cooperation_mode_key;
        }

        public void setCooperation_mode_key(int cooperation_mode_key) {
            this.cooperation_mode_key = cooperation_mode_key;
        }

        public String getCooperation_mode_value() {
            return cooperation_mode_value;
        }

        public void setCooperation_mode_value(String cooperation_mode_value) {
            this.cooperation_mode_value = cooperation_mode_value;
        }
    }

    /**
     * Credit amounts are kept as Strings and percentages as doubles; nothing here parses the
     * amounts or derives the percentages from them, so setting used_credit leaves used_percent as
     * it was, and any arithmetic must parse the Strings first.
     */
    public static class CompanyCreditBean {

        private String total_credit;
        private String available_credit;
        /**
         * An int beside voucher_credit; voucher_credit can still be null whatever this holds.
         */
        private int voucher_show;
        private String voucher_credit;
        private String used_credit;
        /**
         * The class fixes no scale for these doubles, so nothing here shows whether a quarter is
         * stored as 0.25 or as 25.
         */
        private double used_percent;
        private double available_credit_percent;
        private double available_voucher_percent;

        public String getTotal_credit() {
            return total_credit;
        }

        public void setTotal_credit(String total_credit) {
            this.total_credit = total_credit;
        }

        public String getAvailable_credit() {
            return available_credit;
        }

        public void setAvailable_credit(String available_credit) {
            this.available_credit = available_credit;
        }

        public int getVoucher_show() {
            return voucher_show;
        }

        public void setVoucher_show(int voucher_show) {
            this.voucher_show = voucher_show;
        }

        public String getVoucher_credit() {
            return voucher_credit;
        }

        public void setVoucher_credit(String voucher_credit) {
            this.voucher_credit = voucher_credit;
        }

        public String getUsed_credit() {
            return used_credit;
        }

        public void setUsed_credit(String used_credit) {
            this.used_credit = used_credit;
        }

        public double getUsed_percent() {
            return used_percent;
        }

        public void setUsed_percent(double used_percent) {
            this.used_percent = used_percent;
        }

        public double getAvailable_credit_percent() {
            return available_credit_percent;
        }

        public void setAvailable_credit_percent(double available_credit_percent) {
            this.available_credit_percent = available_credit_percent;
        }

        public double getAvailable_voucher_percent() {
            return available_voucher_percent;
        }

        public void setAvailable_voucher_percent(double available_voucher_percent) {
            this.available_voucher_percent = available_voucher_percent;
        }
    }

    /**
     * Current bill details, with amount and date kept as unparsed Strings and the repayment state
     * as an int key plus a String value.
     */
    public static class BillInfoBean {

        /**
         * An int rather than a boolean; nothing here converts it, so callers compare it against
         * the values they expect.
         */
        private int exist;
        private String title;
        private String content_url;
        private String total_amount;
        /**
         * Stored as text, so sorting or comparing dates needs the caller to parse it first.
         */
        private String repayment_date;
        /**
         * Like the cooperation mode, the key and its display value are set separately and never
         * checked against each other.
         */
        private int repayment_state_key;
        private String repayment_state_value;

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent_url() {
            return content_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getRepayment_date() {
            return repayment_date;
        }

        public void setRepayment_date(String repayment_date) {
            this.repayment_date = repayment_date;
        }

        public int getRepayment_state_key() {
            return repayment_state_key;
        }

        public void setRepayment_state_key(int repayment_state_key) {
            this.repayment_state_key = repayment_state_key;
        }

        public String getRepayment_state_value() {
            return repayment_state_value;
        }

        public void setRepayment_state_value(String repayment_state_value) {
            this.repayment_state_value = repayment_state_value;
        }
    }

    /**
     * Groups a summary and a consumption breakdown; either can be null independently of the other.
     */
    public static class DashboardInfoBean {

        private SummaryBean summary;
        private ConsumeAnalyzeBean consume_analyze;

        public SummaryBean getSummary() {
            return summary;
        }

        public void setSummary(SummaryBean summary) {
            this.summary = summary;
        }

        public ConsumeAnalyzeBean getConsume_analyze() {
            return consume_analyze;
        }

        public void setConsume_analyze(ConsumeAnalyzeBean consume_analyze) {
            this.consume_analyze = consume_analyze;
        }

        /**
         * Amount is text, like the other money fields in this file, so it is shown as stored and
         * must be parsed before any arithmetic.
         */
        public static class SummaryBean {

            private String amount;
            private String title;
            private String content;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }

        /**
         * Holds the breakdown as a list of items.
         */
        public static class ConsumeAnalyzeBean {
            /**
             * setItems keeps the list it is given and getItems returns that same list, so mutating
             * the returned list changes this bean; it stays null, not empty, until set.
             */
            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One slice of the breakdown: name, text, a color kept as a String and a percent
             * double.
             */
            public static class ItemsBean {

                private String name;
                private String content;
                /**
                 * Kept as text; nothing here parses it into a color value, so a malformed string
                 * passes through unchanged.
                 */
                private String color;
                /**
                 * Not checked against the other items, so the percents in one list need not add up
                 * to any total.
                 */
                private double percent;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public double getPercent() {
                    return percent;
                }

                public void setPercent(double percent) {
                    this.percent = percent;
                }
            }
        }
    }
}
