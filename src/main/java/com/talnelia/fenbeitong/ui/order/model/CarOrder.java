/*
 * Carries one car order summary and lets it be passed between Android components as a Parcelable.
 * writeToParcel writes a fixed sequence of fields, and the protected Parcel constructor reads the
 * same sequence back. The two nested beans, SpecBean and ArrivalPlaceBean, are written inside that
 * sequence through their own writeToParcel and CREATOR. The static CREATOR fields are how the
 * platform rebuilds each class from a parcel. Fields that do not appear in writeToParcel are not
 * carried across and come back at their Java defaults.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Some fields are declared between accessor methods rather than at the top. Declaration position
 * has no effect; only the writeToParcel sequence matters for parcelling.
 */
public class CarOrder implements Parcelable {
    private String employee_name;
    private String passenger_name;

    public String getStatus_color() {
        return status_color;
    }

    public void setStatus_color(String status_color) {
        this.status_color = status_color;
    }

    private String status_color;

    public String getEmployee_name() {
        return employee_name;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    private String total_price_str;

    private ArrivalPlaceBean arrival_place;
    private String order_id;
    private String vorder_id;
    private String departure_name;
    private double departure_lat;
    private double departure_lng;
    private String arrival_name;
    private int type;
    private int status;
    private String status_info;
    private double price;
    private String order_time;
    private String schedule_time;
    private SpecBean spec;
    private boolean can_process;
    /**
     * 是否候车中
     */
    private int is_lineup;
    /**
     * 队列中排名
     */
    private int ranking;
    /**
     * 队列长度
     */
    private int queue_length;
    /**
     * 等候时间
     */
    private int wait_time;
    /**
     * 是否有个人消费金额
     */
    private int has_personal_wait_pay;
    private String type_name;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    private String vendor_name;

    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getVorder_id() {
        return vorder_id;
    }

    public void setVorder_id(String vorder_id) {
        this.vorder_id = vorder_id;
    }

    public String getDeparture_name() {
        return departure_name;
    }

    public void setDeparture_name(String departure_name) {
        this.departure_name = departure_name;
    }

    public double getDeparture_lat() {
        return departure_lat;
    }

    public void setDeparture_lat(double departure_lat) {
        this.departure_lat = departure_lat;
    }

    public double getDeparture_lng() {
        return departure_lng;
    }

    public void setDeparture_lng(double departure_lng) {
        this.departure_lng = departure_lng;
    }

    public String getArrival_name() {
        return arrival_name;
    }

    public void setArrival_name(String arrival_name) {
        this.arrival_name = arrival_name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }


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

    public int getQueue_length() {
        return queue_length;
    }

    public void setQueue_length(int queue_length) {
        this.queue_length = queue_length;
    }

    public int getWait_time() {
        return wait_time;
    }

    public void setWait_time(int wait_time) {
        this.wait_time = wait_time;
    }

    public int getHas_personal_wait_pay() {
        return has_personal_wait_pay;
    }

    public void setHas_personal_wait_pay(int has_personal_wait_pay) {
        this.has_personal_wait_pay = has_personal_wait_pay;
    }

    public ArrivalPlaceBean getArrival_place() {
        return arrival_place;
    }

    public void setArrival_place(ArrivalPlaceBean arrival_place) {
        this.arrival_place = arrival_place;
    }

    /**
     * Public no-argument constructor for building an order with setters. Every field starts at its
     * Java default, so strings and nested beans are null.
     */
    public CarOrder() {
    }

    public int getWait_duration() {
        return wait_duration;
    }

    public void setWait_duration(int wait_duration) {
        this.wait_duration = wait_duration;
    }

    /**
     * wait_duration is a separate int from wait_time. Both are parcelled, wait_duration right
     * after arrival_place and wait_time a few fields later.
     */
    private int wait_duration;

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format: the Parcel constructor below must read exactly these
     * types in exactly this order. Parcel keeps no field names, so adding a field means appending
     * one write here and one read at the same position there. A mismatch between same-typed values
     * is not detected; for example, swapping the departure_lat and departure_lng reads would
     * silently exchange the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.vorder_id);
        dest.writeString(this.departure_name);
        dest.writeDouble(this.departure_lat);
        dest.writeDouble(this.departure_lng);
        dest.writeString(this.arrival_name);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.status_info);
        dest.writeDouble(this.price);
        dest.writeString(this.order_time);
        dest.writeString(this.schedule_time);
        // writeParcelable records the nested bean's class along with its data, so a null spec is
        // written as null and read back as null instead of failing.
        dest.writeParcelable(this.spec, 0);
        // can_process travels as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.arrival_place, 0);
        dest.writeInt(this.wait_duration);
        dest.writeInt(this.is_lineup);
        dest.writeInt(this.ranking);
        dest.writeInt(this.queue_length);
        dest.writeInt(this.wait_time);
        dest.writeInt(this.has_personal_wait_pay);
        dest.writeString(this.total_price_str);
        dest.writeString(this.type_name);
        dest.writeString(this.vendor_name);
    }

    /**
     * Called by CREATOR to rebuild an order from a parcel; each read mirrors the write at the same
     * position in writeToParcel.
     */
    protected CarOrder(Parcel in) {
        this.order_id = in.readString();
        this.vorder_id = in.readString();
        this.departure_name = in.readString();
        this.departure_lat = in.readDouble();
        this.departure_lng = in.readDouble();
        this.arrival_name = in.readString();
        this.type = in.readInt();
        this.status = in.readInt();
        this.status_info = in.readString();
        this.price = in.readDouble();
        this.order_time = in.readString();
        this.schedule_time = in.readString();
        // SpecBean's class loader is passed so readParcelable can find that class and its CREATOR
        // when unpacking the nested object.
        this.spec = in.readParcelable(SpecBean.class.getClassLoader());
        // Example: can_process true was written as byte 1, and 1 != 0 gives true; byte 0 gives
        // false.
        this.can_process = in.readByte() != 0;
        // Same null handling as spec: a null arrival_place comes back null.
        this.arrival_place = in.readParcelable(ArrivalPlaceBean.class.getClassLoader());
        this.wait_duration = in.readInt();
        this.is_lineup = in.readInt();
        this.ranking = in.readInt();
        this.queue_length = in.readInt();
        this.wait_time = in.readInt();
        this.has_personal_wait_pay = in.readInt();
        this.total_price_str = in.readString();
        this.type_name = in.readString();
        this.vendor_name = in.readString();
    }

    /**
     * Static nested Parcelable with an int id and a string name. Its own write order, id then
     * name, must match its Parcel constructor.
     */
    public static class SpecBean implements Parcelable {

        private int id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        public SpecBean() {
        }

        protected SpecBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        /**
         * The platform looks up this CREATOR field by name to rebuild SpecBean from a parcel.
         * newArray returns an array of the requested size whose slots are all null.
         */
        public static final Creator<SpecBean> CREATOR = new Creator<SpecBean>() {
            @Override
            public SpecBean createFromParcel(Parcel source) {
                return new SpecBean(source);
            }

            @Override
            public SpecBean[] newArray(int size) {
                return new SpecBean[size];
            }
        };
    }

    /**
     * Holds two doubles, written tlat then tlng. Because both are doubles, reading them in the
     * other order would not fail but would swap the two values.
     */
    public static class ArrivalPlaceBean implements Parcelable {

        private double tlat;
        private double tlng;

        public double getTlat() {
            return tlat;
        }

        public void setTlat(double tlat) {
            this.tlat = tlat;
        }

        public double getTlng() {
            return tlng;
        }

        public void setTlng(double tlng) {
            this.tlng = tlng;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.tlat);
            dest.writeDouble(this.tlng);
        }

        public ArrivalPlaceBean() {
        }

        protected ArrivalPlaceBean(Parcel in) {
            this.tlat = in.readDouble();
            this.tlng = in.readDouble();
        }

        /**
         * Same pattern as SpecBean.CREATOR: createFromParcel delegates to the protected Parcel
         * constructor, and newArray makes a typed array with null slots.
         */
        public static final Creator<ArrivalPlaceBean> CREATOR = new Creator<ArrivalPlaceBean>() {
            @Override
            public ArrivalPlaceBean createFromParcel(Parcel source) {
                return new ArrivalPlaceBean(source);
            }

            @Override
            public ArrivalPlaceBean[] newArray(int size) {
                return new ArrivalPlaceBean[size];
            }
        };
    }

    /**
     * Required by Parcelable: rebuilds a CarOrder through the protected constructor, which reads
     * the fields in writeToParcel order. newArray makes a CarOrder array of the given size with
     * null slots.
     */
    public static final Creator<CarOrder> CREATOR = new Creator<CarOrder>() {
        @Override
        public CarOrder createFromParcel(Parcel source) {
            return new CarOrder(source);
        }

        @Override
        public CarOrder[] newArray(int size) {
            return new CarOrder[size];
        }
    };
}
