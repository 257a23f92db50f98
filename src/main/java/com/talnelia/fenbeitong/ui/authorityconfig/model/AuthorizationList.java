/*
 * Holds one authorization entry as a mutable bean: an id, name and org_units string, a set of
 * per-category booleans and int codes, and a UI selection flag. It implements Android's Parcelable
 * so an instance can be flattened into a Parcel and rebuilt from it. writeToParcel and the Parcel
 * constructor form one wire format: both must touch the same fields in the same order with the
 * same widths. CREATOR is the entry point the framework calls to rebuild instances and typed
 * arrays.
 */
package com.talnelia.fenbeitong.ui.authorityconfig.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The getters and setters only read and write the fields, with no checks, so any value, including
 * null strings, can be stored and will be parcelled as-is.
 */
public class AuthorizationList implements Parcelable {

    private String id;
    private String name;
    private String org_units;
    private boolean mall_flag;
    private boolean air_flag;
    private boolean hotel_flag;
    private boolean train_flag;
    private boolean taxi_flag;
    private int taxi_exceed_buy_type;
    private boolean mall_exceed_flag;
    private int air_exceed_buy_type;
    private int train_exceed_buy_type;
    private int hotel_exceed_buy_type;
    /**
     * Despite the "flag" suffix this is an int, and it travels as a full int in the parcel, so
     * values other than 0 and 1 survive a round trip.
     */
    private int dinner_exceed_flag;
    private boolean air_need_apply_flag;
    private boolean hotel_need_apply_flag;
    private boolean train_need_apply_flag;
    /**
     * Not part of the authorization data itself, but it is still parcelled, so a selection made
     * before passing the object along is kept on the other side.
     */
    private boolean isSelected;


    /**
     * These two fields are written and read after isSelected, at the end of the parcel layout.
     */
    private int takeaway_exceed_buy_type;
    private boolean takeaway_need_apply_flag;


    public int getTakeaway_exceed_buy_type() {
        return takeaway_exceed_buy_type;
    }

    public void setTakeaway_exceed_buy_type(int takeaway_exceed_buy_type) {
        this.takeaway_exceed_buy_type = takeaway_exceed_buy_type;
    }

    public boolean isTakeaway_need_apply_flag() {
        return takeaway_need_apply_flag;
    }

