/*
 * Holds one international flight result as plain fields and lets it pass between Android
 * components as a Parcelable. The outer object carries route, times, terminals, duration, two
 * counts and a price, and it nests a list of FlightsBean entries that are parceled through
 * FlightsBean.CREATOR. Writing and reading go field by field in a fixed order, so writeToParcel,
 * the Parcel constructor and the nested pair must be edited together. Getters and setters only
 * expose the fields, with no checks.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.Model;

import java.util.List;

/**
 * No field is validated, so a setter accepts null or empty text. A null String is written by
 * writeString and read back by readString as null, so it survives the round trip unchanged.
 */
public class InternationalFlight implements Parcelable, Model{

    private String arr_city_code;
    private String arr_city_name;
    private String dep_city_code;
    private String dep_city_name;
    private String flight_code;
    private String fb_fcode;
    private String dep_airport_code;
    private String dep_airport_name;
    private String dep_terminal;
    private String dep_time;
    private String arr_airport_code;
    private String arr_airport_name;
    private String arr_terminal;
    private String arr_time;
    private String duration;
    /**
     * transit_num and stop_num are the only primitive fields. A new instance holds 0 for both, and
     * they are written with writeInt rather than writeString.
     */
    private int transit_num;
    private int stop_num;
    /**
     * Price is kept as text, not as a number, and no arithmetic or format check happens in this
     * class.
     */
    private String price;
    /**
     * Nested flight entries. The list may be null: writeTypedList and createTypedArrayList carry
     * that null across rather than turning it into an empty list.
     */
    private List<FlightsBean> flights;

    /**
     * Leaves every object field null and both counts at 0 until the setters fill them.
     */
    public InternationalFlight() {
    }

    /**
     * Rebuilds an instance from a Parcel that writeToParcel produced. The reads must line up
     * one-to-one with the writes: 15 strings, then transit_num and stop_num as ints, then price,
     * then the flights list.
     * Adding or moving a field on only one side shifts everything after it.
     */
    protected InternationalFlight(Parcel in) {
        arr_city_code = in.readString();
        arr_city_name = in.readString();
        dep_city_code = in.readString();
        dep_city_name = in.readString();
        flight_code = in.readString();
        fb_fcode = in.readString();
        dep_airport_code = in.readString();
        dep_airport_name = in.readString();
        dep_terminal = in.readString();
        dep_time = in.readString();
        arr_airport_code = in.readString();
        arr_airport_name = in.readString();
        arr_terminal = in.readString();
        arr_time = in.readString();
        duration = in.readString();
        transit_num = in.readInt();
        stop_num = in.readInt();
        price = in.readString();
        // Reads the list last because writeToParcel writes it last. Each entry is built by
        // FlightsBean.CREATOR, so the nested class's own read and write must also stay in step.
        flights = in.createTypedArrayList(FlightsBean.CREATOR);
    }



    public String getArr_city_code() {
        return arr_city_code;
    }

    public void setArr_city_code(String arr_city_code) {
        this.arr_city_code = arr_city_code;
    }

    public String getArr_city_name() {
        return arr_city_name;
    }

    public void setArr_city_name(String arr_city_name) {
        this.arr_city_name = arr_city_name;
    }

    public String getDep_city_code() {
        return dep_city_code;
    }

    public void setDep_city_code(String dep_city_code) {
        this.dep_city_code = dep_city_code;
    }

    public String getDep_city_name() {
        return dep_city_name;
    }

    public void setDep_city_name(String dep_city_name) {
        this.dep_city_name = dep_city_name;
    }

    public String getFlight_code() {
        return flight_code;
    }

    public void setFlight_code(String flight_code) {
        this.flight_code = flight_code;
    }

    public String getFb_fcode() {
        return fb_fcode;
    }

    public void setFb_fcode(String fb_fcode) {
        this.fb_fcode = fb_fcode;
    }

    public String getDep_airport_code() {
        return dep_airport_code;
    }

    public void setDep_airport_code(String dep_airport_code) {
        this.dep_airport_code = dep_airport_code;
    }

    public String getDep_airport_name() {
        return dep_airport_name;
    }

    public void setDep_airport_name(String dep_airport_name) {
        this.dep_airport_name = dep_airport_name;
    }

    public String getDep_terminal() {
        return dep_terminal;
    }

    public void setDep_terminal(String dep_terminal) {
        this.dep_terminal = dep_terminal;
    }

    public String getDep_time() {
        return dep_time;
    }

