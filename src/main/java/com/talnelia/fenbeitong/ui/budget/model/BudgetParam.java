/*
 * Mutable set of budget fields (id, type, name, travel, car, mall and dinner limits, two warning
 * percentages and an over-limit control value) that can be passed through an Android Parcel. It
 * holds the same values as Budget apart from use count and isOpne, but lays them out in its own
 * order, so the two Parcel formats cannot be read as each other. The write and read methods must
 * stay in step.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BudgetParam implements Parcelable {

    /**
     * id : 1
     * budget_type : 1
     * budget_name : budget name
     * travel_limit : 1
     * car_limit : 1
     * mall_limit : 1
     * warn_percent1 : 1
     * warn_percent2 : 1
     * over_limit_control
     */
    private int id;
    private int budget_type;
    private String budget_name;
    private int travel_limit;
    private int car_limit;
    private int mall_limit;
    private int dinner_limit;
    private int warn_percent1;
    private int warn_percent2;
    private int over_limit_control;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public int getTravel_limit() {
        return travel_limit;
    }

    public void setTravel_limit(int travel_limit) {
        this.travel_limit = travel_limit;
    }

    public int getCar_limit() {
        return car_limit;
    }

    public void setCar_limit(int car_limit) {
        this.car_limit = car_limit;
    }

    public int getMall_limit() {
        return mall_limit;
    }

    public void setMall_limit(int mall_limit) {
        this.mall_limit = mall_limit;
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

    public int getOver_limit_control() {
        return over_limit_control;
    }

    public void setOver_limit_control(int over_limit_control) {
        this.over_limit_control = over_limit_control;
    }

    public int getDinner_limit() {
        return dinner_limit;
    }

    public void setDinner_limit(int dinner_limit) {
        this.dinner_limit = dinner_limit;
    }

    /**
     * Empty constructor leaves the ints at 0 and the name null until setters are called.
     */
    public BudgetParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.budget_type);
        dest.writeString(this.budget_name);
        dest.writeInt(this.travel_limit);
        dest.writeInt(this.car_limit);
        dest.writeInt(this.mall_limit);
        dest.writeInt(this.dinner_limit);
        dest.writeInt(this.warn_percent1);
        dest.writeInt(this.warn_percent2);
        dest.writeInt(this.over_limit_control);
    }

    /**
     * Must mirror writeToParcel field for field: the name is read third because it was written
     * third, and any mismatch would assign each later value to the wrong field.
     */
    protected BudgetParam(Parcel in) {
        this.id = in.readInt();
        this.budget_type = in.readInt();
        this.budget_name = in.readString();
        this.travel_limit = in.readInt();
        this.car_limit = in.readInt();
        this.mall_limit = in.readInt();
        this.dinner_limit = in.readInt();
        this.warn_percent1 = in.readInt();
        this.warn_percent2 = in.readInt();
        this.over_limit_control = in.readInt();
    }

    /**
     * Creator used by Android to rebuild a BudgetParam from a Parcel or to allocate an array of
     * nulls.
     */
    public static final Parcelable.Creator<BudgetParam> CREATOR = new Parcelable.Creator<BudgetParam>() {
        @Override
        public BudgetParam createFromParcel(Parcel source) {
            return new BudgetParam(source);
        }

        @Override
        public BudgetParam[] newArray(int size) {
            return new BudgetParam[size];
        }
    };
}
