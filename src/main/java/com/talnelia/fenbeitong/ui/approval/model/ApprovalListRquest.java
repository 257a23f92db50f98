package com.talnelia.fenbeitong.ui.approval.model;

/**
 * Query of the pending and copied-to-me lists. Every field is sent as a query parameter
 * (ParamsMap.addObject); fields left null are not sent.
 */
public class ApprovalListRquest {
    private Integer type;
    private Integer apply_type;
    private String name;
    private Integer page;
    private Integer page_size;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getApply_type() {
        return apply_type;
    }

    public void setApply_type(Integer apply_type) {
        this.apply_type = apply_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
