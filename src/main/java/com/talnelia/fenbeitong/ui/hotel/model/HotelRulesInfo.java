/*
 * Holds a rule message, a level string with its flag, a hotel price flag and an integer price, and
 * makes them Parcelable. writeToParcel and the Parcel constructor follow the same five-step
 * sequence (string, byte, string, byte, int), and that sequence must stay aligned.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HotelRulesInfo implements Parcelable {

    private String ruleMsg;
    private boolean levelFlag;
    private String level;
    private boolean hotelPriceFlag;
    private int price;

    /**
     * Android uses this static CREATOR to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<HotelRulesInfo> CREATOR = new Creator<HotelRulesInfo>() {
        @Override
        public HotelRulesInfo createFromParcel(Parcel in) {
            return new HotelRulesInfo(in);
        }

        @Override
        public HotelRulesInfo[] newArray(int size) {
            return new HotelRulesInfo[size];
        }
    };

    public String getRuleMsg() {
        return ruleMsg;
    }

    public void setRuleMsg(String ruleMsg) {
        this.ruleMsg = ruleMsg;
    }

    public boolean isLevelFlag() {
        return levelFlag;
    }

    public void setLevelFlag(boolean levelFlag) {
        this.levelFlag = levelFlag;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public boolean isHotelPriceFlag() {
        return hotelPriceFlag;
    }

    public void setHotelPriceFlag(boolean hotelPriceFlag) {
        this.hotelPriceFlag = hotelPriceFlag;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ruleMsg);
        dest.writeByte(this.levelFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.level);
        // Reads the same field as this.hotelPriceFlag and writes it as 1 or 0.
        dest.writeByte(hotelPriceFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.price);
    }

    public HotelRulesInfo() {
    }

    /**
     * The reads follow the write order, so a nonzero byte becomes true and price is read last as
     * an int.
     */
    protected HotelRulesInfo(Parcel in) {
        this.ruleMsg = in.readString();
        this.levelFlag = in.readByte() != 0;
        this.level = in.readString();
        this.hotelPriceFlag = in.readByte() != 0;
        this.price = in.readInt();
    }

}
