/*
 * Holds one passenger of a train order together with that passenger's ticket, as fastjson beans
 * built from the server's JSON. The passenger part and the ticket part are nested static beans,
 * and both use KeyValueBean for coded values such as the identity type and the ticket status.
 * Parceling writes the whole object as one JSON string and CREATOR parses that string back, so
 * every field reachable through a getter and setter survives passing between screens, selected
 * included.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * A passenger of a train order with the ticket; selected marks a row chosen for refund or change.
 */
public class TrainPassenger implements Parcelable {
    /**
     * Null until set; fastjson fills it from the key of the same name, as it does every field here
     * whose name matches a JSON key.
     */
    private PassengerInfoBean passenger_info;
    private TicketInfoBean ticket_info;
    private String ticket_tips;
    /**
     * False until set; because it has an isSelected getter, toJSONString writes it too, so a row
     * chosen on one screen is still chosen after the object is parceled.
     */
    private boolean selected;

    public PassengerInfoBean getPassenger_info() {
        return passenger_info;
    }

    public void setPassenger_info(PassengerInfoBean passenger_info) {
        this.passenger_info = passenger_info;
    }

    public TicketInfoBean getTicket_info() {
        return ticket_info;
    }

    public void setTicket_info(TicketInfoBean ticket_info) {
        this.ticket_info = ticket_info;
    }

    public String getTicket_tips() {
        return ticket_tips;
    }

    public void setTicket_tips(String ticket_tips) {
        this.ticket_tips = ticket_tips;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Creator<TrainPassenger> CREATOR = new Creator<TrainPassenger>() {
        @Override
        public TrainPassenger createFromParcel(Parcel in) {
            // Reads back the single string that writeToParcel wrote; a field added later crosses
            // the parcel only if fastjson can reach it through a getter and a setter.
            return JSON.parseObject(in.readString(), TrainPassenger.class);
        }

        @Override
        public TrainPassenger[] newArray(int size) {
            return new TrainPassenger[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because nothing but a string is written and no file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object travels as its JSON text, read back by CREATOR.
        dest.writeString(JSON.toJSONString(this));
    }

    /**
     * The traveller's identity; identity_type pairs a numeric key with its display text.
     */
    public static class PassengerInfoBean {
        private String name;
        private String identity_no;
        private String mobile_no;
        private KeyValueBean identity_type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdentity_no() {
            return identity_no;
        }

        public void setIdentity_no(String identity_no) {
            this.identity_no = identity_no;
        }

        public String getMobile_no() {
            return mobile_no;
        }

        public void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public KeyValueBean getIdentity_type() {
            return identity_type;
        }

        public void setIdentity_type(KeyValueBean identity_type) {
            this.identity_type = identity_type;
        }
    }

    /**
     * The ticket as the server sends it; ticket_price is a double read straight from JSON, and
     * ticket_status pairs a numeric key with its display text.
     */
    public static class TicketInfoBean {
        private String product_id;
        private String ticket_no;
        private String seat_type;
        private String seat_location;
        private double ticket_price;
        private KeyValueBean ticket_status;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getTicket_no() {
            return ticket_no;
        }

        public void setTicket_no(String ticket_no) {
            this.ticket_no = ticket_no;
        }

        public String getSeat_type() {
            return seat_type;
        }

        public void setSeat_type(String seat_type) {
            this.seat_type = seat_type;
        }

        public String getSeat_location() {
            return seat_location;
        }

        public void setSeat_location(String seat_location) {
            this.seat_location = seat_location;
        }

        public double getTicket_price() {
            return ticket_price;
        }

        public void setTicket_price(double ticket_price) {
            this.ticket_price = ticket_price;
        }

        public KeyValueBean getTicket_status() {
            return ticket_status;
        }

        public void setTicket_status(KeyValueBean ticket_status) {
            this.ticket_status = ticket_status;
        }
    }

    /**
     * A numeric code with its text; key stays 0 and value stays null when the JSON leaves them
     * out.
     */
    public static class KeyValueBean {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
