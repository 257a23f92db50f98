package com.talnelia.fenbeitong.ui.budget.model;

/**
 * One employee, department or project a budget (or approval flow) applies to. department is the
 * employee's department name, code the project number.
 */
public class AppliedBean {

    private String id;
    private String name;
    private String code;
    private String department;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
