/*
 * Holds one page of hotel orders as a list of ResultsBean rows, each carrying hotel, stay, guest,
 * price and status values through plain getters and setters. GuestBean is the only Parcelable type
 * here, so a guest can be put into an Intent or Bundle. It packs itself as a single fastjson
 * string and is rebuilt from that string through CREATOR. Every accessor reads or writes one
 * field, and no value is checked or derived.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import java.util.List;

/**
 * A page of hotel orders.
 */
public class HotelOrder {
    /**
     * Null until set; nothing here replaces a null list with an empty one, so callers must treat a
     * missing list and an empty page as two cases.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * The row keeps both a numeric price and a preformatted total_price_str as independent fields;
     * nothing here keeps them consistent.
     */
    public static class ResultsBean {
        private String order_id;
        private String hotel_name;
        private String hotel_address;
        /**
         * checkin_date and checkout_date are longs with no unit or zone fixed here; whoever
         * formats them must agree with the sender on that.
         */
        private long checkin_date;
        private long checkout_date;
        private String employee_name;
        private List<GuestBean> guests;
        /**
         * An int flag rather than a boolean; it reads 0 when never set.
         */
        private int is_external_order;
        private double price;
        /**
         * status is the numeric code, while status_name and status_color carry text for showing
         * it; none of the three is derived from another here.
         */
        private int status;
        private String status_name;
        private String status_color;
        private String total_price_str;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public String getHotel_address() {
            return hotel_address;
        }

        public void setHotel_address(String hotel_address) {
            this.hotel_address = hotel_address;
        }

        public long getCheckin_date() {
            return checkin_date;
        }

        public void setCheckin_date(long checkin_date) {
            this.checkin_date = checkin_date;
        }

        public long getCheckout_date() {
            return checkout_date;
        }

        public void setCheckout_date(long checkout_date) {
            this.checkout_date = checkout_date;
        }

        public String getEmployee_name() {
            return employee_name;
        }

        public void setEmployee_name(String employee_name) {
            this.employee_name = employee_name;
        }

        public List<GuestBean> getGuests() {
            return guests;
        }

        public void setGuests(List<GuestBean> guests) {
            this.guests = guests;
        }

        public int getIs_external_order() {
            return is_external_order;
        }

        public void setIs_external_order(int is_external_order) {
            this.is_external_order = is_external_order;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getStatus_color() {
            return status_color;
        }

        public void setStatus_color(String status_color) {
            this.status_color = status_color;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public void setTotal_price_str(String total_price_str) {
            this.total_price_str = total_price_str;
        }
    }

    public static class GuestBean implements Parcelable {
        /**
         * fastjson writes and reads this field through getName and setName, so its JSON key is
         * name; renaming either accessor changes the key, and the write and read sides must change
         * together.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static final Creator<GuestBean> CREATOR = new Creator<GuestBean>() {
            @Override
            public GuestBean createFromParcel(Parcel in) {
                // Reads back the one string that writeToParcel wrote; the read must mirror the
                // write exactly, or later values in the same parcel are read from the wrong place.
                return JSON.parseObject(in.readString(), GuestBean.class);
            }

            @Override
            public GuestBean[] newArray(int size) {
                // Required by the Parcelable contract for typed arrays; every slot starts null.
                return new GuestBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 means the parcel holds no special contents such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object travels as its JSON text, read back by CREATOR.
            dest.writeString(JSON.toJSONString(this));
        }
    }
}
