/*
 * Groups the cities that share one level number. It travels in a Parcel as the level followed by
 * the typed list of cities.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SingleLevelCity implements Parcelable {

    private int lev;
    /**
     * Each element is parcelled through RuleCity.CREATOR. A null list survives the trip as null.
     */
    private ArrayList<RuleCity> area_list;

    public int getLev() {
        return lev;
    }

    public void setLev(int lev) {
        this.lev = lev;
    }

    public ArrayList<RuleCity> getArea_list() {
        return area_list;
    }

    public void setArea_list(ArrayList<RuleCity> area_list) {
        this.area_list = area_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The level is written before the list, and SingleLevelCity(Parcel) reads them in that order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.lev);
        dest.writeTypedList(this.area_list);
    }

    public SingleLevelCity() {
    }

    /**
     * Stores the given list as it is passed in, so later changes to that list show up here.
     */
    public SingleLevelCity(int lev, ArrayList<RuleCity> area_list) {
        this.lev = lev;
        this.area_list = area_list;
    }

    protected SingleLevelCity(Parcel in) {
        this.lev = in.readInt();
        this.area_list = in.createTypedArrayList(RuleCity.CREATOR);
    }

    public static final Creator<SingleLevelCity> CREATOR = new Creator<SingleLevelCity>() {
        @Override
        public SingleLevelCity createFromParcel(Parcel source) {
            return new SingleLevelCity(source);
        }

        @Override
        public SingleLevelCity[] newArray(int size) {
            return new SingleLevelCity[size];
        }
    };
}
