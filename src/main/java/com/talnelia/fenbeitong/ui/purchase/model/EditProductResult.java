package com.talnelia.fenbeitong.ui.purchase.model;

import java.util.List;

/**
 * The cart after a change: its items, the amount and money of the checked ones, all checked or not.
 */
public class EditProductResult {
    private List<Product> items;
    private int total_amount;
    private double total_money;
    private boolean select_all;

    public List<Product> getItems() {
        return items;
    }

    public void setItems(List<Product> items) {
        this.items = items;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public boolean isSelect_all() {
        return select_all;
    }

    public void setSelect_all(boolean select_all) {
        this.select_all = select_all;
    }
}
