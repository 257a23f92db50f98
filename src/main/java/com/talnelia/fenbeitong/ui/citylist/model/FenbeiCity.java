/*
 * Holds one city with its name, code, pinyin, four service-support flags, a description and two
 * station lists. It implements Android's Parcelable so it can be passed between components.
 * Fastjson annotations map the JSON keys "name" and "id" onto city_name and city_code.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, and the
 * nested StationListBean lists parcel themselves the same way. COMPARATOR orders cities by pinyin.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Comparator;
import java.util.List;

public class FenbeiCity implements Parcelable {

    /**
     * Fastjson reads and writes this field under the key "name", and city_code below under "id",
     * so the Java names differ from the JSON keys.
     */
    @JSONField(name = "name")
    private String city_name;
    @JSONField(name = "id")
    private String city_code;
    private String pinyin;

    private boolean support_hotel;//是否支持国内酒店
    private boolean support_train;//是否支持国内火车
    private boolean support_plane;//是否支持国内机票
    private boolean support_car;
    private String description;

    private List<StationListBean> station_list;
    private List<StationListBean> all_station_list;

    public List<StationListBean> getAll_station_list() {
        return all_station_list;
    }

    public void setAll_station_list(List<StationListBean> all_station_list) {
        this.all_station_list = all_station_list;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<StationListBean> getStation_list() {
        return station_list;
    }

    public void setStation_list(List<StationListBean> station_list) {
        this.station_list = station_list;
    }

    public boolean isSupport_hotel() {
        return support_hotel;
    }

    public void setSupport_hotel(boolean support_hotel) {
        this.support_hotel = support_hotel;
    }

    public boolean isSupport_train() {
        return support_train;
    }

    public void setSupport_train(boolean support_train) {
        this.support_train = support_train;
    }

    public boolean isSupport_plane() {
        return support_plane;
    }

    public void setSupport_plane(boolean support_plane) {
        this.support_plane = support_plane;
    }

    public boolean isSupport_car() {
        return support_car;
    }

    public void setSupport_car(boolean support_car) {
        this.support_car = support_car;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public FenbeiCity() {
    }

    /**
     * Fills only name, code and pinyin; the four flags stay false, and description and both
     * station lists stay null.
     */
    public FenbeiCity(String city_name, String city_code, String pinyin) {
        this.city_name = city_name;
        this.city_code = city_code;
        this.pinyin = pinyin;
    }

    /**
     * Uses String.compareTo, which is case-sensitive and goes by character code: "beijing" sorts
     * before "shanghai", but "Shanghai" sorts before "beijing" because 'S' is below 'b'. A null
     * pinyin on either city throws NullPointerException.
     */
    public static final Comparator<FenbeiCity> COMPARATOR = new Comparator<FenbeiCity>() {
        @Override
        public int compare(FenbeiCity o1, FenbeiCity o2) {
            return o1.getPinyin().compareTo(o2.getPinyin());
        }
    };

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads the same ten values in
     * the same order, so adding, removing or reordering a field on only one side shifts every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.city_name);
        dest.writeString(this.city_code);
        dest.writeString(this.pinyin);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.support_hotel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support_train ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support_plane ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support_car ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        // Each list is written as its size followed by each StationListBean's own writeToParcel
        // output. A null list is written as a marker, so it reads back as null rather than empty.
        dest.writeTypedList(this.station_list);
        dest.writeTypedList(this.all_station_list);
    }

    /**
     * Rebuilds a city by reading back the values writeToParcel wrote, in the same order.
     */
    protected FenbeiCity(Parcel in) {
        this.city_name = in.readString();
        this.city_code = in.readString();
        this.pinyin = in.readString();
        // Any nonzero byte reads as true, so the 1/0 bytes restore the original flags.
        this.support_hotel = in.readByte() != 0;
        this.support_train = in.readByte() != 0;
        this.support_plane = in.readByte() != 0;
        this.support_car = in.readByte() != 0;
        this.description = in.readString();
        // StationListBean.CREATOR rebuilds each element, which is why the lists must be written
        // with writeTypedList above.
        this.station_list = in.createTypedArrayList(StationListBean.CREATOR);
        this.all_station_list = in.createTypedArrayList(StationListBean.CREATOR);
    }

    /**
     * Android looks up this public static CREATOR by name to unparcel single FenbeiCity objects
     * and arrays of them.
     */
    public static final Creator<FenbeiCity> CREATOR = new Creator<FenbeiCity>() {
        @Override
        public FenbeiCity createFromParcel(Parcel source) {
            return new FenbeiCity(source);
        }

        @Override
        public FenbeiCity[] newArray(int size) {
            return new FenbeiCity[size];
        }
    };

    /**
     * One station with a name and a code. It is parcelled as two strings, name first and then
     * code, and its Parcel constructor reads them back in that order.
     */
    public static class StationListBean implements Parcelable {
        private String name;
        private String code;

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

        public StationListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.code);
        }

        protected StationListBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readString();
        }

        /**
         * FenbeiCity's Parcel constructor uses this to rebuild each element of both station lists.
         */
        public static final Creator<StationListBean> CREATOR = new Creator<StationListBean>() {
            @Override
            public StationListBean createFromParcel(Parcel source) {
                return new StationListBean(source);
            }

            @Override
            public StationListBean[] newArray(int size) {
                return new StationListBean[size];
            }
        };
    }
}
