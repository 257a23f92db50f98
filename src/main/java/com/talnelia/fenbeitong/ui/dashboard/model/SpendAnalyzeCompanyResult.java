/*
 * Holds a company-level spend analysis result as plain mutable beans: a list of spend categories,
 * one summary item, and two lists of form rows under save_items and top_items. The outer class
 * only stores and returns these references. SpendAnalyzeCategory describes one category with
 * display text, a color string, a percent and an optional nested BudgetInfoBean. No method
 * validates, copies or computes anything, so each field keeps its Java default (null, 0, 0.0 or
 * false) until its setter runs, and setters can be called in any order.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class SpendAnalyzeCompanyResult {

    /**
     * These are compile-time int constants, so code that reads them gets the values inlined when
     * it is compiled and must be recompiled if a value here changes.
     */
    public static final int TYPE_TRAVEL = 1;
    public static final int TYPE_CAR = 2;
    public static final int TYPE_PURCHASE = 3;
    public static final int TYPE_DINING = 4;
    public static final int TYPE_FOOD = 5;
    /**
     * 1 << 10 shifts one left ten places, giving 1024, which keeps it distinct from codes 1 to 5
     * and from any further consecutive codes below 1024.
     */
    public static final int TYPE_OTHER = 1 << 10;

    /**
     * Getters return the stored list itself rather than a copy, so a caller that adds or removes
     * entries changes this result in place.
     */
    private List<SpendAnalyzeCategory> consume_items;

    private DashboardSummaryItem summary;

    private List<DashboardFormItem> save_items;

    private List<DashboardFormLongItem> top_items;

    /**
     * Accessor names keep the field's underscore (getTop_items), so a bean-based mapper sees the
     * property as top_items; renaming the field or its accessor pair changes that property name.
     */
    public List<DashboardFormLongItem> getTop_items() {
        return top_items;
    }

    public List<DashboardFormItem> getSave_items() {
        return save_items;
    }

    public void setSave_items(List<DashboardFormItem> save_items) {
        this.save_items = save_items;
    }

    public void setTop_items(List<DashboardFormLongItem> top_items) {
        this.top_items = top_items;
    }

    public DashboardSummaryItem getSummary() {
        return summary;
    }

    public void setSummary(DashboardSummaryItem summary) {
        this.summary = summary;
    }

    public List<SpendAnalyzeCategory> getConsume_items() {
        return consume_items;
    }

    public void setConsume_items(List<SpendAnalyzeCategory> consume_items) {
        this.consume_items = consume_items;
    }

    /**
     * One spend category row. percent is a double while the budget's budget_used_percent is an
     * int, so the two need conversion before being compared or combined.
     */
    public static class SpendAnalyzeCategory {

        private BudgetInfoBean budget_info;
        private String name;
        private String content;
        private int category_type;
        private String color;
        private double percent;
        private boolean need_show_budget;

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

        public int getCategory_type() {
            return category_type;
        }

        public void setCategory_type(int category_type) {
            this.category_type = category_type;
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

        public BudgetInfoBean getBudget_info() {
            // Returns null until setBudget_info is called; nothing here ties this value to
            // need_show_budget, so a true flag with a null budget is possible.
            return this.budget_info;
        }

        public void setBudget_info(BudgetInfoBean budget_info) {
            this.budget_info = budget_info;
        }

        public boolean isNeed_show_budget() {
            return need_show_budget;
        }

        public void setNeed_show_budget(boolean need_show_budget) {
            this.need_show_budget = need_show_budget;
        }

        /**
         * Budget details for one category. budget_used, budget_total and budget_rest are Strings,
         * so no arithmetic happens here and budget_rest is not derived from total minus used; only
         * budget_used_percent is numeric, defaulting to 0.
         */
        public static class BudgetInfoBean {

            private int category_type;
            /**
             * border_color, color and background_color are plain Strings with no parsing or format
             * check.
             */
            private String border_color;
            private int budget_used_percent;
            private String color;
            private String background_color;
            private String budget_used;
            private String budget_name;
            /**
             * A primitive boolean, so a value that is never set reads as false.
             */
            private boolean can_over_limit;
            private String category_name;
            private String budget_total;
            private String budget_rest;

            public int getCategory_type() {
                return category_type;
            }

            public void setCategory_type(int category_type) {
                this.category_type = category_type;
            }

            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            public int getBudget_used_percent() {
                return budget_used_percent;
            }

            public void setBudget_used_percent(int budget_used_percent) {
                this.budget_used_percent = budget_used_percent;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getBackground_color() {
                return background_color;
            }

            public void setBackground_color(String background_color) {
                this.background_color = background_color;
            }

            public String getBudget_used() {
                return budget_used;
            }

            public void setBudget_used(String budget_used) {
                this.budget_used = budget_used;
            }

            public String getBudget_name() {
                return budget_name;
            }

            public void setBudget_name(String budget_name) {
                this.budget_name = budget_name;
            }

            public boolean isCan_over_limit() {
                return can_over_limit;
            }

            public void setCan_over_limit(boolean can_over_limit) {
                this.can_over_limit = can_over_limit;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getBudget_total() {
                return budget_total;
            }

            public void setBudget_total(String budget_total) {
                this.budget_total = budget_total;
            }

            public String getBudget_rest() {
                return budget_rest;
            }

            public void setBudget_rest(String budget_rest) {
                this.budget_rest = budget_rest;
            }
        }
    }
}
