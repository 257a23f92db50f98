/*
 * Carries one hotel's summary data: code, name, photo, address, lowest price, star rating, score,
 * business zone, distance, coordinates, amenity and price flags, and three string lists. Instances
 * order by min_price, so sorting a list of them by natural order puts lower prices first. They
 * implement Parcelable so they can go into a Bundle or Intent. writeToParcel and the Parcel
 * constructor handle all 24 fields in the same order, and that pairing must be kept when a field
 * is added.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelItem implements Parcelable, Comparable<HotelItem> {

    /**
     * The three string lists are null until set. They are written with writeStringList and read
     * with createStringArrayList, so a null list comes back as null after a parcel round trip.
     */
    private List<String> member_mark_imgs;//标签图片
    private List<String> tags;

    private List<String> member_mark;//标签
    private String far_distance;

    private boolean has_arranged_price;//是否为协议价


    private boolean has_vacant_rooms;//是否有空房

    /**
     * 评分
     */
    private String score;
    private String business_zone;//商圈
    private String evaluate;// 评语
    private String star_rated_display_name; // 星级显示名称
    private String code; //酒店编码
    private String name; //酒店名称
    private String cover_photo; //封面图片
    private String address; //地址
    /**
     * An int price, and the only field that compareTo looks at.
     */
    private int min_price; //最低订单价
    private String star_rated; //星级等级
    private boolean has_WIFI; //是否有wifi
    private boolean has_parking_lot; //是否有停车
    private boolean has_pool; //是否有游泳池
    private boolean has_gym; //是否有健身房
    private boolean has_meetingroom; //是否有会议室
    /**
     * Coordinates are held as strings, so a caller must parse them before using them as numbers.
     */
    private String lat; //纬度
    private String lng; //经度

    public List<String> getMember_mark_imgs() {
        return member_mark_imgs;
    }

    public void setMember_mark_imgs(List<String> member_mark_imgs) {
        this.member_mark_imgs = member_mark_imgs;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getMember_mark() {
        return member_mark;
    }

    public void setMember_mark(List<String> member_mark) {
        this.member_mark = member_mark;
    }

    public String getFar_distance() {
        return far_distance;
    }

    public void setFar_distance(String far_distance) {
        this.far_distance = far_distance;
    }

    public boolean isHas_arranged_price() {
        return has_arranged_price;
    }

    public void setHas_arranged_price(boolean has_arranged_price) {
        this.has_arranged_price = has_arranged_price;
    }

    public boolean isHas_vacant_rooms() {
        return has_vacant_rooms;
    }

    public void setHas_vacant_rooms(boolean has_vacant_rooms) {
        this.has_vacant_rooms = has_vacant_rooms;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getBusiness_zone() {
        return business_zone;
    }

    public void setBusiness_zone(String business_zone) {
        this.business_zone = business_zone;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public String getStar_rated_display_name() {
        return star_rated_display_name;
    }

    public void setStar_rated_display_name(String star_rated_display_name) {
        this.star_rated_display_name = star_rated_display_name;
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
     * A no-arg instance has null strings and lists, false flags and a min_price of 0, which sorts
     * before any positive price.
     */
    public HotelItem() {
    }

    /**
     * Declared after the constructor but parcelled like the other fields, between has_vacant_rooms
     * and far_distance.
     */
    private boolean has_enterprise_price;//是否有协议价

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        this.has_enterprise_price = has_enterprise_price;
    }

    @Override
    public int compareTo(HotelItem o) {
        // Returns the difference of the two min_price values: 300 against 450 gives -150, so the
        // 300 hotel sorts first. Equal prices give 0 and keep their relative order under a stable
        // sort such as Collections.sort. A null argument throws NullPointerException.
        return this.min_price-o.getMin_price();
    }

    @Override
    public String toString() {
        // Includes identity, address, price, rating, amenity flags and coordinates only; score,
        // zone, distance, the price flags and the lists are left out of the text.
        return "HotelItem{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", cover_photo='" + cover_photo + '\'' +
                ", address='" + address + '\'' +
                ", min_price=" + min_price +
                ", star_rated='" + star_rated + '\'' +
                ", has_WIFI=" + has_WIFI +
                ", has_parking_lot=" + has_parking_lot +
                ", has_pool=" + has_pool +
                ", has_gym=" + has_gym +
                ", has_meetingroom=" + has_meetingroom +
                ", star_rated_display_name='" + star_rated_display_name + '\'' +
                ", lat='" + lat + '\'' +
                ", lng='" + lng + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The first fourteen writes follow the field order of toString, and the later fields are
        // appended after lng. Each boolean goes out as one byte, 1 or 0.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.cover_photo);
        dest.writeString(this.address);
        dest.writeInt(this.min_price);
        dest.writeString(this.star_rated);
        dest.writeByte(this.has_WIFI ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_parking_lot ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_pool ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_gym ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_meetingroom ? (byte) 1 : (byte) 0);
        dest.writeString(this.star_rated_display_name);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
        dest.writeString(this.business_zone);
        dest.writeString(this.evaluate);
        dest.writeString(this.score);
        dest.writeByte(this.has_vacant_rooms ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_enterprise_price ? (byte) 1 : (byte) 0);
        dest.writeString(this.far_distance);
        dest.writeByte(this.has_arranged_price ? (byte) 1 : (byte) 0);
        // The lists go last, in the order member_mark, member_mark_imgs, tags.
        dest.writeStringList(this.member_mark);
        dest.writeStringList(this.member_mark_imgs);
        dest.writeStringList(this.tags);
    }

    protected HotelItem(Parcel in) {
        // Reads back exactly what writeToParcel wrote, in the same order; a byte counts as true
        // when it is nonzero.
        this.code = in.readString();
        this.name = in.readString();
        this.cover_photo = in.readString();
        this.address = in.readString();
        this.min_price = in.readInt();
        this.star_rated = in.readString();
        this.has_WIFI = in.readByte() != 0;
        this.has_parking_lot = in.readByte() != 0;
        this.has_pool = in.readByte() != 0;
        this.has_gym = in.readByte() != 0;
        this.has_meetingroom = in.readByte() != 0;
        this.star_rated_display_name = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
        this.business_zone = in.readString();
        this.evaluate = in.readString();
        this.score = in.readString();
        this.has_vacant_rooms = in.readByte() != 0;
        this.has_enterprise_price = in.readByte() != 0;
        this.far_distance = in.readString();
        this.has_arranged_price = in.readByte() != 0;
        this.member_mark = in.createStringArrayList();
        this.member_mark_imgs = in.createStringArrayList();
        this.tags = in.createStringArrayList();
    }

    /**
     * Android calls createFromParcel to rebuild a HotelItem and newArray to size typed arrays of
     * them.
     */
    public static final Parcelable.Creator<HotelItem> CREATOR = new Parcelable.Creator<HotelItem>() {
        @Override
        public HotelItem createFromParcel(Parcel source) {
            return new HotelItem(source);
        }

        @Override
        public HotelItem[] newArray(int size) {
            return new HotelItem[size];
        }
    };



}
