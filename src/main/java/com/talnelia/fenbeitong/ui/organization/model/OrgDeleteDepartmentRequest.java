/*
 * Request body for deleting one or more departments by id. The constructor stamps the employee and
 * org-unit log ids from AppSettingsPrefs.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import com.talnelia.fenbeitong.airline.AppSettingsPrefs;

import java.util.List;

public class OrgDeleteDepartmentRequest {


    private long employee_log_id;
    private long org_unit_log_id;
    /**
     * Null until set. An empty list is passed through unchanged.
     */
    private List<String> org_unit_ids;

    /**
     * The two reads are independent, so their order here does not matter. The values are fixed at
     * construction time.
     */
    public OrgDeleteDepartmentRequest() {
        setEmployee_log_id(AppSettingsPrefs.getInstance().getOrgStaffLogId());
        setOrg_unit_log_id(AppSettingsPrefs.getInstance().getOrgDepartmentLogId());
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

    public List<String> getOrg_unit_ids() {
        return org_unit_ids;
    }

    public void setOrg_unit_ids(List<String> org_unit_ids) {
        this.org_unit_ids = org_unit_ids;
    }
}
