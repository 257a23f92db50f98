/*
 * Plain holder of three int amounts and an employeeId string, with getter and setter access only.
 */
package com.talnelia.fenbeitong.ui.car.model;

public class FbbBalanceForCar {

    /**
     * The amounts are ints, so fractional values cannot be held, unlike the BigDecimal fields in
     * FenBeiBiBanlanceBean; unset amounts read as 0 and employeeId as null.
     */
    private int achieveFbbAmount;
    private int balance;
    private int consumeFbbAmount;
    private String employeeId;

    public int getAchieveFbbAmount() {
        return achieveFbbAmount;
    }

    public void setAchieveFbbAmount(int achieveFbbAmount) {
        this.achieveFbbAmount = achieveFbbAmount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getConsumeFbbAmount() {
        return consumeFbbAmount;
    }

    public void setConsumeFbbAmount(int consumeFbbAmount) {
        this.consumeFbbAmount = consumeFbbAmount;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

}
