/*
 * A plain getter/setter bean carrying most of HotelRule's settings plus a global price and a list
 * of senior entries. It has no Parcelable code and no employee count or rule-limit switch. Values
 * set here are only stored; none of the setters checks ranges, the order of the min/max day pair,
 * or whether a price is present when its flag is on.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.math.BigDecimal;
import java.util.List;

public class HotelRuleParam {
    private String id;
    private String name;
    private boolean levelFlag;
    private boolean firstTierFlag;
    private boolean secondTierFlag;
    private boolean otherTierFlag;
    /**
     * Each tier price may be null while its flag is true or false; the two are kept independently.
     */
    private BigDecimal firstTierPrice;
    private BigDecimal secondTierPrice;
    private BigDecimal otherTierPrice;
    /**
     * Boxed so an unset day bound stays null rather than reading as 0.
     */
    private Integer privDayMin;
    private Integer privDayMax;
    private List<Integer> level;
    /**
     * A primitive, so it reads 0 when never set.
     */
    private int type;
    /**
     * A double here, while HotelPriceRule keeps globalPrice as an int; copying 299.5 across needs
     * an (int) cast, which yields 299.
     */
    private double globalPrice;
    /**
     * Entries use HotelRuleDetails.SeniorListBean; the list is null until setSeniorList is called.
     */
    private List<HotelRuleDetails.SeniorListBean> seniorList;

    public double getGlobalPrice() {
        return globalPrice;
    }

    public void setGlobalPrice(double globalPrice) {
        this.globalPrice = globalPrice;
    }

    public List<HotelRuleDetails.SeniorListBean> getSeniorList() {
        return seniorList;
    }

    public void setSeniorList(List<HotelRuleDetails.SeniorListBean> seniorList) {
        this.seniorList = seniorList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(boolean levelFlag) {
        this.levelFlag = levelFlag;
    }

    public boolean isFirstTierFlag() {
        return firstTierFlag;
    }

    public void setFirstTierFlag(boolean firstTierFlag) {
        this.firstTierFlag = firstTierFlag;
    }

    public boolean isSecondTierFlag() {
        return secondTierFlag;
    }

    public void setSecondTierFlag(boolean secondTierFlag) {
        this.secondTierFlag = secondTierFlag;
    }

    public boolean isOtherTierFlag() {
        return otherTierFlag;
    }

    public void setOtherTierFlag(boolean otherTierFlag) {
        this.otherTierFlag = otherTierFlag;
    }

    public BigDecimal getFirstTierPrice() {
        return firstTierPrice;
    }

    public void setFirstTierPrice(BigDecimal firstTierPrice) {
        this.firstTierPrice = firstTierPrice;
    }

    public BigDecimal getSecondTierPrice() {
        return secondTierPrice;
    }

    public void setSecondTierPrice(BigDecimal secondTierPrice) {
        this.secondTierPrice = secondTierPrice;
    }

    public BigDecimal getOtherTierPrice() {
        return otherTierPrice;
    }

    public void setOtherTierPrice(BigDecimal otherTierPrice) {
        this.otherTierPrice = otherTierPrice;
    }

    public Integer getPrivDayMin() {
        return privDayMin;
    }

    public void setPrivDayMin(Integer privDayMin) {
        this.privDayMin = privDayMin;
    }

    public Integer getPrivDayMax() {
        return privDayMax;
    }

    public void setPrivDayMax(Integer privDayMax) {
        this.privDayMax = privDayMax;
    }

    public List<Integer> getLevel() {
        return level;
    }

    public void setLevel(List<Integer> level) {
        this.level = level;
    }
}
