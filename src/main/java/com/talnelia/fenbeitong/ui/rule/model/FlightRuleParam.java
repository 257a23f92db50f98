/*
 * A plain getter/setter bean that mirrors most of FlightRule's settings but has no Parcelable
 * code. It carries no employee count, modify time or advance-booking switch. Cabin types are held
 * as Integer codes rather than KeyValueResponse objects. Nothing here checks ranges or whether the
 * min/max day pair is ordered.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlightRuleParam {
    private String airRuleId;
    private String name;
    /**
     * Has the same nested shape as FlightRule's time-range list, so one list instance can be set
     * on either type.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;
    private boolean airCabinFlag;
    private boolean airPriceFlag;
    private boolean airDiscountFlag;
    /**
     * Plain Integer codes; any mapping to or from FlightRule's KeyValueResponse list is done by
     * the caller.
     */
    private List<Integer> airCabinTypes;
    private BigDecimal airUnitPrice;
    /**
     * The boxed fields here may be null when unset, while the boolean flags read false if never
     * set.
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

    public boolean isAirDiscountFlag() {
        return airDiscountFlag;
    }

    public void setAirDiscountFlag(boolean airDiscountFlag) {
        this.airDiscountFlag = airDiscountFlag;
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
