/*
 * Wraps a list of ApprovalFlow under data; no default is set, so data is null until filled.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.List;

/**
 * One page of approval flows.
 */
public class ApprovalFlowListResponse {
    private List<ApprovalFlow> data;

    public List<ApprovalFlow> getData() {
        return data;
    }

    public void setData(List<ApprovalFlow> data) {
        this.data = data;
    }
}
