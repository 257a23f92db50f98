/*
 * Parcelable value object for a rider with five fields and plain getters and setters.
 * writeToParcel and the Parcel constructor copy those fields in one fixed order, so a Passenger
 * can move between screens in an Intent or Bundle. Strings stay null, id stays 0 and has_contact
 * stays false until set.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The person who rides: name and phone, the employee id when picked from the company, and whether
 * the phone came from the contacts. Also stored in the local table of recent passengers (id is
 * the row key).
 */
public class Passenger implements Parcelable {

    private int id;
    private String name;
    private String phone;
    private String userId;
    /**
     * This flag is written to the Parcel as a byte rather than a boolean, and its getter is named
     * isHas_contact.
     */
    private boolean has_contact;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isHas_contact() {
        return has_contact;
    }

    public void setHas_contact(boolean has_contact) {
        this.has_contact = has_contact;
    }
    public Passenger() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * has_contact goes out as a byte, 1 for true and 0 for false. The sequence of one int, three
     * strings and then the byte must match the constructor's reads exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.userId);
        dest.writeByte(this.has_contact ? (byte) 1 : (byte) 0);
    }

    /**
     * Any nonzero byte reads back as true, so the 1 that writeToParcel writes restores true.
     */
    protected Passenger(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.phone = in.readString();
        this.userId = in.readString();
        this.has_contact = in.readByte() != 0;
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel source) {
            return new Passenger(source);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };
}
