/*
 * Holds the dashboard home data in two sections, one for the company and one for the person, as
 * plain objects with a getter and setter per field and no logic of their own. The company section
 * holds a summary, spending chart items, saving report rows, bill status and amounts. The person
 * section holds a current and a historical summary, its own chart items and saving report rows.
 * Nothing is checked or defaulted, so any section or list left unset reads back as null, and
 * callers must test each level before reaching into it.
 */
package com.talnelia.fenbeitong.ui.Index.model;

import com.talnelia.fenbeitong.ui.dashboard.model.DashboardChartItem;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardFormItem;
import com.talnelia.fenbeitong.ui.dashboard.model.DashboardSummaryItem;

import java.util.List;

/**
 * Either section may be null when unset; the two are independent, and neither getter creates one.
 */
public class DashBoardHomeResult {
    private CompanyBean company;
    private PersonBean person;

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }

    /**
     * Company-wide figures; unlike the person section, this one also carries bill and amount
     * information.
     */
    public static class CompanyBean {
        private DashboardSummaryItem summary;
        private SpendAnalyzeBean spend_analyze;
        private SaveReportBean save_report;
        private BillInfoBean bill_info;
        /**
         * amount_info bundles two amount strings, the cooperation mode and a chart list of its
         * own.
         */
        private AmountInfoBean amount_info;

        public AmountInfoBean getAmount_info() {
            return amount_info;
        }

        public void setAmount_info(AmountInfoBean amount_info) {
            this.amount_info = amount_info;
        }

        public DashboardSummaryItem getSummary() {
            return summary;
        }

        public void setSummary(DashboardSummaryItem summary) {
            this.summary = summary;
        }

        public SpendAnalyzeBean getSpend_analyze() {
            return spend_analyze;
        }

        public void setSpend_analyze(SpendAnalyzeBean spend_analyze) {
            this.spend_analyze = spend_analyze;
        }

        public SaveReportBean getSave_report() {
            return save_report;
        }

        public void setSave_report(SaveReportBean save_report) {
            this.save_report = save_report;
        }

        public BillInfoBean getBill_info() {
            return bill_info;
        }

        public void setBill_info(BillInfoBean bill_info) {
            this.bill_info = bill_info;
        }

        /**
         * The chart items sit inside a wrapper object, so a missing wrapper and an empty list are
         * two distinct cases for callers.
         */
        public static class SpendAnalyzeBean {
            private List<DashboardChartItem> items;

            public List<DashboardChartItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardChartItem> items) {
                this.items = items;
            }
        }

        /**
         * PersonBean also uses this type, so changing its shape changes both sections.
         */
        public static class SaveReportBean {
            private List<DashboardFormItem> items;

            public List<DashboardFormItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardFormItem> items) {
                this.items = items;
            }
        }

        /**
         * Text fields for the bill card, plus a state pair and an existence flag.
         */
        public static class BillInfoBean {
            private String content;
            private String sub_content;
            private String month_title;
            private String question_content;
            private StateBean state;
            /**
             * This is a primitive, so an unset value reads as false, not null.
             */
            private boolean bill_exist;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getSub_content() {
                return sub_content;
            }

            public void setSub_content(String sub_content) {
                this.sub_content = sub_content;
            }

            public String getMonth_title() {
                return month_title;
            }

            public void setMonth_title(String month_title) {
                this.month_title = month_title;
            }

            public String getQuestion_content() {
                return question_content;
            }

            public void setQuestion_content(String question_content) {
                this.question_content = question_content;
            }

            public StateBean getState() {
                return state;
            }

            public void setState(StateBean state) {
                this.state = state;
            }

            /**
             * The accessor follows the is-prefix form for booleans, so it is isBill_exist, not
             * getBill_exist.
             */
            public boolean isBill_exist() {
                return bill_exist;
            }

            public void setBill_exist(boolean bill_exist) {
                this.bill_exist = bill_exist;
            }

            /**
             * Pairs a numeric key with display text; key reads 0 when it was never set.
             */
            public static class StateBean {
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

        public static class AmountInfoBean {
            /**
             * Amounts are kept as strings, so any arithmetic or numeric formatting needs parsing
             * by the caller, and null here means no value was supplied.
             */
            private String available_amount;
            private String temp_amount;
            /**
             * This has the same key/value shape as StateBean but is a separate type, so the two
             * are not interchangeable.
             */
            private CooperationMode cooperation_mode;
            /**
             * This chart list is separate from the items under spend_analyze.
             */
            private List<DashboardChartItem> items;

            public String getAvailable_amount() {
                return available_amount;
            }

            public void setAvailable_amount(String available_amount) {
                this.available_amount = available_amount;
            }

            public CooperationMode getCooperation_mode() {
                return cooperation_mode;
            }

            public void setCooperation_mode(CooperationMode cooperation_mode) {
                this.cooperation_mode = cooperation_mode;
            }

            public String getTemp_amount() {
                return temp_amount;
            }

            public void setTemp_amount(String temp_amount) {
                this.temp_amount = temp_amount;
            }

            public List<DashboardChartItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardChartItem> items) {
                this.items = items;
            }

            public static class CooperationMode {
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

    /**
     * Per-person figures, with summary_history kept beside the current summary.
     */
    public static class PersonBean {
        private DashboardSummaryItem summary;
        private SpendAnalyzeBeanX spend_analyze;

        /**
         * This has the same shape as CompanyBean.SpendAnalyzeBean but is a separate class, so a
         * value of one cannot be assigned to the other.
         */
        public static class SpendAnalyzeBeanX {
            private List<DashboardChartItem> items;

            public List<DashboardChartItem> getItems() {
                return items;
            }

            public void setItems(List<DashboardChartItem> items) {
                this.items = items;
            }
        }

        /**
         * Reuses the company's saving-report type instead of declaring its own.
         */
        private CompanyBean.SaveReportBean save_report;
        /**
         * Shares the DashboardSummaryItem type with summary but is set and read independently.
         */
        private DashboardSummaryItem summary_history;

        public DashboardSummaryItem getSummary_history() {
            return summary_history;
        }

        public void setSummary_history(DashboardSummaryItem summary_history) {
            this.summary_history = summary_history;
        }

        public CompanyBean.SaveReportBean getSave_report() {
            return save_report;
        }

        public void setSave_report(CompanyBean.SaveReportBean save_report) {
            this.save_report = save_report;
        }

        public DashboardSummaryItem getSummary() {
            return summary;
        }

        public void setSummary(DashboardSummaryItem summary) {
            this.summary = summary;
        }

        public SpendAnalyzeBeanX getSpend_analyze() {
            return spend_analyze;
        }

        public void setSpend_analyze(SpendAnalyzeBeanX spend_analyze) {
            this.spend_analyze = spend_analyze;
        }
    }
}
