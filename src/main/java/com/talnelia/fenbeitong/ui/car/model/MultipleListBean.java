/*
 * Carries one vendor's id, names, wait time, icon reference, queue flag and ranking, and turns
 * them into Parcel data. writeToParcel and the Parcel constructor handle the same seven values in
 * the same order, and CREATOR lets the platform rebuild instances from that data.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MultipleListBean implements Parcelable {
    private int vendor_id;
    private String  vendor_name;
    private String  vendor_type_name;
    private int  wait_time;
    private String  icon_vendor_img;
    /**
     * Parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean is_lineup;

    /**
     * Written to the parcel as the last value, right after is_lineup.
     */
    private int ranking;





    public MultipleListBean() {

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
    public String getVendor_type_name() {
        return vendor_type_name;
    }

    public void setVendor_type_name(String vendor_type_name) {
        this.vendor_type_name = vendor_type_name;
    }
    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }
    public String getIcon_vendor_img() {
        return icon_vendor_img;
    }

    public void setIcon_vendor_img(String icon_vendor_img) {
        this.icon_vendor_img = icon_vendor_img;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Example: a bean with is_lineup true and
     * ranking 3 ends its data with byte 1 then int 3, and is rebuilt with is_lineup true and
     * ranking 3, since any non-zero byte reads as true.
     */
    protected MultipleListBean(Parcel in) {
        this.vendor_id = in.readInt();
        this.vendor_name = in.readString();
        this.vendor_type_name = in.readString();
        this.wait_time = in.readInt();
        this.icon_vendor_img = in.readString();
        this.is_lineup=in.readByte() != 0;
        this.ranking=in.readInt();
    }

    public static final Parcelable.Creator<MultipleListBean> CREATOR = new Parcelable.Creator<MultipleListBean>() {
        @Override
        public MultipleListBean createFromParcel(Parcel source) {
            return new MultipleListBean(source);
        }

        @Override
        public MultipleListBean[] newArray(int size) {
            return new MultipleListBean[size];
        }
    };

    /**
     * Any change to the order or type of a write here needs the same change in the Parcel
     * constructor, or later values are read from the wrong positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.vendor_id);
        dest.writeString(this.vendor_name);
        dest.writeString(this.vendor_type_name);
        dest.writeInt(this.wait_time);
        dest.writeString(this.icon_vendor_img);
        dest.writeByte((byte) (this.is_lineup ? 1 : 0));
        dest.writeInt(this.ranking);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean is_lineup() {
        return is_lineup;
    }

    public void setIs_lineup(boolean is_lineup) {
        this.is_lineup = is_lineup;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }
}
