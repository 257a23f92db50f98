/*
 * Holds one set of car figures (three doubles, three ints and two strings) and implements
 * Parcelable so an instance can be flattened into a Parcel and rebuilt. The Parcel constructor and
 * writeToParcel walk the fields in one shared order, and CREATOR calls that constructor during
 * unparceling. The empty constructor and the setters let other code fill an instance by hand.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarInfoList implements Parcelable {
    private double estimate_price;
    private double tipping;
    private double min_estimate_price;
    private int vendor_id;
    private int require_level;
    private String dynamic_md5;
    private String rule;
    private int duration;

    public CarInfoList() {

    }

    /**
     * The read order is estimate_price, tipping, min_estimate_price, vendor_id, require_level,
     * dynamic_md5, rule and then duration. It must match writeToParcel step for step, since Parcel
     * keeps only the raw sequence.
     */
    protected CarInfoList(Parcel in) {
        estimate_price = in.readDouble();
        tipping = in.readDouble();
        min_estimate_price = in.readDouble();
        vendor_id = in.readInt();
        require_level = in.readInt();
        dynamic_md5 = in.readString();
        rule = in.readString();
        duration = in.readInt();
    }

    public static final Creator<CarInfoList> CREATOR = new Creator<CarInfoList>() {
        @Override
        public CarInfoList createFromParcel(Parcel in) {
            return new CarInfoList(in);
        }

        @Override
        public CarInfoList[] newArray(int size) {
            return new CarInfoList[size];
        }
    };

    public double getEstimate_price() {
        return estimate_price;
    }

    public void setEstimate_price(double estimate_price) {
        this.estimate_price = estimate_price;
    }

    public double getTipping() {
        return tipping;
    }

    public void setTipping(double tipping) {
        this.tipping = tipping;
    }

    public double getMin_estimate_price() {
        return min_estimate_price;
    }

    public void setMin_estimate_price(double min_estimate_price) {
        this.min_estimate_price = min_estimate_price;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public int getRequire_level() {
        return require_level;
    }

    public void setRequire_level(int require_level) {
        this.require_level = require_level;
    }

    public String getDynamic_md5() {
        return dynamic_md5;
    }

    public void setDynamic_md5(String dynamic_md5) {
        this.dynamic_md5 = dynamic_md5;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(estimate_price);
        dest.writeDouble(tipping);
        dest.writeDouble(min_estimate_price);
        dest.writeInt(vendor_id);
        dest.writeInt(require_level);
        // dynamic_md5 and rule may be null: writeString records the null and readString returns it
        // unchanged.
        dest.writeString(dynamic_md5);
        dest.writeString(rule);
        // duration is written last, after the two strings, not beside the other ints. Moving it
        // here without moving the matching read in the constructor would make the later ints and
        // strings come back wrong.
        dest.writeInt(duration);
    }
}
