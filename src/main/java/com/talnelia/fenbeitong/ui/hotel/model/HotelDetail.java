/*
 * Holds one hotel's detail data as plain fields with getters and setters, and lets the whole
 * object be passed between Android components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in exactly that order, so the two must always be changed together. The room list is carried by
 * HotelRoomItem's own Parcelable code. No method checks or converts values; each setter stores
 * what it is given.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 酒店详情响应数据
 */

public class HotelDetail implements Parcelable{

    private String code;
    private String name;
    private String cover_photo;
    private String address;
    /**
     * Whole-number price written with writeInt, so it keeps the full int range through a parcel;
     * it is 0 when never set.
     */
    private int min_price;
    /**
     * Raw star value, kept beside star_rated_display_name, which holds the text form; both are
     * plain strings, and no code here keeps them in step.
     */
    private String star_rated;
    private String star_rated_display_name;
    /**
     * The five amenity flags below each travel through the parcel as one byte, 1 for true and 0
     * for false.
     */
    private boolean has_WIFI;
    private boolean has_parking_lot;
    private boolean has_pool;
    private boolean has_gym;
    private boolean has_meetingroom;
    private String phone_num;
    private String description;
    /**
     * Coordinates are kept as strings, not numbers, so a caller must parse them before doing any
     * arithmetic; soso_lat and soso_lng are a second pair stored the same way.
     */
    private String lat;
    private String lng;
    /**
     * May be null; this is the one field whose place in the parcel differs from its place here,
     * because it is written and read last.
     */
    private List<HotelRoomItem> room_list;
    private String soso_lat;
    private String soso_lng;
    private String city_code;
    private String city_name;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<HotelRoomItem> getRoom_list() {
        return room_list;
    }

    public void setRoom_list(List<HotelRoomItem> room_list) {
        this.room_list = room_list;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public String getStar_rated() {
        return star_rated;
    }

    public void setStar_rated(String star_rated) {
        this.star_rated = star_rated;
    }

    public String getStar_rated_display_name() {
        return star_rated_display_name;
    }

    public void setStar_rated_display_name(String star_rated_display_name) {
        this.star_rated_display_name = star_rated_display_name;
    }

    public boolean isHas_WIFI() {
        return has_WIFI;
    }

    public void setHas_WIFI(boolean has_WIFI) {
        this.has_WIFI = has_WIFI;
    }

    public boolean isHas_parking_lot() {
        return has_parking_lot;
    }

    public void setHas_parking_lot(boolean has_parking_lot) {
        this.has_parking_lot = has_parking_lot;
    }

    public boolean isHas_pool() {
        return has_pool;
    }

    public void setHas_pool(boolean has_pool) {
        this.has_pool = has_pool;
    }

    public boolean isHas_gym() {
        return has_gym;
    }

    public void setHas_gym(boolean has_gym) {
        this.has_gym = has_gym;
    }

    public boolean isHas_meetingroom() {
        return has_meetingroom;
    }

    public void setHas_meetingroom(boolean has_meetingroom) {
        this.has_meetingroom = has_meetingroom;
    }

    public String getSoso_lat() {
        return soso_lat;
    }

    public void setSoso_lat(String soso_lat) {
        this.soso_lat = soso_lat;
    }

    public String getSoso_lng() {
        return soso_lng;
    }

    public void setSoso_lng(String soso_lng) {
        this.soso_lng = soso_lng;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * Leaves strings and the list null, min_price 0 and every flag false, for callers that fill
     * the object through setters.
     */
    public HotelDetail() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the constructor below must read the same types in the
        // same order, or every later field is read from the wrong bytes.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.cover_photo);
        dest.writeString(this.address);
        dest.writeInt(this.min_price);
        dest.writeString(this.star_rated);
        dest.writeString(this.star_rated_display_name);
        // A boolean is stored as a byte because the read side turns any nonzero byte back into
        // true.
        dest.writeByte(this.has_WIFI ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_parking_lot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_pool ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_gym ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_meetingroom ? (byte) 1 : (byte) 0);
        dest.writeString(this.phone_num);
        dest.writeString(this.description);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.soso_lat);
        dest.writeString(this.soso_lng);
        dest.writeString(this.city_code);
        dest.writeString(this.city_name);
        // writeTypedList writes a count and then each item's fields without class names, so the
        // reader needs HotelRoomItem.CREATOR to rebuild them; a null list is written as a negative
        // count and read back as null.
        dest.writeTypedList(this.room_list);
    }

    protected HotelDetail(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.cover_photo = in.readString();
        this.address = in.readString();
        this.min_price = in.readInt();
        this.star_rated = in.readString();
        this.star_rated_display_name = in.readString();
        // Any nonzero byte means true, which matches the 1 written for true.
        this.has_WIFI = in.readByte() != 0;
        this.has_parking_lot = in.readByte() != 0;
        this.has_pool = in.readByte() != 0;
        this.has_gym = in.readByte() != 0;
        this.has_meetingroom = in.readByte() != 0;
        this.phone_num = in.readString();
        this.description = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.soso_lat = in.readString();
        this.soso_lng = in.readString();
        this.city_code = in.readString();
        this.city_name = in.readString();
        // Read last, mirroring the position of room_list in writeToParcel.
        this.room_list = in.createTypedArrayList(HotelRoomItem.CREATOR);
    }

    /**
     * Parcel and Intent code look up this static field by name to rebuild objects, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<HotelDetail> CREATOR = new Parcelable.Creator<HotelDetail>() {
        @Override
        public HotelDetail createFromParcel(Parcel source) {
            return new HotelDetail(source);
        }

        @Override
        public HotelDetail[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when a parcel holds an array
            // of HotelDetail.
            return new HotelDetail[size];
        }
    };
}
