/*
 * Carries a project's staff and department lists, typed as
 * CreateCostCenterProjectRequest.MemberBean like CostCenterDetail's member and member_dept, so a
 * list can be passed from one to the other directly.
 */
package com.talnelia.fenbeitong.ui.costcenter.model;

import java.util.List;

/**
 * The staff and departments a cost centre project is open to.
 */
public class CostProjectMemberResult {

    private List<CreateCostCenterProjectRequest.MemberBean> member;
    private List<CreateCostCenterProjectRequest.MemberBean> member_dept;

    /**
     * Both getters return the held list or null, never a copy.
     */
    public List<CreateCostCenterProjectRequest.MemberBean> getMember() {
        return member;
    }

    public void setMember(List<CreateCostCenterProjectRequest.MemberBean> member) {
        this.member = member;
    }

    public List<CreateCostCenterProjectRequest.MemberBean> getMember_dept() {
        return member_dept;
    }

    public void setMember_dept(List<CreateCostCenterProjectRequest.MemberBean> member_dept) {
        this.member_dept = member_dept;
    }
}
