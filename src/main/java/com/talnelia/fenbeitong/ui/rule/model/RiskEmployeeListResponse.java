package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

/**
 * One page of the employees at risk.
 */
public class RiskEmployeeListResponse {

    private List<RuleEmployee> result;

    public List<RuleEmployee> getResult() {
        return result;
    }

    public void setResult(List<RuleEmployee> result) {
        this.result = result;
    }
}
