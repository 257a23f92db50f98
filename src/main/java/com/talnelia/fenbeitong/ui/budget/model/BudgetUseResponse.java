/*
 * Holds the current budget usage result: an exist value, the budget name, an execution cycle and a
 * list of items. Each item has a limit, an amount used, a sort value and nested type entries made
 * of biz_type and sort. The classes only store values and compute no totals or remaining amounts.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import java.util.List;

//查看当前预算使用情况接口
public class BudgetUseResponse {

    /**
     * exist : 1
     * budget_name : 1
     * execution_cycle : 1
     */

    private int exist;
    private String budget_name;
    private int execution_cycle;
    /**
     * itemList is null until set, so code that reads it should check for null before iterating.
     */
    private List<ItemListBean> itemList;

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

    public static class ItemListBean {

        /**
         * amount_limit : 1
         * amount_use : 1
         * sort : 1
         * type_list : [{"biz_type":1,"sort":1},{"biz_type":2,"sort":1}]
         */

        private double amount_limit;
        private double amount_use;
        private int sort;
        private List<TypeListBean> typeList;

        public double getAmount_limit() {
            return amount_limit;
        }

        /**
         * Takes an int, which widens to double, so 12 is stored as 12.0 and a value like 12.5
         * cannot be passed through this setter.
         */
        public void setAmount_limit(int amount_limit) {
            this.amount_limit = amount_limit;
        }

        public double getAmount_use() {
            return amount_use;
        }

        /**
         * Unlike setAmount_limit, this setter accepts a double, so 3.75 is stored unchanged.
         */
        public void setAmount_use(double amount_use) {
            this.amount_use = amount_use;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        /**
         * One entry of an item's type list, pairing a biz_type with its own sort value.
         */
        public static class TypeListBean {
            /**
             * biz_type : 1
             * sort : 1
             */

            private int biz_type;
            private int sort;

            public int getBiz_type() {
                return biz_type;
            }

            public void setBiz_type(int biz_type) {
                this.biz_type = biz_type;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
