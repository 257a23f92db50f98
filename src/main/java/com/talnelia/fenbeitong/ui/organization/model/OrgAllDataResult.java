/*
 * Result that carries the full organization list, all_data, together with the new employee and
 * org-unit log ids that came back with it.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import java.util.List;

public class OrgAllDataResult {

    /**
     * The names pair with employee_log_id and org_unit_log_id in the request classes.
     */
    private long new_employee_log_id;

    private long new_org_unit_log_id;

    private List<OrgItem> all_data;

    public long getNew_employee_log_id() {
        return new_employee_log_id;
    }

    public void setNew_employee_log_id(long new_employee_log_id) {
        this.new_employee_log_id = new_employee_log_id;
    }

    public long getNew_org_unit_log_id() {
        return new_org_unit_log_id;
    }

    public void setNew_org_unit_log_id(long new_org_unit_log_id) {
        this.new_org_unit_log_id = new_org_unit_log_id;
    }

    public List<OrgItem> getAll_data() {
        return all_data;
    }

    public void setAll_data(List<OrgItem> all_data) {
        this.all_data = all_data;
    }
}