    public void setTakeaway_need_apply_flag(boolean takeaway_need_apply_flag) {
        this.takeaway_need_apply_flag = takeaway_need_apply_flag;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getOrg_units() {
        return org_units;
    }

    public void setOrg_units(String org_units) {
        this.org_units = org_units;
    }

    public boolean isMall_flag() {
        return mall_flag;
    }

    public void setMall_flag(boolean mall_flag) {
        this.mall_flag = mall_flag;
    }

    public boolean isAir_flag() {
        return air_flag;
    }

    public void setAir_flag(boolean air_flag) {
        this.air_flag = air_flag;
    }

    public boolean isHotel_flag() {
        return hotel_flag;
    }

    public void setHotel_flag(boolean hotel_flag) {
        this.hotel_flag = hotel_flag;
    }

    public boolean isTrain_flag() {
        return train_flag;
    }

    public void setTrain_flag(boolean train_flag) {
        this.train_flag = train_flag;
    }

    public boolean isTaxi_flag() {
        return taxi_flag;
    }

    public void setTaxi_flag(boolean taxi_flag) {
        this.taxi_flag = taxi_flag;
    }

    public int getTaxi_exceed_buy_type() {
        return taxi_exceed_buy_type;
    }

    public void setTaxi_exceed_buy_type(int taxi_exceed_buy_type) {
        this.taxi_exceed_buy_type = taxi_exceed_buy_type;
    }

    public boolean isMall_exceed_flag() {
        return mall_exceed_flag;
    }

    public void setMall_exceed_flag(boolean mall_exceed_flag) {
        this.mall_exceed_flag = mall_exceed_flag;
    }

    public int getAir_exceed_buy_type() {
        return air_exceed_buy_type;
    }

    public void setAir_exceed_buy_type(int air_exceed_buy_type) {
        this.air_exceed_buy_type = air_exceed_buy_type;
    }

    public int getTrain_exceed_buy_type() {
        return train_exceed_buy_type;
    }

    public void setTrain_exceed_buy_type(int train_exceed_buy_type) {
        this.train_exceed_buy_type = train_exceed_buy_type;
    }

    public int getHotel_exceed_buy_type() {
        return hotel_exceed_buy_type;
    }

    public void setHotel_exceed_buy_type(int hotel_exceed_buy_type) {
        this.hotel_exceed_buy_type = hotel_exceed_buy_type;
    }

    public int getDinner_exceed_flag() {
        return dinner_exceed_flag;
    }

    public void setDinner_exceed_flag(int dinner_exceed_flag) {
        this.dinner_exceed_flag = dinner_exceed_flag;
    }

    public boolean isAir_need_apply_flag() {
        return air_need_apply_flag;
    }

    public void setAir_need_apply_flag(boolean air_need_apply_flag) {
        this.air_need_apply_flag = air_need_apply_flag;
    }

    public boolean isHotel_need_apply_flag() {
        return hotel_need_apply_flag;
    }

    public void setHotel_need_apply_flag(boolean hotel_need_apply_flag) {
        this.hotel_need_apply_flag = hotel_need_apply_flag;
    }

    public boolean isTrain_need_apply_flag() {
        return train_need_apply_flag;
    }

    public void setTrain_need_apply_flag(boolean train_need_apply_flag) {
        this.train_need_apply_flag = train_need_apply_flag;
    }

    /**
     * Leaves strings null, booleans false and ints 0; used when building an entry field by field
     * rather than from a Parcel.
     */
    public AuthorizationList() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so the CONTENTS_FILE_DESCRIPTOR bit
        // is never set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the format. Parcel.writeString accepts null, and readString then
        // returns null, so the unset strings round-trip unchanged.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.org_units);
        // Each boolean takes one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.mall_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.air_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hotel_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.train_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.taxi_flag ? (byte) 1 : (byte) 0);
        // Ints are interleaved with the bytes. Moving any write here without the matching read
        // below shifts every later read. For example, swapping two lines would read part of an int
        // as a boolean.
        dest.writeInt(this.taxi_exceed_buy_type);
        dest.writeByte(this.mall_exceed_flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.air_exceed_buy_type);
        dest.writeInt(this.train_exceed_buy_type);
        dest.writeInt(this.hotel_exceed_buy_type);
        dest.writeInt(this.dinner_exceed_flag);
        dest.writeByte(this.air_need_apply_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hotel_need_apply_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.train_need_apply_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.takeaway_exceed_buy_type);
        dest.writeByte(this.takeaway_need_apply_flag ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel read for read. Adding a field to only one side misaligns everything
     * after it. It is protected so outside code rebuilds instances through CREATOR.
     */
    protected AuthorizationList(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.org_units = in.readString();
        this.mall_flag = in.readByte() != 0;
        this.air_flag = in.readByte() != 0;
        this.hotel_flag = in.readByte() != 0;
        this.train_flag = in.readByte() != 0;
        this.taxi_flag = in.readByte() != 0;
        this.taxi_exceed_buy_type = in.readInt();
        this.mall_exceed_flag = in.readByte() != 0;
        this.air_exceed_buy_type = in.readInt();
        this.train_exceed_buy_type = in.readInt();
        this.hotel_exceed_buy_type = in.readInt();
        this.dinner_exceed_flag = in.readInt();
        this.air_need_apply_flag = in.readByte() != 0;
        this.hotel_need_apply_flag = in.readByte() != 0;
        this.train_need_apply_flag = in.readByte() != 0;
        this.isSelected = in.readByte() != 0;
        this.takeaway_exceed_buy_type = in.readInt();
        this.takeaway_need_apply_flag = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR; the framework finds it by that name
     * when unparcelling.
     */
    public static final Parcelable.Creator<AuthorizationList> CREATOR = new Parcelable.Creator<AuthorizationList>() {
        @Override
        public AuthorizationList createFromParcel(Parcel source) {
            return new AuthorizationList(source);
        }

        @Override
        public AuthorizationList[] newArray(int size) {
            // Returns an array of the given size with every slot null; the caller fills it.
            return new AuthorizationList[size];
        }
    };
}
