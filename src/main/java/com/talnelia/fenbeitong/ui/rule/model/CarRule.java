/*
 * Holds one car-use rule and lets Android pass it between components by flattening it into a
 * Parcel and rebuilding it from one. The protected Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two must always change together. CREATOR is the
 * entry point Android calls to run that constructor. Booleans travel as single bytes and the flat
 * lists as typed lists. The grouped time rules travel as a count followed by one generic list per
 * group. The rest is plain getters and setters, and equality depends only on id.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.ArrayList;
import java.util.List;

public class CarRule implements Parcelable {

    private int id;
    private String companyId;
    private String name;
    private int limitLevel;
    private int taxiSchedulingFee;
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
     * Held here as a single string, whereas CarRuleParam carries departure and arrival locations
     * as lists of integer ids.
     */
    private String departureLocationId;
    private String arrivalLocationId;
    /**
     * Allowed car types as key-value entries; CarRuleParam carries the same choice as plain
     * integers.
     */
    private List<KeyValueResponse> allowedTaxiType;
    private List<CarUsableLocation> departure;
    /**
     * A flat list of ranges, parcelled as a typed list and kept separate from the grouped
     * timeRangeList.
     */
    private List<CarUsableTimeRange> timeRange;
    private int employeeCount;
    private boolean allowShuttle;
    private boolean allowSameCity;
    private boolean allowCalledForOther;
    /**
     * 时间规则
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;

    /**
     * Leaves every field at its Java default: lists null, numbers zero and flags false.
     */
    public CarRule() {
    }

    /**
     * Rebuilds a rule from a Parcel. Each read must match writeToParcel in position and type, or
     * every later field is read from the wrong bytes.
     */
    protected CarRule(Parcel in) {
        id = in.readInt();
        companyId = in.readString();
        name = in.readString();
        limitLevel = in.readInt();
        taxiSchedulingFee = in.readInt();
        // A byte reads as true for any nonzero value, which matches the 1 or 0 that writeToParcel
        // stores.
        limitTime = in.readByte() != 0;
        limitDeparture = in.readByte() != 0;
        limitArrival = in.readByte() != 0;
        limitTaxiType = in.readByte() != 0;
        priceLimitFlag = in.readByte() != 0;
        priceLimit = in.readDouble();
        dayPriceLimit = in.readDouble();
        departureLocationId = in.readString();
        arrivalLocationId = in.readString();
        // createTypedArrayList returns null when the writer stored a null list, so
        // allowedTaxiType, departure and timeRange keep their null state across the round trip.
        allowedTaxiType = in.createTypedArrayList(KeyValueResponse.CREATOR);
        departure = in.createTypedArrayList(CarUsableLocation.CREATOR);
        timeRange = in.createTypedArrayList(CarUsableTimeRange.CREATOR);
        employeeCount = in.readInt();
        allowShuttle = in.readByte() != 0;
        allowSameCity = in.readByte() != 0;
        allowCalledForOther = in.readByte() != 0;

        // The count written before the groups decides the result. A count of -1 leaves
        // timeRangeList null and 0 gives an empty list. A count of n reads n inner lists, so a
        // rule saved with two groups reads 2 and then two lists.
        int listLength = in.readInt();
        if (listLength >= 0) {
            timeRangeList = new ArrayList<>();
            for (int i = 0; i < listLength; i++) {
                ArrayList<CarUsableTimeRange> rangeList = new ArrayList<>();
                // readList needs the class loader of CarUsableTimeRange to find that type's
                // CREATOR for each element that writeList stored.
                in.readList(rangeList, CarUsableTimeRange.class.getClassLoader());
                timeRangeList.add(rangeList);
            }
        }
    }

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

    public boolean isLimitArrival() {
        return limitArrival;
    }

    public void setLimitArrival(boolean limitArrival) {
        this.limitArrival = limitArrival;
    }

    public String getDepartureLocationId() {
        return departureLocationId;
    }

    public void setDepartureLocationId(String departureLocationId) {
        this.departureLocationId = departureLocationId;
    }

    public String getArrivalLocationId() {
        return arrivalLocationId;
    }

    public void setArrivalLocationId(String arrivalLocationId) {
        this.arrivalLocationId = arrivalLocationId;
    }

    public boolean isLimitTaxiType() {
        return limitTaxiType;
    }

    public void setLimitTaxiType(boolean limitTaxiType) {
        this.limitTaxiType = limitTaxiType;
    }

    public List<KeyValueResponse> getAllowedTaxiType() {
        return allowedTaxiType;
    }

    public void setAllowedTaxiType(List<KeyValueResponse> allowedTaxiType) {
        this.allowedTaxiType = allowedTaxiType;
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

    public List<CarUsableLocation> getDeparture() {
        return departure;
    }

    public void setDeparture(List<CarUsableLocation> departure) {
        this.departure = departure;
    }

    public List<CarUsableTimeRange> getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(List<CarUsableTimeRange> timeRange) {
        this.timeRange = timeRange;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public boolean isAllowShuttle() {
        return allowShuttle;
    }

    public void setAllowShuttle(boolean allowShuttle) {
        this.allowShuttle = allowShuttle;
    }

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

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a CarRule, including null, fails instanceof and is unequal.
        if (!(obj instanceof CarRule)) {
            return false;
        }
        // Only id is compared, so two rules with id 7 are equal even if their names, limits or
        // lists differ.
        int id = ((CarRule) obj).id;
        return this.id == id;
    }

    @Override
    public int describeContents() {
        // Zero, because the parcelled contents hold no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. A new field must be added
     * at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(companyId);
        dest.writeString(name);
        dest.writeInt(limitLevel);
        dest.writeInt(taxiSchedulingFee);
        // Each boolean goes out as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (limitTime ? 1 : 0));
        dest.writeByte((byte) (limitDeparture ? 1 : 0));
        dest.writeByte((byte) (limitArrival ? 1 : 0));
        dest.writeByte((byte) (limitTaxiType ? 1 : 0));
        dest.writeByte((byte) (priceLimitFlag ? 1 : 0));
        dest.writeDouble(priceLimit);
        dest.writeDouble(dayPriceLimit);
        dest.writeString(departureLocationId);
        dest.writeString(arrivalLocationId);
        // writeTypedList stores a null list as a marker, so the reader gets null back rather than
        // an empty list.
        dest.writeTypedList(allowedTaxiType);
        dest.writeTypedList(departure);
        dest.writeTypedList(timeRange);
        dest.writeInt(employeeCount);
        dest.writeByte((byte) (allowShuttle ? 1 : 0));
        dest.writeByte((byte) (allowSameCity ? 1 : 0));
        dest.writeByte((byte) (allowCalledForOther ? 1 : 0));
        // -1 表示列表为 null
        dest.writeInt(timeRangeList == null ? -1 : timeRangeList.size());

        // When the count written above is -1 or 0 the reader reads no groups, so skipping this
        // loop for a list ListUtil.isEmpty reports empty keeps both sides in step.
        if (!ListUtil.isEmpty(timeRangeList)) {
            for (int i = 0; i < timeRangeList.size(); i++) {
                // writeList tags each element with its type, which lets readList rebuild the
                // CarUsableTimeRange objects on the other side.
                dest.writeList(timeRangeList.get(i));
            }
        }
    }

    /**
     * Android looks up this static field by name to recreate CarRule instances from a Parcel.
     */
    public static final Parcelable.Creator<CarRule> CREATOR = new Creator<CarRule>() {
        @Override
        public CarRule createFromParcel(Parcel source) {
            return new CarRule(source);
        }

        @Override
        public CarRule[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CarRule[size];
        }
    };

}
