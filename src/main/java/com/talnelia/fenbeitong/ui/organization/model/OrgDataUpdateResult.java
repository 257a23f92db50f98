/*
 * Models the server's answer after an org change: a single update object holding the changed
 * departments and the changed employees. Each department points to its parent through parent_id,
 * and each employee has its own org_unit_list of plain strings. The update and both lists stay
 * null when the JSON leaves them out, so a reader checks each level before walking it.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.List;

/**
 * The org data changed by an add or edit: the departments and employees updated, so the app can
 * find the new entry by name.
 */
public class OrgDataUpdateResult {

    /**
     * Null when the response has no update key.
     */
    private UpdateBean update;

    public UpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(UpdateBean update) {
        this.update = update;
    }

    public static class UpdateBean {
        private List<OrgUnitListBean> org_unit_list;
        private List<EmployeeListBean> employee_list;

        public List<OrgUnitListBean> getOrg_unit_list() {
            return org_unit_list;
        }

        public void setOrg_unit_list(List<OrgUnitListBean> org_unit_list) {
            this.org_unit_list = org_unit_list;
        }

        public List<EmployeeListBean> getEmployee_list() {
            return employee_list;
        }

        public void setEmployee_list(List<EmployeeListBean> employee_list) {
            this.employee_list = employee_list;
        }

        /**
         * One department: its id, display name, the id of its parent and an avatar string.
         */
        public static class OrgUnitListBean {
            private String id;
            private String name;
            /**
             * Holds an id, not a nested unit, so reaching the parent needs a lookup by that id.
             */
            private String parent_id;
            private String avatar;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One employee; role reuses KeyValueResponse from the airline model for its coded value.
         */
        public static class EmployeeListBean {
            private String id;
            private String name;
            private String avatar;
            private KeyValueResponse role;
            /**
             * A list of strings, not of OrgUnitListBean, even though it has the same name as
             * UpdateBean's department list.
             */
            private List<String> org_unit_list;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public KeyValueResponse getRole() {
                return role;
            }

            public void setRole(KeyValueResponse role) {
                this.role = role;
            }

            public List<String> getOrg_unit_list() {
                return org_unit_list;
            }

            public void setOrg_unit_list(List<String> org_unit_list) {
                this.org_unit_list = org_unit_list;
            }
        }
    }
}
