/*
 * Holds one record of detail data, with a nested address bean and a list of track entries, and
 * moves it between Android components through Parcel. Callers fill it through setters after the
 * no-arg constructor, or get it rebuilt by CREATOR, which calls the protected Parcel constructor.
 * writeToParcel flattens every field in one fixed order, and that constructor must read them back
 * in the same order. The address is nested through writeParcelable and the track entries through
 * writeTypedList, and each is read back through its own bean's CREATOR.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 服务单详情
 */

public class PurchaseAfterSaleDetail implements Parcelable {

    private String as_id;
    private String order_id;
    private long sku_id;
    private int sku_num;
    private int service_type;
    private int step;
    private String step_name;
    private long create_time;
    private boolean pick_deliver;
    /**
     * Three separate flags, each written as its own byte; nothing in this class makes them
     * exclusive, so any mix of true and false round-trips unchanged.
     */
    private boolean pick_station;
    private boolean pick_get;
    /**
     * May stay null; writeParcelable then writes a null marker and readParcelable gives null back,
     * so readers of getPick_deliver_address must allow null.
     */
    private PickDeliverAddressBean pick_deliver_address;
    private String pick_station_address;
    //自提地址图片
    private String pick_station_url;
    /**
     * Set by reference in setTrack; writeTypedList writes a null list as length -1, which reads
     * back as null, while an empty list comes back empty.
     */
    private List<TrackBean> track;

    public String getPick_station_url() {
        return pick_station_url;
    }

    public void setPick_station_url(String pick_station_url) {
        this.pick_station_url = pick_station_url;
    }


    public String getAs_id() {
        return as_id;
    }

    public void setAs_id(String as_id) {
        this.as_id = as_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public int getSku_num() {
        return sku_num;
    }

    public void setSku_num(int sku_num) {
        this.sku_num = sku_num;
    }

    public int getService_type() {
        return service_type;
    }

    public void setService_type(int service_type) {
        this.service_type = service_type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getStep_name() {
        return step_name;
    }

    public void setStep_name(String step_name) {
        this.step_name = step_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public boolean getPick_deliver() {
        return pick_deliver;
    }

    public void setPick_deliver(boolean pick_deliver) {
        this.pick_deliver = pick_deliver;
    }

    public boolean getPick_station() {
        return pick_station;
    }

    public void setPick_station(boolean pick_station) {
        this.pick_station = pick_station;
    }

    public boolean getPick_get() {
        return pick_get;
    }

    public void setPick_get(boolean pick_get) {
        this.pick_get = pick_get;
    }

    public PickDeliverAddressBean getPick_deliver_address() {
        return pick_deliver_address;
    }

    public void setPick_deliver_address(PickDeliverAddressBean pick_deliver_address) {
        this.pick_deliver_address = pick_deliver_address;
    }

    public String getPick_station_address() {
        return pick_station_address;
    }

    public void setPick_station_address(String pick_station_address) {
        this.pick_station_address = pick_station_address;
    }

    public List<TrackBean> getTrack() {
        return track;
    }

    public void setTrack(List<TrackBean> track) {
        this.track = track;
    }

    public static class PickDeliverAddressBean implements Parcelable {

        private String address;
        private String tel;
        private String link_man;
        private String post_code;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLink_man() {
            return link_man;
        }

        public void setLink_man(String link_man) {
            this.link_man = link_man;
        }

        public String getPost_code() {
            return post_code;
        }

        public void setPost_code(String post_code) {
            this.post_code = post_code;
        }

        /**
         * Returns 0 because no field here holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address);
            dest.writeString(this.tel);
            dest.writeString(this.link_man);
            dest.writeString(this.post_code);
        }

        public PickDeliverAddressBean() {
        }

        protected PickDeliverAddressBean(Parcel in) {
            this.address = in.readString();
            this.tel = in.readString();
            this.link_man = in.readString();
            this.post_code = in.readString();
        }

        /**
         * The outer class's readParcelable finds this field by the name CREATOR, so it must stay
         * public, static and named this way.
         */
        public static final Creator<PickDeliverAddressBean> CREATOR = new Creator<PickDeliverAddressBean>() {
            @Override
            public PickDeliverAddressBean createFromParcel(Parcel source) {
                return new PickDeliverAddressBean(source);
            }

            @Override
            public PickDeliverAddressBean[] newArray(int size) {
                return new PickDeliverAddressBean[size];
            }
        };
    }

    /**
     * One track entry of three strings; the outer writeTypedList writes these without a class
     * name, so only TrackBean.CREATOR can read them back.
     */
    public static class TrackBean implements Parcelable {

        private String time;
        private String status;
        private String operator;


        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order time, status, operator must match the Parcel constructor below; because
            // all three are strings, swapping two writes would silently swap the two values on
            // read.
            dest.writeString(this.time);
            dest.writeString(this.status);
            dest.writeString(this.operator);
        }

        public TrackBean() {
        }

        protected TrackBean(Parcel in) {
            this.time = in.readString();
            this.status = in.readString();
            this.operator = in.readString();
        }

        public static final Creator<TrackBean> CREATOR = new Creator<TrackBean>() {
            @Override
            public TrackBean createFromParcel(Parcel source) {
                return new TrackBean(source);
            }

            @Override
            public TrackBean[] newArray(int size) {
                return new TrackBean[size];
            }
        };
    }

    /**
     * Leaves every field at its Java default: strings and beans null, numbers 0, flags false.
     */
    public PurchaseAfterSaleDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.as_id);
        dest.writeString(this.order_id);
        dest.writeLong(this.sku_id);
        dest.writeInt(this.sku_num);
        dest.writeInt(this.service_type);
        dest.writeInt(this.step);
        dest.writeString(this.step_name);
        dest.writeLong(this.create_time);
        // Each boolean becomes byte 1 for true or 0 for false, and the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.pick_deliver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pick_station ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pick_get ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.pick_deliver_address, 0);
        dest.writeString(this.pick_station_address);
        dest.writeString(this.pick_station_url);
        // Writes the list size, then each entry through TrackBean.writeToParcel with no class
        // name.
        dest.writeTypedList(this.track);
    }

