/*
 * Collects the trip details for a check and passes them between Android components as a
 * Parcelable. It holds the user, company, trip type, outbound and return times, start and arrival
 * cities and city lists, the train choice and price, the voyage type and the client version.
 * writeToParcel writes fifteen values and the Parcel constructor reads them back in the same
 * order; the getters and setters just store and return fields.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TripPriRequest implements Parcelable {
    private String user_id;
    private String company_id;
    private int trip_type;
    //去程时间
    private String start_time;
    //回程时间
    private String end_time;
    //出发城市ID
    private String start_city_id;
    //到达城市ID
    private String arrival_city_id;
    //是否选定了高铁
    private boolean is_high_speed_flag;
    //火车座位类型
    private int train_seat_type;
    //火车实际支付价格
    private double train_price;
    private int voyage_type;
    private String back_start_time;
    /** 出发城市ID列表 */
    private List<String> start_city_ids;
    /** 记录起始城市——》到达城市的城市id数据*/
    private List<String> arrival_city_ids;
    private String client_version;

    public String getBack_time() {
        return back_time;
    }

    public void setBack_time(String back_time) {
        this.back_time = back_time;
    }
    private String back_time;
    public int getVoyage_type() {
        return voyage_type;
    }

    public void setVoyage_type(int voyage_type) {
        this.voyage_type = voyage_type;
    }

    public String getBack_start_time() {
        return back_start_time;
    }

    public void setBack_start_time(String back_start_time) {
        this.back_start_time = back_start_time;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public int getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(int trip_type) {
        this.trip_type = trip_type;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public List<String> getStart_city_ids() {
        return start_city_ids;
    }

    public void setStart_city_ids(List<String> start_city_ids) {
        this.start_city_ids = start_city_ids;
    }

    public List<String> getArrival_city_ids() {
        return arrival_city_ids;
    }

    public void setArrival_city_ids(List<String> arrival_city_ids) {
        this.arrival_city_ids = arrival_city_ids;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public String getArrival_city_id() {
        return arrival_city_id;
    }

    public void setArrival_city_id(String arrival_city_id) {
        this.arrival_city_id = arrival_city_id;
    }

    /**
     * The matching getter for this flag is isIs_high_speed_flag, declared further down.
     */
    public void setIs_high_speed_flag(boolean is_high_speed_flag) {
        this.is_high_speed_flag = is_high_speed_flag;
    }

    public int getTrain_seat_type() {
        return train_seat_type;
    }

    public void setTrain_seat_type(int train_seat_type) {
        this.train_seat_type = train_seat_type;
    }

    public String getClient_version() {
        return client_version;
    }

    public void setClient_version(String client_version) {
        this.client_version = client_version;
    }

    public boolean isIs_high_speed_flag() {
        return is_high_speed_flag;
    }

    public double getTrain_price() {
        return train_price;
    }

    public void setTrain_price(double train_price) {
        this.train_price = train_price;
    }

    public TripPriRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: strings, ints, a byte for the boolean, a double and two
        // string lists, ending with client_version. The Parcel constructor must read the same
        // types in the same sequence, or later fields receive bytes meant for others.
        dest.writeString(this.user_id);
        dest.writeString(this.company_id);
        dest.writeInt(this.trip_type);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.start_city_id);
        dest.writeString(this.arrival_city_id);
        // is_high_speed_flag travels as byte 1 or 0 and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.is_high_speed_flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.train_seat_type);
        dest.writeDouble(this.train_price);
        dest.writeInt(this.voyage_type);
        dest.writeString(this.back_start_time);
        // writeStringList writes a length followed by the strings, and a null list as a marker.
        // createStringArrayList on the read side turns that marker back into null and otherwise
        // builds an ArrayList.
        dest.writeStringList(this.start_city_ids);
        dest.writeStringList(this.arrival_city_ids);
        dest.writeString(this.client_version);
    }

    /**
     * Mirrors writeToParcel step by step; e.g. the third value read must be readInt for trip_type,
     * because the third value written is writeInt(trip_type).
     */
    protected TripPriRequest(Parcel in) {
        this.user_id = in.readString();
        this.company_id = in.readString();
        this.trip_type = in.readInt();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.start_city_id = in.readString();
        this.arrival_city_id = in.readString();
        this.is_high_speed_flag = in.readByte() != 0;
        this.train_seat_type = in.readInt();
        this.train_price = in.readDouble();
        this.voyage_type = in.readInt();
        this.back_start_time = in.readString();
        this.start_city_ids = in.createStringArrayList();
        this.arrival_city_ids = in.createStringArrayList();
        this.client_version = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the class from a Parcel; newArray only
     * allocates an array of the requested size.
     */
    public static final Creator<TripPriRequest> CREATOR = new Creator<TripPriRequest>() {
        @Override
        public TripPriRequest createFromParcel(Parcel source) {
            return new TripPriRequest(source);
        }

        @Override
        public TripPriRequest[] newArray(int size) {
            return new TripPriRequest[size];
        }
    };
}
