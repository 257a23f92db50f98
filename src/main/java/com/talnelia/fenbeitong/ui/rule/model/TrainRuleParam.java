/*
 * Holds the settings of a train booking rule as a plain bean of getters and setters with no logic
 * linking the fields; it imports fastjson's JSONField, so it is shaped for fastjson, and its one
 * annotation keeps the same-seat flag's JSON key fixed.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;
import java.util.List;

public class TrainRuleParam {
    private String ruleName;
    private String ruleId;

    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int grapLimit;
    private List<Integer> grapSeatTypes;//抢票席别
    @JSONField(name = "isSameSeat")
    private boolean isSameSeat;//是否选择同一车次同座
    private boolean dayLimit;//提前预定

    /**
     * Boxed Integer, unlike the int and boolean fields, so the minimum and maximum day counts can
     * stay null when unset; unboxing a null one into an int throws NullPointerException.
     */
    private Integer minPrivOrderDay;//最小私有预定天数
    private Integer maxPrivOrderDay;//最大私有预定天数
    private boolean trainSeatFlag;
    private List<Integer> trainSeatTypes;//订票席别
    /**
     * BigDecimal keeps the price limit exact, where a double could round decimal amounts.
     */
    private BigDecimal priceLimit;//低于价格预定

    public int getGrapLimit() {
        return grapLimit;
    }

    public void setGrapLimit(int grapLimit) {
        this.grapLimit = grapLimit;
    }

    public boolean isSameSeat() {
        return isSameSeat;
    }

    public void setSameSeat(boolean sameSeat) {
        isSameSeat = sameSeat;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public boolean isTrainSeatFlag() {
        return trainSeatFlag;
    }

    public void setTrainSeatFlag(boolean trainSeatFlag) {
        this.trainSeatFlag = trainSeatFlag;
    }

    public Integer getMinPrivOrderDay() {
        return minPrivOrderDay;
    }

    public Integer getMaxPrivOrderDay() {
        return maxPrivOrderDay;
    }


    public void setMinPrivOrderDay(Integer minPrivOrderDay) {
        this.minPrivOrderDay = minPrivOrderDay;
    }

    public void setMaxPrivOrderDay(Integer maxPrivOrderDay) {
        this.maxPrivOrderDay = maxPrivOrderDay;
    }


    public BigDecimal getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(BigDecimal priceLimit) {
        this.priceLimit = priceLimit;
    }

    public boolean isDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(boolean dayLimit) {
        this.dayLimit = dayLimit;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<Integer> getTrainSeatTypes() {
        return trainSeatTypes;
    }

    public void setTrainSeatTypes(List<Integer> trainSeatTypes) {
        this.trainSeatTypes = trainSeatTypes;
    }

    public List<Integer> getGrapSeatTypes() {
        return grapSeatTypes;
    }

    public void setGrapSeatTypes(List<Integer> grapSeatTypes) {
        this.grapSeatTypes = grapSeatTypes;
    }
}
