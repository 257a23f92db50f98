/*
 * Moves a contact between screens as a Parcelable: id is written as a long, then name and tel as
 * strings, and the Parcel constructor reads them back in the same order, so the two methods must
 * change together.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order contact: name and phone. Kept in the local database (id is its key) as a recent
 * contact.
 */
public class AirlineCommunicator implements Parcelable {

    private long id;
    private String name;
    private String tel;

    public AirlineCommunicator() {
    }

    /**
     * Sets all three fields at once; the no-argument constructor instead leaves id at 0 and both
     * strings null.
     */
    public AirlineCommunicator(long id, String name, String tel) {
        this.id = id;
        this.name = name;
        this.tel = tel;
    }

    /**
     * The long must be read first to match writeLong in writeToParcel, then the two strings.
     */
    protected AirlineCommunicator(Parcel in) {
        id = in.readLong();
        name = in.readString();
        tel = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild a contact from a parcel.
     */
    public static final Creator<AirlineCommunicator> CREATOR = new Creator<AirlineCommunicator>() {
        @Override
        public AirlineCommunicator createFromParcel(Parcel in) {
            return new AirlineCommunicator(in);
        }

        @Override
        public AirlineCommunicator[] newArray(int size) {
            return new AirlineCommunicator[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(tel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
