/*
 * Holds an employee's name and phone number as two plain strings with getters and setters; both
 * stay null until set.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

public class TransferPhoneInfo {

    private String employeeName;
    private String employeePhone;

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getEmployeePhone() {
        return employeePhone;
    }

    public void setEmployeePhone(String employeePhone) {
        this.employeePhone = employeePhone;
    }
}
