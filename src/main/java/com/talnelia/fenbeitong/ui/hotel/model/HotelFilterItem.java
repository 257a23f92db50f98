/*
 * Describes one hotel filter option and its list of InfoBean spots, each spot having an id, a name
 * and a checked flag. Both classes implement Parcelable so they can be put into an Intent or
 * Bundle. Each class writes its fields in a fixed order, and its Parcel constructor reads them
 * back in that same order.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelFilterItem implements Parcelable {

    private boolean isSelsected;//是否选中
    private String name;
    private String display_name;
    private int type;
    private boolean is_change;
    /**
     * Starts true on a new instance; the Parcel constructor replaces it with whatever value was
     * written.
     */
    private boolean is_limit = true;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelsected() {
        return isSelsected;
    }

    public void setSelsected(boolean selsected) {
        isSelsected = selsected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public static class InfoBean implements Parcelable {

        private String spot_id;
        /**
         * A new InfoBean shows the preset label 不限 until a name is set, while a parcelled copy
         * takes whatever name was written, null included.
         */
        private String spot_name = "不限";
        private boolean is_checked;

        public boolean isIs_checked() {
            return is_checked;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }

        public String getSpot_id() {
            return spot_id;
        }

        public void setSpot_id(String spot_id) {
            this.spot_id = spot_id;
        }

        public String getSpot_name() {
            return spot_name;
        }

        public void setSpot_name(String spot_name) {
            this.spot_name = spot_name;
        }

        public InfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the id, the name, then the checked flag as one byte (1 or 0), the same order
            // the Parcel constructor reads in.
            dest.writeString(this.spot_id);
            dest.writeString(this.spot_name);
            dest.writeByte(this.is_checked ? (byte) 1 : (byte) 0);
        }

        protected InfoBean(Parcel in) {
            this.spot_id = in.readString();
            this.spot_name = in.readString();
            // Any nonzero byte reads as true, which matches the 1 written for true.
            this.is_checked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<InfoBean> CREATOR = new Parcelable.Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel source) {
                return new InfoBean(source);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    /**
     * Null until set; writeTypedList writes a null list and createTypedArrayList gives it back as
     * null.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public boolean is_change() {
        return is_change;
    }

    public void setIs_change(boolean is_change) {
        this.is_change = is_change;
    }

    public boolean isIs_limit() {
        return is_limit;
    }

    public void setIs_limit(boolean is_limit) {
        this.is_limit = is_limit;
    }

    public HotelFilterItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is name, display_name, type, is_change, is_limit, isSelsected, info. A new
        // field must go at the same position here and in the Parcel constructor, or every later
        // field is read from the wrong bytes.
        dest.writeString(this.name);
        dest.writeString(this.display_name);
        dest.writeInt(this.type);
        dest.writeByte(this.is_change ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_limit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelsected ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.info);
    }

    protected HotelFilterItem(Parcel in) {
        this.name = in.readString();
        this.display_name = in.readString();
        this.type = in.readInt();
        this.is_change = in.readByte() != 0;
        this.is_limit = in.readByte() != 0;
        this.isSelsected = in.readByte() != 0;
        // Rebuilds each spot through InfoBean.CREATOR, so InfoBean must stay Parcelable.
        this.info = in.createTypedArrayList(InfoBean.CREATOR);
    }

    /**
     * Android uses this to rebuild instances and typed arrays of this class from a Parcel.
     */
    public static final Parcelable.Creator<HotelFilterItem> CREATOR = new Parcelable.Creator<HotelFilterItem>() {
        @Override
        public HotelFilterItem createFromParcel(Parcel source) {
            return new HotelFilterItem(source);
        }

        @Override
        public HotelFilterItem[] newArray(int size) {
            return new HotelFilterItem[size];
        }
    };
}
