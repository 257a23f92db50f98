/*
 * Describes one flight segment: flight number, airports, terminals, cities, dates, times,
 * timestamps, codeshare and stop details, carrier and logo URL. These are held as fastjson-filled
 * strings, one boolean, two longs and a raw JSONObject, and the segment rides inside SeatInfo as a
 * nested Parcelable. writeToParcel and the protected Parcel constructor go through the fields in
 * the same order. bk_info is the only field carried by Java serialization instead of a typed
 * parcel call.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * seat_msg : 座位信息
 * flight_no : 航班号
 * starting_code : 出发机场三字码
 * destination_terminal : 到达航站楼
 * starting_terminal : 出发航站楼
 * departure_time : 起飞时间
 * cabin : 舱位
 * is_middle_stop : 是否经停
 * plane_type : 飞机型号
 * departure_date : 出发日期
 * arrived_date : 到达日期
 * arrived_time : 降落时间
 * destination_code : 降落机场三字码
 * airline_name : 航空公司名
 * starting_city : 出发城市名
 * destination_city : 到达城市名
 * departure_timestamp : 起飞时间戳
 * arrived_timestamp : 到达时间戳
 * starting_airport : 出发机场名
 * destination_airport : 到达机场名
 * share_airline_name : 共享航空公司
 * share_num : 共享航班号
 * stop_info : 经(中)停
 * tag : 一些政策文字
 * carrier : 承运人
 * client : 客户端
 * airline_logo_url : 航空公司图片url
 */

public class SegmentInfo implements Parcelable, Model {



    private String seat_msg;


    private String flight_no;

    private String starting_code;

    private String destination_terminal;

    private String starting_terminal;

    private String departure_time;

    private String cabin;

    /**
     * Fixes the JSON key to is_middle_stop; the accessors are is_middle_stop() and
     * setIs_middle_stop.
     */
    @JSONField(name = "is_middle_stop")
    private boolean is_middle_stop;


    private String plane_type;

    private String departure_date;


    private String arrived_date;

    private String arrived_time;

    private String destination_code;

    private String airline_name;


    private String starting_city;

    private String destination_city;


    /**
     * The two timestamps are longs that stay 0 when absent, while the dates and times beside them
     * are separate strings; nothing here keeps the two forms in step.
     */
    private long departure_timestamp;

    private long arrived_timestamp;

    private String starting_airport;

    private String destination_airport;

    private String share_airline_name;

    private String share_num;

    /**
     * code_share is a String, not a flag; both isCode_share and getCode_share return it, and
     * setCode_share is its only setter.
     */
    private String code_share;

    /**
     * Kept as a fastjson JSONObject so its keys stay untyped. It is parcelled with
     * writeSerializable and cast back on read, so any value put into it must itself be
     * serializable or the parcel write fails.
     */
    private JSONObject bk_info;

    private String stop_info;


    /**
     * business_ext, wrapper_id and code_share are not described in the class comment above; this
     * class only copies them through JSON and the parcel as plain strings without reading them.
     */
    private String business_ext;

    private String tag;

    private String carrier;

    private String wrapper_id;

    private String client;


    private String airline_logo_url;

    public String getAirline_logo_url() {
        return airline_logo_url;
    }

    public void setAirline_logo_url(String airline_logo_url) {
        this.airline_logo_url = airline_logo_url;
    }

    /**
     * The no-argument constructor leaves every string null, is_middle_stop false and both
     * timestamps 0.
     */
    public SegmentInfo() {
    }


    public String getArrived_date() {
        return arrived_date;
    }

    public void setArrived_date(String arrived_date) {
        this.arrived_date = arrived_date;
    }

    public String getStop_info() {
        return stop_info;
    }

    public void setStop_info(String stop_info) {
        this.stop_info = stop_info;
    }

    public String getBusiness_ext() {
        return business_ext;
    }

