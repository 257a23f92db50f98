/*
 * Describes one flight segment. It holds departure and arrival cities, airports, terminals, dates
 * and times; the carrier and flight number with a separate set of main_* carrier fields; aircraft
 * type, a duration string, carrier icons, two long timestamps, an optional transit record and a
 * list of stops. Every String field starts as an empty string and same_port starts as true. An
 * instance built with the no-arg constructor and only partly set therefore has no null strings,
 * while transits and stops start as null. The outer class and its nested TransitsBean and
 * StopsBean are each Parcelable, and each writeToParcel must match its Parcel constructor field
 * for field.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 航段信息
 */

public class SegmentsBean implements Parcelable {
    /**
     * arr_city_code : SHA
     * arr_city_name : 上海
     * dep_city_code : BJS
     * dep_city_name : 北京
     * carrier_code : MU
     * carrier_name : 东方航空
     * flight_no : MU5137
     * code_share_flight : false
     * plane_type_code : 72A
     * plane_type_name : 空客321
     * duration : 1时30分
     * dep_airport_code : PKX
     * dep_airport : 北京大兴国际机场
     * dep_terminal : T3航站楼
     * dep_date : 2018-09-20
     * dep_time : 15:15
     * arr_airport_code : PVG
     * arr_airport : 上海浦东国际机场
     * arr_terminal : T2航站楼
     * arr_date : 2018-09-20
     * arr_time : 18:45
     * transits : {"city_name":"上海","country_name":"中国","stay_time":"2小时50分","same_port":true}
     * stops : [{"city_name":"北京","country_name":"中国","stay_time":"2小时59分"}]
     */

    private String arr_city_code = "";
    /**
     * The "" default holds only for the no-arg constructor. The Parcel constructor overwrites it
     * with whatever readString returns, so a null written by the sender comes back as null.
     */
    private String arr_city_name = "";
    private String dep_city_code = "";
    private String dep_city_name = "";
    private String carrier_code = "";
    private String carrier_name = "";
    private String flight_no = "";
    /**
     * Parceled as one byte: 1 for true and 0 for false.
     */
    private boolean code_share_flight = false;
    private String plane_type_code = "";
    private String plane_type_name = "";
    /**
     * A free-form string that this class stores, prints and parcels but never parses.
     */
    private String duration = "";
    private String dep_airport_code = "";
    private String dep_airport = "";
    private String dep_terminal = "";
    /**
     * dep_date, dep_time and dep_timestamp are set independently. Changing one through its setter
     * does not update the others.
     */
    private String dep_date = "";
    private String dep_time = "";
    private String arr_airport_code = "";
    private String arr_airport = "";
    private String arr_terminal = "";
    private String arr_date = "";
    private String arr_time = "";
    /**
     * city_name : 上海
     * country_name : 中国
     * stay_time : 2小时50分
     * same_port : true
     */

    private TransitsBean transits;
    /**
     * No default, so it can be null. Through writeTypedList and createTypedArrayList a null list
     * stays null and an empty list stays empty.
     */
    private List<StopsBean> stops;
    /**
     * These three main_* fields are written to the parcel right after arr_time, so the parcel
     * position follows writeToParcel rather than declaration order.
     */
    private String main_carrier_code = "";
    private String main_flight_no = "";
    private String main_carrier_name = "";
    /**
     * Unit not defined here. Both timestamps are the last two values in the parcel: arrival first,
     * then departure.
     */
    private long arr_timestamp;
    private long dep_timestamp;
    /**
     * In the parcel main_carrier_icon comes before carrier_icon, the reverse of the declaration
     * order. Both methods must keep that swap.
     */
    private String carrier_icon = "";
    private String main_carrier_icon = "";

    public String getCarrier_icon() {
        return carrier_icon;
    }

    public void setCarrier_icon(String carrier_icon) {
        this.carrier_icon = carrier_icon;
    }

    public String getMain_carrier_icon() {
        return main_carrier_icon;
    }

    public void setMain_carrier_icon(String main_carrier_icon) {
        this.main_carrier_icon = main_carrier_icon;
    }

    public long getArr_timestamp() {
        return arr_timestamp;
    }

    public void setArr_timestamp(long arr_timestamp) {
        this.arr_timestamp = arr_timestamp;
    }

    public long getDep_timestamp() {
        return dep_timestamp;
    }

    public void setDep_timestamp(long dep_timestamp) {
        this.dep_timestamp = dep_timestamp;
    }

    /**
     * Keeps the field initializers: empty strings, false for code_share_flight, 0 timestamps, and
     * null transits and stops.
     */
    public SegmentsBean() {
    }

    public String getMain_carrier_code() {
        return main_carrier_code;
    }

    public void setMain_carrier_code(String main_carrier_code) {
        this.main_carrier_code = main_carrier_code;
    }

    public String getMain_flight_no() {
        return main_flight_no;
    }

    public void setMain_flight_no(String main_flight_no) {
        this.main_flight_no = main_flight_no;
    }

    public String getMain_carrier_name() {
        return main_carrier_name;
    }

