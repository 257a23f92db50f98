/*
 * Groups four settings sections into one plain object with no parceling. Each section is a nested
 * bean whose snake_case field names match the keys in the sample comments. Compared with
 * MessageSetUpResponse, these nested beans carry only the int settings, with no receiver_list and
 * no email_list.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

/**
 * 提交保存消息推送设置
 */
public class MessageSetUpRequest {
    /**
     * Each section starts as null and stays null until its setter is called; nothing here supplies
     * defaults.
     */
    private BalanceRemindBean balance_remind;
    private ConsumeInfoBean consume_info;
    private LargeOverBean large_over;
    private AnalysisReportBean analysis_report;

    public BalanceRemindBean getBalance_remind() {
        return balance_remind;
    }

    public void setBalance_remind(BalanceRemindBean balance_remind) {
        this.balance_remind = balance_remind;
    }

    public ConsumeInfoBean getConsume_info() {
        return consume_info;
    }

    public void setConsume_info(ConsumeInfoBean consume_info) {
        this.consume_info = consume_info;
    }

    public LargeOverBean getLarge_over() {
        return large_over;
    }

    public void setLarge_over(LargeOverBean large_over) {
        this.large_over = large_over;
    }

    public AnalysisReportBean getAnalysis_report() {
        return analysis_report;
    }

    public void setAnalysis_report(AnalysisReportBean analysis_report) {
        this.analysis_report = analysis_report;
    }

    /**
     * weekly and monthly are unchecked ints, so any value a caller sets is kept as it is.
     */
    public static class AnalysisReportBean {
        private int weekly;
        private int monthly;

        public int getWeekly() {
            return weekly;
        }

        public void setWeekly(int weekly) {
            this.weekly = weekly;
        }

        public int getMonthly() {
            return monthly;
        }

        public void setMonthly(int monthly) {
            this.monthly = monthly;
        }
    }

    /**
     * Adds one level of nesting around the notice, as in the sample, rather than holding is_check
     * and amount directly.
     */
    public static class BalanceRemindBean {
        /**
         * balance_remind_notice : {"is_check":0,"amount":100}
         */

        private BalanceRemindNoticeBean balance_remind_notice;

        public BalanceRemindNoticeBean getBalance_remind_notice() {
            return balance_remind_notice;
        }

        public void setBalance_remind_notice(BalanceRemindNoticeBean balance_remind_notice) {
            this.balance_remind_notice = balance_remind_notice;
        }

        public static class BalanceRemindNoticeBean {
            /**
             * is_check : 0
             * amount : 100
             */

            private int is_check;
            /**
             * Both ints default to 0 on a new instance, so an unset notice reads as is_check 0 and
             * amount 0 rather than as missing.
             */
            private int amount;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }
        }
    }

    /**
     * Has the same wrapper shape as BalanceRemindBean, but the inner notice names its number
     * over_amount instead of amount.
     */
    public static class LargeOverBean {
        /**
         * large_over_notice : {"is_check":0,"over_amount":10}
         */

        private LargeOverNoticeBean large_over_notice;

        public LargeOverNoticeBean getLarge_over_notice() {
            return large_over_notice;
        }

        public void setLarge_over_notice(LargeOverNoticeBean large_over_notice) {
            this.large_over_notice = large_over_notice;
        }

        public static class LargeOverNoticeBean {
            /**
             * is_check : 0
             * over_amount : 10
             */

            private int is_check;
            /**
             * Like amount in BalanceRemindNoticeBean, this is a whole int with no range check, and
             * a fresh notice holds 0 here and in is_check.
             */
            private int over_amount;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public int getOver_amount() {
                return over_amount;
            }

            public void setOver_amount(int over_amount) {
                this.over_amount = over_amount;
            }
        }
    }

    /**
     * Unlike the other three sections, this bean holds its setting directly as one int, with no
     * inner notice object.
     */
    public static class ConsumeInfoBean {
        /**
         * consume_info_notice : 0
         */

        private int consume_info_notice;

        public int getConsume_info_notice() {
            return consume_info_notice;
        }

        public void setConsume_info_notice(int consume_info_notice) {
            this.consume_info_notice = consume_info_notice;
        }

    }
}
