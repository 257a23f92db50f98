package com.talnelia.fenbeitong.ui.employee.model;

/**
 * Deletes one employee; the log ids are the org data versions the app has synced.
 */
public class EmployeeDeleteRequest {

    private String user_id;
    private int org_unit_log_id;
    private int employee_log_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getOrg_unit_log_id() {
        return org_unit_log_id;
    }

    public void setOrg_unit_log_id(int org_unit_log_id) {
        this.org_unit_log_id = org_unit_log_id;
    }

    public int getEmployee_log_id() {
        return employee_log_id;
    }

    public void setEmployee_log_id(int employee_log_id) {
        this.employee_log_id = employee_log_id;
    }
}
