/*
 * Mutable budget record with a name, type, id, use count, per-category limits, two warning
 * percentages, an over-limit control value and an isOpne flag, which Android can pass between
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order. Adding a field means adding it at
 * the same position in both methods.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Budget implements Parcelable {

    /**
     * budget_name : 12
     * budget_type : 2
     * budget_use_count : 1
     * car_limit : 1
     * id : 1
     * mall_limit : 1
     * over_limit_control : 1
     * travel_limit : 1
     * warn_percent1 : 1
     * warn_percent2 : 1
     */

    private String budget_name;
    private int budget_type;
    private int budget_use_count;
    private int car_limit;
    private int id;
    private int mall_limit;
    private int dinner_limit;
    private int over_limit_control;
    private int travel_limit;
    private int warn_percent1;
    private int warn_percent2;
    private boolean isOpne;

    public boolean isOpne() {
        return isOpne;
    }

    public void setOpne(boolean opne) {
        isOpne = opne;
    }

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public int getBudget_use_count() {
        return budget_use_count;
    }

    public void setBudget_use_count(int budget_use_count) {
        this.budget_use_count = budget_use_count;
    }

    public int getCar_limit() {
        return car_limit;
    }

    public void setCar_limit(int car_limit) {
        this.car_limit = car_limit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMall_limit() {
        return mall_limit;
    }

    public void setMall_limit(int mall_limit) {
        this.mall_limit = mall_limit;
    }

    public int getOver_limit_control() {
        return over_limit_control;
    }

    public void setOver_limit_control(int over_limit_control) {
        this.over_limit_control = over_limit_control;
    }

    public int getTravel_limit() {
        return travel_limit;
    }

    public void setTravel_limit(int travel_limit) {
        this.travel_limit = travel_limit;
    }

    public int getWarn_percent1() {
        return warn_percent1;
    }

    public void setWarn_percent1(int warn_percent1) {
        this.warn_percent1 = warn_percent1;
    }

    public int getWarn_percent2() {
        return warn_percent2;
    }

    public void setWarn_percent2(int warn_percent2) {
        this.warn_percent2 = warn_percent2;
    }

    public int getDinner_limit() {
        return dinner_limit;
    }

    public void setDinner_limit(int dinner_limit) {
        this.dinner_limit = dinner_limit;
    }

    /**
     * Empty constructor leaves every int at 0, the name null and isOpne false, for callers that
     * fill the fields through setters.
     */
    public Budget() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.budget_name);
        dest.writeInt(this.budget_type);
        dest.writeInt(this.budget_use_count);
        dest.writeInt(this.car_limit);
        dest.writeInt(this.id);
        dest.writeInt(this.mall_limit);
        dest.writeInt(this.dinner_limit);
        dest.writeInt(this.over_limit_control);
        dest.writeInt(this.travel_limit);
        dest.writeInt(this.warn_percent1);
        dest.writeInt(this.warn_percent2);
        // A boolean is written as a byte, so isOpne true becomes 1 and false becomes 0.
        dest.writeByte(this.isOpne ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values back in the order writeToParcel wrote them; reading one int out of place shifts
     * every later field, so for example car_limit would receive the value written for id.
     */
    protected Budget(Parcel in) {
        this.budget_name = in.readString();
        this.budget_type = in.readInt();
        this.budget_use_count = in.readInt();
        this.car_limit = in.readInt();
        this.id = in.readInt();
        this.mall_limit = in.readInt();
        this.dinner_limit = in.readInt();
        this.over_limit_control = in.readInt();
        this.travel_limit = in.readInt();
        this.warn_percent1 = in.readInt();
        this.warn_percent2 = in.readInt();
        // Any nonzero byte reads as true, matching the 1/0 encoding used when writing.
        this.isOpne = in.readByte() != 0;
    }

    /**
     * Creator that Android uses to rebuild Budget instances from a Parcel; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<Budget> CREATOR = new Parcelable.Creator<Budget>() {
        @Override
        public Budget createFromParcel(Parcel source) {
            return new Budget(source);
        }

        @Override
        public Budget[] newArray(int size) {
            return new Budget[size];
        }
    };
}
