/*
 * Describes one insurance category and, in an order detail, the Insurant policies under it, and
 * can be passed between components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the eight values in one order. The nested policy list is rebuilt through
 * Insurant.CREATOR, which in turn rebuilds each policy's status and link objects.
 */
package com.talnelia.fenbeitong.ui.insurance.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One kind of insurance offered with an order, the passengers it covers and, in an order detail,
 * the policies taken out.
 */
public class Insurance implements Parcelable {

    private int category_code;
    private String category_name;
    private String desc;
    private String desc1;
    private String desc_link;
    private double unit_price;
    /**
     * Ids of the passengers this category covers. This list is kept apart from insurant_list, and
     * nothing ties the two lists' sizes together.
     */
    private List<String> passenger_ids;
    private List<Insurant> insurant_list;

    public Insurance() {
    }

    public int getCategory_code() {
        return category_code;
    }

    public void setCategory_code(int category_code) {
        this.category_code = category_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc1() {
        return desc1;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public String getDesc_link() {
        return desc_link;
    }

    public void setDesc_link(String desc_link) {
        this.desc_link = desc_link;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }

    public List<String> getPassenger_ids() {
        return passenger_ids;
    }

    public void setPassenger_ids(List<String> passenger_ids) {
        this.passenger_ids = passenger_ids;
    }

    public List<Insurant> getInsurant_list() {
        return insurant_list;
    }

    public void setInsurant_list(List<Insurant> insurant_list) {
        this.insurant_list = insurant_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the format and must match the constructor: code, name, the three
        // description strings, the price, the passenger ids, then the policies.
        dest.writeInt(this.category_code);
        dest.writeString(this.category_name);
        dest.writeString(this.desc);
        dest.writeString(this.desc1);
        dest.writeString(this.desc_link);
        dest.writeDouble(this.unit_price);
        // writeStringList and createStringArrayList keep the order of the ids and bring a null
        // list back as null.
        dest.writeStringList(this.passenger_ids);
        dest.writeTypedList(this.insurant_list);
    }

    protected Insurance(Parcel in) {
        this.category_code = in.readInt();
        this.category_name = in.readString();
        this.desc = in.readString();
        this.desc1 = in.readString();
        this.desc_link = in.readString();
        this.unit_price = in.readDouble();
        this.passenger_ids = in.createStringArrayList();
        // The policies come last and are rebuilt with Insurant.CREATOR. Reading them before
        // passenger_ids would misread both.
        this.insurant_list = in.createTypedArrayList(Insurant.CREATOR);
    }

    public static final Creator<Insurance> CREATOR = new Creator<Insurance>() {
        @Override
        public Insurance createFromParcel(Parcel source) {
            return new Insurance(source);
        }

        @Override
        public Insurance[] newArray(int size) {
            return new Insurance[size];
        }
    };
}
