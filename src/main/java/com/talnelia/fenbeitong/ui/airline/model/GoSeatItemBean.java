/*
 * Holds one seat offer for a flight and lets it move between Android components as a Parcel. The
 * outer bean keeps flat scalar fields plus five nested Parcelable beans for the segment, the price
 * breakdown, the fare rules, a tag and a policy. Each nested bean writes and reads its own fields
 * through its own CREATOR. Serialization runs writeToParcel, which writes every field in a fixed
 * order. Deserialization runs the protected Parcel constructor through CREATOR, which must read
 * the same fields in the same order with the same types. All state sits in mutable fields with
 * plain getters and setters, and no method checks or derives a value.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoSeatItemBean implements Parcelable {

    /**
     * Written first by writeToParcel, so it must also stay the first value read in the Parcel
     * constructor, or every later field would be read from the wrong position.
     */
    private int seat_type;
    private SegmentInfoBean segment_info;
    private PriceInfoBean price_info;
    private StipulateBean stipulate;
    private String seat_status;
    /**
     * The segment and fare-rule beans each hold their own cabin string as well, and the three
     * copies are stored separately.
     */
    private String cabin;
    /**
     * Separate from PriceInfoBean.discount. Nothing in this class copies one into the other, so
     * each one is only as current as its own setter call.
     */
    private double discount;
    private String product_name;
    /**
     * Independent of the par_price fields in StipulateBean and PriceInfoBean, so setting one
     * leaves the others unchanged.
     */
    private int par_price;
    private int service_class;
    private TagInfoBean tag_info;
    /**
     * Booleans cross the parcel as a single byte, 1 for true and 0 for false. The constructor
     * treats any non-zero byte as true.
     */
    private boolean is_official;
    private int settle_price;
    private PolicyInfoBean policy_info;
    /**
     * SegmentInfoBean has its own seat_msg as well, and the two are never synchronized here.
     */
    private String seat_msg;
    private int vendor_id;
    private boolean is_flag_ship;
    /**
     * May be null. writeStringList writes a null list as a length of -1, and createStringArrayList
     * turns that back into null, while a non-null list comes back as a new ArrayList with the same
     * strings.
     */
    private List<String> tags;

    /**
     * Leaves every field at its Java default of 0, 0.0, false or null. A bean built this way and
     * parcelled at once writes nulls for all nested beans and strings, and those nulls come back
     * as null.
     */
    public GoSeatItemBean() {

    }

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel. Each read consumes the next value,
     * so this sequence must mirror the write sequence exactly. Adding, removing or reordering a
     * field on one side only would misalign every later read.
     */
    protected GoSeatItemBean(Parcel in) {
        seat_type = in.readInt();
        // readParcelable reads the class name that writeParcelable stored, then uses this class
        // loader to find that class's CREATOR. A null written on the other side is read back as
        // null.
        segment_info = in.readParcelable(SegmentInfoBean.class.getClassLoader());
        price_info = in.readParcelable(PriceInfoBean.class.getClassLoader());
        stipulate = in.readParcelable(StipulateBean.class.getClassLoader());
        seat_status = in.readString();
        cabin = in.readString();
        discount = in.readDouble();
        product_name = in.readString();
        par_price = in.readInt();
        service_class = in.readInt();
        tag_info = in.readParcelable(TagInfoBean.class.getClassLoader());
        // Reverses the byte encoding used in writeToParcel: 0 gives false and any other value
        // gives true.
        is_official = in.readByte() != 0;
        settle_price = in.readInt();
        policy_info = in.readParcelable(PolicyInfoBean.class.getClassLoader());
        seat_msg = in.readString();
        vendor_id = in.readInt();
        is_flag_ship = in.readByte() != 0;
        tags = in.createStringArrayList();
    }

    /**
     * Android finds this public static final field by name when it rebuilds a GoSeatItemBean from
     * a parcel, for example through readParcelable or an Intent extra.
     */
    public static final Creator<GoSeatItemBean> CREATOR = new Creator<GoSeatItemBean>() {
        @Override
        public GoSeatItemBean createFromParcel(Parcel in) {
            return new GoSeatItemBean(in);
        }

        @Override
        public GoSeatItemBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null. It is used when a
            // parcel holds an array of these beans.
            return new GoSeatItemBean[size];
        }
    };

    public int getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(int seat_type) {
        this.seat_type = seat_type;
    }

    public SegmentInfoBean getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(SegmentInfoBean segment_info) {
        this.segment_info = segment_info;
    }

    public PriceInfoBean getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfoBean price_info) {
        this.price_info = price_info;
    }

    public StipulateBean getStipulate() {
        return stipulate;
    }

    public void setStipulate(StipulateBean stipulate) {
        this.stipulate = stipulate;
    }

    public String getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(String seat_status) {
        this.seat_status = seat_status;
    }

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public int getPar_price() {
        return par_price;
    }

    public void setPar_price(int par_price) {
        this.par_price = par_price;
    }

    public int getService_class() {
        return service_class;
    }

    public void setService_class(int service_class) {
        this.service_class = service_class;
    }

    public TagInfoBean getTag_info() {
        return tag_info;
    }

    public void setTag_info(TagInfoBean tag_info) {
        this.tag_info = tag_info;
    }

    public boolean isIs_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    public int getSettle_price() {
        return settle_price;
    }

    public void setSettle_price(int settle_price) {
        this.settle_price = settle_price;
    }

    public PolicyInfoBean getPolicy_info() {
        return policy_info;
    }

    public void setPolicy_info(PolicyInfoBean policy_info) {
        this.policy_info = policy_info;
    }

    public String getSeat_msg() {
        return seat_msg;
    }

    public void setSeat_msg(String seat_msg) {
        this.seat_msg = seat_msg;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    public boolean isIs_flag_ship() {
        return is_flag_ship;
    }

    public void setIs_flag_ship(boolean is_flag_ship) {
        this.is_flag_ship = is_flag_ship;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Returns 0 because no field is a file descriptor or another object that needs a content flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it. flags is passed on to each
     * nested bean so that it writes in the same context as this one.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(seat_type);
        dest.writeParcelable(segment_info, flags);
        dest.writeParcelable(price_info, flags);
        dest.writeParcelable(stipulate, flags);
        dest.writeString(seat_status);
        dest.writeString(cabin);
        dest.writeDouble(discount);
        dest.writeString(product_name);
        dest.writeInt(par_price);
        dest.writeInt(service_class);
        dest.writeParcelable(tag_info, flags);
        // The flag is packed into one byte, 1 or 0, which the constructor turns back into a
        // boolean.
        dest.writeByte((byte) (is_official ? 1 : 0));
        dest.writeInt(settle_price);
        dest.writeParcelable(policy_info, flags);
        dest.writeString(seat_msg);
        dest.writeInt(vendor_id);
        dest.writeByte((byte) (is_flag_ship ? 1 : 0));
        dest.writeStringList(tags);
    }

    /**
     * Holds twelve string fields for one flight segment, including airport codes, terminals,
     * flight number, aircraft type, date and times. No value is parsed or checked for format.
     */
    public static class SegmentInfoBean implements Parcelable {

        private String starting_code;
        private String starting_terminal;
        private String flight_no;
        private String seat_msg;
        private String plane_type;
        private String departure_date;
        private String cabin;
        private String destination_terminal;
        /**
         * Stored as a String rather than a boolean, so the parcel keeps whatever text was set,
         * including null.
         */
        private String is_middle_stop;
        private String departure_time;
        private String arrived_time;
        private String destination_code;

        public SegmentInfoBean() {

        }

        /**
         * Reads the twelve strings in the order writeToParcel writes them. Because every field is
         * a string, a swapped pair would not fail; it would quietly exchange the two values, for
         * example departure_time and arrived_time.
         */
        protected SegmentInfoBean(Parcel in) {
            starting_code = in.readString();
            starting_terminal = in.readString();
            flight_no = in.readString();
            seat_msg = in.readString();
            plane_type = in.readString();
            departure_date = in.readString();
            cabin = in.readString();
            destination_terminal = in.readString();
            is_middle_stop = in.readString();
            departure_time = in.readString();
            arrived_time = in.readString();
            destination_code = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(starting_code);
            dest.writeString(starting_terminal);
            dest.writeString(flight_no);
            dest.writeString(seat_msg);
            dest.writeString(plane_type);
            dest.writeString(departure_date);
            dest.writeString(cabin);
            dest.writeString(destination_terminal);
            dest.writeString(is_middle_stop);
            dest.writeString(departure_time);
            dest.writeString(arrived_time);
            dest.writeString(destination_code);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Needed for readParcelable in the outer bean's constructor, which finds this CREATOR
         * through SegmentInfoBean's class loader.
         */
        public static final Creator<SegmentInfoBean> CREATOR = new Creator<SegmentInfoBean>() {
            @Override
            public SegmentInfoBean createFromParcel(Parcel in) {
                return new SegmentInfoBean(in);
            }

            @Override
            public SegmentInfoBean[] newArray(int size) {
                return new SegmentInfoBean[size];
            }
        };

        public String getStarting_code() {
            return starting_code;
        }

        public void setStarting_code(String starting_code) {
            this.starting_code = starting_code;
        }

        public String getStarting_terminal() {
            return starting_terminal;
        }

        public void setStarting_terminal(String starting_terminal) {
            this.starting_terminal = starting_terminal;
        }

        public String getFlight_no() {
            return flight_no;
        }

        public void setFlight_no(String flight_no) {
            this.flight_no = flight_no;
        }

        public String getSeat_msg() {
            return seat_msg;
        }

        public void setSeat_msg(String seat_msg) {
            this.seat_msg = seat_msg;
        }

        public String getPlane_type() {
            return plane_type;
        }

        public void setPlane_type(String plane_type) {
            this.plane_type = plane_type;
        }

        public String getDeparture_date() {
            return departure_date;
        }

        public void setDeparture_date(String departure_date) {
            this.departure_date = departure_date;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getDestination_terminal() {
            return destination_terminal;
        }

        public void setDestination_terminal(String destination_terminal) {
            this.destination_terminal = destination_terminal;
        }

        public String getIs_middle_stop() {
            return is_middle_stop;
        }

        public void setIs_middle_stop(String is_middle_stop) {
            this.is_middle_stop = is_middle_stop;
        }

        public String getDeparture_time() {
            return departure_time;
        }

        public void setDeparture_time(String departure_time) {
            this.departure_time = departure_time;
        }

        public String getArrived_time() {
            return arrived_time;
        }

        public void setArrived_time(String arrived_time) {
            this.arrived_time = arrived_time;
        }

        public String getDestination_code() {
            return destination_code;
        }

        public void setDestination_code(String destination_code) {
            this.destination_code = destination_code;
        }
    }

    /**
     * Holds the fare-rule texts for refund, modify and change, plus a comment, the cabin and an
     * int par_price. In the parcel these appear as six strings followed by one int.
     */
    public static class StipulateBean implements Parcelable {

        private String stipulate_name;
        private String refund_stipulate;
        private String modify_stipulate;
        private String cabin;
        private String change_stipulate;
        private String comment;
        private int par_price;

        public StipulateBean() {

        }

        /**
         * The six strings must be read before the int, as writeToParcel writes them. Reading
         * par_price earlier would take the first string's stored length as the price.
         */
        protected StipulateBean(Parcel in) {
            stipulate_name = in.readString();
            refund_stipulate = in.readString();
            modify_stipulate = in.readString();
            cabin = in.readString();
            change_stipulate = in.readString();
            comment = in.readString();
            par_price = in.readInt();
        }

        public static final Creator<StipulateBean> CREATOR = new Creator<StipulateBean>() {
            @Override
            public StipulateBean createFromParcel(Parcel in) {
                return new StipulateBean(in);
            }

            @Override
            public StipulateBean[] newArray(int size) {
                return new StipulateBean[size];
            }
        };

        public String getStipulate_name() {
            return stipulate_name;
        }

        public void setStipulate_name(String stipulate_name) {
            this.stipulate_name = stipulate_name;
        }

        public String getRefund_stipulate() {
            return refund_stipulate;
        }

        public void setRefund_stipulate(String refund_stipulate) {
            this.refund_stipulate = refund_stipulate;
        }

        public String getModify_stipulate() {
            return modify_stipulate;
        }

        public void setModify_stipulate(String modify_stipulate) {
            this.modify_stipulate = modify_stipulate;
        }

        public String getCabin() {
            return cabin;
        }

        public void setCabin(String cabin) {
            this.cabin = cabin;
        }

        public String getChange_stipulate() {
            return change_stipulate;
        }

        public void setChange_stipulate(String change_stipulate) {
            this.change_stipulate = change_stipulate;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getPar_price() {
            return par_price;
        }

        public void setPar_price(int par_price) {
            this.par_price = par_price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stipulate_name);
            dest.writeString(refund_stipulate);
            dest.writeString(modify_stipulate);
            dest.writeString(cabin);
            dest.writeString(change_stipulate);
            dest.writeString(comment);
            dest.writeInt(par_price);
        }
    }

    /**
     * Holds a price breakdown of whole-number amounts plus a double discount. The class only
     * stores these amounts and computes no total or tax sum from them.
     */
    public static class PriceInfoBean implements Parcelable {

        private int settle_price;
        private int airport_tax;
        /**
         * The only non-int field. It is read and written with readDouble and writeDouble in third
         * position, so changing its type on one side only would shift every field after it.
         */
        private double discount;
        private int fuel_tax;
        private int par_price;
        private int sale_price;
        private int add_price;


        public PriceInfoBean() {

        }

        /**
         * Mirrors writeToParcel: int, int, double, then four ints. Its order matches the field
         * declarations, which makes a new field easy to place consistently.
         */
        protected PriceInfoBean(Parcel in) {
            settle_price = in.readInt();
            airport_tax = in.readInt();
            discount = in.readDouble();
            fuel_tax = in.readInt();
            par_price = in.readInt();
            sale_price = in.readInt();
            add_price = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(settle_price);
            dest.writeInt(airport_tax);
            dest.writeDouble(discount);
            dest.writeInt(fuel_tax);
            dest.writeInt(par_price);
            dest.writeInt(sale_price);
            dest.writeInt(add_price);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        public int getSettle_price() {
            return settle_price;
        }

        public void setSettle_price(int settle_price) {
            this.settle_price = settle_price;
        }

        public int getAirport_tax() {
            return airport_tax;
        }

        public void setAirport_tax(int airport_tax) {
            this.airport_tax = airport_tax;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getFuel_tax() {
            return fuel_tax;
        }

        public void setFuel_tax(int fuel_tax) {
            this.fuel_tax = fuel_tax;
        }

        public int getPar_price() {
            return par_price;
        }

        public void setPar_price(int par_price) {
            this.par_price = par_price;
        }

        public int getSale_price() {
            return sale_price;
        }

        public void setSale_price(int sale_price) {
            this.sale_price = sale_price;
        }

        public int getAdd_price() {
            return add_price;
        }

        public void setAdd_price(int add_price) {
            this.add_price = add_price;
        }
    }

    /**
     * Wraps a single name string, and its parcel form is just that string, so a null name comes
     * back as null.
     */
    public static class TagInfoBean implements Parcelable {

        private String name;

        public TagInfoBean() {

        }

        protected TagInfoBean(Parcel in) {
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<TagInfoBean> CREATOR = new Creator<TagInfoBean>() {
            @Override
            public TagInfoBean createFromParcel(Parcel in) {
                return new TagInfoBean(in);
            }

            @Override
            public TagInfoBean[] newArray(int size) {
                return new TagInfoBean[size];
            }
        };

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Wraps a single policy_id string and parcels only that string, so a bean with no id set is
     * read back with a null id.
     */
    public static class PolicyInfoBean implements Parcelable {

        private String policy_id;

        public PolicyInfoBean() {

        }

        protected PolicyInfoBean(Parcel in) {
            policy_id = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(policy_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PolicyInfoBean> CREATOR = new Creator<PolicyInfoBean>() {
            @Override
            public PolicyInfoBean createFromParcel(Parcel in) {
                return new PolicyInfoBean(in);
            }

            @Override
            public PolicyInfoBean[] newArray(int size) {
                return new PolicyInfoBean[size];
            }
        };

        public String getPolicy_id() {
            return policy_id;
        }

        public void setPolicy_id(String policy_id) {
            this.policy_id = policy_id;
        }
    }
}
