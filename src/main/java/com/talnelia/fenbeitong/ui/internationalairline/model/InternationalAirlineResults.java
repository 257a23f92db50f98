/*
 * Carries one international flight search result: three key/value lists for departure, arrival and
 * company, plus a list of itineraries, each of which may hold its own list of flight segments.
 * Every level except the segment type implements Parcelable, so the whole result can be handed
 * between Android components. The outer class writes its four lists with writeTypedList and
 * rebuilds them with createTypedArrayList, using each element type's CREATOR. FlightsBean has no
 * Parcel support, so FlightsBeanX writes and reads its segments field by field, prefixed by a
 * count. In every class the write order and read order must stay identical, because a Parcel
 * stores values by position with no names.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InternationalAirlineResults implements Parcelable {

    /**
     * The declaration order differs from the parcel layout, which starts with departure_list. The
     * layout order, not this declaration order, is what writeToParcel and the Parcel constructor
     * must share.
     */
    private List<ArrivalListBean> arrival_list;
    private List<CompanyBean> company;
    private List<FlightsBeanX> flights;
    private List<DepartureListBean> departure_list;

    /**
     * Kept alongside the protected Parcel constructor so an empty result can still be built and
     * filled through setters.
     */
    public InternationalAirlineResults() {

    }

    public List<DepartureListBean> getDeparture_list() {
        return departure_list;
    }

    public void setDeparture_list(List<DepartureListBean> departure_list) {
        this.departure_list = departure_list;
    }

    public List<ArrivalListBean> getArrival_list() {
        return arrival_list;
    }

    public void setArrival_list(List<ArrivalListBean> arrival_list) {
        this.arrival_list = arrival_list;
    }

    public List<CompanyBean> getCompany() {
        return company;
    }

    public void setCompany(List<CompanyBean> company) {
        this.company = company;
    }

    public List<FlightsBeanX> getFlights() {
        return flights;
    }

    public void setFlights(List<FlightsBeanX> flights) {
        this.flights = flights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeTypedList writes a count and then each element through its own writeToParcel, or -1 for
     * a null list. A null list therefore stays null after the round trip, and an empty list stays
     * empty. The four lists go in the order departure, arrival, company, flights.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.departure_list);
        dest.writeTypedList(this.arrival_list);
        dest.writeTypedList(this.company);
        dest.writeTypedList(this.flights);
    }

    /**
     * Each list prints through List.toString, which joins its elements' toString output in
     * brackets. A null list prints as null.
     */
    @Override
    public String toString() {
        return "InternationalAirlineResults{" +
                "departure_list=" + departure_list +
                ", arrival_list=" + arrival_list +
                ", company=" + company +
                ", flights=" + flights +
                '}';
    }


    /**
     * Reads the four lists in the same order writeToParcel writes them, each through the element
     * type's CREATOR. createTypedArrayList returns null when it reads the -1 written for a null
     * list. Swapping two of these lines would make one element type try to read another's data.
     */
    protected InternationalAirlineResults(Parcel in) {

        this.departure_list = in.createTypedArrayList(DepartureListBean.CREATOR);
        this.arrival_list = in.createTypedArrayList(ArrivalListBean.CREATOR);
        this.company = in.createTypedArrayList(CompanyBean.CREATOR);
        this.flights = in.createTypedArrayList(FlightsBeanX.CREATOR);
    }

    /**
     * Android looks this field up by name to unparcel the result. It is also what a caller passes
     * when reading a whole InternationalAirlineResults out of a Parcel or Intent.
     */
    public static final Creator<InternationalAirlineResults> CREATOR = new Creator<InternationalAirlineResults>() {
        @Override
        public InternationalAirlineResults createFromParcel(Parcel in) {
            return new InternationalAirlineResults(in);
        }

        @Override
        public InternationalAirlineResults[] newArray(int size) {
            return new InternationalAirlineResults[size];
        }
    };

    /**
     * A single key/value string pair, parcelled as key then value.
     */
    public static class DepartureListBean implements Parcelable{

        private String key;
        private String value;

        @Override
        public String toString() {
            return "DepartureListBean{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public DepartureListBean() {
        }

        /**
         * Reads key then value, matching writeToParcel. A null key or value comes back as null.
         */
        protected DepartureListBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        /**
         * Passed to createTypedArrayList by the outer Parcel constructor to rebuild each
         * departure_list entry.
         */
        public static final Creator<DepartureListBean> CREATOR = new Creator<DepartureListBean>() {
            @Override
            public DepartureListBean createFromParcel(Parcel in) {
                return new DepartureListBean(in);
            }

            @Override
            public DepartureListBean[] newArray(int size) {
                return new DepartureListBean[size];
            }
        };
    }

    /**
     * Same key/value layout as DepartureListBean. It is a distinct type with its own CREATOR,
     * which the outer class uses for arrival_list.
     */
    public static class ArrivalListBean implements Parcelable {

        private String key;
        private String value;

        public ArrivalListBean() {
        }

        /**
         * Reads key then value in the order writeToParcel below writes them.
         */
        protected ArrivalListBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        /**
         * Passed to createTypedArrayList to rebuild each arrival_list entry.
         */
        public static final Creator<ArrivalListBean> CREATOR = new Creator<ArrivalListBean>() {
            @Override
            public ArrivalListBean createFromParcel(Parcel in) {
                return new ArrivalListBean(in);
            }

            @Override
            public ArrivalListBean[] newArray(int size) {
                return new ArrivalListBean[size];
            }
        };
    }

    /**
     * Same key/value layout again, with its own CREATOR, which the outer class uses for the
     * company list.
     */
    public static class CompanyBean implements Parcelable{

        private String key;
        private String value;

        public CompanyBean() {
        }

        @Override
        public String toString() {
            return "CompanyBean{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        /**
         * Reads key then value, matching writeToParcel.
         */
        protected CompanyBean(Parcel in) {
            key = in.readString();
            value = in.readString();
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(value);
        }

        /**
         * Passed to createTypedArrayList to rebuild each company entry.
         */
        public static final Creator<CompanyBean> CREATOR = new Creator<CompanyBean>() {
            @Override
            public CompanyBean createFromParcel(Parcel in) {
                return new CompanyBean(in);
            }

            @Override
            public CompanyBean[] newArray(int size) {
                return new CompanyBean[size];
            }
        };
    }

    /**
     * One itinerary in the result. Route, airport, terminal, time, duration and price text are
     * held as strings; transit_num, stop_num and days are ints; flights lists the segments. Flat
     * fields go into the parcel directly, while the segment list is written by hand as a count
     * followed by five values per segment.
     */
    public static class FlightsBeanX implements Parcelable {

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
        private int transit_num;
        private int stop_num;
        private String price;
        private int days;
        /**
         * FlightsBean is not Parcelable, so this list cannot go through writeTypedList. It is
         * serialized manually at the very end of the parcel layout instead.
         */
        private List<FlightsBean> flights;

        @Override
        public String toString() {
            return "FlightsBeanX{" +
                    "arr_city_code='" + arr_city_code + '\'' +
                    ", arr_city_name='" + arr_city_name + '\'' +
                    ", dep_city_code='" + dep_city_code + '\'' +
                    ", dep_city_name='" + dep_city_name + '\'' +
                    ", flight_code='" + flight_code + '\'' +
                    ", fb_fcode='" + fb_fcode + '\'' +
                    ", dep_airport_code='" + dep_airport_code + '\'' +
                    ", dep_airport_name='" + dep_airport_name + '\'' +
                    ", dep_terminal='" + dep_terminal + '\'' +
                    ", dep_time='" + dep_time + '\'' +
                    ", arr_airport_code='" + arr_airport_code + '\'' +
                    ", arr_airport_name='" + arr_airport_name + '\'' +
                    ", arr_terminal='" + arr_terminal + '\'' +
                    ", arr_time='" + arr_time + '\'' +
                    ", duration='" + duration + '\'' +
                    ", transit_num=" + transit_num +
                    ", stop_num=" + stop_num +
                    ", price='" + price + '\'' +
                    ", flights=" + flights +
                    '}';
        }

        /**
         * No-argument constructor for building an itinerary through setters; the Parcel
         * constructor below is only for unparceling.
         */
        public FlightsBeanX() {
        }

        /**
         * Mirror of writeToParcel: fifteen strings, two ints, price, then days, then the segment
         * count and segments. Reading one value out of place here corrupts every value read after
         * it.
         */
        protected FlightsBeanX(Parcel in) {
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
            // days is the last scalar read, followed only by the flights list, so both sides must
            // change together.
            days = in.readInt();
            // Matches the count written by writeToParcel: -1 for a null list, otherwise the list
            // size.
            int flightCount = in.readInt();
            // A negative count leaves flights null, so a null list survives the round trip as
            // null. A count of 0 gives back an empty ArrayList instead.
            if (flightCount >= 0) {
                // Presized to the count, since exactly that many segments follow in the parcel.
                flights = new ArrayList<FlightsBean>(flightCount);
                for (int i = 0; i < flightCount; i++) {
                    // Built with the implicit no-argument constructor and filled through its
                    // private fields directly, which Java allows because FlightsBean is nested
                    // inside this class.
                    FlightsBean bean = new FlightsBean();
                    // Four strings then one int per segment, in the same order as the write loop.
                    // For example, with a count of 2 the reader consumes 2 × 5 = 10 values after
                    // the count.
                    bean.airline = in.readString();
                    bean.airline_name = in.readString();
                    bean.flight_no = in.readString();
                    bean.airline_icon = in.readString();
                    // Any nonzero int reads as true; the writer stores 1 or 0.
                    bean.code_share_flight = in.readInt() != 0;
                    flights.add(bean);
                }
            }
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
            return 0;
        }

        /**
         * flags goes unused because nothing here writes a nested Parcelable. The segments are
         * written field by field below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(arr_city_code);
            dest.writeString(arr_city_name);
            dest.writeString(dep_city_code);
            dest.writeString(dep_city_name);
            dest.writeString(flight_code);
            dest.writeString(fb_fcode);
            dest.writeString(dep_airport_code);
            dest.writeString(dep_airport_name);
            dest.writeString(dep_terminal);
            dest.writeString(dep_time);
            dest.writeString(arr_airport_code);
            dest.writeString(arr_airport_name);
            dest.writeString(arr_terminal);
            dest.writeString(arr_time);
            dest.writeString(duration);
            dest.writeInt(transit_num);
            dest.writeInt(stop_num);
            dest.writeString(price);
            // Last scalar value written, followed by the flights list. Anything added to the layout
            // must be appended at the end and read at the same position.
            dest.writeInt(days);
            // -1 marks a null list so the reader can tell it apart from an empty one, which is
            // written as 0.
            if (flights == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(flights.size());
                // Elements must be non-null, since each one's fields are read directly. Each
                // segment is written as airline, airline_name, flight_no, airline_icon, then
                // code_share_flight as 1 or 0.
                for (FlightsBean bean : flights) {
                    dest.writeString(bean.airline);
                    dest.writeString(bean.airline_name);
                    dest.writeString(bean.flight_no);
                    dest.writeString(bean.airline_icon);
                    dest.writeInt(bean.code_share_flight ? 1 : 0);
                }
            }
        }

        /**
         * Used by the outer class's createTypedArrayList to rebuild each itinerary in the flights
         * list.
         */
        public static final Creator<FlightsBeanX> CREATOR = new Creator<FlightsBeanX>() {
            @Override
            public FlightsBeanX createFromParcel(Parcel in) {
                return new FlightsBeanX(in);
            }

            @Override
            public FlightsBeanX[] newArray(int size) {
                return new FlightsBeanX[size];
            }
        };

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        /**
         * One flight segment of an itinerary, with no Parcelable support of its own. FlightsBeanX
         * reads and writes its five fields itself, so a field added here is not carried across a
         * parcel unless both of those loops change too, in the same position.
         */
        public static class FlightsBean{

            private String airline;
            private String airline_name;
            private String flight_no;
            private String airline_icon;
            private boolean code_share_flight;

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

            public String getAirline_icon() {
                return airline_icon;
            }

            public void setAirline_icon(String airline_icon) {
                this.airline_icon = airline_icon;
            }

            public boolean isCode_share_flight() {
                return code_share_flight;
            }

            public void setCode_share_flight(boolean code_share_flight) {
                this.code_share_flight = code_share_flight;
            }
        }
    }
}
