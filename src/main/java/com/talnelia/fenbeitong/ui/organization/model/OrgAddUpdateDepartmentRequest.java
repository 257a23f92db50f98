/*
 * Request body for creating or updating a department: a name, an id, a parent id, a list of
 * manager ids, and the two log ids. The constructor fills the log ids from the values saved in
 * AppSettingsPrefs. The field names are written in snake_case, and the getter and setter names
 * follow them.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import com.talnelia.fenbeitong.airline.AppSettingsPrefs;

import java.util.List;

public class OrgAddUpdateDepartmentRequest {

    /**
     * Stays null until setManager_list is called.
     */
    private List<String> manager_list;
    private String org_unit_id;
    private String org_unit_name;
    private String parent_id;
    private long employee_log_id;
    private long org_unit_log_id;


    /**
     * Both log ids are read from AppSettingsPrefs once, here, so a request built earlier keeps
     * whatever ids were saved at that moment. Call the setters or build a new request to send
     * later values.
     */
    public OrgAddUpdateDepartmentRequest() {
        setOrg_unit_log_id(AppSettingsPrefs.getInstance().getOrgDepartmentLogId());
        setEmployee_log_id(AppSettingsPrefs.getInstance().getOrgStaffLogId());

    }

    public List<String> getManager_list() {
        return manager_list;
    }

    public void setManager_list(List<String> manager_list) {
        this.manager_list = manager_list;
    }

    public String getOrg_unit_id() {
        return org_unit_id;
    }

    public void setOrg_unit_id(String org_unit_id) {
        this.org_unit_id = org_unit_id;
    }

    public String getOrg_unit_name() {
        return org_unit_name;
    }

    public void setOrg_unit_name(String org_unit_name) {
        this.org_unit_name = org_unit_name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public long getEmployee_log_id() {
        return employee_log_id;
    }

    public void setEmployee_log_id(long employee_log_id) {
        this.employee_log_id = employee_log_id;
    }

    public long getOrg_unit_log_id() {
        return org_unit_log_id;
    }

    public void setOrg_unit_log_id(long org_unit_log_id) {
        this.org_unit_log_id = org_unit_log_id;
    }
}
