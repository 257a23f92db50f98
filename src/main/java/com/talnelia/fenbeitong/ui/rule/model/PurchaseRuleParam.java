/*
 * Carries a purchase rule to be sent on: a name, an int type, the category ids and SKU entries it
 * limits, a flag and an upper price. Values go in and out only through the setters and getters.
 * The getters hand back the stored lists and BigDecimal themselves rather than copies, so a caller
 * that changes them changes this object.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A purchase rule to create or update: its name, what it limits (type: all, categories or single
 * products) and the price cap.
 */
public class PurchaseRuleParam {

    private String name;
    private int type;
    private ArrayList<String> limit_category_ids;
    private ArrayList<PurchaseRule.Sku> skuList;
    private boolean limit_price_flag;
    /**
     * BigDecimal holds the cap exactly in decimal; it stays null until set.
     */
    private BigDecimal limit_price_highest;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<String> getLimit_category_ids() {
        return limit_category_ids;
    }

    public void setLimit_category_ids(ArrayList<String> limit_category_ids) {
        this.limit_category_ids = limit_category_ids;
    }

    public ArrayList<PurchaseRule.Sku> getSkuList() {
        return skuList;
    }

    public void setSkuList(ArrayList<PurchaseRule.Sku> skuList) {
        this.skuList = skuList;
    }

    public boolean isLimit_price_flag() {
        return limit_price_flag;
    }

    public void setLimit_price_flag(boolean limit_price_flag) {
        this.limit_price_flag = limit_price_flag;
    }

    public BigDecimal getLimit_price_highest() {
        return limit_price_highest;
    }

    public void setLimit_price_highest(BigDecimal limit_price_highest) {
        this.limit_price_highest = limit_price_highest;
    }
}
