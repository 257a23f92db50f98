/*
 * Holds a set of privilege flags and two lists of groups, one for departments and one for cost
 * centres, each group an id with a name. Every flag is a primitive boolean, so one missing from
 * the data reads as false, and the lists stay null until set. GroupBean serves both lists, so a
 * single entry shape covers departments and cost centres.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import java.util.List;

public class ConsumeAnalyzeBean {

    private boolean employee;
    private boolean company_privilege;
    private boolean department_privilege;
    /**
     * all_department and all_costcenter are separate from the matching privilege flags, so code
     * must read both flags of a pair; nothing here ties one to the other.
     */
    private boolean all_department;
    private boolean costcenter_privilege;
    private boolean all_costcenter;
    private List<GroupBean> department;
    private List<GroupBean> costcenter;

    public boolean isEmployee() {
        return employee;
    }

    public void setEmployee(boolean employee) {
        this.employee = employee;
    }

    public boolean isCompany_privilege() {
        return company_privilege;
    }

    public void setCompany_privilege(boolean company_privilege) {
        this.company_privilege = company_privilege;
    }

    public boolean isDepartment_privilege() {
        return department_privilege;
    }

    public void setDepartment_privilege(boolean department_privilege) {
        this.department_privilege = department_privilege;
    }

    public boolean isAll_department() {
        return all_department;
    }

    public void setAll_department(boolean all_department) {
        this.all_department = all_department;
    }

    public boolean isCostcenter_privilege() {
        return costcenter_privilege;
    }

    public void setCostcenter_privilege(boolean costcenter_privilege) {
        this.costcenter_privilege = costcenter_privilege;
    }

    public boolean isAll_costcenter() {
        return all_costcenter;
    }

    public void setAll_costcenter(boolean all_costcenter) {
        this.all_costcenter = all_costcenter;
    }

    public List<GroupBean> getDepartment() {
        return department;
    }

    public void setDepartment(List<GroupBean> department) {
        this.department = department;
    }

    public List<GroupBean> getCostcenter() {
        return costcenter;
    }

    public void setCostcenter(List<GroupBean> costcenter) {
        this.costcenter = costcenter;
    }

    public static class GroupBean {

        /**
         * Both kept as Strings with no checks.
         */
        private String id;
        private String name;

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
    }
}
