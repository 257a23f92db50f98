/*
 * Holds the fields of a car rule in a plain form with no Parcelable support. It mirrors CarRule's
 * flags and limits, but carries departure and arrival locations as lists of integer ids and
 * allowed car types as integers instead of key-value entries. With no constructor, every list
 * starts null, every number zero and every flag false until a setter fills it. The nested
 * CarUsableTimeRangeParam describes a single time range that also carries its own id and a rule
 * id.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;
import java.util.List;

public class CarRuleParam {

    private int id;
    private String companyId;
    private String name;
    private int limitLevel;

    // 是否限制用车时间
    private boolean limitTime;
    // 是否限制出发地
    private boolean limitDeparture;
    // 是否限制到达地
    private boolean limitArrival;
    // 是否限制车型
    private boolean limitTaxiType;
    // 是否限制订单预估价格
    private boolean priceLimitFlag;
    // 订单预估价格
    private double priceLimit;
    // 单日累计金额
    private double dayPriceLimit;
    /**
     * Integer ids, unlike the single string CarRule holds under the same name; null until set.
     */
    private ArrayList<Integer> departureLocationId;
    private ArrayList<Integer> arrivalLocationId;
    /**
     * Car types as integer keys rather than the KeyValueResponse entries CarRule holds.
     */
    private List<Integer> allowedTaxiType;
    private int taxiSchedulingFee;
    private boolean allowShuttle;
    private boolean allowSameCity;
    private boolean allowCalledForOther;

    /**
     * 时间规则
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;

    public int getTaxiSchedulingFee() {
        return taxiSchedulingFee;
    }

    public void setTaxiSchedulingFee(int taxiSchedulingFee) {
        this.taxiSchedulingFee = taxiSchedulingFee;
    }

    public double getDayPriceLimit() {
        return dayPriceLimit;
    }

    public void setDayPriceLimit(double dayPriceLimit) {
        this.dayPriceLimit = dayPriceLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLimitLevel() {
        return limitLevel;
    }

    public void setLimitLevel(int limitLevel) {
        this.limitLevel = limitLevel;
    }

    public boolean isLimitTime() {
        return limitTime;
    }

    public void setLimitTime(boolean limitTime) {
        this.limitTime = limitTime;
    }

    public boolean isLimitDeparture() {
        return limitDeparture;
    }

    public void setLimitDeparture(boolean limitDeparture) {
        this.limitDeparture = limitDeparture;
    }

    public boolean isPriceLimitFlag() {
        return priceLimitFlag;
    }

    public void setPriceLimitFlag(boolean priceLimitFlag) {
        this.priceLimitFlag = priceLimitFlag;
    }

    public double getPriceLimit() {
        return priceLimit;
    }

    public void setPriceLimit(double priceLimit) {
        this.priceLimit = priceLimit;
    }

    public boolean isLimitArrival() {
        return limitArrival;
    }

    public void setLimitArrival(boolean limitArrival) {
        this.limitArrival = limitArrival;
    }

    public ArrayList<Integer> getDepartureLocationId() {
        return departureLocationId;
    }

    public void setDepartureLocationId(ArrayList<Integer> departureLocationId) {
        this.departureLocationId = departureLocationId;
    }

    public ArrayList<Integer> getArrivalLocationId() {
        return arrivalLocationId;
    }

    public void setArrivalLocationId(ArrayList<Integer> arrivalLocationId) {
        this.arrivalLocationId = arrivalLocationId;
    }

    public boolean isLimitTaxiType() {
        return limitTaxiType;
    }

    public void setLimitTaxiType(boolean limitTaxiType) {
        this.limitTaxiType = limitTaxiType;
    }

    public List<Integer> getAllowedTaxiType() {
        return allowedTaxiType;
    }

    public void setAllowedTaxiType(List<Integer> allowedTaxiType) {
        this.allowedTaxiType = allowedTaxiType;
    }

    public boolean isAllowShuttle() {
        return allowShuttle;
    }

    public void setAllowShuttle(boolean allowShuttle) {
        this.allowShuttle = allowShuttle;
    }

    /**
     * Each inner list is one group of time ranges. The declared type is the same as CarRule's
     * timeRangeList, so a rule's groups can be handed over here without conversion.
     */
    public List<ArrayList<CarUsableTimeRange>> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<ArrayList<CarUsableTimeRange>> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public boolean isAllowSameCity() {
        return allowSameCity;
    }

    public void setAllowSameCity(boolean allowSameCity) {
        this.allowSameCity = allowSameCity;
    }

    public boolean isAllowCalledForOther() {
        return allowCalledForOther;
    }

    public void setAllowCalledForOther(boolean allowCalledForOther) {
        this.allowCalledForOther = allowCalledForOther;
    }

    /**
     * A time range with the same day type, begin, end and overnight fields as CarUsableTimeRange,
     * plus its own id and a rule id. It is a plain holder that cannot be written to a Parcel.
     */
    public static class CarUsableTimeRangeParam {
        private int id;
        private int dayType;
        private int ruleId;
        /**
         * Begin and end times are kept as strings, with no format check in this class.
         */
        private String beginTime;
        private String endTime;
        /**
         * Exposed through isIsOvernight and setIsOvernight, the same accessor names
         * CarUsableTimeRange uses.
         */
        private boolean isOvernight;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public int getDayType() {
            return dayType;
        }

        public void setDayType(int dayType) {
            this.dayType = dayType;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isIsOvernight() {
            return isOvernight;
        }

        public void setIsOvernight(boolean isOvernight) {
            this.isOvernight = isOvernight;
        }
    }
}
