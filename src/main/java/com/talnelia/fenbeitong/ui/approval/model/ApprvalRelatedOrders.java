/*
 * Holds one page of related orders: a list of ApprovalForm.OrderListBean items plus three int
 * paging values, count, p_size and page.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.List;

public class ApprvalRelatedOrders {
    /**
     * These three ints are stored exactly as set, and nothing here checks them against each other
     * or against the size of data.
     */
    private int count;
    private int p_size;
    private int page;
    private List<ApprovalForm.OrderListBean> data;

    public List<ApprovalForm.OrderListBean> getData() {
        return data;
    }

    public void setData(List<ApprovalForm.OrderListBean> data) {
        this.data = data;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getP_size() {
        return p_size;
    }

    public void setP_size(int p_size) {
        this.p_size = p_size;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
