/*
 * Carries room-level fields for the hotel screens: codes, name, floor, area, bed type, a
 * minimum-price string, a status flag, an arranged-price flag, and lists of plans, info strings,
 * album images and features. It is a Parcelable, so it can be passed between Android components.
 * writeToParcel and the Parcel constructor work as a pair: the constructor reads values back in
 * exactly the order they were written, so the two bodies must always change together. Nested
 * FeatureBean entries and plan entries travel as typed lists, rebuilt through their own CREATOR
 * fields. Setters store the given references and nothing is validated.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelRoomItem implements Parcelable {

    private String policy_code;
    private String code;
    private String name;
    private String floor;
    private String intent;
    private String area;
    private String min_price_by_room;
    private String bed_type;
    /**
     * Plans are parceled as a typed list, so every element is rebuilt through
     * HotelRoomPlanItem.CREATOR when the object is read back.
     */
    private List<HotelRoomPlanItem> plan_list;
    private List<String> room_info;
    private List<HotelAlbumItem> images;
    private List<FeatureBean> features;
    /**
     * Defaults to false when unset and travels as a single byte in the parcel.
     */
    private boolean has_arranged_price;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Declared after its accessors but written just after plan_list, so its parcel position
     * depends on the write order, not on the declaration order.
     */
    private boolean status;

    public boolean isHas_arranged_price() {
        return has_arranged_price;
    }

    public void setHas_arranged_price(boolean has_arranged_price) {
        this.has_arranged_price = has_arranged_price;
    }

    /**
     * Holds one feature entry (name, integer code, image string) and parcels those three values in
     * that order; the outer class carries a list of these.
     */
    public static class FeatureBean implements Parcelable {

        private String name;
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Declared last but still written third, after name and code, which is the position the
         * Parcel constructor expects.
         */
        private String image;

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeInt(this.code);
            dest.writeString(this.image);
        }

        public FeatureBean() {
        }

        protected FeatureBean(Parcel in) {
            this.name = in.readString();
            this.code = in.readInt();
            this.image = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each feature;
         * newArray lets Parcel allocate typed arrays.
         */
        public static final Creator<FeatureBean> CREATOR = new Creator<FeatureBean>() {
            @Override
            public FeatureBean createFromParcel(Parcel source) {
                return new FeatureBean(source);
            }

            @Override
            public FeatureBean[] newArray(int size) {
                return new FeatureBean[size];
            }
        };
    }

    public List<HotelAlbumItem> getImages() {
        return images;
    }

    public void setImages(List<HotelAlbumItem> images) {
        this.images = images;
    }

    public List<FeatureBean> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureBean> features) {
        this.features = features;
    }

    public String getBed_type() {
        return bed_type;
    }

    public void setBed_type(String bed_type) {
        this.bed_type = bed_type;
    }

    public String getMin_price_by_room() {
        return min_price_by_room;
    }

    public void setMin_price_by_room(String min_price_by_room) {
        this.min_price_by_room = min_price_by_room;
    }

    public List<String> getRoom_info() {
        return room_info;
    }

    public void setRoom_info(List<String> room_info) {
        this.room_info = room_info;
    }

    public List<HotelRoomPlanItem> getPlan_list() {
        return plan_list;
    }

    public void setPlan_list(List<HotelRoomPlanItem> plan_list) {
        this.plan_list = plan_list;
    }

    public String getPolicy_code() {
        return policy_code;
    }

    public void setPolicy_code(String policy_code) {
        this.policy_code = policy_code;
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

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getIntent() {
        return intent;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is a contract with the Parcel constructor: eight strings, then
        // images, features, a flag byte, plan_list, a second flag byte and room_info.
        dest.writeString(this.policy_code);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.floor);
        dest.writeString(this.intent);
        dest.writeString(this.area);
        dest.writeString(this.min_price_by_room);
        dest.writeString(this.bed_type);
        // writeTypedList writes a count and then each element without its class name, so the
        // reader must name the same CREATOR; a null list is written as -1 and comes back as null.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.features);
        // Booleans go as one byte, 1 or 0, because the parcel has no boolean write here.
        dest.writeByte(this.has_arranged_price ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.plan_list);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // A null room_info list round-trips as null through writeStringList and
        // createStringArrayList.
        dest.writeStringList(this.room_info);
    }

    public HotelRoomItem() {
    }

    /**
     * Reads must mirror writeToParcel one for one. For example, if a string were written between
     * area and min_price_by_room but not read here, min_price_by_room would get that string and
     * every later read would shift by one slot.
     */
    protected HotelRoomItem(Parcel in) {
        this.policy_code = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.floor = in.readString();
        this.intent = in.readString();
        this.area = in.readString();
        this.min_price_by_room = in.readString();
        this.bed_type = in.readString();
        // Each call returns a new ArrayList, or null if a null list was written.
        this.images = in.createTypedArrayList(HotelAlbumItem.CREATOR);
        this.features = in.createTypedArrayList(FeatureBean.CREATOR);
        // Any nonzero byte reads as true.
        this.has_arranged_price = in.readByte() != 0;
        this.plan_list = in.createTypedArrayList(HotelRoomPlanItem.CREATOR);
        this.status = in.readByte() != 0;
        this.room_info = in.createStringArrayList();
    }

    /**
     * Android looks up this static CREATOR to rebuild rooms from a Parcel, for example from Intent
     * extras; newArray supplies typed arrays.
     */
    public static final Creator<HotelRoomItem> CREATOR = new Creator<HotelRoomItem>() {
        @Override
        public HotelRoomItem createFromParcel(Parcel source) {
            return new HotelRoomItem(source);
        }

        @Override
        public HotelRoomItem[] newArray(int size) {
            return new HotelRoomItem[size];
        }
    };
}
