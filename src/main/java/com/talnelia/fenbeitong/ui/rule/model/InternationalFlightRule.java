/*
 * Holds one international flight rule as a Parcelable, so it can travel through Android Parcels,
 * with a no-argument constructor and setters for building it field by field. writeToParcel and the
 * Parcel constructor work as a pair. The constructor must read each field in exactly the order
 * writeToParcel wrote it, so adding, removing or reordering a field means changing both methods
 * together. CREATOR is how the framework rebuilds an instance from that byte stream.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InternationalFlightRule implements Parcelable {
    private String airRuleId;
    private String name;
    private int employeeCount;
    private long modifyTime;
    /**
     * Outer list of groups, each group an ArrayList of CarUsableTimeRange. Across a Parcel round
     * trip a null list stays null and an empty list stays empty, because of the -1 count written
     * in writeToParcel.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;
    private boolean airCabinFlag;
    /**
     * Cabin types as KeyValueResponse entries, parcelled with KeyValueResponse.CREATOR.
     * InternationalFlightRuleParam carries them as Integer codes instead.
     */
    private List<KeyValueResponse> airCabinTypes;
    private boolean airPriceFlag;
    private BigDecimal airUnitPrice;
    private boolean airDiscountFlag;
    /**
     * Boxed, like privDayMin and privDayMax, so a missing value can be null; writeValue and
     * readValue carry that null through the Parcel.
     */
    private Double airDiscount;
    private boolean privOrder;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airRuleId);
        dest.writeString(this.name);
        dest.writeInt(this.employeeCount);
        dest.writeLong(this.modifyTime);
        // Each boolean goes out as one byte, 1 or 0, and the constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.airCabinFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.airCabinTypes);
        dest.writeByte(this.airPriceFlag ? (byte) 1 : (byte) 0);
        // BigDecimal is not Parcelable, so it goes through Java serialization, which is why the
        // constructor casts the result of readSerializable.
        dest.writeSerializable(this.airUnitPrice);
        dest.writeByte(this.airDiscountFlag ? (byte) 1 : (byte) 0);
        dest.writeValue(this.airDiscount);
        dest.writeByte(this.privOrder ? (byte) 1 : (byte) 0);
        dest.writeValue(this.privDayMin);
        dest.writeValue(this.privDayMax);
        // Count header: -1 for a null list, otherwise its size. With two groups this writes 2 and
        // then two list records; with an empty list it writes 0 and no records.
        dest.writeInt(timeRangeList == null ? -1 : timeRangeList.size());
        // Records are written only when ListUtil.isEmpty reports the list non-empty, and the count
        // above tells the constructor how many records to read.
        if (!ListUtil.isEmpty(timeRangeList)) {
            for (int i = 0; i < timeRangeList.size(); i++) {
                dest.writeList(timeRangeList.get(i));
            }
        }
    }

    public InternationalFlightRule() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any mismatch would shift every later
     * read onto the wrong bytes.
     */
    protected InternationalFlightRule(Parcel in) {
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
        // A negative count, the -1 written for null, leaves timeRangeList null. A count of 0
        // yields an empty list, and a count of N reads N inner lists.
        int len = in.readInt();
        if (len >= 0) {
            timeRangeList = new ArrayList();
            for (int tlIndex = 0; tlIndex < len; tlIndex ++) {
                ArrayList<CarUsableTimeRange> mTimeRangeList = new ArrayList<>();
                // Each inner list is filled in place, and CarUsableTimeRange's class loader lets
                // its elements be rebuilt.
                in.readList(mTimeRangeList, CarUsableTimeRange.class.getClassLoader());
                timeRangeList.add(mTimeRangeList);
            }
        }
    }

    /**
     * The Parcelable contract needs this object: the framework calls createFromParcel to rebuild
     * an instance and newArray for typed arrays.
     */
    public static final Creator<InternationalFlightRule> CREATOR = new Creator<InternationalFlightRule>() {
        @Override
        public InternationalFlightRule createFromParcel(Parcel source) {
            return new InternationalFlightRule(source);
        }

        @Override
        public InternationalFlightRule[] newArray(int size) {
            return new InternationalFlightRule[size];
        }
    };
}
