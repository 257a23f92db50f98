package com.talnelia.fenbeitong.ui.rule.model;

/**
 * One tip choice of the car rule and whether it is chosen.
 */
public class TaxiTipModel {

    private String message;
    private boolean choose;

    public TaxiTipModel(String message, boolean choose) {
        this.message = message;
        this.choose = choose;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
