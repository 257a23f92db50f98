/*
 * Holds the full record of one cost centre project, reusing StateBean from CostCenterListResult
 * for its three key/value fields and CreateCostCenterProjectRequest.MemberBean for its three
 * people lists. It has no behaviour of its own; each accessor stores or returns a field as is.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

import java.util.List;

/**
 * Detail of one cost centre project; state, expired_state and usable_range come as key/value.
 */
public class CostCenterDetail {

    private String id;
    private String name;
    private String code;
    private String description;
    /**
     * Text fields, including the two dates, are Strings with no parsing or checking here.
     */
    private String begin_date;
    private String end_date;
    /**
     * These three fields are null until set, so callers need a null check before getKey or
     * getValue.
     */
    private CostCenterListResult.StateBean state;
    private CostCenterListResult.StateBean expired_state;
    private CostCenterListResult.StateBean usable_range;
    /**
     * manager, member and member_dept share one element type; which list an entry sits in is its
     * only role marker here.
     */
    private List<CreateCostCenterProjectRequest.MemberBean> manager;
    private List<CreateCostCenterProjectRequest.MemberBean> member;
    private List<CreateCostCenterProjectRequest.MemberBean> member_dept;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Returns the stored StateBean itself, so setting its key changes this detail too.
     */
    public CostCenterListResult.StateBean getState() {
        return state;
    }

    public void setState(CostCenterListResult.StateBean state) {
        this.state = state;
    }

    public CostCenterListResult.StateBean getExpired_state() {
        return expired_state;
    }

    public void setExpired_state(CostCenterListResult.StateBean expired_state) {
        this.expired_state = expired_state;
    }

    public CostCenterListResult.StateBean getUsable_range() {
        return usable_range;
    }

    public void setUsable_range(CostCenterListResult.StateBean usable_range) {
        this.usable_range = usable_range;
    }

    /**
     * The list getters return the lists as held, not copies, and may return null.
     */
    public List<CreateCostCenterProjectRequest.MemberBean> getManager() {
        return manager;
    }

    public void setManager(List<CreateCostCenterProjectRequest.MemberBean> manager) {
        this.manager = manager;
    }

    public List<CreateCostCenterProjectRequest.MemberBean> getMember() {
        return member;
    }

    public void setMember(List<CreateCostCenterProjectRequest.MemberBean> member) {
        this.member = member;
    }

    public List<CreateCostCenterProjectRequest.MemberBean> getMember_dept() {
        return member_dept;
    }

    /**
     * Keeps the given list reference; later changes to that list show here.
     */
    public void setMember_dept(List<CreateCostCenterProjectRequest.MemberBean> member_dept) {
        this.member_dept = member_dept;
    }
}
