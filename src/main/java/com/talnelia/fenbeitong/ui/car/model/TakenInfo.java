/*
 * Carries a flat record of strings, ints, a boolean and nested objects between Android components
 * by flattening it into a Parcel. writeToParcel and the protected Parcel constructor move the same
 * fields in the same order. The nested SpecBean and LineupInfoBean, plus DriverInfo, CarMultiple
 * and the DriverPickRoute list, travel inside it as nested parcelables through their own CREATOR
 * objects. The static CREATOR is what the platform calls to rebuild an instance on the receiving
 * side, and equals compares only three of the fields.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Mutable holder: setters store whatever they are given without checks, so any object field may be
 * null and any int zero until something sets it.
 */
public class TakenInfo implements Parcelable {

    /**
     * Held as a String rather than a boolean; equals compares it by value together with driver_num
     * and status.
     */
    private String is_taken;
    /**
     * One of only three fields that equals looks at.
     */
    private int driver_num;
    private int status;
    /**
     * Sent as a nested parcelable, so the DriverInfo class must itself implement Parcelable; a
     * null reference is written as null and read back as null.
     */
    private DriverInfo driver_info;
    private String order_id;
    /**
     * Kept as text with dlng; nothing in this class parses either value into a number.
     */
    private String dlat;
    private String dlng;
    private String price;
    private SpecBean spec;
    private String vendor_name;
    private int vendor_id;
    /**
     * Declared here but placed after car_multiple in the parcel stream; both the write and the
     * read side use that later slot, and that shared slot, not this declaration order, is what
     * must be kept.
     */
    private String departure_time;
    private String description;
    private String status_description;
    private String passenger_name;
    private String driver_wait_time;
    private int wait_duration;
    private int city_id;
    private int tipping;
    private LineupInfoBean lineup_info;
    private int has_reassign;
    private String reassign_order_id;
    /**
     * Carried in the parcel as a single byte, 1 for true and 0 for false, and read back as true
     * for any nonzero byte.
     */
    private boolean is_reassign;
    private CarMultiple car_multiple;

    private String vendor_support_name;
    private String icon_vendor_img;

    /**
     * Parceled last as a typed list through DriverPickRoute.CREATOR; a null list comes back null
     * and an empty list comes back as an empty ArrayList.
     */
    private List<DriverPickRoute> driver_pick_route;

    /**
     * Returns the stored reference itself, so changes the caller makes to it show up in this
     * object.
     */
    public CarMultiple getCar_multiple() {
        return car_multiple;
    }

    public String getIcon_vendor_img() {
        return icon_vendor_img;
    }

    public void setIcon_vendor_img(String icon_vendor_img) {
        this.icon_vendor_img = icon_vendor_img;
    }

    public void setCar_multiple(CarMultiple car_multiple) {
        this.car_multiple = car_multiple;
    }

    public int getTipping() {
        return tipping;
    }

    public void setTipping(int tipping) {
        this.tipping = tipping;
    }

    public int getWait_duration() {
        return wait_duration;
    }

    public void setWait_duration(int wait_duration) {
        this.wait_duration = wait_duration;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }


    public String getDriver_wait_time() {
        return driver_wait_time;
    }

    public void setDriver_wait_time(String driver_wait_time) {
        this.driver_wait_time = driver_wait_time;
    }

    /**
     * Hands out the live list, not a copy; adding or removing items changes this object's list.
     */
    public List<DriverPickRoute> getDriver_pick_route() {
        return driver_pick_route;
    }

    /**
     * Keeps the caller's list by reference; later changes made through either reference are
     * shared.
     */
    public void setDriver_pick_route(List<DriverPickRoute> driver_pick_route) {
        this.driver_pick_route = driver_pick_route;
    }

    public String getVendor_support_name() {
        return vendor_support_name;
    }

