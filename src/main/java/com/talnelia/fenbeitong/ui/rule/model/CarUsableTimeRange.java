/*
 * Describes one time window for car use: a day type, begin and end times as strings, and an
 * overnight flag. It is Parcelable, so CarRule can pass it both as a typed list and inside its
 * grouped time rules. writeToParcel and the Parcel constructor handle the four fields in the same
 * order. CREATOR is what Android calls to rebuild each instance.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarUsableTimeRange implements Parcelable {

    private int dayType;
    private String beginTime;
    private String endTime;
    private boolean isOvernight;

    public CarUsableTimeRange() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dayType);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        // The overnight flag is one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isOvernight ? (byte) 1 : 0);
    }

    /**
     * Must read int, string, string and byte in that order to match writeToParcel; a change on one
     * side alone misreads every field after it.
     */
    protected CarUsableTimeRange(Parcel in) {
        this.dayType = in.readInt();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.isOvernight = in.readByte() != 0;
    }

    public static final Parcelable.Creator<CarUsableTimeRange> CREATOR = new Creator<CarUsableTimeRange>() {
        @Override
        public CarUsableTimeRange createFromParcel(Parcel source) {
            return new CarUsableTimeRange(source);
        }

        @Override
        public CarUsableTimeRange[] newArray(int size) {
            return new CarUsableTimeRange[size];
        }
    };
}
