package com.talnelia.fenbeitong.ui.order.model;

/**
 * FenBei coins returned after paying: whether to show them, how many, and the rules page.
 */
public class FbbLotteryResult {
    private boolean show;
    private double prizeAmount;
    private String lotteryRules;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getPrizeAmount() {
        return prizeAmount;
    }

    public void setPrizeAmount(double prizeAmount) {
        this.prizeAmount = prizeAmount;
    }

    public String getLotteryRules() {
        return lotteryRules;
    }

    public void setLotteryRules(String lotteryRules) {
        this.lotteryRules = lotteryRules;
    }
}
