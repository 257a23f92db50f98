/*
 * Describes one seat class offered on a train: price, fees, flags for grabbing and seat choice,
 * area ids, notes and a nested list of extra prices. The class implements Parcelable so it can
 * pass between Android components, and PriceExtBean does the same for the nested list.
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order and
 * with the same types, because a Parcel stores only values, not names. Adding a field means adding
 * it at the same position on both sides, or every later read picks up the wrong bytes.
 */
package com.talnelia.fenbeitong.ui.train.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrainSeatItem implements Parcelable {

    private String seat_type;
    /**
     * The price is kept as a float here, while PriceExtBean keeps its price as a String.
     */
    private float seat_price;
    private String seat_num;
    private String seat_no;
    private int service_fee;
    private boolean can_group_change;
    /**
     * A UI selection flag kept next to the server fields; it is parcelled too, so a selection
     * survives passing the item between components.
     */
    private boolean isCheked;
    /**
     * May be null: writeTypedList writes a null list as a -1 length, and createTypedArrayList
     * reads that back as null.
     */
    private ArrayList<PriceExtBean> price_ext;
    private boolean can_grab;
    private double grab_fee;
    private String arrival_area_id;
    private String departure_area_id;
    private boolean can_choose_seat;
    private int saas_no;
    private boolean is_in_pre_sale;
    private String seat_note;
    private String note_endorse;

    public String getNote_endorse() {
        return note_endorse;
    }

    public void setNote_endorse(String note_endorse) {
        this.note_endorse = note_endorse;
    }

    public String getSeat_note() {
        return seat_note;
    }

    public void setSeat_note(String seat_note) {
        this.seat_note = seat_note;
    }

    public boolean is_in_pre_sale() {
        return is_in_pre_sale;
    }

    public void setIs_in_pre_sale(boolean is_in_pre_sale) {
        this.is_in_pre_sale = is_in_pre_sale;
    }

    public int getSaas_no() {
        return saas_no;
    }

    public void setSaas_no(int saas_no) {
        this.saas_no = saas_no;
    }

    public boolean isCan_choose_seat() {
        return can_choose_seat;
    }

    public void setCan_choose_seat(boolean can_choose_seat) {
        this.can_choose_seat = can_choose_seat;
    }

    public double getGrab_fee() {
        return grab_fee;
    }

    public void setGrab_fee(double grab_fee) {
        this.grab_fee = grab_fee;
    }

    public boolean isCan_grab() {
        return can_grab;
    }

    public void setCan_grab(boolean can_grab) {
        this.can_grab = can_grab;
    }

    public ArrayList<PriceExtBean> getPrice_ext() {
        return price_ext;
    }

    public void setPrice_ext(ArrayList<PriceExtBean> price_ext) {
        this.price_ext = price_ext;
    }

    public boolean isCheked() {
        return isCheked;
    }

    public void setCheked(boolean cheked) {
        isCheked = cheked;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public float getSeat_price() {
        return seat_price;
    }

    public void setSeat_price(float seat_price) {
        this.seat_price = seat_price;
    }

    public String getSeat_num() {
        return seat_num;
    }

    public void setSeat_num(String seat_num) {
        this.seat_num = seat_num;
    }

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public int getService_fee() {
        return service_fee;
    }

    public void setService_fee(int service_fee) {
        this.service_fee = service_fee;
    }

    public boolean isCan_group_change() {
        return can_group_change;
    }

    public void setCan_group_change(boolean can_group_change) {
        this.can_group_change = can_group_change;
    }

    public String getArrival_area_id() {
        return arrival_area_id;
    }

    public void setArrival_area_id(String arrival_area_id) {
        this.arrival_area_id = arrival_area_id;
    }

    public String getDeparture_area_id() {
        return departure_area_id;
    }

    public void setDeparture_area_id(String departure_area_id) {
        this.departure_area_id = departure_area_id;
    }

    /**
     * Needed explicitly because the class also declares the Parcel constructor; it leaves strings
     * and the list null, numbers 0 and flags false.
     */
    public TrainSeatItem() {
    }

    /**
     * One extra price entry that pairs a seat type with a price held as text; it is parcelled as
     * two strings, type first, then price.
     */
    public static class PriceExtBean implements Parcelable {

        private String seat_type;
        private String seat_price;

        public String getSeat_type() {
            return seat_type;
        }

        public void setSeat_type(String seat_type) {
            this.seat_type = seat_type;
        }

        public String getSeat_price() {
            return seat_price;
        }

        public void setSeat_price(String seat_price) {
            this.seat_price = seat_price;
        }

        public PriceExtBean() {
        }

        @Override
        public int describeContents() {
            // 0 because the item holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.seat_type);
            dest.writeString(this.seat_price);
        }

        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        protected PriceExtBean(Parcel in) {
            this.seat_type = in.readString();
            this.seat_price = in.readString();
        }

        /**
         * Required static factory; TrainSeatItem's Parcel constructor passes it to
         * createTypedArrayList to rebuild price_ext.
         */
        public static final Creator<PriceExtBean> CREATOR = new Creator<PriceExtBean>() {
            @Override
            public PriceExtBean createFromParcel(Parcel source) {
                return new PriceExtBean(source);
            }

            @Override
            public PriceExtBean[] newArray(int size) {
                return new PriceExtBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the read order in TrainSeatItem(Parcel): seat_type, then
        // seat_price, and so on down to note_endorse.
        dest.writeString(this.seat_type);
        dest.writeFloat(this.seat_price);
        dest.writeString(this.seat_num);
        dest.writeString(this.seat_no);
        dest.writeInt(this.service_fee);
        // Parcel has no boolean writer here, so each flag goes out as a single byte, 1 or 0, and
        // is read back as "byte != 0".
        dest.writeByte(this.can_group_change ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheked ? (byte) 1 : (byte) 0);
        // Writes the list size, then each PriceExtBean through its own writeToParcel.
        dest.writeTypedList(this.price_ext);
        dest.writeByte(this.can_grab ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.grab_fee);
        dest.writeString(this.arrival_area_id);
        dest.writeString(this.departure_area_id);
        dest.writeByte(this.can_choose_seat ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saas_no);
        dest.writeByte(this.is_in_pre_sale ? (byte) 1 : (byte) 0);
        dest.writeString(this.seat_note);
        dest.writeString(this.note_endorse);
    }

    /**
     * Mirrors writeToParcel step by step, with each field read using the same Parcel method that
     * wrote it.
     */
    protected TrainSeatItem(Parcel in) {
        this.seat_type = in.readString();
        this.seat_price = in.readFloat();
        this.seat_num = in.readString();
        this.seat_no = in.readString();
        this.service_fee = in.readInt();
        this.can_group_change = in.readByte() != 0;
        this.isCheked = in.readByte() != 0;
        // Uses PriceExtBean.CREATOR to rebuild each element, giving a new ArrayList, or null if
        // null was written.
        this.price_ext = in.createTypedArrayList(PriceExtBean.CREATOR);
        this.can_grab = in.readByte() != 0;
        this.grab_fee = in.readDouble();
        this.arrival_area_id = in.readString();
        this.departure_area_id = in.readString();
        this.can_choose_seat = in.readByte() != 0;
        this.saas_no = in.readInt();
        this.is_in_pre_sale = in.readByte() != 0;
        this.seat_note = in.readString();
        this.note_endorse = in.readString();
    }

    /**
     * Android uses this factory to rebuild a TrainSeatItem from a Parcel and to create typed
     * arrays of it.
     */
    public static final Creator<TrainSeatItem> CREATOR = new Creator<TrainSeatItem>() {
        @Override
        public TrainSeatItem createFromParcel(Parcel source) {
            return new TrainSeatItem(source);
        }

        @Override
        public TrainSeatItem[] newArray(int size) {
            return new TrainSeatItem[size];
        }
    };
}
