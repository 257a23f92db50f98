/*
 * Plain data holder nested three levels deep: ApprovalBudget keeps one ResultBean per level, each
 * ResultBean keeps ItemListBean entries, and each of those keeps TypeListBean entries holding a
 * single business type code. There is no logic: every getter returns the stored reference as is
 * and every setter replaces it, so a caller that changes a returned list changes the bean itself.
 * Lists stay null and numbers stay 0 until set.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import java.util.List;

/**
 * Budgets that apply to one application: one ResultBean per level (applicant -1, departments,
 * project), each with its budget items.
 */
public class ApprovalBudget {

    /**
     * This value sits beside the result list rather than inside any ResultBean, so there is one
     * value for the whole application, not one per level.
     */
    private int cost_attribution_category;
    private List<ResultBean> result;

    public int getCost_attribution_category() {
        return cost_attribution_category;
    }

    public void setCost_attribution_category(int cost_attribution_category) {
        this.cost_attribution_category = cost_attribution_category;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One level's budget entry. itemList is null until set, so code that iterates it needs a null
     * check first.
     */
    public static class ResultBean {
        private String title;
        private int level;
        private String level_name;
        /** 1 when a budget exists for this level. */
        private int exist;
        private String budget_name;
        /** 1 month, 2 quarter, 3 year, 4 project cycle. */
        private int execution_cycle;
        private List<ItemListBean> itemList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public int getExist() {
            return exist;
        }

        public void setExist(int exist) {
            this.exist = exist;
        }

        public String getBudget_name() {
            return budget_name;
        }

        public void setBudget_name(String budget_name) {
            this.budget_name = budget_name;
        }

        public int getExecution_cycle() {
            return execution_cycle;
        }

        public void setExecution_cycle(int execution_cycle) {
            this.execution_cycle = execution_cycle;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public void setItemList(List<ItemListBean> itemList) {
            this.itemList = itemList;
        }

        /**
         * One amount pair of a budget, and typeList says which business types the pair covers.
         * Because amount_limit uses -1 for no limit, a test such as amount_use >= amount_limit is
         * true for any use of 0 or more on an unlimited item unless -1 is checked first.
         */
        public static class ItemListBean {
            /** -1 when no limit is set. */
            private double amount_limit;
            private double amount_use;
            private List<TypeListBean> typeList;

            public double getAmount_limit() {
                return amount_limit;
            }

            public void setAmount_limit(double amount_limit) {
                this.amount_limit = amount_limit;
            }

            public double getAmount_use() {
                return amount_use;
            }

            public void setAmount_use(double amount_use) {
                this.amount_use = amount_use;
            }

            public List<TypeListBean> getTypeList() {
                return typeList;
            }

            public void setTypeList(List<TypeListBean> typeList) {
                this.typeList = typeList;
            }

            /**
             * Holds only the business type int, which is 0 when never set.
             */
            public static class TypeListBean {
                private int biz_type;

                public int getBiz_type() {
                    return biz_type;
                }

                public void setBiz_type(int biz_type) {
                    this.biz_type = biz_type;
                }
            }
        }
    }
}
