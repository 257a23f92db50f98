/*
 * Holds one page of org search results as two lists of one bean type, one list for employees and
 * one for departments. Because a single bean serves both kinds, any field the JSON leaves out
 * keeps its Java default of null, 0 or false.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import java.util.List;

/**
 * One page of an org search: matching employees and matching departments, both as
 * ChildOrgUnitBean (unit_name is the employee's department). select is list state.
 */
public class SearchOrgResult {

    /**
     * Employees matching the search; null when the JSON omits the key.
     */
    private List<ChildOrgUnitBean> child_employee;
    private List<ChildOrgUnitBean> child_org_unit;

    public List<ChildOrgUnitBean> getChild_employee() {
        return child_employee;
    }

    public void setChild_employee(List<ChildOrgUnitBean> child_employee) {
        this.child_employee = child_employee;
    }

    public List<ChildOrgUnitBean> getChild_org_unit() {
        return child_org_unit;
    }

    public void setChild_org_unit(List<ChildOrgUnitBean> child_org_unit) {
        this.child_org_unit = child_org_unit;
    }

    /**
     * Row bean shared by both lists; which of its fields carry data depends on what the server
     * sends for that list.
     */
    public static class ChildOrgUnitBean {
        private String id;
        private String name;
        private String parent_id;
        private String unit_name;
        /**
         * An int that stays 0 when absent, so a missing count and a real zero look the same.
         */
        private int staff_count;
        private int role_id;
        private String role_name;
        /**
         * False on each newly parsed row unless the JSON sets it, so a new page starts with
         * nothing chosen.
         */
        private boolean select;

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

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public int getStaff_count() {
            return staff_count;
        }

        public void setStaff_count(int staff_count) {
            this.staff_count = staff_count;
        }

        public int getRole_id() {
            return role_id;
        }

        public void setRole_id(int role_id) {
            this.role_id = role_id;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
