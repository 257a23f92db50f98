/*
 * Mutable query holder naming a budget type plus department, employee and cost center ids as
 * strings; the ids start null and budget_type starts at 0 until set.
 */
package com.talnelia.fenbeitong.ui.budget.model;

public class BudgetUseParam {

    /**
     * budget_type : 0
     * department_id : 0
     */

    private int budget_type;
    private String department_id;
    /**
     * Employee and cost center ids sit beside department_id, and the class itself does not require
     * any of them to be set.
     */
    private String employee_id;
    private String cost_center_id;

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }


    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getCost_center_id() {
        return cost_center_id;
    }

    public void setCost_center_id(String cost_center_id) {
        this.cost_center_id = cost_center_id;
    }

    public String getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(String department_id) {
        this.department_id = department_id;
    }
}
