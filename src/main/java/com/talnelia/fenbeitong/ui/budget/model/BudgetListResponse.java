package com.talnelia.fenbeitong.ui.budget.model;

import java.util.List;

/**
 * One page of budgets of a budget type.
 */
public class BudgetListResponse {

    private List<BudgetV2> data;

    public List<BudgetV2> getData() {
        return data;
    }

    public void setData(List<BudgetV2> data) {
        this.data = data;
    }
}
