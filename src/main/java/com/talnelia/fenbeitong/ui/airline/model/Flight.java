/*
 * Describes one flight and lets it pass between Android components as a Parcelable: flight number,
 * airline, airports and terminals, times, plane type and size, taxes, prices, code-share, stop and
 * meal details. The Parcel constructor and writeToParcel walk all 33 fields in exactly the same
 * order, so the two lists must be edited together. The arrived_time field carries a fastjson
 * JSONField name for JSON mapping. Identity rests on flight_no alone: equals compares it ignoring
 * case, and hashCode folds case so that numbers differing only in case hash alike.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;

public class Flight implements Parcelable, Model {

    private String flight_no;
    private String airline;
    private String starting_code;
    private String destination_code;
    /**
     * Both times are longs that cross the Parcel with writeLong and readLong, and nothing here
     * converts or checks their unit.
     */
    private long departure_time;

    /**
     * Maps the JSON key arrived_time onto this field through fastjson; the name equals the field
     * name, so the key is pinned explicitly.
     */
    @JSONField(name = "arrived_time")
    private long arrived_time;

    private String plane_type;
    private String plane_type_short;
    private String plane_size;
    private String plane_size_short;
    private boolean is_middle_stop;
    /**
     * The taxes and min_price are ints while gap_price is a double, so each uses the matching
     * writeInt or writeDouble call, and changing a field's type means changing both Parcel
     * methods.
     */
    private int airport_tax;
    private int fuel_tax;
    private boolean code_share;
    private String share_num;

    private String starting_terminal;
    private String destination_terminal;

    private int min_price;
    private String num_tag;
    /**
     * The ArrayList type matches what createStringArrayList returns in the Parcel constructor; a
     * null tags list parcels as null and reads back as null.
     */
    private ArrayList<String> tags;
    private String starting_airport;
    private String starting_airport_short;
    private String destination_airport;
    private String destination_airport_short;
    private String airline_name;

    private String share_airline_name;

    private String meal;

    private String stop_info;
    private int stop_num;

    private String airline_logo_url;
    private String share_airline_logo_url;

    private double gap_price;
    private int total_min_price;

    public int getTotal_min_price() {
        return total_min_price;
    }

    public void setTotal_min_price(int total_min_price) {
        this.total_min_price = total_min_price;
    }

    public double getGap_price() {
        return gap_price;
    }

    public void setGap_price(double gap_price) {
        this.gap_price = gap_price;
    }

    public String getPlane_size_short() {
        return plane_size_short;
    }

    public void setPlane_size_short(String plane_size_short) {
        this.plane_size_short = plane_size_short;
    }

    public String getPlane_type_short() {
        return plane_type_short;
    }

    public void setPlane_type_short(String plane_type_short) {
        this.plane_type_short = plane_type_short;
    }

    public String getStarting_airport_short() {
        return starting_airport_short;
    }

    public void setStarting_airport_short(String starting_airport_short) {
        this.starting_airport_short = starting_airport_short;
    }

    public String getDestination_airport_short() {
        return destination_airport_short;
    }

    public void setDestination_airport_short(String destination_airport_short) {
        this.destination_airport_short = destination_airport_short;
    }

    public String getPlane_size() {
        return plane_size;
    }

    public void setPlane_size(String plane_size) {
        this.plane_size = plane_size;
    }

    public String getMeal() {
        return meal;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public String getStop_info() {
        return stop_info;
    }

    public void setStop_info(String stop_info) {
        this.stop_info = stop_info;
    }

    public int getStop_num() {
        return stop_num;
    }

    public void setStop_num(int stop_num) {
        this.stop_num = stop_num;
    }

    public String getAirline_logo_url() {
        return airline_logo_url;
    }

    public void setAirline_logo_url(String airline_logo_url) {
        this.airline_logo_url = airline_logo_url;
    }

    public String getShare_airline_logo_url() {
        return share_airline_logo_url;
    }

    public void setShare_airline_logo_url(String share_airline_logo_url) {
        this.share_airline_logo_url = share_airline_logo_url;
    }

    /**
     * Leaves every field at its Java default: null for strings and the list, 0 for numbers, and
     * false for flags.
     */
    public Flight() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading one out of place would
     * shift every value after it and corrupt the rest of the record.
     */
    protected Flight(Parcel in) {
        flight_no = in.readString();
        airline = in.readString();
        starting_code = in.readString();
        destination_code = in.readString();
        departure_time = in.readLong();
        arrived_time = in.readLong();
        plane_type = in.readString();
        plane_type_short = in.readString();
        plane_size = in.readString();
        plane_size_short = in.readString();
        // A byte of 1 becomes true and 0 becomes false, undoing the conversion in writeToParcel;
        // code_share below uses the same scheme.
        is_middle_stop = in.readByte() != 0;
        airport_tax = in.readInt();
        fuel_tax = in.readInt();
        code_share = in.readByte() != 0;
        share_num = in.readString();
        starting_terminal = in.readString();
        destination_terminal = in.readString();
        min_price = in.readInt();
        num_tag = in.readString();
        // Pairs with writeStringList and yields a new ArrayList built from the parcel.
        tags = in.createStringArrayList();
        starting_airport = in.readString();
        starting_airport_short = in.readString();
        destination_airport = in.readString();
        destination_airport_short = in.readString();
        airline_name = in.readString();
        share_airline_name = in.readString();
        meal = in.readString();
        stop_info = in.readString();
        stop_num = in.readInt();
        airline_logo_url = in.readString();
        share_airline_logo_url = in.readString();
        gap_price = in.readDouble();
        total_min_price = in.readInt();
    }

    /**
     * The Android framework uses this to rebuild Flight objects, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Flight> CREATOR = new Creator<Flight>() {
        @Override
        public Flight createFromParcel(Parcel in) {
            return new Flight(in);
        }

        @Override
        public Flight[] newArray(int size) {
            return new Flight[size];
        }
    };

    public String getFlight_no() {
        return flight_no;
    }

    public void setFlight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getStarting_code() {
        return starting_code;
    }

    public void setStarting_code(String starting_code) {
        this.starting_code = starting_code;
    }

    public String getDestination_code() {
        return destination_code;
    }

    public void setDestination_code(String destination_code) {
        this.destination_code = destination_code;
    }

    public long getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(long departure_time) {
        this.departure_time = departure_time;
    }

    public long getArrived_time() {
        return arrived_time;
    }

    public void setArrived_time(long arrived_time) {
        this.arrived_time = arrived_time;
    }

    public String getPlane_type() {
        return plane_type;
    }

    public void setPlane_type(String plane_type) {
        this.plane_type = plane_type;
    }

    public boolean is_middle_stop() {
        return is_middle_stop;
    }

    public void setIs_middle_stop(boolean is_middle_stop) {
        this.is_middle_stop = is_middle_stop;
    }

    public int getAirport_tax() {
        return airport_tax;
    }

    public void setAirport_tax(int airport_tax) {
        this.airport_tax = airport_tax;
    }

    public int getFuel_tax() {
        return fuel_tax;
    }

    public void setFuel_tax(int fuel_tax) {
        this.fuel_tax = fuel_tax;
    }

    public boolean isCode_share() {
        return code_share;
    }

    public void setCode_share(boolean code_share) {
        this.code_share = code_share;
    }

    public String getShare_num() {
        return share_num;
    }

    public void setShare_num(String share_num) {
        this.share_num = share_num;
    }

    public String getStarting_terminal() {
        return starting_terminal;
    }

    public void setStarting_terminal(String starting_terminal) {
        this.starting_terminal = starting_terminal;
    }

    public String getDestination_terminal() {
        return destination_terminal;
    }

    public void setDestination_terminal(String destination_terminal) {
        this.destination_terminal = destination_terminal;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public String getNum_tag() {
        return num_tag;
    }

    public void setNum_tag(String num_tag) {
        this.num_tag = num_tag;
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

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    public String getShare_airline_name() {
        return share_airline_name;
    }

    public void setShare_airline_name(String share_airline_name) {
        this.share_airline_name = share_airline_name;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this flight.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Prints 20 of the 33 fields; the short names, plane size, tags, meal, stop details, logo
     * URLs, gap price and total minimum price are left out.
     */
    @Override
    public String toString() {
        return "Flight{" +
                "flight_no='" + flight_no + '\'' +
                ", airline='" + airline + '\'' +
                ", starting_code='" + starting_code + '\'' +
                ", destination_code='" + destination_code + '\'' +
                ", departure_time=" + departure_time +
                ", arrived_time=" + arrived_time +
                ", plane_type='" + plane_type + '\'' +
                ", is_middle_stop=" + is_middle_stop +
                ", airport_tax=" + airport_tax +
                ", fuel_tax=" + fuel_tax +
                ", code_share=" + code_share +
                ", share_num='" + share_num + '\'' +
                ", starting_terminal='" + starting_terminal + '\'' +
                ", destination_terminal='" + destination_terminal + '\'' +
                ", min_price=" + min_price +
                ", num_tag='" + num_tag + '\'' +
                ", starting_airport='" + starting_airport + '\'' +
                ", destination_airport='" + destination_airport + '\'' +
                ", airline_name='" + airline_name + '\'' +
                ", share_airline_name='" + share_airline_name + '\'' +
                '}';
    }

    // Flights are equal when their flight numbers match, ignoring case
    @Override
    public boolean equals(Object obj) {
        // Any object that is not a Flight, null included, is unequal, since instanceof is false
        // for null.
        if (!(obj instanceof Flight)) {
            return false;
        }
        // Calls equalsIgnoreCase on the other flight's number with this one as the argument; when
        // only this flight's number is null, the result is false.
        return ((Flight) obj).getFlight_no().equalsIgnoreCase(flight_no);
    }

    // Hashes the flight number case-insensitively, consistent with equals
    @Override
    public int hashCode() {
        // A null flight number hashes to 0.
        if (flight_no == null) {
            return 0;
        }
        // Uses the same 31-multiplier scheme as String.hashCode, but folds each char by
        // upper-casing and then lower-casing it, the same folding equalsIgnoreCase applies, so
        // case-only differences collide. For example, "ab" gives 97 and then 31*97+98 = 3105, and
        // "AB" folds to the same chars and also gives 3105; h may overflow and wrap as in
        // String.hashCode.
        int h = 0;
        for (int i = 0; i < flight_no.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(flight_no.charAt(i)));
        }
        return h;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 33 fields in the order the Parcel constructor reads them; a new field goes at the
     * same position in both methods, for example appended after total_min_price in each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(flight_no);
        dest.writeString(airline);
        dest.writeString(starting_code);
        dest.writeString(destination_code);
        dest.writeLong(departure_time);
        dest.writeLong(arrived_time);
        dest.writeString(plane_type);
        dest.writeString(plane_type_short);
        dest.writeString(plane_size);
        dest.writeString(plane_size_short);
        // Flags go out as one byte each: 1 for true and 0 for false.
        dest.writeByte((byte) (is_middle_stop ? 1 : 0));
        dest.writeInt(airport_tax);
        dest.writeInt(fuel_tax);
        dest.writeByte((byte) (code_share ? 1 : 0));
        dest.writeString(share_num);
        dest.writeString(starting_terminal);
        dest.writeString(destination_terminal);
        dest.writeInt(min_price);
        dest.writeString(num_tag);
        // Writes a length and then each string; a null list is marked so that
        // createStringArrayList returns null for it.
        dest.writeStringList(tags);
        dest.writeString(starting_airport);
        dest.writeString(starting_airport_short);
        dest.writeString(destination_airport);
        dest.writeString(destination_airport_short);
        dest.writeString(airline_name);
        dest.writeString(share_airline_name);
        dest.writeString(meal);
        dest.writeString(stop_info);
        dest.writeInt(stop_num);
        dest.writeString(airline_logo_url);
        dest.writeString(share_airline_logo_url);
        // gap_price is the only double in the record and total_min_price is the last int, so the
        // constructor's readDouble and then readInt must follow them in that order.
        dest.writeDouble(gap_price);
        dest.writeInt(total_min_price);
    }
}
