/*
 * Mutable holder pairing a budget type and budget id with a list of string items; it only stores
 * values, and item_list stays null until set.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import java.util.List;

public class AppliedParam {

    /**
     * budget_type : 1
     * budget_id : 1
     * item_list : []
     */

    private int budget_type;
    private int budget_id;
    private List<String> item_list;

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public int getBudget_id() {
        return budget_id;
    }

    public void setBudget_id(int budget_id) {
        this.budget_id = budget_id;
    }

    public List<String> getItem_list() {
        return item_list;
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show through
     * here.
     */
    public void setItem_list(List<String> item_list) {
        this.item_list = item_list;
    }
}
