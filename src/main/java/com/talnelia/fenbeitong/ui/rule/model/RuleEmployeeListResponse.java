package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

/**
 * One page of the employees a rule applies to, and how many it applies to in all.
 */
public class RuleEmployeeListResponse {

    private int totalCount;
    private List<RuleEmployee> employees;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RuleEmployee> getEmployees() {
        return employees;
    }

    public void setEmployees(List<RuleEmployee> employees) {
        this.employees = employees;
    }
}
