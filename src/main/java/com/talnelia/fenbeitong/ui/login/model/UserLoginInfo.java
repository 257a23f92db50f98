/*
 * Groups the login answer into one object whose parts are plain holders with getters and setters
 * and no checks, so any part never set reads as null. The nested UserInfoBean, CompanyInfoBean and
 * OrgUnitBean are static, so they are created without an outer instance. CompanyInfoBean reuses
 * KeyValueResponse from the airline model for role and cooperating_model, so changes to that type
 * reach this one too.
 */
package com.talnelia.fenbeitong.ui.login.model;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.List;

/**
 * Answer of the login, refresh and bind calls: the session (login_info), the user, the bound
 * company (null when none) and the permission flags.
 */
public class UserLoginInfo {
    private LoginInfoBean login_info;
    private UserInfoBean user_info;
    /**
     * Code that reads company details, including org_unit, must check this for null first.
     */
    private CompanyInfoBean company_info;
    private AuthInfoBean auth_info;
    /**
     * Kept apart from auth_info. The strings are held as received, duplicates included.
     */
    private List<String> auth_list;

    public LoginInfoBean getLogin_info() {
        return login_info;
    }

    public void setLogin_info(LoginInfoBean login_info) {
        this.login_info = login_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public CompanyInfoBean getCompany_info() {
        return company_info;
    }

    public void setCompany_info(CompanyInfoBean company_info) {
        this.company_info = company_info;
    }

    public AuthInfoBean getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(AuthInfoBean auth_info) {
        this.auth_info = auth_info;
    }

    public List<String> getAuth_list() {
        return auth_list;
    }

    public void setAuth_list(List<String> auth_list) {
        this.auth_list = auth_list;
    }

    /**
     * The signed-in person's identity and contact details; all four are strings, the id included.
     */
    public static class UserInfoBean {
        private String id;
        private String name;
        private String phone;
        private String head_url;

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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHead_url() {
            return head_url;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }
    }

    public static class CompanyInfoBean {
        private String id;
        private String name;
        private String user_name;
        private String logo_url;
        /**
         * An id and name pair; nothing here requires it to be set when company_info is.
         */
        private OrgUnitBean org_unit;
        private KeyValueResponse role;
        private KeyValueResponse cooperating_model;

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

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public OrgUnitBean getOrg_unit() {
            return org_unit;
        }

        public void setOrg_unit(OrgUnitBean org_unit) {
            this.org_unit = org_unit;
        }

        public KeyValueResponse getRole() {
            return role;
        }

        public void setRole(KeyValueResponse role) {
            this.role = role;
        }

        public KeyValueResponse getCooperating_model() {
            return cooperating_model;
        }

        public void setCooperating_model(KeyValueResponse cooperating_model) {
            this.cooperating_model = cooperating_model;
        }
    }

    /**
     * Declared at the outer level, though within this file it is used only as CompanyInfoBean's
     * org_unit.
     */
    public static class OrgUnitBean {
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
