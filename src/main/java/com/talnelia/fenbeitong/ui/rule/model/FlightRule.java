/*
 * A flight-travel rule model that holds cabin, price, discount, advance-day and time-range
 * settings plus an employee count and modify time, and can be passed between Android components as
 * a Parcelable. A Parcel is a flat stream with no field names, so writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order, with matching write and read calls.
 * CREATOR connects that constructor to the Parcelable framework. The nested time-range list gets
 * an explicit length prefix, so a null list and an empty list are restored as different values.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FlightRule implements Parcelable {

    private String airRuleId;
    private String name;
    private long modifyTime;
    private int employeeCount;
    private boolean airCabinFlag;
    private List<KeyValueResponse> airCabinTypes;
    private boolean airPriceFlag;
    private BigDecimal airUnitPrice;
    private boolean airDiscountFlag;
    /**
     * Boxed so it can hold null, unlike the primitive flags, which default to false.
     */
    private Double airDiscount;
    private boolean privOrder;
    private Integer privDayMin;
    private Integer privDayMax;
    /**
     * Outer list of inner ArrayLists; each inner list is parcelled with Parcel.writeList, so its
     * elements must be of a type that writeList can write.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;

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

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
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

    public boolean isPrivOrder() {
        return privOrder;
    }

    public void setPrivOrder(boolean privOrder) {
        this.privOrder = privOrder;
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

    public List<KeyValueResponse> getAirCabinTypes() {
        return airCabinTypes;
    }

    public void setAirCabinTypes(List<KeyValueResponse> airCabinTypes) {
        this.airCabinTypes = airCabinTypes;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airRuleId);
        dest.writeString(this.name);
        dest.writeInt(this.employeeCount);
        dest.writeLong(this.modifyTime);
        // Booleans go out as one byte, 1 or 0, and the constructor turns any non-zero byte back
        // into true.
        dest.writeByte(this.airCabinFlag ? (byte) 1 : (byte) 0);
        // Each element is written through its own writeToParcel, and the constructor reads it back
        // with KeyValueResponse.CREATOR; a null list is written as -1 and read back as null.
        dest.writeTypedList(this.airCabinTypes);
        dest.writeByte(this.airPriceFlag ? (byte) 1 : (byte) 0);
        // Stored with Java serialization because Parcel has no BigDecimal writer; null is written
        // and read back as null.
        dest.writeSerializable(this.airUnitPrice);
        dest.writeByte(this.airDiscountFlag ? (byte) 1 : (byte) 0);
        // writeValue writes a type tag before the value, so a null Double comes back as null
        // instead of failing on unboxing.
        dest.writeValue(this.airDiscount);
        dest.writeByte(this.privOrder ? (byte) 1 : (byte) 0);
        dest.writeValue(this.privDayMin);
        dest.writeValue(this.privDayMax);
        // -1 marks a null list
        if (timeRangeList == null) {
            dest.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many inner lists follow; for two inner
            // lists this writes 2 and then two list blocks.
            dest.writeInt(timeRangeList.size());
            if (!ListUtil.isEmpty(timeRangeList)) {
                for (int i = 0; i < timeRangeList.size(); i++) {
                    // writeList writes its own length and a type tag per element; a null inner
                    // list is written as -1.
                    dest.writeList(timeRangeList.get(i));
                }
            }
        }

    }

    /**
     * Leaves every field at its Java default (null, 0 or false); callers fill it through the
     * setters.
     */
    public FlightRule() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any reordering or missing
     * read shifts every later value.
     */
    protected FlightRule(Parcel in) {
        this.airRuleId = in.readString();
        this.name = in.readString();
        this.employeeCount = in.readInt();
        this.modifyTime = in.readLong();
        this.airCabinFlag = in.readByte() != 0;
        this.airCabinTypes = in.createTypedArrayList(KeyValueResponse.CREATOR);
        this.airPriceFlag = in.readByte() != 0;
        this.airUnitPrice = (BigDecimal) in.readSerializable();
        this.airDiscountFlag = in.readByte() != 0;
        this.airDiscount = (Double) in.readValue(Double.class.getClassLoader());
        this.privOrder = in.readByte() != 0;
        this.privDayMin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privDayMax = (Integer) in.readValue(Integer.class.getClassLoader());
        int timeRangeListSize = in.readInt();
        // A size of -1 leaves timeRangeList null, and 0 yields an empty list, which mirrors the
        // writer.
        if (timeRangeListSize >= 0) {
            this.timeRangeList = new ArrayList<>();
            for (int i = 0; i < timeRangeListSize; i++) {
                // A fresh list is needed for each block because readList appends into an existing
                // list. A null inner list (-1) adds nothing here, so it comes back as an empty
                // list.
                ArrayList<CarUsableTimeRange> ranges = new ArrayList<>();
                // The class loader of CarUsableTimeRange lets the Parcel resolve the element
                // classes.
                in.readList(ranges, CarUsableTimeRange.class.getClassLoader());
                this.timeRangeList.add(ranges);
            }
        }
    }

    /**
     * Android looks up this static field by name when it rebuilds a FlightRule from a Parcel;
     * newArray serves typed-array reads.
     */
    public static final Creator<FlightRule> CREATOR = new Creator<FlightRule>() {
        @Override
        public FlightRule createFromParcel(Parcel source) {
            return new FlightRule(source);
        }

        @Override
        public FlightRule[] newArray(int size) {
            return new FlightRule[size];
        }
    };
}