    public void setDep_time(String dep_time) {
        this.dep_time = dep_time;
    }

    public String getArr_airport_code() {
        return arr_airport_code;
    }

    public void setArr_airport_code(String arr_airport_code) {
        this.arr_airport_code = arr_airport_code;
    }

    public String getArr_airport_name() {
        return arr_airport_name;
    }

    public void setArr_airport_name(String arr_airport_name) {
        this.arr_airport_name = arr_airport_name;
    }

    public String getArr_terminal() {
        return arr_terminal;
    }

    public void setArr_terminal(String arr_terminal) {
        this.arr_terminal = arr_terminal;
    }

    public String getArr_time() {
        return arr_time;
    }

    public void setArr_time(String arr_time) {
        this.arr_time = arr_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getTransit_num() {
        return transit_num;
    }

    public void setTransit_num(int transit_num) {
        this.transit_num = transit_num;
    }

    public int getStop_num() {
        return stop_num;
    }

    public void setStop_num(int stop_num) {
        this.stop_num = stop_num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<FlightsBean> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightsBean> flights) {
        this.flights = flights;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arr_city_code);
        dest.writeString(this.arr_city_name);
        dest.writeString(this.dep_city_code);
        dest.writeString(this.dep_city_name);
        dest.writeString(this.flight_code);
        dest.writeString(this.fb_fcode);
        dest.writeString(this.dep_airport_code);
        dest.writeString(this.dep_airport_name);
        dest.writeString(this.dep_terminal);
        dest.writeString(this.dep_time);
        dest.writeString(this.arr_airport_code);
        dest.writeString(this.arr_airport_name);
        dest.writeString(this.arr_terminal);
        dest.writeString(this.arr_time);
        dest.writeString(this.duration);
        dest.writeInt(this.transit_num);
        dest.writeInt(this.stop_num);
        dest.writeString(this.price);
        // Writes a size, or -1 for a null list, and then each FlightsBean through its own
        // writeToParcel. createTypedArrayList in the constructor undoes exactly this sequence.
        dest.writeTypedList(this.flights);
    }

    /**
     * Parcel looks up a public static field with exactly this name. createFromParcel delegates to
     * the Parcel constructor, and newArray returns a sized array whose slots are all null.
     */
    public static final Creator<InternationalFlight> CREATOR = new Creator<InternationalFlight>() {
        @Override
        public InternationalFlight createFromParcel(Parcel in) {
            return new InternationalFlight(in);
        }

        @Override
        public InternationalFlight[] newArray(int size) {
            return new InternationalFlight[size];
        }
    };

    /**
     * Nested entry holding an airline code, its name, a flight number and a code-share flag. The
     * outer class parcels it through writeTypedList and createTypedArrayList.
     */
    public static class FlightsBean implements Parcelable {

        private String airline;
        private String airline_name;
        /**
         * Declared third but written and read last. Only the parcel order has to match between the
         * two sides, not the declaration order.
         */
        private boolean code_share_flight;
        private String flight_no;

        public FlightsBean() {
        }

        protected FlightsBean(Parcel in) {
            airline = in.readString();
            airline_name = in.readString();
            flight_no = in.readString();
            // The boolean travels as a single byte, 1 for true and 0 for false. Any non-zero byte
            // reads back as true.
            code_share_flight = in.readByte() != 0;
        }


        public String getAirline() {
            return airline;
        }

        public void setAirline(String airline) {
            this.airline = airline;
        }

        public String getAirline_name() {
            return airline_name;
        }

        public void setAirline_name(String airline_name) {
            this.airline_name = airline_name;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public void setFlight_no(String flight_no) {
            this.flight_no = flight_no;
        }

        public boolean isCode_share_flight() {
            return code_share_flight;
        }

        public void setCode_share_flight(boolean code_share_flight) {
            this.code_share_flight = code_share_flight;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.airline);
            dest.writeString(this.airline_name);
            dest.writeString(this.flight_no);
            dest.writeByte((byte) (this.code_share_flight ? 1 : 0));
        }

        /**
         * The outer constructor passes this to createTypedArrayList, so renaming or removing it
         * breaks the reading of InternationalFlight itself.
         */
        public static final Creator<FlightsBean> CREATOR = new Creator<FlightsBean>() {
            @Override
            public FlightsBean createFromParcel(Parcel in) {
                return new FlightsBean(in);
            }

            @Override
            public FlightsBean[] newArray(int size) {
                return new FlightsBean[size];
            }
        };
    }
}
