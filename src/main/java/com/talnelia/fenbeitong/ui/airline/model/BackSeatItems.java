/*
 * Carries the go and back Flight objects, two tax amounts, two area ids, two image URLs, a person
 * limit and a list of seat offers. Each offer pairs a go and a back seat, discount, Stipulate and
 * vendor id. Both the outer class and SeatItemsBean write their fields to a Parcel in a fixed
 * sequence and read them back in that same sequence. That sequence differs from the order the
 * fields are declared in, so any change must be made in writeToParcel and the Parcel constructor
 * together, at the same position.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BackSeatItems implements Parcelable {

    private Flight go_flight_info;
    private Flight back_flight_info;
    private double airport_tax;
    private double fuel_tax;
    private String departure_area_id;
    private String arrival_area_id;
    private String airline_logo_and_name_url;
    private String share_airline_logo_and_name_url;

    /**
     * Declared after the URL fields but parcelled before them.
     */
    private List<SeatItemsBean> seatItems;
    private int limit_person;



    public BackSeatItems() {
    }

    /**
     * Reads go_flight_info, back_flight_info, the two taxes, the two area ids, seatItems and
     * limit_person, then the two URL strings. This matches writeToParcel, not the field
     * declarations above.
     */
    protected BackSeatItems(Parcel in) {
        go_flight_info = in.readParcelable(Flight.class.getClassLoader());
        back_flight_info = in.readParcelable(Flight.class.getClassLoader());
        airport_tax = in.readDouble();
        fuel_tax = in.readDouble();
        departure_area_id = in.readString();
        arrival_area_id = in.readString();
        // Rebuilds each element through SeatItemsBean.CREATOR. A list written as null comes back
        // null rather than empty.
        seatItems = in.createTypedArrayList(SeatItemsBean.CREATOR);
        limit_person = in.readInt();
        airline_logo_and_name_url = in.readString();
        share_airline_logo_and_name_url = in.readString();
    }


    /**
     * Android finds this static field by the name CREATOR. newArray only allocates the array; its
     * slots start as null.
     */
    public static final Creator<BackSeatItems> CREATOR = new Creator<BackSeatItems>() {
        @Override
        public BackSeatItems createFromParcel(Parcel in) {
            return new BackSeatItems(in);
        }

        @Override
        public BackSeatItems[] newArray(int size) {
            return new BackSeatItems[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name so readParcelable can recreate each Flight with
        // Flight's class loader. A null flight is written as a null marker and read back as null.
        dest.writeParcelable(go_flight_info, flags);
        dest.writeParcelable(back_flight_info, flags);
        // The taxes use writeDouble, paired with readDouble. Switching one side to another width
        // without the other would shift every later field.
        dest.writeDouble(airport_tax);
        dest.writeDouble(fuel_tax);
        dest.writeString(departure_area_id);
        dest.writeString(arrival_area_id);
        dest.writeTypedList(seatItems);
        dest.writeInt(limit_person);
        dest.writeString(airline_logo_and_name_url);
        dest.writeString(share_airline_logo_and_name_url);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getDeparture_area_id() {
        return departure_area_id;
    }

    public void setDeparture_area_id(String departure_area_id) {
        this.departure_area_id = departure_area_id;
    }

    public String getArrival_area_id() {
        return arrival_area_id;
    }

    public void setArrival_area_id(String arrival_area_id) {
        this.arrival_area_id = arrival_area_id;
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

    public int getLimit_person() {
        return limit_person;
    }

    public void setLimit_person(int limit_person) {
        this.limit_person = limit_person;
    }

    public Flight getGo_flight_info() {
        return go_flight_info;
    }

    public void setGo_flight_info(Flight go_flight_info) {
        this.go_flight_info = go_flight_info;
    }

    public Flight getBack_flight_info() {
        return back_flight_info;
    }

    public void setBack_flight_info(Flight back_flight_info) {
        this.back_flight_info = back_flight_info;
    }

    public List<SeatItemsBean> getSeatItems() {
        return seatItems;
    }

    public void setSeatItems(List<SeatItemsBean> seatItems) {
        this.seatItems = seatItems;
    }

    /**
     * One seat offer. It holds a go and a back SeatInfo, a discount and a Stipulate for each
     * direction, vendor ids as strings, a total sale price, tags, its own limit_person separate
     * from the outer one, a flag, and display strings for the rule, status, logos and baggage.
     */
    public static class SeatItemsBean implements Parcelable{

        private String product_name;
        private String go_vendor_id;
        private String back_vendor_id;
        private int total_sale_price;
        private double go_discount;
        private double back_Discount;

        private String service_class;
        private SeatInfo go_seat_item;
        private SeatInfo back_seat_item;
        private Stipulate go_stipulate;
        private Stipulate back_stipulate;
        private List<String> tags;
        private int limit_person;
        /**
         * fastjson binds the JSON key is_flag_ship to this field through the annotation rather
         * than through accessor naming.
         */
        @JSONField(name = "is_flag_ship")
        private boolean is_flag_ship;
        private String stipulate_name;
        private String seat_status;
        private String airline_logo_and_name_url;
        private String share_airline_logo_and_name_url;
        private String baggage_name;
        private String baggage_color;

        public SeatItemsBean() {

        }

        /**
         * Reads in write order: the two SeatInfo objects, the two discounts, total_sale_price,
         * service_class, product_name, the two Stipulate objects, the two vendor ids, tags,
         * limit_person, the flag byte, then six strings. Follow writeToParcel, not the
         * declarations, when editing.
         */
        protected SeatItemsBean(Parcel in) {
            go_seat_item = in.readParcelable(SeatInfo.class.getClassLoader());
            back_seat_item = in.readParcelable(SeatInfo.class.getClassLoader());
            go_discount = in.readDouble();
            back_Discount = in.readDouble();
            total_sale_price = in.readInt();
            service_class = in.readString();
            product_name = in.readString();
            go_stipulate = in.readParcelable(Stipulate.class.getClassLoader());
            back_stipulate = in.readParcelable(Stipulate.class.getClassLoader());
            go_vendor_id = in.readString();
            back_vendor_id = in.readString();
            // createStringArrayList returns null when writeStringList was given null; otherwise it
            // returns a new list holding the strings.
            tags = in.createStringArrayList();
            limit_person = in.readInt();
            // The boolean travels as one byte, and any nonzero byte reads as true. A written 1
            // gives true and a written 0 gives false.
            is_flag_ship = in.readByte() != 0;
            stipulate_name = in.readString();
            seat_status = in.readString();
            airline_logo_and_name_url = in.readString();
            share_airline_logo_and_name_url = in.readString();
            baggage_name = in.readString();
            baggage_color = in.readString();
        }

        /**
         * The creator that createTypedArrayList in the outer class uses to rebuild each element of
         * seatItems.
         */
        public static final Creator<SeatItemsBean> CREATOR = new Creator<SeatItemsBean>() {
            @Override
            public SeatItemsBean createFromParcel(Parcel in) {
                return new SeatItemsBean(in);
            }

            @Override
            public SeatItemsBean[] newArray(int size) {
                return new SeatItemsBean[size];
            }
        };

        public SeatInfo getGo_seat_item() {
            return go_seat_item;
        }

        public void setGo_seat_item(SeatInfo go_seat_item) {
            this.go_seat_item = go_seat_item;
        }

        public SeatInfo getBack_seat_item() {
            return back_seat_item;
        }

        public void setBack_seat_item(SeatInfo back_seat_item) {
            this.back_seat_item = back_seat_item;
        }

        public String getGo_vendor_id() {
            return go_vendor_id;
        }

        public void setGo_vendor_id(String go_vendor_id) {
            this.go_vendor_id = go_vendor_id;
        }

        public String getBack_vendor_id() {
            return back_vendor_id;
        }

        public void setBack_vendor_id(String back_vendor_id) {
            this.back_vendor_id = back_vendor_id;
        }

        public String getService_class() {
            return service_class;
        }

        public void setService_class(String service_class) {
            this.service_class = service_class;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public Stipulate getGo_stipulate() {
            return go_stipulate;
        }

        public void setGo_stipulate(Stipulate go_stipulate) {
            this.go_stipulate = go_stipulate;
        }

        public Stipulate getBack_stipulate() {
            return back_stipulate;
        }

        public void setBack_stipulate(Stipulate back_stipulate) {
            this.back_stipulate = back_stipulate;
        }


        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public int getLimit_person() {
            return limit_person;
        }

        public void setLimit_person(int limit_person) {
            this.limit_person = limit_person;
        }

        public boolean is_flag_ship() {
            return is_flag_ship;
        }


        public void setIs_flag_ship(boolean is_flag_ship) {
            this.is_flag_ship = is_flag_ship;
        }

        public String getStipulate_name() {
            return stipulate_name;
        }

        public void setStipulate_name(String stipulate_name) {
            this.stipulate_name = stipulate_name;
        }

        public String getSeat_status() {
            return seat_status;
        }

        public void setSeat_status(String seat_status) {
            this.seat_status = seat_status;
        }

        public double getGo_discount() {
            return go_discount;
        }

        public void setGo_discount(double go_discount) {
            this.go_discount = go_discount;
        }

        public double getBack_Discount() {
            return back_Discount;
        }

        public void setBack_Discount(double back_Discount) {
            this.back_Discount = back_Discount;
        }

        public int getTotal_sale_price() {
            return total_sale_price;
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

        /**
         * No range check: a zero or negative total is stored as given.
         */
        public void setTotal_sale_price(int total_sale_price) {
            this.total_sale_price = total_sale_price;
        }

        public String getBaggage_name() {
            return baggage_name;
        }

        public void setBaggage_name(String baggage_name) {
            this.baggage_name = baggage_name;
        }

        public String getBaggage_color() {
            return baggage_color;
        }

        public void setBaggage_color(String baggage_color) {
            this.baggage_color = baggage_color;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Every write here has a read at the same position in the Parcel constructor. A new
            // field needs both, at the same index.
            dest.writeParcelable(go_seat_item, flags);
            dest.writeParcelable(back_seat_item, flags);
            dest.writeDouble(go_discount);
            dest.writeDouble(back_Discount);
            dest.writeInt(total_sale_price);
            dest.writeString(service_class);
            dest.writeString(product_name);
            dest.writeParcelable(go_stipulate, flags);
            dest.writeParcelable(back_stipulate, flags);
            dest.writeString(go_vendor_id);
            dest.writeString(back_vendor_id);
            dest.writeStringList(tags);
            dest.writeInt(limit_person);
            // Counterpart of the readByte check in the constructor: true becomes 1 and false
            // becomes 0.
            dest.writeByte((byte) (is_flag_ship ? 1 : 0));
            dest.writeString(stipulate_name);
            dest.writeString(seat_status);
            dest.writeString(airline_logo_and_name_url);
            dest.writeString(share_airline_logo_and_name_url);
            dest.writeString(baggage_name);
            dest.writeString(baggage_color);
        }

    }
}
