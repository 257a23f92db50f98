/*
 * A hotel-travel rule model holding a level flag and list, three tiered price caps each with its
 * own flag, an advance-day range, an employee count, a type and a rule-limit switch, all parcelled
 * field by field. The write order in writeToParcel is not the declaration order; for example,
 * ruleLimit is declared first but written last. The Parcel constructor follows the write order
 * exactly, so any new field must be added at the same position in both methods.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HotelRule implements Parcelable {

    private boolean ruleLimit;
    private String id;
    private String name;
    private boolean levelFlag;
    private boolean firstTierFlag;
    /**
     * Each tier price is a BigDecimal that may be null; its matching boolean flag is a separate
     * field and is not tied to the price by any check here.
     */
    private BigDecimal firstTierPrice;
    private boolean secondTierFlag;
    private BigDecimal secondTierPrice;
    private boolean otherTierFlag;
    private BigDecimal otherTierPrice;
    private Integer privDayMin;
    private Integer privDayMax;
    /**
     * May be null before parcelling but is always a list after it, because the constructor
     * allocates one.
     */
    private List<Integer> level;
    /**
     * Kept in snake_case; the getter and setter follow the same spelling.
     */
    private int employee_count;
    private int type;

    public boolean isRuleLimit() {
        return ruleLimit;
    }

    public void setRuleLimit(boolean ruleLimit) {
        this.ruleLimit = ruleLimit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEmployee_count() {
        return employee_count;
    }

    public void setEmployee_count(int employee_count) {
        this.employee_count = employee_count;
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


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.levelFlag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstTierFlag ? (byte) 1 : (byte) 0);
        // Written through Java serialization because Parcel has no BigDecimal writer; null
        // round-trips as null, and the same holds for the other two tier prices.
        dest.writeSerializable(this.firstTierPrice);
        dest.writeByte(this.secondTierFlag ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.secondTierPrice);
        dest.writeByte(this.otherTierFlag ? (byte) 1 : (byte) 0);
        dest.writeSerializable(this.otherTierPrice);
        // writeValue tags each value with its type, so a null Integer comes back as null instead
        // of failing on unboxing.
        dest.writeValue(this.privDayMin);
        dest.writeValue(this.privDayMax);
        // A null level list is written as -1 and read back as an empty list, since the constructor
        // always creates one.
        dest.writeList(this.level);
        dest.writeInt(this.employee_count);
        dest.writeInt(this.type);
        // Written last, so the constructor must also read it last; moving this line without moving
        // the read would shift the byte into another field.
        dest.writeByte(this.ruleLimit ? (byte) 1 : (byte) 0);
    }

    public HotelRule() {
    }

    /**
     * Reads fields in writeToParcel order: id, name, flags and prices, day range, level,
     * employee_count, type, then ruleLimit.
     */
    protected HotelRule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.levelFlag = in.readByte() != 0;
        this.firstTierFlag = in.readByte() != 0;
        this.firstTierPrice = (BigDecimal) in.readSerializable();
        this.secondTierFlag = in.readByte() != 0;
        this.secondTierPrice = (BigDecimal) in.readSerializable();
        this.otherTierFlag = in.readByte() != 0;
        this.otherTierPrice = (BigDecimal) in.readSerializable();
        this.privDayMin = (Integer) in.readValue(Integer.class.getClassLoader());
        this.privDayMax = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList appends into an existing list, so the list is created first.
        this.level = new ArrayList<Integer>();
        in.readList(this.level, Integer.class.getClassLoader());
        this.employee_count = in.readInt();
        this.type = in.readInt();
        this.ruleLimit = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name when it rebuilds a HotelRule from a Parcel; newArray
     * serves typed-array reads.
     */
    public static final Creator<HotelRule> CREATOR = new Creator<HotelRule>() {
        @Override
        public HotelRule createFromParcel(Parcel source) {
            return new HotelRule(source);
        }

        @Override
        public HotelRule[] newArray(int size) {
            return new HotelRule[size];
        }
    };
}
