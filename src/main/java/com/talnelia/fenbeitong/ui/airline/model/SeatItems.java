/*
 * Groups a list of SeatInfo offers with airport and fuel taxes, a person limit, departure and
 * arrival area ids and two logo URLs, and moves them between components as a Parcelable. The seat
 * list is written with writeTypedList and rebuilt with SeatInfo.CREATOR, so each SeatInfo goes
 * through its own writeToParcel and Parcel constructor. The field order in writeToParcel must
 * match the Parcel constructor exactly.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SeatItems implements Parcelable, Model {

    private double airport_tax;
    private double fuel_tax;
    private int limit_person;


    private String departure_area_id;


    private String arrival_area_id;


    /**
     * Can be null after JSON parsing or unparceling when the source had no list, so it is not
     * always an empty list.
     */
    private List<SeatInfo> seatItems;


    private String airline_logo_and_name_url;
    private String share_airline_logo_and_name_url;

    public String getDeparture_area_id() {
        return departure_area_id;
    }

    public void setDeparture_area_id(String departure_area_id) {
        this.departure_area_id = departure_area_id;
    }

    public String getAirline_logo_and_name_url() {
        return airline_logo_and_name_url;
    }

    public void setAirline_logo_and_name_url(String airline_logo_and_name_url) {
        this.airline_logo_and_name_url = airline_logo_and_name_url;
    }

    public String getShare_airline_logo_and_name_url() {
        return share_airline_logo_and_name_url;
    }

    public void setShare_airline_logo_and_name_url(String share_airline_logo_and_name_url) {
        this.share_airline_logo_and_name_url = share_airline_logo_and_name_url;
    }

    public String getArrival_area_id() {
        return arrival_area_id;
    }

    public void setArrival_area_id(String arrival_area_id) {
        this.arrival_area_id = arrival_area_id;
    }

    public List<SeatInfo> getSeatItems() {
        return seatItems;
    }

    public void setSeatItems(List<SeatInfo> seatItems) {
        this.seatItems = seatItems;
    }

    public double getAirport_tax() {
        return airport_tax;
    }

    public void setAirport_tax(double airport_tax) {
        this.airport_tax = airport_tax;
    }

    public double getFuel_tax() {
        return fuel_tax;
    }

    public void setFuel_tax(double fuel_tax) {
        this.fuel_tax = fuel_tax;
    }

    public int getLimit_person() {
        return limit_person;
    }

    public void setLimit_person(int limit_person) {
        this.limit_person = limit_person;
    }

    /**
     * Lists only the two taxes and the seat list, and leaves out the limit, area ids and URLs.
     * Each SeatInfo prints through the inherited Object toString, since SeatInfo defines none.
     */
    @Override
    public String toString() {
        return "SeatItems{" +
                "airport_tax=" + airport_tax +
                ", fuel_tax=" + fuel_tax +
                ", seatItems=" + seatItems +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor: the two taxes, the limit, the two area
        // ids, the typed seat list, then the two URLs.
        dest.writeDouble(this.airport_tax);
        dest.writeDouble(this.fuel_tax);
        dest.writeInt(this.limit_person);
        dest.writeString(this.departure_area_id);
        dest.writeString(this.arrival_area_id);
        // writeTypedList writes the count, then each SeatInfo through its own writeToParcel
        // without a class name, so reading needs SeatInfo.CREATOR. A null list writes -1 and is
        // read back as null.
        dest.writeTypedList(this.seatItems);
        dest.writeString(this.airline_logo_and_name_url);
        dest.writeString(this.share_airline_logo_and_name_url);
    }

    /**
     * The no-argument constructor leaves the taxes at 0.0, the limit at 0, and the list and
     * strings null until they are set.
     */
    public SeatItems() {
    }

    protected SeatItems(Parcel in) {
        this.airport_tax = in.readDouble();
        this.fuel_tax = in.readDouble();
        this.limit_person = in.readInt();
        this.departure_area_id = in.readString();
        this.arrival_area_id = in.readString();
        this.seatItems = in.createTypedArrayList(SeatInfo.CREATOR);
        this.airline_logo_and_name_url = in.readString();
        this.share_airline_logo_and_name_url = in.readString();
    }

    public static final Parcelable.Creator<SeatItems> CREATOR = new Parcelable.Creator<SeatItems>() {
        @Override
        public SeatItems createFromParcel(Parcel source) {
            return new SeatItems(source);
        }

        @Override
        public SeatItems[] newArray(int size) {
            return new SeatItems[size];
        }
    };
}
