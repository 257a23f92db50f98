/*
 * Describes one train from a search result: route, timing, lowest seat price and its remaining
 * count, per-seat details, grab and pre-sale flags, a query key and a local grab choice. It
 * implements Parcelable so a train can be passed between Android components. writeToParcel writes
 * the fields in a fixed sequence, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence. getDepartureMillis joins the start date and start time
 * into one string and asks DateUtil for a timestamp used to order trains.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.talnelia.fenbeitong.Utils.DateUtil;
import java.util.ArrayList;

public class TrainItem implements Parcelable {
    private String train_code;//车次
    private String train_no;//车次编号
    private String train_type;//车次类型，如 G、D、K
    private int train_speed_type;//1 高铁动车，2 普通列车
    private String from_station_name;
    private String from_station_code;
    private String to_station_name;
    private String to_station_code;
    private String train_start_date;//yyyyMMdd
    private String start_time;//HH:mm
    private String arrive_time;//HH:mm
    private String arrive_days;//到达跨越天数
    private String run_time;//HH:mm
    private String run_time_minute;//历时分钟数
    private double seat_price;//最低价
    private String seat_num;//最低价席位余票
    /**
     * Each seat entry is a TrainSeatItem parcelled through its own CREATOR; a null list survives
     * the round trip as null.
     */
    private ArrayList<TrainSeatItem> seats_info;
    private boolean can_grab;
    private boolean is_in_pre_sale;
    private String query_key;
    /**
     * Although it is set locally, it is still written to the parcel, so a choice made on one
     * screen survives being passed to the next.
     */
    private boolean grab;//本地：是否选为抢票车次

    public String getTrain_code() {
        return train_code;
    }

    public void setTrain_code(String train_code) {
        this.train_code = train_code;
    }

    public String getTrain_no() {
        return train_no;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    public String getTrain_type() {
        return train_type;
    }

    public void setTrain_type(String train_type) {
        this.train_type = train_type;
    }

    public int getTrain_speed_type() {
        return train_speed_type;
    }

    public void setTrain_speed_type(int train_speed_type) {
        this.train_speed_type = train_speed_type;
    }

    public String getFrom_station_name() {
        return from_station_name;
    }

    public void setFrom_station_name(String from_station_name) {
        this.from_station_name = from_station_name;
    }

    public String getFrom_station_code() {
        return from_station_code;
    }

    public void setFrom_station_code(String from_station_code) {
        this.from_station_code = from_station_code;
    }

    public String getTo_station_name() {
        return to_station_name;
    }

    public void setTo_station_name(String to_station_name) {
        this.to_station_name = to_station_name;
    }

    public String getTo_station_code() {
        return to_station_code;
    }

    public void setTo_station_code(String to_station_code) {
        this.to_station_code = to_station_code;
    }

    public String getTrain_start_date() {
        return train_start_date;
    }

    public void setTrain_start_date(String train_start_date) {
        this.train_start_date = train_start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getArrive_days() {
        return arrive_days;
    }

    public void setArrive_days(String arrive_days) {
        this.arrive_days = arrive_days;
    }

    public String getRun_time() {
        return run_time;
    }

    public void setRun_time(String run_time) {
        this.run_time = run_time;
    }

    public String getRun_time_minute() {
        return run_time_minute;
    }

    public void setRun_time_minute(String run_time_minute) {
        this.run_time_minute = run_time_minute;
    }

    public double getSeat_price() {
        return seat_price;
    }

    public void setSeat_price(double seat_price) {
        this.seat_price = seat_price;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public ArrayList<TrainSeatItem> getSeats_info() {
        return seats_info;
    }

    public void setSeats_info(ArrayList<TrainSeatItem> seats_info) {
        this.seats_info = seats_info;
    }

    public boolean isCan_grab() {
        return can_grab;
    }

    public void setCan_grab(boolean can_grab) {
        this.can_grab = can_grab;
    }

    public boolean is_in_pre_sale() {
        return is_in_pre_sale;
    }

    public void setIs_in_pre_sale(boolean is_in_pre_sale) {
        this.is_in_pre_sale = is_in_pre_sale;
    }

    public String getQuery_key() {
        return query_key;
    }

    public void setQuery_key(String query_key) {
        this.query_key = query_key;
    }

    public boolean isGrab() {
        return grab;
    }

    public void setGrab(boolean grab) {
        this.grab = grab;
    }

    public TrainItem() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors, which is the only content this flag
        // reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire format: the Parcel constructor must read the same fields, with
        // the same types, in the same sequence, or every value after the first mismatch is read
        // from the wrong bytes. A new field goes at the same position in both methods.
        dest.writeString(this.train_code);
        dest.writeString(this.train_no);
        dest.writeString(this.train_type);
        dest.writeInt(this.train_speed_type);
        dest.writeString(this.from_station_name);
        dest.writeString(this.from_station_code);
        dest.writeString(this.to_station_name);
        dest.writeString(this.to_station_code);
        dest.writeString(this.train_start_date);
        dest.writeString(this.start_time);
        dest.writeString(this.arrive_time);
        dest.writeString(this.arrive_days);
        dest.writeString(this.run_time);
        dest.writeString(this.run_time_minute);
        dest.writeDouble(this.seat_price);
        dest.writeString(this.seat_num);
        dest.writeTypedList(this.seats_info);
        // Each boolean goes out as one byte, 1 for true and 0 for false, because the reader turns
        // it back with a non-zero test.
        dest.writeByte(this.can_grab ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_in_pre_sale ? (byte) 1 : (byte) 0);
        dest.writeString(this.query_key);
        dest.writeByte(this.grab ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds a train from a parcel made by writeToParcel and is reached through CREATOR. For
     * example, the first three strings become train_code, train_no and train_type, and the next
     * int becomes train_speed_type.
     */
    protected TrainItem(Parcel in) {
        this.train_code = in.readString();
        this.train_no = in.readString();
        this.train_type = in.readString();
        this.train_speed_type = in.readInt();
        this.from_station_name = in.readString();
        this.from_station_code = in.readString();
        this.to_station_name = in.readString();
        this.to_station_code = in.readString();
        this.train_start_date = in.readString();
        this.start_time = in.readString();
        this.arrive_time = in.readString();
        this.arrive_days = in.readString();
        this.run_time = in.readString();
        this.run_time_minute = in.readString();
        this.seat_price = in.readDouble();
        this.seat_num = in.readString();
        // Needs TrainSeatItem.CREATOR to match the writeTypedList on the writing side; it yields a
        // new ArrayList, not the sender's list.
        this.seats_info = in.createTypedArrayList(TrainSeatItem.CREATOR);
        // Any non-zero byte counts as true, matching the 1 or 0 written for can_grab.
        this.can_grab = in.readByte() != 0;
        this.is_in_pre_sale = in.readByte() != 0;
        this.query_key = in.readString();
        this.grab = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name when unparcelling a TrainItem, so it
     * must keep this name and modifiers.
     */
    public static final Creator<TrainItem> CREATOR = new Creator<TrainItem>() {
        @Override
        public TrainItem createFromParcel(Parcel source) {
            return new TrainItem(source);
        }

        @Override
        public TrainItem[] newArray(int size) {
            // The framework uses this to allocate typed arrays; every slot starts as null.
            return new TrainItem[size];
        }
    };

    /**
     * Departure time in millis (train_start_date plus start_time, GMT+8), for sorting.
     */
    public long getDepartureMillis() {
        // String concatenation turns a null date or time into the text null, so DateUtil always
        // gets date, one space, time, as in yyyyMMdd HH:mm when both are set. What comes back for
        // text it cannot parse depends on DateUtil.
        return DateUtil.getMillis(train_start_date + " " + start_time);
    }
}
