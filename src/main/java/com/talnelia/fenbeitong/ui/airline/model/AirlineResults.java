/*
 * Groups a list of Flight objects with four lists of Code2NameEntity entries so the whole set can
 * travel in a Parcel. Each list is written with writeTypedList and rebuilt with
 * createTypedArrayList from its element type's CREATOR, in one fixed order.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AirlineResults implements Parcelable {


    private List<Flight> flight_list;
    private List<Code2NameEntity> departure_list;
    private List<Code2NameEntity> arrival_list;
    private List<Code2NameEntity> company;
    private List<Code2NameEntity> cabin;

    public AirlineResults() {
    }

    /**
     * A list that was null when written comes back null, not empty, because writeTypedList records
     * a length of -1 for null. An empty list comes back as a new empty ArrayList.
     */
    protected AirlineResults(Parcel in) {
        flight_list = in.createTypedArrayList(Flight.CREATOR);
        departure_list = in.createTypedArrayList(Code2NameEntity.CREATOR);
        arrival_list = in.createTypedArrayList(Code2NameEntity.CREATOR);
        company = in.createTypedArrayList(Code2NameEntity.CREATOR);
        cabin = in.createTypedArrayList(Code2NameEntity.CREATOR);
    }

    public static final Creator<AirlineResults> CREATOR = new Creator<AirlineResults>() {
        @Override
        public AirlineResults createFromParcel(Parcel in) {
            return new AirlineResults(in);
        }

        @Override
        public AirlineResults[] newArray(int size) {
            return new AirlineResults[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order flight_list, departure_list, arrival_list, company, cabin must match the
        // constructor. The last four share one element type, so a mismatch would not fail; it
        // would put entries in the wrong list.
        dest.writeTypedList(flight_list);
        dest.writeTypedList(departure_list);
        dest.writeTypedList(arrival_list);
        dest.writeTypedList(company);
        dest.writeTypedList(cabin);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Code2NameEntity> getCabin() {
        return cabin;
    }

    public void setCabin(List<Code2NameEntity> cabin) {
        this.cabin = cabin;
    }

    public List<Code2NameEntity> getDeparture_list() {
        return departure_list;
    }

    public void setDeparture_list(List<Code2NameEntity> departure_list) {
        this.departure_list = departure_list;
    }

    public List<Code2NameEntity> getArrival_list() {
        return arrival_list;
    }

    public void setArrival_list(List<Code2NameEntity> arrival_list) {
        this.arrival_list = arrival_list;
    }

    public List<Code2NameEntity> getCompany() {
        return company;
    }

    public void setCompany(List<Code2NameEntity> company) {
        this.company = company;
    }

    public List<Flight> getFlight_list() {
        return flight_list;
    }

    public void setFlight_list(List<Flight> flight_list) {
        this.flight_list = flight_list;
    }

    @Override
    public String toString() {
        // Relies on each list's toString, which calls toString on every element. A null list
        // prints as null.
        return "AirlineResults{" +
                "flight_list=" + flight_list +
                ", departure_list=" + departure_list +
                ", arrival_list=" + arrival_list +
                ", company=" + company +
                ", cabin=" + cabin +
                '}';
    }
}
