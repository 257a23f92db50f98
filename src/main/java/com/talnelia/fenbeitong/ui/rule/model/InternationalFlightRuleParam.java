/*
 * Plain holder for an international flight rule's values, with getters and setters only and no
 * Parcelable support. It carries a subset of InternationalFlightRule's fields: it has no employee
 * count, modify time, discount flag or private-order flag, and it keeps cabin types as Integer
 * codes.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InternationalFlightRuleParam {
    private String airRuleId;
    private String name;
    /**
     * Same nested shape as InternationalFlightRule's list, an outer list of CarUsableTimeRange
     * groups, so a value from there can be set here unchanged.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;
    private boolean airCabinFlag;
    /**
     * Cabin types as plain Integer codes, not the KeyValueResponse entries that
     * InternationalFlightRule holds.
     */
    private List<Integer> airCabinTypes;
    private boolean airPriceFlag;
    private BigDecimal airUnitPrice;
    /**
     * Boxed, like the two day bounds below, so an unset value stays null rather than defaulting to
     * 0.
     */
    private Double airDiscount;
    private Integer privDayMin;
    private Integer privDayMax;

    public String getAirRuleId() {
        return airRuleId;
    }

    public void setAirRuleId(String airRuleId) {
        this.airRuleId = airRuleId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ArrayList<CarUsableTimeRange>> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<ArrayList<CarUsableTimeRange>> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public boolean isAirCabinFlag() {
        return airCabinFlag;
    }

    public void setAirCabinFlag(boolean airCabinFlag) {
        this.airCabinFlag = airCabinFlag;
    }

    public boolean isAirPriceFlag() {
        return airPriceFlag;
    }

    public void setAirPriceFlag(boolean airPriceFlag) {
        this.airPriceFlag = airPriceFlag;
    }

    public List<Integer> getAirCabinTypes() {
        return airCabinTypes;
    }

    public void setAirCabinTypes(List<Integer> airCabinTypes) {
        this.airCabinTypes = airCabinTypes;
    }

    public BigDecimal getAirUnitPrice() {
        return airUnitPrice;
    }

    public void setAirUnitPrice(BigDecimal airUnitPrice) {
        this.airUnitPrice = airUnitPrice;
    }

    public Double getAirDiscount() {
        return airDiscount;
    }

    public void setAirDiscount(Double airDiscount) {
        this.airDiscount = airDiscount;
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
}
