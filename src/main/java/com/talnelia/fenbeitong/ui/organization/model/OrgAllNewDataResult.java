/*
 * One page of organization data: the parent org units, the child employees and the child org
 * units, plus total counts and paging values. The lists stay null until their setters run, and the
 * int fields default to 0.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import java.util.List;

public class OrgAllNewDataResult {

    private List<OrgItem> parent_org_unit;
    private List<OrgItem> child_employee;
    private List<OrgItem> child_org_unit;
    /**
     * These are totals, not the sizes of the lists on this page, so they can be larger than
     * child_employee.size() or child_org_unit.size().
     */
    private int total_employee_count;
    private int total_org_unit_count;
    /**
     * These two names are camelCase, unlike the snake_case fields above, so any mapping by field
     * name uses those exact spellings.
     */
    private int pageIndex;
    private int pageSize;

    public List<OrgItem> getParent_org_unit() {
        return parent_org_unit;
    }

    public void setParent_org_unit(List<OrgItem> parent_org_unit) {
        this.parent_org_unit = parent_org_unit;
    }

    public List<OrgItem> getChild_employee() {
        return child_employee;
    }

    public void setChild_employee(List<OrgItem> child_employee) {
        this.child_employee = child_employee;
    }

    public List<OrgItem> getChild_org_unit() {
        return child_org_unit;
    }

    public void setChild_org_unit(List<OrgItem> child_org_unit) {
        this.child_org_unit = child_org_unit;
    }

    public int getTotal_employee_count() {
        return total_employee_count;
    }

    public void setTotal_employee_count(int total_employee_count) {
        this.total_employee_count = total_employee_count;
    }

    public int getTotal_org_unit_count() {
        return total_org_unit_count;
    }

    public void setTotal_org_unit_count(int total_org_unit_count) {
        this.total_org_unit_count = total_org_unit_count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
