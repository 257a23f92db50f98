/*
 * Holds the fields sent to create a card order: the chosen SKU and SPU ids, the quantity, the unit
 * price and the total. Nothing derives total_money, so a caller buying 2 cards at a sale_price of
 * 50 must set total_money to 100 itself.
 */
package com.talnelia.fenbeitong.ui.card.model;

public class CreateCardOrderRequest {

    /**
     * sku_id : string
     * total_money : 0
     * amount : 0
     * sale_price : 0
     * spu_id : string
     */

    private String sku_id;
    private double total_money;
    private int amount;
    private double sale_price;
    private String spu_id;

    /*------------------------------*
     *            Set/Get           *
     *------------------------------*/
    
    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }
}
