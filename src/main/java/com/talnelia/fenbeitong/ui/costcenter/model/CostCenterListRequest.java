/*
 * Plain request holder of five int fields and one String, each read and written through its own
 * getter and setter with no checks or conversion. Unset int fields stay 0 and the String stays
 * null until a setter runs; the underscored names are kept as they stand.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

public class CostCenterListRequest {

    private int module;
    private int see_range;
    private int page_index;
    private int page_size;
    private int state;
    /**
     * Stored and returned exactly as given; nothing in this class reads it.
     */
    private String unknown;

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public int getSee_range() {
        return see_range;
    }

    public void setSee_range(int see_range) {
        this.see_range = see_range;
    }

    public int getPage_index() {
        return page_index;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUnknown() {
        return unknown;
    }

    public void setUnknown(String unknown) {
        this.unknown = unknown;
    }
}
