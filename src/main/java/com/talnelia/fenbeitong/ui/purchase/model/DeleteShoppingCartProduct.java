/*
 * Holds a double total_money, an int total_amount and a select_all flag, with plain accessors and
 * no derived values or checks.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

public class DeleteShoppingCartProduct {


    /**
     * As a double, the money total can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double total_money;
    private int total_amount;
    private boolean select_all;

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public boolean isSelect_all() {
        return select_all;
    }

    public void setSelect_all(boolean select_all) {
        this.select_all = select_all;
    }
}
