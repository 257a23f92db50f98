/*
 * Holds one flight's schedule, airports, terminals, arrival-terminal coordinates and two lists of
 * area entries, and lets the whole object travel inside an Android Parcel. writeToParcel emits the
 * fields in one fixed order, and the Parcel constructor reads them back in that same order, so the
 * two methods must always change together. CREATOR is what the platform calls to rebuild an
 * instance. The nested DepFbAreaInfosBean and ArrFbAreaInfosBean each carry a code and a name. The
 * outer class writes and reads them as typed lists through their own CREATOR fields.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FlightInfoBean implements Parcelable {

    private String dep_date;
    private String dep_time;
    private String arr_time;
    private String dep_airport;
    private String dep_airport_name;
    private String arr_airport;
    private String arr_airport_name;
    private String airline;
    private String flight_no;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean code_share;
    private String share_flight_no;
    private String plane_type;
    /**
     * Primitive int, so a value that was never set reads back as 0 after parcelling, not as null.
     */
    private int stop_num;
    private String dep_terminal;
    private String arr_terminal;
    private String arr_terminal_name;
    /**
     * Both coordinates default to 0.0 when never set and are parcelled as raw doubles, so to a
     * reader an unset pair looks the same as a real 0.0, 0.0 position.
     */
    private double arr_terminal_lng;
    private double arr_terminal_lat;
    /**
     * Either list may be null: writeTypedList records null as length -1 and createTypedArrayList
     * turns that back into null, while an empty list round-trips as an empty ArrayList.
     */
    private List<DepFbAreaInfosBean> dep_fb_area_infos;
    private List<ArrFbAreaInfosBean> arr_fb_area_infos;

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

    public String getArr_time() {
        return arr_time;
    }

    public void setArr_time(String arr_time) {
        this.arr_time = arr_time;
    }

    public String getDep_airport() {
        return dep_airport;
    }

    public void setDep_airport(String dep_airport) {
        this.dep_airport = dep_airport;
    }

    public String getDep_airport_name() {
        return dep_airport_name;
    }

    public void setDep_airport_name(String dep_airport_name) {
        this.dep_airport_name = dep_airport_name;
    }

    public String getArr_airport() {
        return arr_airport;
    }

    public void setArr_airport(String arr_airport) {
        this.arr_airport = arr_airport;
    }

    public String getArr_airport_name() {
        return arr_airport_name;
    }

    public void setArr_airport_name(String arr_airport_name) {
        this.arr_airport_name = arr_airport_name;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getFlight_no() {
        return flight_no;
    }

    public void setFlight_no(String flight_no) {
        this.flight_no = flight_no;
    }

    public boolean isCode_share() {
        return code_share;
    }

    public void setCode_share(boolean code_share) {
        this.code_share = code_share;
    }

    public String getShare_flight_no() {
        return share_flight_no;
    }

    public void setShare_flight_no(String share_flight_no) {
        this.share_flight_no = share_flight_no;
    }

    public String getPlane_type() {
        return plane_type;
    }

    public void setPlane_type(String plane_type) {
        this.plane_type = plane_type;
    }

    public int getStop_num() {
        return stop_num;
    }

    public void setStop_num(int stop_num) {
        this.stop_num = stop_num;
    }

    public String getDep_terminal() {
        return dep_terminal;
    }

    public void setDep_terminal(String dep_terminal) {
        this.dep_terminal = dep_terminal;
    }

    public String getArr_terminal() {
        return arr_terminal;
    }

    public void setArr_terminal(String arr_terminal) {
        this.arr_terminal = arr_terminal;
    }

    /**
     * Returns the field itself, so edits a caller makes to the list change this bean's contents.
     */
    public List<DepFbAreaInfosBean> getDep_fb_area_infos() {
        return dep_fb_area_infos;
    }

    public void setDep_fb_area_infos(List<DepFbAreaInfosBean> dep_fb_area_infos) {
        this.dep_fb_area_infos = dep_fb_area_infos;
    }

    public List<ArrFbAreaInfosBean> getArr_fb_area_infos() {
        return arr_fb_area_infos;
    }

    public void setArr_fb_area_infos(List<ArrFbAreaInfosBean> arr_fb_area_infos) {
        this.arr_fb_area_infos = arr_fb_area_infos;
    }

    public String getArr_terminal_name() {
        return arr_terminal_name;
    }

    public void setArr_terminal_name(String arr_terminal_name) {
        this.arr_terminal_name = arr_terminal_name;
    }

    public double getArr_terminal_lng() {
        return arr_terminal_lng;
    }

    public void setArr_terminal_lng(double arr_terminal_lng) {
        this.arr_terminal_lng = arr_terminal_lng;
    }

    public double getArr_terminal_lat() {
        return arr_terminal_lat;
    }

    public void setArr_terminal_lat(double arr_terminal_lat) {
        this.arr_terminal_lat = arr_terminal_lat;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the parcel needs no special
        // content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: each value here must be matched by a read of the
        // same type at the same position in the Parcel constructor, or every later field is read
        // from the wrong offset.
        dest.writeString(this.dep_date);
        dest.writeString(this.dep_time);
        dest.writeString(this.arr_time);
        dest.writeString(this.dep_airport);
        dest.writeString(this.dep_airport_name);
        dest.writeString(this.arr_airport);
        dest.writeString(this.arr_airport_name);
        dest.writeString(this.airline);
        dest.writeString(this.flight_no);
        // Example: code_share true is written as byte 1, and the constructor turns any non-zero
        // byte back into true.
        dest.writeByte(this.code_share ? (byte) 1 : (byte) 0);
        dest.writeString(this.share_flight_no);
        dest.writeString(this.plane_type);
        dest.writeInt(this.stop_num);
        dest.writeString(this.dep_terminal);
        dest.writeString(this.arr_terminal);
        dest.writeString(this.arr_terminal_name);
        dest.writeDouble(this.arr_terminal_lng);
        dest.writeDouble(this.arr_terminal_lat);
        // Each element is written through its own writeToParcel, which is why the nested classes'
        // CREATOR fields are needed to read the lists back.
        dest.writeTypedList(this.dep_fb_area_infos);
        dest.writeTypedList(this.arr_fb_area_infos);
    }

    /**
     * Leaves every String and list null, the numbers 0 and code_share false until setters run.
     */
    public FlightInfoBean() {
    }

    /**
     * Rebuilds a bean from a Parcel positioned at data written by writeToParcel, consuming exactly
     * those twenty values so the Parcel ends up just past them.
     */
    protected FlightInfoBean(Parcel in) {
        this.dep_date = in.readString();
        this.dep_time = in.readString();
        this.arr_time = in.readString();
        this.dep_airport = in.readString();
        this.dep_airport_name = in.readString();
        this.arr_airport = in.readString();
        this.arr_airport_name = in.readString();
        this.airline = in.readString();
        this.flight_no = in.readString();
        this.code_share = in.readByte() != 0;
        this.share_flight_no = in.readString();
        this.plane_type = in.readString();
        this.stop_num = in.readInt();
        this.dep_terminal = in.readString();
        this.arr_terminal = in.readString();
        this.arr_terminal_name = in.readString();
        this.arr_terminal_lng = in.readDouble();
        this.arr_terminal_lat = in.readDouble();
        // Yields an ArrayList, or null when a null list was written.
        this.dep_fb_area_infos = in.createTypedArrayList(DepFbAreaInfosBean.CREATOR);
        this.arr_fb_area_infos = in.createTypedArrayList(ArrFbAreaInfosBean.CREATOR);
    }

    /**
     * The platform looks up this static field to unmarshal the class, including when it is nested
     * inside another Parcelable; newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<FlightInfoBean> CREATOR = new Parcelable.Creator<FlightInfoBean>() {
        @Override
        public FlightInfoBean createFromParcel(Parcel source) {
            return new FlightInfoBean(source);
        }

        @Override
        public FlightInfoBean[] newArray(int size) {
            return new FlightInfoBean[size];
        }
    };

    /**
     * Area entry held in the departure list, parcelled as two strings.
     */
    public static class DepFbAreaInfosBean implements Parcelable {

        private String fb_area_code;
        private String fb_area_name;

        public String getFb_area_code() {
            return fb_area_code;
        }

        public void setFb_area_code(String fb_area_code) {
            this.fb_area_code = fb_area_code;
        }

        public String getFb_area_name() {
            return fb_area_name;
        }

        public void setFb_area_name(String fb_area_name) {
            this.fb_area_name = fb_area_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The code goes in before the name, and the Parcel constructor reads them back in that
            // same order.
            dest.writeString(this.fb_area_code);
            dest.writeString(this.fb_area_name);
        }

        public DepFbAreaInfosBean() {
        }

        protected DepFbAreaInfosBean(Parcel in) {
            this.fb_area_code = in.readString();
            this.fb_area_name = in.readString();
        }

        /**
         * Passed to createTypedArrayList by the outer class's Parcel constructor to rebuild
         * dep_fb_area_infos.
         */
        public static final Parcelable.Creator<DepFbAreaInfosBean> CREATOR = new Parcelable.Creator<DepFbAreaInfosBean>() {
            @Override
            public DepFbAreaInfosBean createFromParcel(Parcel source) {
                return new DepFbAreaInfosBean(source);
            }

            @Override
            public DepFbAreaInfosBean[] newArray(int size) {
                return new DepFbAreaInfosBean[size];
            }
        };
    }

    /**
     * Same fields and parcel order as DepFbAreaInfosBean but a separate type, so the arrival list
     * must be read with this class's CREATOR.
     */
    public static class ArrFbAreaInfosBean implements Parcelable {

        private String fb_area_code;
        private String fb_area_name;

        public String getFb_area_code() {
            return fb_area_code;
        }

        public void setFb_area_code(String fb_area_code) {
            this.fb_area_code = fb_area_code;
        }

        public String getFb_area_name() {
            return fb_area_name;
        }

        public void setFb_area_name(String fb_area_name) {
            this.fb_area_name = fb_area_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fb_area_code);
            dest.writeString(this.fb_area_name);
        }

        public ArrFbAreaInfosBean() {
        }

        protected ArrFbAreaInfosBean(Parcel in) {
            this.fb_area_code = in.readString();
            this.fb_area_name = in.readString();
        }

        /**
         * Used by the outer constructor to rebuild arr_fb_area_infos.
         */
        public static final Parcelable.Creator<ArrFbAreaInfosBean> CREATOR = new Parcelable.Creator<ArrFbAreaInfosBean>() {
            @Override
            public ArrFbAreaInfosBean createFromParcel(Parcel source) {
                return new ArrFbAreaInfosBean(source);
            }

            @Override
            public ArrFbAreaInfosBean[] newArray(int size) {
                return new ArrFbAreaInfosBean[size];
            }
        };
    }
}