    public void setBusiness_ext(String business_ext) {
        this.business_ext = business_ext;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getWrapper_id() {
        return wrapper_id;
    }

    public void setWrapper_id(String wrapper_id) {
        this.wrapper_id = wrapper_id;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public JSONObject getBk_info() {
        return bk_info;
    }

    public void setBk_info(JSONObject bk_info) {
        this.bk_info = bk_info;
    }

    public String getSeat_msg() {
        return seat_msg;
    }

    public void setSeat_msg(String seat_msg) {
        this.seat_msg = seat_msg;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public void setFlight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public String getStarting_code() {
        return starting_code;
    }

    public void setStarting_code(String starting_code) {
        this.starting_code = starting_code;
    }

    public String getDestination_terminal() {
        return destination_terminal;
    }

    public void setDestination_terminal(String destination_terminal) {
        this.destination_terminal = destination_terminal;
    }

    public String getStarting_terminal() {
        return starting_terminal;
    }

    public void setStarting_terminal(String starting_terminal) {
        this.starting_terminal = starting_terminal;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public boolean is_middle_stop() {
        return is_middle_stop;
    }

    public void setIs_middle_stop(boolean is_middle_stop) {
        this.is_middle_stop = is_middle_stop;
    }

    public String getPlane_type() {
        return plane_type;
    }

    public void setPlane_type(String plane_type) {
        this.plane_type = plane_type;
    }

    public String getDeparture_date() {
        return departure_date;
    }

    public void setDeparture_date(String departure_date) {
        this.departure_date = departure_date;
    }

    public String getArrived_time() {
        return arrived_time;
    }

    public void setArrived_time(String arrived_time) {
        this.arrived_time = arrived_time;
    }

    public String getDestination_code() {
        return destination_code;
    }

    public void setDestination_code(String destination_code) {
        this.destination_code = destination_code;
    }

    public String getStarting_city() {
        return starting_city;
    }

    public void setStarting_city(String starting_city) {
        this.starting_city = starting_city;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    public String getDestination_city() {
        return destination_city;
    }

    public void setDestination_city(String destination_city) {
        this.destination_city = destination_city;
    }

    public long getDeparture_timestamp() {
        return departure_timestamp;
    }

    public void setDeparture_timestamp(long departure_timestamp) {
        this.departure_timestamp = departure_timestamp;
    }

    public long getArrived_timestamp() {
        return arrived_timestamp;
    }

    public void setArrived_timestamp(long arrived_timestamp) {
        this.arrived_timestamp = arrived_timestamp;
    }

    public String getStarting_airport() {
        return starting_airport;
    }

    public void setStarting_airport(String starting_airport) {
        this.starting_airport = starting_airport;
    }

    public String getDestination_airport() {
        return destination_airport;
    }

    public void setDestination_airport(String destination_airport) {
        this.destination_airport = destination_airport;
    }

    /**
     * Returns the code_share string unchanged, the same value as getCode_share.
     */
    public String isCode_share() {
        return code_share;
    }

    public String getShare_airline_name() {
        return share_airline_name;
    }

    public void setShare_airline_name(String share_airline_name) {
        this.share_airline_name = share_airline_name;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getCode_share() {
        return code_share;
    }

    public void setCode_share(String code_share) {
        this.code_share = code_share;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write has a matching read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a field on only one side shifts every later value, so
        // strings would be read where longs or the serialized bk_info were written.
        dest.writeString(this.seat_msg);
        dest.writeString(this.flight_no);
        dest.writeString(this.starting_code);
        dest.writeString(this.destination_terminal);
        dest.writeString(this.starting_terminal);
        dest.writeString(this.departure_time);
        dest.writeString(this.cabin);
        // is_middle_stop is written as one byte, 1 for true; any nonzero byte reads back as true.
        dest.writeByte(this.is_middle_stop ? (byte) 1 : (byte) 0);
        dest.writeString(this.plane_type);
        dest.writeString(this.departure_date);
        dest.writeString(this.arrived_date);
        dest.writeString(this.arrived_time);
        dest.writeString(this.destination_code);
        dest.writeString(this.airline_name);
        dest.writeString(this.starting_city);
        dest.writeString(this.destination_city);
        // The timestamps go out with writeLong and must come back with readLong; mixing int and
        // long here would misalign the rest of the parcel.
        dest.writeLong(this.departure_timestamp);
        dest.writeLong(this.arrived_timestamp);
        dest.writeString(this.starting_airport);
        dest.writeString(this.destination_airport);
        dest.writeString(this.share_airline_name);
        dest.writeString(this.share_num);
        dest.writeString(this.code_share);
        // writeSerializable writes a null marker when bk_info is null and readSerializable then
        // returns null, so a missing bk_info reads back as null and passes through the cast.
        dest.writeSerializable(this.bk_info);
        dest.writeString(this.stop_info);
        dest.writeString(this.business_ext);
        dest.writeString(this.tag);
        dest.writeString(this.carrier);
        dest.writeString(this.wrapper_id);
        dest.writeString(this.client);
        dest.writeString(this.airline_logo_url);
    }

    /**
     * Called only through CREATOR, to rebuild a segment from a parcel produced by writeToParcel.
     */
    protected SegmentInfo(Parcel in) {
        this.seat_msg = in.readString();
        this.flight_no = in.readString();
        this.starting_code = in.readString();
        this.destination_terminal = in.readString();
        this.starting_terminal = in.readString();
        this.departure_time = in.readString();
        this.cabin = in.readString();
        this.is_middle_stop = in.readByte() != 0;
        this.plane_type = in.readString();
        this.departure_date = in.readString();
        this.arrived_date = in.readString();
        this.arrived_time = in.readString();
        this.destination_code = in.readString();
        this.airline_name = in.readString();
        this.starting_city = in.readString();
        this.destination_city = in.readString();
        // Read with readLong to match the writeLong calls; the two long fields sit between
        // destination_city and starting_airport.
        this.departure_timestamp = in.readLong();
        this.arrived_timestamp = in.readLong();
        this.starting_airport = in.readString();
        this.destination_airport = in.readString();
        this.share_airline_name = in.readString();
        this.share_num = in.readString();
        this.code_share = in.readString();
        // The cast relies on the serialized object being a JSONObject, which holds when
        // writeToParcel above produced this parcel.
        this.bk_info = (JSONObject) in.readSerializable();
        this.stop_info = in.readString();
        this.business_ext = in.readString();
        this.tag = in.readString();
        this.carrier = in.readString();
        this.wrapper_id = in.readString();
        this.client = in.readString();
        this.airline_logo_url = in.readString();
    }

    /**
     * Lets readParcelable in SeatInfo recreate a SegmentInfo; createFromParcel delegates to the
     * protected constructor, and newArray allocates typed arrays.
     */
    public static final Creator<SegmentInfo> CREATOR = new Creator<SegmentInfo>() {
        @Override
        public SegmentInfo createFromParcel(Parcel source) {
            return new SegmentInfo(source);
        }

        @Override
        public SegmentInfo[] newArray(int size) {
            return new SegmentInfo[size];
        }
    };
}