    public void setVendor_support_name(String vendor_support_name) {
        this.vendor_support_name = vendor_support_name;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getStatus_description() {
        return status_description;
    }

    public void setStatus_description(String status_description) {
        this.status_description = status_description;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_taken() {
        return is_taken;
    }

    public void setIs_taken(String is_taken) {
        this.is_taken = is_taken;
    }

    public int getDriver_num() {
        return driver_num;
    }

    public void setDriver_num(int driver_num) {
        this.driver_num = driver_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DriverInfo getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfo driver_info) {
        this.driver_info = driver_info;
    }

    public String getDlat() {
        return dlat;
    }

    public void setDlat(String dlat) {
        this.dlat = dlat;
    }

    public String getDlng() {
        return dlng;
    }

    public void setDlng(String dlng) {
        this.dlng = dlng;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public LineupInfoBean getLineup_info() {
        return lineup_info;
    }

    public void setLineup_info(LineupInfoBean lineup_info) {
        this.lineup_info = lineup_info;
    }

    public int getHas_reassign() {
        return has_reassign;
    }

    public void setHas_reassign(int has_reassign) {
        this.has_reassign = has_reassign;
    }

    public String getReassign_order_id() {
        return reassign_order_id;
    }

    public void setReassign_order_id(String reassign_order_id) {
        this.reassign_order_id = reassign_order_id;
    }

    public boolean isIs_reassign() {
        return is_reassign;
    }

    public void setIs_reassign(boolean is_reassign) {
        this.is_reassign = is_reassign;
    }

    /**
     * An int id and a String name that parcel as the int followed by the String; the Parcel
     * constructor must read them back in that same order and with the same types.
     */
    public static class SpecBean implements Parcelable {
        /**
         * Public no-argument constructor for building a spec by hand; the Parcel constructor below
         * serves only CREATOR.
         */
        public SpecBean(){
        }
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }



        @Override
        public int describeContents() {
            // Zero declares that the flattened form holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The id goes first; swapping these two writes without swapping the two reads would
            // make readInt consume the string's data.
            parcel.writeInt(this.id);
            parcel.writeString(this.name);
        }

        protected SpecBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * The platform looks up this static field by name to rebuild a SpecBean, so it has to stay
         * public, static, final and named CREATOR.
         */
        public static final Creator<SpecBean> CREATOR = new Creator<SpecBean>() {
            @Override
            public SpecBean createFromParcel(Parcel source) {
                return new SpecBean(source);
            }

            @Override
            public SpecBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new SpecBean[size];
            }
        };
    }

    /**
     * Leaves every field at its Java default: null objects, zero ints and false for is_reassign.
     */
    public TakenInfo() {
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it; a change in order or type on
     * one side only would shift every later value. Each readParcelable gets the nested class's
     * loader so the class named in the stream can be found and loaded.
     */
    protected TakenInfo(Parcel in) {
        this.is_taken = in.readString();
        this.driver_num = in.readInt();
        this.status = in.readInt();
        this.driver_info = in.readParcelable(DriverInfo.class.getClassLoader());
        this.order_id = in.readString();
        this.dlat = in.readString();
        this.dlng = in.readString();
        this.price = in.readString();
        this.spec = in.readParcelable(SpecBean.class.getClassLoader());
        this.vendor_name = in.readString();
        this.vendor_id = in.readInt();
        this.description = in.readString();
        this.status_description = in.readString();
        this.passenger_name = in.readString();
        this.driver_wait_time = in.readString();
        this.wait_duration = in.readInt();
        this.city_id = in.readInt();
        this.tipping = in.readInt();
        this.lineup_info = in.readParcelable(LineupInfoBean.class.getClassLoader());
        this.has_reassign = in.readInt();
        this.reassign_order_id = in.readString();
        this.is_reassign = in.readByte() != 0;
        this.car_multiple = in.readParcelable(CarMultiple.class.getClassLoader());
        this.departure_time = in.readString();
        this.vendor_support_name = in.readString();
        this.icon_vendor_img = in.readString();
        // Must stay the last read because the list is the last thing written.
        this.driver_pick_route = in.createTypedArrayList(DriverPickRoute.CREATOR);
    }

    /**
     * Two instances are equal when driver_num, status and is_taken all match, and every other
     * field is ignored. Example: two objects with driver_num 2, status 1 and the same is_taken
     * text are equal even when their order_id and price differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to a plain TakenInfo.
        if (o == null || getClass() != o.getClass()) return false;

        TakenInfo takenInfo = (TakenInfo) o;

        if (driver_num != takenInfo.driver_num) return false;
        if (status != takenInfo.status) return false;
        return is_taken.equals(takenInfo.is_taken);
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence defines the parcel layout that the Parcel constructor reads back, so a new
     * field has to be added at the same position on both sides. flags is passed on unchanged to
     * each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.is_taken);
        dest.writeInt(this.driver_num);
        dest.writeInt(this.status);
        dest.writeParcelable(this.driver_info, flags);
        dest.writeString(this.order_id);
        dest.writeString(this.dlat);
        dest.writeString(this.dlng);
        dest.writeString(this.price);
        dest.writeParcelable(this.spec, flags);
        dest.writeString(this.vendor_name);
        dest.writeInt(this.vendor_id);
        dest.writeString(this.description);
        dest.writeString(this.status_description);
        dest.writeString(this.passenger_name);
        dest.writeString(this.driver_wait_time);
        dest.writeInt(this.wait_duration);
        dest.writeInt(this.city_id);
        dest.writeInt(this.tipping);
        dest.writeParcelable(this.lineup_info, flags);
        dest.writeInt(this.has_reassign);
        dest.writeString(this.reassign_order_id);
        // The boolean is written as one byte, 1 or 0, matching the readByte() != 0 on the read
        // side.
        dest.writeByte(this.is_reassign ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.car_multiple, flags);
        dest.writeString(this.departure_time);
        dest.writeString(this.vendor_support_name);
        dest.writeString(this.icon_vendor_img);
        dest.writeTypedList(this.driver_pick_route);
    }

    /**
     * Entry point the platform uses to rebuild a TakenInfo from a Parcel or to make an array for
     * it; it must keep this exact name and stay public static final.
     */
    public static final Creator<TakenInfo> CREATOR = new Creator<TakenInfo>() {
        @Override
        public TakenInfo createFromParcel(Parcel source) {
            return new TakenInfo(source);
        }

        @Override
        public TakenInfo[] newArray(int size) {
            return new TakenInfo[size];
        }
    };


    /**
     * Four ints that parcel in declaration order: is_lineup, ranking, queue_length, wait_time.
     */
    public static class LineupInfoBean implements Parcelable{

        private int is_lineup;
        private int ranking;
        private int queue_length;
        private int wait_time;

        public int getIs_lineup() {
            return is_lineup;
        }

        public void setIs_lineup(int is_lineup) {
            this.is_lineup = is_lineup;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public int getQueue_length(){
            return queue_length;
        }

        public void setQueue_length(int queue_length){
            this.queue_length = queue_length;
        }

        public int getWait_time(){
            return wait_time;
        }

        public void setWait_time(int wait_time){
            this.wait_time = wait_time;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.is_lineup);
            parcel.writeInt(this.ranking);
            // queue_length and wait_time follow is_lineup and ranking, and the Parcel constructor
            // reads the four ints in that same sequence.
            parcel.writeInt(queue_length);
            parcel.writeInt(wait_time);
        }

        public LineupInfoBean() {
        }


        protected LineupInfoBean(Parcel in) {
            this.is_lineup = in.readInt();
            this.ranking = in.readInt();
            this.queue_length = in.readInt();
            this.wait_time = in.readInt();
        }

        public static final Creator<LineupInfoBean> CREATOR = new Creator<LineupInfoBean>() {
            @Override
            public LineupInfoBean createFromParcel(Parcel source) {
                return new LineupInfoBean(source);
            }

            @Override
            public LineupInfoBean[] newArray(int size) {
                return new LineupInfoBean[size];
            }
        };
    }

}