    /**
     * Reads in writeToParcel's order; reading an int where a long was written, or skipping one
     * value, shifts every later field and corrupts the rest of the object.
     */
    protected PurchaseAfterSaleDetail(Parcel in) {
        this.as_id = in.readString();
        this.order_id = in.readString();
        this.sku_id = in.readLong();
        this.sku_num = in.readInt();
        this.service_type = in.readInt();
        this.step = in.readInt();
        this.step_name = in.readString();
        this.create_time = in.readLong();
        this.pick_deliver = in.readByte() != 0;
        this.pick_station = in.readByte() != 0;
        this.pick_get = in.readByte() != 0;
        // The nested class's loader lets the framework find PickDeliverAddressBean from the class
        // name that writeParcelable stored.
        this.pick_deliver_address = in.readParcelable(PickDeliverAddressBean.class.getClassLoader());
        this.pick_station_address = in.readString();
        this.pick_station_url = in.readString();
        // Builds a new ArrayList with TrackBean.CREATOR, so after a round trip the track list is a
        // fresh list, not the one that was written.
        this.track = in.createTypedArrayList(TrackBean.CREATOR);
    }

    /**
     * The Android Parcel framework looks this up by name to rebuild the object through the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PurchaseAfterSaleDetail> CREATOR = new Parcelable.Creator<PurchaseAfterSaleDetail>() {
        @Override
        public PurchaseAfterSaleDetail createFromParcel(Parcel source) {
            return new PurchaseAfterSaleDetail(source);
        }

        @Override
        public PurchaseAfterSaleDetail[] newArray(int size) {
            return new PurchaseAfterSaleDetail[size];
        }
    };
}
