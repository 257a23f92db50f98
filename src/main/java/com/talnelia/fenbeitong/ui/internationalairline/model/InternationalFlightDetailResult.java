/*
 * Holds the detail of an international flight: an outbound leg group, a return leg group and a
 * list of price options, all of which can pass through a Parcel. The outer writeToParcel writes
 * go_segments, then back_segments, then price_info, and the Parcel constructor reads them back in
 * that order. Each nested Parcelable writes and reads its own fields, and each leg group's segment
 * list is rebuilt through SegmentsBean.CREATOR. The price option's TgqInfoBean travels inside it
 * through Java serialization rather than as a Parcelable. GoSegmentsBean and BackSegmentsBean
 * share the same fields and layout but are separate types, so a change to one does not reach the
 * other.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * None of the three fields is required. Both parcel paths and toString accept null for each of
 * them.
 */
public class InternationalFlightDetailResult implements Parcelable {

    /**
     * Declared before go_segments but parceled after it; only the parcel order has to match.
     */
    private BackSegmentsBean back_segments;
    private GoSegmentsBean go_segments;
    private List<PriceInfoBean> price_info;

    public InternationalFlightDetailResult() {
    }

    /**
     * The reads must follow writeToParcel exactly: two Parcelables, then a typed list.
     * readParcelable needs a class loader to resolve the concrete class named in the stream, and
     * this constructor passes each nested class's own loader.
     */
    protected InternationalFlightDetailResult(Parcel in) {
        go_segments = in.readParcelable(GoSegmentsBean.class.getClassLoader());
        back_segments = in.readParcelable(BackSegmentsBean.class.getClassLoader());
        // A null list, written as -1, comes back as null. An empty list comes back as an empty
        // list.
        price_info = in.createTypedArrayList(PriceInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the object's own data, which is what lets
        // the constructor use readParcelable with a loader. A null leg group is written as a null
        // marker and read back as null.
        dest.writeParcelable(go_segments, flags);
        dest.writeParcelable(back_segments, flags);
        // Each PriceInfoBean is written through its own writeToParcel, which in turn serializes
        // its TgqInfoBean.
        dest.writeTypedList(price_info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BackSegmentsBean getBack_segments() {
        return back_segments;
    }

    public void setBack_segments(BackSegmentsBean back_segments) {
        this.back_segments = back_segments;
    }

    public GoSegmentsBean getGo_segments() {
        return go_segments;
    }

    public void setGo_segments(GoSegmentsBean go_segments) {
        this.go_segments = go_segments;
    }

    public List<PriceInfoBean> getPrice_info() {
        return price_info;
    }

    public void setPrice_info(List<PriceInfoBean> price_info) {
        this.price_info = price_info;
    }

    /**
     * This output is for debugging only. It nests the leg groups' and the price list's own
     * toString output, and a null field prints as the text null.
     */
    @Override
    public String toString() {
        return "InternationalFlightDetailResult{" +
                "go_segments=" + go_segments +
                ", back_segments=" + back_segments +
                ", price_info=" + price_info +
                '}';
    }

    /**
     * Leg group stored in back_segments: departure and arrival city names, a duration string and a
     * segment list. Its parcel layout is independent of GoSegmentsBean's, even though the two use
     * the same order.
     */
    public static class BackSegmentsBean implements Parcelable {

        private String arr_city_name;
        private String dep_city_name;
        private String duration;
        private List<SegmentsBean> segments;

        public BackSegmentsBean() {
        }

        /**
         * Reads dep_city_name before arr_city_name, the reverse of the field declarations, because
         * that is the order writeToParcel uses.
         */
        protected BackSegmentsBean(Parcel in) {
            dep_city_name = in.readString();
            arr_city_name = in.readString();
            duration = in.readString();
            // Each element is created by SegmentsBean.CREATOR. A null list on the writing side
            // arrives here as null.
            segments = in.createTypedArrayList(SegmentsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dep_city_name);
            dest.writeString(this.arr_city_name);
            dest.writeString(this.duration);
            // The segment list goes last, matching the final read in the constructor. Adding a
            // field after it requires the same placement on both sides.
            dest.writeTypedList(this.segments);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getArr_city_name() {
            return arr_city_name;
        }

        public void setArr_city_name(String arr_city_name) {
            this.arr_city_name = arr_city_name;
        }

        public String getDep_city_name() {
            return dep_city_name;
        }

        public void setDep_city_name(String dep_city_name) {
            this.dep_city_name = dep_city_name;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public void setSegments(List<SegmentsBean> segments) {
            this.segments = segments;
        }

        @Override
        public String toString() {
            return "BackSegmentsBean{" +
                    "dep_city_name='" + dep_city_name + '\'' +
                    ", arr_city_name='" + arr_city_name + '\'' +
                    ", duration='" + duration + '\'' +
                    ", segments=" + segments +
                    '}';
        }


        /**
         * readParcelable finds this field by reflection on the class named in the stream, so it
         * must stay public, static and named CREATOR.
         */
        public static final Creator<BackSegmentsBean> CREATOR = new Creator<BackSegmentsBean>() {
            @Override
            public BackSegmentsBean createFromParcel(Parcel in) {
                return new BackSegmentsBean(in);
            }

            @Override
            public BackSegmentsBean[] newArray(int size) {
                return new BackSegmentsBean[size];
            }
        };
    }

    /**
     * Leg group stored in go_segments, with the same fields as BackSegmentsBean. Editing its
     * parcel order requires editing only its own constructor and writeToParcel.
     */
    public static class GoSegmentsBean implements Parcelable {

        private String arr_city_name;
        private String dep_city_name;
        private String duration;
        private List<SegmentsBean> segments;

        public GoSegmentsBean() {
        }

        /**
         * The reads go dep_city_name, arr_city_name, duration, segments, matching writeToParcel
         * below.
         */
        protected GoSegmentsBean(Parcel in) {
            dep_city_name = in.readString();
            arr_city_name = in.readString();
            duration = in.readString();
            segments = in.createTypedArrayList(SegmentsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.dep_city_name);
            dest.writeString(this.arr_city_name);
            dest.writeString(this.duration);
            dest.writeTypedList(this.segments);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getArr_city_name() {
            return arr_city_name;
        }

        public void setArr_city_name(String arr_city_name) {
            this.arr_city_name = arr_city_name;
        }

        public String getDep_city_name() {
            return dep_city_name;
        }

        public void setDep_city_name(String dep_city_name) {
            this.dep_city_name = dep_city_name;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public List<SegmentsBean> getSegments() {
            return segments;
        }

        public void setSegments(List<SegmentsBean> segments) {
            this.segments = segments;
        }

        /**
         * When a city name or duration is unset, the quoted parts print as 'null', because
         * concatenation turns a null reference into the text null.
         */
        @Override
        public String toString() {
            return "GoSegmentsBean{" +
                    "dep_city_name='" + dep_city_name + '\'' +
                    ", arr_city_name='" + arr_city_name + '\'' +
                    ", duration='" + duration + '\'' +
                    ", segments=" + segments +
                    '}';
        }


        /**
         * The outer constructor reaches this through readParcelable when it rebuilds go_segments.
         */
        public static final Creator<GoSegmentsBean> CREATOR = new Creator<GoSegmentsBean>() {
            @Override
            public GoSegmentsBean createFromParcel(Parcel in) {
                return new GoSegmentsBean(in);
            }

            @Override
            public GoSegmentsBean[] newArray(int size) {
                return new GoSegmentsBean[size];
            }
        };
    }

    /**
     * One price option. Its stream starts with max_seats as an int, followed by ten strings ending
     * with booking_tag_key, then tgq_info as a serializable. The prices stay text and are never
     * parsed in this class.
     */
    public static class PriceInfoBean implements Parcelable {

        private String booking_tag_key;
        private String cabin;
        private String cabin_class;
        private String cabin_name;
        /**
         * max_seats is the only int in PriceInfoBean. It leads the parcel stream and is 0 on a new
         * instance.
         */
        private int max_seats;
        private String plane_type;
        private String price;
        private String price_key;
        private String tax;
        private TgqInfoBean tgq_info;
        /**
         * price_str and tax_str are separate text fields alongside price and tax. Nothing here
         * derives one from the other, so each must be set on its own.
         */
        private String price_str;
        private String tax_str;

        public PriceInfoBean() {
        }

        /**
         * A missing or reordered read shifts every later field without any error. For example,
         * reading price before price_str would silently swap the two values, since both are
         * strings.
         */
        protected PriceInfoBean(Parcel in) {
            max_seats = in.readInt();
            price_str = in.readString();
            price = in.readString();
            tax = in.readString();
            tax_str = in.readString();
            cabin_name = in.readString();
            plane_type = in.readString();
            cabin_class = in.readString();
            cabin = in.readString();
            price_key = in.readString();
            booking_tag_key = in.readString();
            // readSerializable returns Serializable, so the cast relies on the writer having
            // stored a TgqInfoBean or null. A null tgq_info reads back as null.
            tgq_info = (TgqInfoBean) in.readSerializable();
        }


        public String getBooking_tag_key() {
            return booking_tag_key;
        }

        public void setBooking_tag_key(String booking_tag_key) {
            this.booking_tag_key = booking_tag_key;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getCabin_class() {
            return cabin_class;
        }

        public void setCabin_class(String cabin_class) {
            this.cabin_class = cabin_class;
        }

        public String getCabin_name() {
            return cabin_name;
        }

        public void setCabin_name(String cabin_name) {
            this.cabin_name = cabin_name;
        }

        public int getMax_seats() {
            return max_seats;
        }

        public void setMax_seats(int max_seats) {
            this.max_seats = max_seats;
        }

        public String getPlane_type() {
            return plane_type;
        }

        public void setPlane_type(String plane_type) {
            this.plane_type = plane_type;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPrice_key() {
            return price_key;
        }

        public void setPrice_key(String price_key) {
            this.price_key = price_key;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public TgqInfoBean getTgq_info() {
            return tgq_info;
        }

        public void setTgq_info(TgqInfoBean tgq_info) {
            this.tgq_info = tgq_info;
        }

        public String getPrice_str() {
            return price_str;
        }

        public void setPrice_str(String price_str) {
            this.price_str = price_str;
        }

        public String getTax_str() {
            return tax_str;
        }

        public void setTax_str(String tax_str) {
            this.tax_str = tax_str;
        }

        @Override
        public String toString() {
            // Lists the fields in parcel order rather than declaration order, which makes it easy
            // to compare with writeToParcel.
            return "PriceInfoBean{" +
                    "max_seats=" + max_seats +
                    ", price_str='" + price_str + '\'' +
                    ", price='" + price + '\'' +
                    ", tax='" + tax + '\'' +
                    ", tax_str='" + tax_str + '\'' +
                    ", cabin_name='" + cabin_name + '\'' +
                    ", plane_type='" + plane_type + '\'' +
                    ", cabin_class='" + cabin_class + '\'' +
                    ", cabin='" + cabin + '\'' +
                    ", price_key='" + price_key + '\'' +
                    ", booking_tag_key='" + booking_tag_key + '\'' +
                    ", tgq_info=" + tgq_info +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order is max_seats, price_str, price, tax, tax_str, cabin_name, plane_type,
         * cabin_class, cabin, price_key, booking_tag_key, tgq_info. The constructor reads in exactly this
         * order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.max_seats);
            dest.writeString(this.price_str);
            dest.writeString(this.price);
            dest.writeString(this.tax);
            dest.writeString(this.tax_str);
            dest.writeString(this.cabin_name);
            dest.writeString(this.plane_type);
            dest.writeString(this.cabin_class);
            dest.writeString(this.cabin);
            dest.writeString(this.price_key);
            dest.writeString(this.booking_tag_key);
            dest.writeSerializable(this.tgq_info);
        }

        /**
         * The outer constructor passes this to createTypedArrayList to build each price option.
         */
        public static final Creator<PriceInfoBean> CREATOR = new Creator<PriceInfoBean>() {
            @Override
            public PriceInfoBean createFromParcel(Parcel in) {
                return new PriceInfoBean(in);
            }

            @Override
            public PriceInfoBean[] newArray(int size) {
                return new PriceInfoBean[size];
            }
        };

        /**
         * TgqInfoBean is Serializable rather than Parcelable, so it travels inside PriceInfoBean
         * through writeSerializable and readSerializable. Java serialization writes the whole
         * object graph, so each stored List must itself be serializable or writing the parcel
         * throws.
         */
        public static class TgqInfoBean implements Serializable {
            /**
             * All eight lists may be null. No getter substitutes an empty list for a missing one.
             */
            private List<String> change_info;
            private List<String> luggage_info;
            private List<String> luggage_remark;
            private List<String> penalty_info;
            private List<String> price_reamrk;
            private List<String> refund_change_remark;
            private List<String> refund_info;
            private List<String> trans_info;

            public List<String> getChange_info() {
                return change_info;
            }

            public void setChange_info(List<String> change_info) {
                this.change_info = change_info;
            }

            public List<String> getLuggage_info() {
                return luggage_info;
            }

            public void setLuggage_info(List<String> luggage_info) {
                this.luggage_info = luggage_info;
            }

            public List<String> getLuggage_remark() {
                return luggage_remark;
            }

            public void setLuggage_remark(List<String> luggage_remark) {
                this.luggage_remark = luggage_remark;
            }

            public List<String> getPenalty_info() {
                return penalty_info;
            }

            public void setPenalty_info(List<String> penalty_info) {
                this.penalty_info = penalty_info;
            }

            public List<String> getPrice_reamrk() {
                return price_reamrk;
            }

            public void setPrice_reamrk(List<String> price_reamrk) {
                this.price_reamrk = price_reamrk;
            }

            public List<String> getRefund_change_remark() {
                return refund_change_remark;
            }

            public void setRefund_change_remark(List<String> refund_change_remark) {
                this.refund_change_remark = refund_change_remark;
            }

            public List<String> getRefund_info() {
                return refund_info;
            }

            public void setRefund_info(List<String> refund_info) {
                this.refund_info = refund_info;
            }

            public List<String> getTrans_info() {
                return trans_info;
            }

            public void setTrans_info(List<String> trans_info) {
                this.trans_info = trans_info;
            }
        }
    }
}
