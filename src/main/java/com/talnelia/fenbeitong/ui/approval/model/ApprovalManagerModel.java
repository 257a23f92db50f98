/*
 * Groups a list of item models under one name string.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.List;

public class ApprovalManagerModel {
    private String approvalName;
    private List<ApprovalManagerItemModel> mItemModels;

    public ApprovalManagerModel(String approvalName) {
        this.approvalName = approvalName;
    }

    public String getApprovalName() {
        return approvalName;
    }

    public void setApprovalName(String approvalName) {
        this.approvalName = approvalName;
    }

    public List<ApprovalManagerItemModel> getItemModels() {
        return mItemModels;
    }

    public void setItemModels(List<ApprovalManagerItemModel> mItemModels) {
        this.mItemModels = mItemModels;
    }

    /**
     * Returns one more than the list size, so three items give 4. setItemModels must first be
     * given a non-null list, because mItemModels starts null and size() would then throw a
     * NullPointerException.
     */
    public int getItemCount() {
        return mItemModels.size() + 1;
    }
}
