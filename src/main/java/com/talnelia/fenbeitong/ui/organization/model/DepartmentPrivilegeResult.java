package com.talnelia.fenbeitong.ui.organization.model;

/**
 * Whether the signed-in user may see the data of a department.
 */
public class DepartmentPrivilegeResult {

    private boolean department_privilege;

    public boolean isDepartment_privilege() {
        return department_privilege;
    }

    public void setDepartment_privilege(boolean department_privilege) {
        this.department_privilege = department_privilege;
    }
}
