/*
 * Models a train booking rule: a booking window in days, seat types that are allowed or that may
 * be grabbed, a grab limit, a price limit and a same-seat flag. It is Parcelable, and its Parcel
 * order differs from the field declaration order, so writeToParcel and TrainRule(Parcel) must be
 * changed together. Nullable fields use boxed or serializable writes so that null survives the
 * trip.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.math.BigDecimal;
import java.util.List;

public class TrainRule implements Parcelable {

    /**
     * Boxed Integers so that an unset bound stays null. writeValue and readValue keep that null
     * across a Parcel.
     */
    private Integer minPrivOrderDay;
    private Integer maxPrivOrderDay;
    private boolean dayLimit;
    private String ruleId;
    private String ruleName;
    private boolean trainSeatFlag;
    private List<KeyValueResponse> grapSeatTypes;
    private List<KeyValueResponse> trainSeatTypes;
    private int grapLimit;
    private int employeeCount;
    /**
     * Goes into the Parcel through writeSerializable. BigDecimal is Serializable, and a null limit
     * comes back as null.
     */
    private BigDecimal priceLImit;
    /**
     * Under bean naming, isSameSeat() and setSameSeat() would map to a JSON key of "sameSeat". The
     * explicit name keeps the key as "isSameSeat" both ways.
     */
    @JSONField(name = "isSameSeat")
    private boolean isSameSeat;

    public boolean isSameSeat() {
        return isSameSeat;
    }

    public void setSameSeat(boolean sameSeat) {
        isSameSeat = sameSeat;
    }

    public BigDecimal getPriceLImit() {
        return priceLImit;
    }

    public void setPriceLImit(BigDecimal priceLImit) {
        this.priceLImit = priceLImit;
    }

    public Integer getMinPrivOrderDay() {
        return minPrivOrderDay;
    }

    public void setMinPrivOrderDay(Integer minPrivOrderDay) {
        this.minPrivOrderDay = minPrivOrderDay;
    }

    public Integer getMaxPrivOrderDay() {
        return maxPrivOrderDay;
    }

    public void setMaxPrivOrderDay(Integer maxPrivOrderDay) {
        this.maxPrivOrderDay = maxPrivOrderDay;
    }

    public boolean isDayLimit() {
        return dayLimit;
    }

    public void setDayLimit(boolean dayLimit) {
        this.dayLimit = dayLimit;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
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

    public List<KeyValueResponse> getGrapSeatTypes() {
        return grapSeatTypes;
    }

    public void setGrapSeatTypes(List<KeyValueResponse> grapSeatTypes) {
        this.grapSeatTypes = grapSeatTypes;
    }

    public List<KeyValueResponse> getTrainSeatTypes() {
        return trainSeatTypes;
    }

    public void setTrainSeatTypes(List<KeyValueResponse> trainSeatTypes) {
        this.trainSeatTypes = trainSeatTypes;
    }

    public int getGrapLimit() {
        return grapLimit;
    }

    public void setGrapLimit(int grapLimit) {
        this.grapLimit = grapLimit;
    }

    public TrainRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go in as single bytes, 1 or 0, read back as != 0. employeeCount and grapLimit come
     * before ruleId here although they are declared later, and the constructor reads them in this
     * same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.minPrivOrderDay);
        dest.writeValue(this.maxPrivOrderDay);
        dest.writeByte(this.dayLimit ? (byte) 1 : (byte) 0);
        dest.writeInt(this.employeeCount);
        dest.writeInt(this.grapLimit);
        dest.writeString(this.ruleId);
        dest.writeString(this.ruleName);
        dest.writeByte(this.trainSeatFlag ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.grapSeatTypes);
        dest.writeTypedList(this.trainSeatTypes);
        // Serialization writes the whole object. Any value other than a BigDecimal or null would
        // fail the cast in TrainRule(Parcel).
        dest.writeSerializable(this.priceLImit);
        dest.writeByte((byte) (isSameSeat ? 1 : 0));
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. Reading out of order would shift
     * every later byte.
     */
    protected TrainRule(Parcel in) {
        this.minPrivOrderDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxPrivOrderDay = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dayLimit = in.readByte() != 0;
        this.employeeCount = in.readInt();
        this.grapLimit = in.readInt();
        this.ruleId = in.readString();
        this.ruleName = in.readString();
        this.trainSeatFlag = in.readByte() != 0;
        // Both seat lists go through KeyValueResponse.CREATOR, grab seats first, then train seats,
        // as they were written.
        this.grapSeatTypes = in.createTypedArrayList(KeyValueResponse.CREATOR);
        this.trainSeatTypes = in.createTypedArrayList(KeyValueResponse.CREATOR);
        this.priceLImit = (BigDecimal) in.readSerializable();
        this.isSameSeat = in.readByte() != 0;
    }

    public static final Creator<TrainRule> CREATOR = new Creator<TrainRule>() {
        @Override
        public TrainRule createFromParcel(Parcel source) {
            return new TrainRule(source);
        }

        @Override
        public TrainRule[] newArray(int size) {
            return new TrainRule[size];
        }
    };

}
