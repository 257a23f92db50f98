/*
 * Models one ride car type with its price strings, vendor fields and flags, and can hold a list of
 * further CarType entries added through addSameCarType. Instances travel as a Parcel:
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order,
 * and CREATOR calls that constructor. isSameType matches entries by code, compareTo orders them by
 * descending numeric price, and switchVendor overwrites this entry's values with another's while
 * keeping its own list.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class CarType implements Parcelable, Comparable<CarType> {
    /**
     * Android rebuilds instances here through the protected Parcel constructor, so a field added
     * to writeToParcel must be read there at the same position.
     */
    public static final Parcelable.Creator<CarType> CREATOR = new Parcelable.Creator<CarType>() {
        @Override
        public CarType createFromParcel(Parcel source) {
            return new CarType(source);
        }

        @Override
        public CarType[] newArray(int size) {
            return new CarType[size];
        }
    };
    /**
     * isSameType compares this code alone; price and vendor take no part in deciding whether two
     * entries match.
     */
    private String code;
    private String price;

    public String getDynamic_price() {
        return dynamic_price;
    }

    public void setDynamic_price(String dynamic_price) {
        this.dynamic_price = dynamic_price;
    }

    public String getDynamic_md5() {
        return dynamic_md5;
    }

    public void setDynamic_md5(String dynamic_md5) {
        this.dynamic_md5 = dynamic_md5;
    }

    private String dynamic_price;
    private String dynamic_md5;
    private String price_tip;
    private String start_price;
    private String normal_unit_price;
    private String name;
    private String rule;
    private String city_area;

    /**
     * These four fields are left out when fastjson serializes the object, yet writeToParcel still
     * carries them.
     */
    @JSONField(serialize = false)
    private List<CarType> carTypes = new ArrayList<>();

    @JSONField(serialize = false)
    private int vendor_id;
    @JSONField(serialize = false)
    private String vendor_name;
    @JSONField(serialize = false)
    private String desciption;//描述

    private boolean has_fast;
    private boolean has_economize;

    private int duration;//所需时间

    public int getDuration() {
        return duration;
    }

    public boolean isHas_fast() {
        return has_fast;
    }

    public void setHas_fast(boolean has_fast) {
        this.has_fast = has_fast;
    }

    public boolean isHas_economize() {
        return has_economize;
    }

    public void setHas_economize(boolean has_economize) {
        this.has_economize = has_economize;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }


    public List<CarType> getCarTypes() {
        return carTypes;
    }

    public void setCarTypes(List<CarType> carTypes) {
        this.carTypes = carTypes;
    }

    /**
     * Creates the list when it is null, as after setCarTypes(null) or after reading a Parcel that
     * held a null list; duplicates are not checked.
     */
    public void addSameCarType(CarType carType) {
        if (this.carTypes == null) {
            this.carTypes = new ArrayList<>();
        }
        this.carTypes.add(carType);
    }


    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_tip() {
        return price_tip;
    }

    public void setPrice_tip(String price_tip) {
        this.price_tip = price_tip;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getNormal_unit_price() {
        return normal_unit_price;
    }

    public void setNormal_unit_price(String normal_unit_price) {
        this.normal_unit_price = normal_unit_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getCity_area() {
        return city_area;
    }

    public void setCity_area(String city_area) {
        this.city_area = city_area;
    }

    /**
     * TextUtils.equals treats two null codes as equal, so entries without a code all match each
     * other; a null argument throws on getCode().
     */
    public boolean isSameType(CarType newCarType) {
        if (TextUtils.equals(code, newCarType.getCode()))
            return true;
        return false;
    }

    /**
     * Higher prices sort first: the result is another's price minus this price, times 10, cut to
     * an int. This "10" against "15" gives 50, placing this after; "12.35" against "12.30" gives
     * -0.5, truncated to 0, so prices closer than 0.1 tie. Both prices must parse, since
     * Double.valueOf throws on null or non-numeric text.
     */
    @Override
    public int compareTo(@NonNull CarType another) {
        return (int) ((Double.valueOf(another.getPrice()) - Double.valueOf(this.price)) * 10);
    }

    /**
     * Copies every field except carTypes, so this entry keeps its nested list while taking the
     * other's code, prices, vendor and flags.
     */
    public void switchVendor(CarType carType) {
        this.code = carType.getCode();
        this.price = carType.getPrice();
        this.dynamic_price = carType.getDynamic_price();
        this.dynamic_md5 = carType.getDynamic_md5();
        this.price_tip = carType.getPrice_tip();
        this.start_price = carType.getStart_price();
        this.normal_unit_price = carType.getNormal_unit_price();
        this.name = carType.getName();
        this.rule = carType.getRule();
        this.city_area = carType.getCity_area();
        this.vendor_id = carType.getVendor_id();
        this.vendor_name = carType.getVendor_name();
        this.desciption = carType.getDesciption();
        this.has_fast = carType.has_fast;
        this.has_economize = carType.has_economize;
        this.duration = carType.getDuration();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.price);
        dest.writeString(this.dynamic_price);
        dest.writeString(this.dynamic_md5);
        dest.writeString(this.price_tip);
        dest.writeString(this.start_price);
        dest.writeString(this.normal_unit_price);
        dest.writeString(this.name);
        dest.writeString(this.rule);
        dest.writeString(this.city_area);
        // writeTypedList calls writeToParcel on each nested CarType, so the whole tree is
        // flattened; a null list comes back as null from createTypedArrayList.
        dest.writeTypedList(this.carTypes);

        dest.writeInt(this.vendor_id);
        dest.writeInt(this.duration);
        dest.writeString(this.vendor_name);
        dest.writeString(this.desciption);
        // Each flag is written as a byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.has_economize ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_fast ? (byte) 1 : (byte) 0);
    }

    /**
     * Lets the object start empty and be filled through the setters.
     */
    public CarType() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote, including duration right after vendor_id and
     * has_economize before has_fast; one read out of step shifts every later value into the wrong
     * field.
     */
    protected CarType(Parcel in) {
        this.code = in.readString();
        this.price = in.readString();
        this.dynamic_price = in.readString();
        this.dynamic_md5 = in.readString();
        this.price_tip = in.readString();
        this.start_price = in.readString();
        this.normal_unit_price = in.readString();
        this.name = in.readString();
        this.rule = in.readString();
        this.city_area = in.readString();
        this.carTypes = in.createTypedArrayList(CarType.CREATOR);
        this.vendor_id = in.readInt();
        this.duration = in.readInt();
        this.vendor_name = in.readString();
        this.desciption = in.readString();
        this.has_economize = in.readByte() != 0;
        this.has_fast = in.readByte() != 0;
    }

    /**
     * Prints the nested carTypes through this same method, so one line shows the whole tree.
     */
    @Override
    public String toString() {
        return "CarType{" +
                "code='" + code + '\'' +
                ", price='" + price + '\'' +
                ", dynamic_price='" + dynamic_price + '\'' +
                ", dynamic_md5='" + dynamic_md5 + '\'' +
                ", price_tip='" + price_tip + '\'' +
                ", start_price='" + start_price + '\'' +
                ", normal_unit_price='" + normal_unit_price + '\'' +
                ", name='" + name + '\'' +
                ", rule='" + rule + '\'' +
                ", city_area='" + city_area + '\'' +
                ", duration=" + duration +
                ", carTypes=" + carTypes +
                ", vendor_id=" + vendor_id +
                ", vendor_name='" + vendor_name + '\'' +
                ", desciption='" + desciption + '\'' +
                ", has_fast=" + has_fast +
                ", has_economize=" + has_economize +
                '}';
    }
}
