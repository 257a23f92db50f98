/*
 * Request body for a batch change on staff. It holds a target org unit id, a list of per-employee
 * entries, and the two log ids taken from AppSettingsPrefs.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import com.talnelia.fenbeitong.airline.AppSettingsPrefs;

import java.util.List;

public class StaffBatchRequest {

    private String target_org_unit_id;
    /**
     * The field initializers run on every new instance, so both ids are whatever AppSettingsPrefs
     * holds when the object is built. The setters can replace them afterwards.
     */
    private long employee_log_id = AppSettingsPrefs.getInstance().getOrgStaffLogId();
    private long org_unit_log_id = AppSettingsPrefs.getInstance().getOrgDepartmentLogId();

    /**
     * Null until setEmployee_list is called.
     */
    private List<EmployeeListBean> employee_list;

    public String getTarget_org_unit_id() {
        return target_org_unit_id;
    }

    public void setTarget_org_unit_id(String target_org_unit_id) {
        this.target_org_unit_id = target_org_unit_id;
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

    public List<EmployeeListBean> getEmployee_list() {
        return employee_list;
    }

    public void setEmployee_list(List<EmployeeListBean> employee_list) {
        this.employee_list = employee_list;
    }

    /**
     * One employee entry in the batch: the employee id, an operate_type code passed through as an
     * int, and the org unit ids that go with it. Being a static nested class, it can be created
     * without an outer request.
     */
    public static class EmployeeListBean {

        private String id;
        private int operate_type;
        private List<String> org_unit_ids;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getOperate_type() {
            return operate_type;
        }

        public void setOperate_type(int operate_type) {
            this.operate_type = operate_type;
        }

        public List<String> getOrg_unit_ids() {
            return org_unit_ids;
        }

        public void setOrg_unit_ids(List<String> org_unit_ids) {
            this.org_unit_ids = org_unit_ids;
        }
    }
}