    public void setMain_carrier_name(String main_carrier_name) {
        this.main_carrier_name = main_carrier_name;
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

    public String getCarrier_code() {
        return carrier_code;
    }

    public void setCarrier_code(String carrier_code) {
        this.carrier_code = carrier_code;
    }

    public String getCarrier_name() {
        return carrier_name;
    }

    public void setCarrier_name(String carrier_name) {
        this.carrier_name = carrier_name;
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

    public String getPlane_type_code() {
        return plane_type_code;
    }

    public void setPlane_type_code(String plane_type_code) {
        this.plane_type_code = plane_type_code;
    }

    public String getPlane_type_name() {
        return plane_type_name;
    }

    public void setPlane_type_name(String plane_type_name) {
        this.plane_type_name = plane_type_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDep_airport_code() {
        return dep_airport_code;
    }

    public void setDep_airport_code(String dep_airport_code) {
        this.dep_airport_code = dep_airport_code;
    }

    public String getDep_airport() {
        return dep_airport;
    }

    public void setDep_airport(String dep_airport) {
        this.dep_airport = dep_airport;
    }

    public String getDep_terminal() {
        return dep_terminal;
    }

    public void setDep_terminal(String dep_terminal) {
        this.dep_terminal = dep_terminal;
    }

    public String getDep_date() {
        return dep_date;
    }

    public void setDep_date(String dep_date) {
        this.dep_date = dep_date;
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

    public String getArr_airport() {
        return arr_airport;
    }

    public void setArr_airport(String arr_airport) {
        this.arr_airport = arr_airport;
    }

    public String getArr_terminal() {
        return arr_terminal;
    }

    public void setArr_terminal(String arr_terminal) {
        this.arr_terminal = arr_terminal;
    }

    public String getArr_date() {
        return arr_date;
    }

    public void setArr_date(String arr_date) {
        this.arr_date = arr_date;
    }

    public String getArr_time() {
        return arr_time;
    }

    public void setArr_time(String arr_time) {
        this.arr_time = arr_time;
    }

    public TransitsBean getTransits() {
        return transits;
    }

    public void setTransits(TransitsBean transits) {
        this.transits = transits;
    }

    public List<StopsBean> getStops() {
        return stops;
    }

    public void setStops(List<StopsBean> stops) {
        this.stops = stops;
    }


    @Override
    public String toString() {
        // The text omits the main_* fields, both icons and both timestamps. transits and the stops
        // elements do not override toString, so they print in Object's class-name-and-hash form.
        return "SegmentsBean{" +
                "arr_city_code='" + arr_city_code + '\'' +
                ", arr_city_name='" + arr_city_name + '\'' +
                ", dep_city_code='" + dep_city_code + '\'' +
                ", dep_city_name='" + dep_city_name + '\'' +
                ", carrier_code='" + carrier_code + '\'' +
                ", carrier_name='" + carrier_name + '\'' +
                ", flight_no='" + flight_no + '\'' +
                ", code_share_flight=" + code_share_flight +
                ", plane_type_code='" + plane_type_code + '\'' +
                ", plane_type_name='" + plane_type_name + '\'' +
                ", duration='" + duration + '\'' +
                ", dep_airport_code='" + dep_airport_code + '\'' +
                ", dep_airport='" + dep_airport + '\'' +
                ", dep_terminal='" + dep_terminal + '\'' +
                ", dep_date='" + dep_date + '\'' +
                ", dep_time='" + dep_time + '\'' +
                ", arr_airport_code='" + arr_airport_code + '\'' +
                ", arr_airport='" + arr_airport + '\'' +
                ", arr_terminal='" + arr_terminal + '\'' +
                ", arr_date='" + arr_date + '\'' +
                ", arr_time='" + arr_time + '\'' +
                ", transits=" + transits +
                ", stops=" + stops +
                '}';
    }


    /**
     * One transit: city and country names, a stay-time string and a same_port flag. It is parceled
     * in that order, with the flag as a byte.
     */
    public static class TransitsBean implements  Parcelable{
        /**
         * city_name : 上海
         * country_name : 中国
         * stay_time : 2小时50分
         * same_port : true
         */

        private String city_name = "";
        private String country_name = "";
        private String stay_time = "";
        /**
         * Defaults to true, so an instance built with the no-arg constructor reports the same port
         * until setSame_port(false) is called.
         */
        private boolean same_port = true;

        /**
         * Field initializers do not protect this path: null strings written by the sender are read
         * back as null, and same_port comes from the byte.
         */
        protected TransitsBean(Parcel in) {
            city_name = in.readString();
            country_name = in.readString();
            stay_time = in.readString();
            same_port = in.readByte() != 0;
        }

        /**
         * Found through TransitsBean's class loader when the outer SegmentsBean constructor calls
         * readParcelable.
         */
        public static final Creator<TransitsBean> CREATOR = new Creator<TransitsBean>() {
            @Override
            public TransitsBean createFromParcel(Parcel in) {
                return new TransitsBean(in);
            }

            @Override
            public TransitsBean[] newArray(int size) {
                return new TransitsBean[size];
            }
        };

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getStay_time() {
            return stay_time;
        }

        public void setStay_time(String stay_time) {
            this.stay_time = stay_time;
        }

        public boolean isSame_port() {
            return same_port;
        }

        public void setSame_port(boolean same_port) {
            this.same_port = same_port;
        }

        public TransitsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city_name);
            dest.writeString(country_name);
            dest.writeString(stay_time);
            dest.writeByte((byte) (same_port ? 1 : 0));
        }
    }

    /**
     * One stop: city and country names and a stay-time string, with no flag. Stops are parceled as
     * elements of SegmentsBean's typed list.
     */
    public static class StopsBean implements Parcelable{
        /**
         * city_name : 北京
         * country_name : 中国
         * stay_time : 2小时59分
         */

        private String city_name = "";
        private String country_name = "";
        private String stay_time = "";

        public StopsBean() {
        }

        protected StopsBean(Parcel in) {
            city_name = in.readString();
            country_name = in.readString();
            stay_time = in.readString();
        }

        /**
         * Passed directly to createTypedArrayList by the outer constructor, because typed lists
         * carry no class names.
         */
        public static final Creator<StopsBean> CREATOR = new Creator<StopsBean>() {
            @Override
            public StopsBean createFromParcel(Parcel in) {
                return new StopsBean(in);
            }

            @Override
            public StopsBean[] newArray(int size) {
                return new StopsBean[size];
            }
        };

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getStay_time() {
            return stay_time;
        }

        public void setStay_time(String stay_time) {
            this.stay_time = stay_time;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city_name);
            dest.writeString(country_name);
            dest.writeString(stay_time);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arr_city_code);
        dest.writeString(arr_city_name);
        dest.writeString(dep_city_code);
        dest.writeString(dep_city_name);
        dest.writeString(carrier_code);
        dest.writeString(carrier_name);
        dest.writeString(flight_no);
        // Boolean as byte. The reader treats any non-zero value as true.
        dest.writeByte((byte) (code_share_flight ? 1 : 0));
        dest.writeString(plane_type_code);
        dest.writeString(plane_type_name);
        dest.writeString(duration);
        dest.writeString(dep_airport_code);
        dest.writeString(dep_airport);
        dest.writeString(dep_terminal);
        dest.writeString(dep_date);
        dest.writeString(dep_time);
        dest.writeString(arr_airport_code);
        dest.writeString(arr_airport);
        dest.writeString(arr_terminal);
        dest.writeString(arr_date);
        dest.writeString(arr_time);
        dest.writeString(main_carrier_code);
        dest.writeString(main_flight_no);
        dest.writeString(main_carrier_name);
        dest.writeString(main_carrier_icon);
        dest.writeString(carrier_icon);
        // Flags 0 are passed instead of the incoming flags. A null transits is written so that
        // readParcelable returns null for it.
        dest.writeParcelable(transits, 0);
        // Each stop is written through StopsBean.writeToParcel without its class name, which is
        // why the reader needs StopsBean.CREATOR.
        dest.writeTypedList(stops);
        dest.writeLong(arr_timestamp);
        dest.writeLong(dep_timestamp);
    }

    /**
     * Mirrors writeToParcel. Reading a value out of turn shifts every later field, for example a
     * timestamp would be read from string bytes.
     */
    protected SegmentsBean(Parcel in) {
        arr_city_code = in.readString();
        arr_city_name = in.readString();
        dep_city_code = in.readString();
        dep_city_name = in.readString();
        carrier_code = in.readString();
        carrier_name = in.readString();
        flight_no = in.readString();
        // Byte back to boolean: 0 gives false and any other value gives true.
        code_share_flight = in.readByte() != 0;
        plane_type_code = in.readString();
        plane_type_name = in.readString();
        duration = in.readString();
        dep_airport_code = in.readString();
        dep_airport = in.readString();
        dep_terminal = in.readString();
        dep_date = in.readString();
        dep_time = in.readString();
        arr_airport_code = in.readString();
        arr_airport = in.readString();
        arr_terminal = in.readString();
        arr_date = in.readString();
        arr_time = in.readString();
        main_carrier_code = in.readString();
        main_flight_no = in.readString();
        main_carrier_name = in.readString();
        // read in the same order as writeToParcel
        main_carrier_icon = in.readString();
        carrier_icon = in.readString();
        // The class loader lets readParcelable resolve the nested TransitsBean class and its
        // CREATOR.
        transits = in.readParcelable(TransitsBean.class.getClassLoader());
        // Returns null when a null list was written, and otherwise a new ArrayList built through
        // StopsBean's Parcel constructor.
        stops = in.createTypedArrayList(StopsBean.CREATOR);
        arr_timestamp = in.readLong();
        dep_timestamp = in.readLong();
    }

    /**
     * Required by the Parcelable contract. This CREATOR rebuilds a SegmentsBean through the
     * protected Parcel constructor.
     */
    public static final Creator<SegmentsBean> CREATOR = new Creator<SegmentsBean>() {
        @Override
        public SegmentsBean createFromParcel(Parcel in) {
            return new SegmentsBean(in);
        }

        @Override
        public SegmentsBean[] newArray(int size) {
            return new SegmentsBean[size];
        }
    };
}
