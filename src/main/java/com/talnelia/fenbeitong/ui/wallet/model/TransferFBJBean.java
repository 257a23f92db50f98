/*
 * Carries paging parameters, a page number and a page size; both stay zero until their setters are
 * called.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class TransferFBJBean {

    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
