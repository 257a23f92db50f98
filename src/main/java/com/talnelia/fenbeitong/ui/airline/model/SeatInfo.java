/*
 * Holds one seat offer, filled from JSON through fastjson and passed between Android components as
 * a Parcelable. It nests SegmentInfo, Stipulate, BouncePolicy, TagInfo, PriceInfo and Flight
 * objects alongside its own prices, discount and flags. It also keeps UI state: the clicked
 * position, ticket availability and a changed price. writeToParcel and the protected Parcel
 * constructor must handle every field in one identical order, and CREATOR links the two for the
 * framework.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SeatInfo implements Parcelable, Model {

    /**
     * 标记点击的位置
     */
    private int clickPos;

    private int vendor_id;
    /**
     * Fixes the JSON key to is_official for this field; its accessors are is_official() and
     * setIs_official rather than the usual isX or getX pair.
     */
    @JSONField(name = "is_official")
    private boolean is_official;
    @JSONField(name = "is_flag_ship")
    private boolean is_flag_ship;
    private TagInfo tag_info;
    private String cabin;
    private String seat_status;
    private float discount;
    private String seat_msg;
    private int par_price;
    private String seat_type;
    private int settle_price;
    private String service_class;
    private BouncePolicy policy_info;
    private SegmentInfo segment_info;
    private Stipulate stipulate;

    private String product_name;
    private List<String> tags;
    private double gap_price;
    /**
     * 是否有票
     */
    private boolean hasTicket;
    /**
     * 价格是否有变动
     */
    private boolean isChangePrice;
    /***
     * 新的票价
     */
    private double newPrice;


    private String airline_logo_and_name_url;
    private String share_airline_logo_and_name_url;

    public double getGap_price() {
        return gap_price;
    }

    public void setGap_price(double gap_price) {
        this.gap_price = gap_price;
    }

    /**
     * Starts every newly built seat as having a ticket, with no price change and clickPos at -1,
     * so an unset click position differs from position 0. The Parcel constructor does not run
     * these defaults and takes each value from the parcel instead.
     */
    public SeatInfo() {
        hasTicket = true;
        isChangePrice = false;
        clickPos = -1;
    }

    public int getClickPos() {
        return clickPos;
    }

    public void setClickPos(int clickPos) {
        this.clickPos = clickPos;
    }

    public boolean isHasTicket() {
        return hasTicket;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    /**
     * Declared among the accessors rather than with the other fields, but still written and read
     * in the parcel, right after stipulate.
     */
    private PriceInfo price_info;

    public PriceInfo getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfo price_info) {
        this.price_info = price_info;
    }

    public Flight getFlight() {
        return mFlight;
    }

    public void setFlight(Flight mFlight) {
        this.mFlight = mFlight;
    }

    /**
     * Exposed as flight through getFlight and setFlight, while the field itself keeps the m
     * prefix; it is parcelled after price_info.
     */
    private Flight mFlight;

    public String getCabin() {
        return cabin;
    }

    public void setCabin(String cabin) {
        this.cabin = cabin;
    }

    public String getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(String seat_status) {
        this.seat_status = seat_status;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getSeat_msg() {
        return seat_msg;
    }

    public void setSeat_msg(String seat_msg) {
        this.seat_msg = seat_msg;
    }

    public int getPar_price() {
        return par_price;
    }

    public void setPar_price(int par_price) {
        this.par_price = par_price;
    }

    public String getSeat_type() {
        return seat_type;
    }

    public void setSeat_type(String seat_type) {
        this.seat_type = seat_type;
    }

    public int getSettle_price() {
        return settle_price;
    }

    public void setSettle_price(int settle_price) {
        this.settle_price = settle_price;
    }

    public String getService_class() {
        return service_class;
    }

    public void setService_class(String service_class) {
        this.service_class = service_class;
    }

    public BouncePolicy getPolicy_info() {
        return policy_info;
    }

    public void setPolicy_info(BouncePolicy policy_info) {
        this.policy_info = policy_info;
    }

    public SegmentInfo getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(SegmentInfo segment_info) {
        this.segment_info = segment_info;
    }

    public Stipulate getStipulate() {
        return stipulate;
    }

    public void setStipulate(Stipulate stipulate) {
        this.stipulate = stipulate;
    }

    public boolean is_official() {
        return is_official;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    public TagInfo getTag_info() {
        return tag_info;
    }

    public void setTag_info(TagInfo tag_info) {
        this.tag_info = tag_info;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * The getter is isChangePrice and the setter is setChangePrice; the flag starts false and
     * changes only through the setter or the parcel.
     */
    public boolean isChangePrice() {
        return isChangePrice;
    }

    public void setChangePrice(boolean changePrice) {
        isChangePrice = changePrice;
    }

    public boolean is_flag_ship() {
        return is_flag_ship;
    }

    public void setIs_flag_ship(boolean is_flag_ship) {
        this.is_flag_ship = is_flag_ship;
    }

    /**
     * Holds 0.0 until set, whatever isChangePrice says; nothing in this class ties the two
     * together.
     */
    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in a fixed order that the Parcel constructor mirrors read for read;
        // vendor_id and clickPos go first although they are declared in the other order. Adding a
        // field means adding it at the same spot in both methods, or every later read lands on the
        // wrong bytes.
        dest.writeInt(this.vendor_id);
        dest.writeInt(this.clickPos);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.is_official ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_flag_ship ? (byte) 1 : (byte) 0);
        // writeParcelable records the nested object's class name before its data and writes a null
        // marker when the field is null, so a null nested object comes back as null.
        dest.writeParcelable(this.tag_info, flags);
        dest.writeString(this.cabin);
        dest.writeString(this.seat_status);
        dest.writeFloat(this.discount);
        dest.writeString(this.seat_msg);
        dest.writeInt(this.par_price);
        dest.writeString(this.seat_type);
        dest.writeInt(this.settle_price);
        dest.writeString(this.service_class);
        dest.writeParcelable(this.policy_info, flags);
        dest.writeParcelable(this.segment_info, flags);
        dest.writeParcelable(this.stipulate, flags);
        dest.writeParcelable(this.price_info, flags);
        dest.writeParcelable(this.mFlight, flags);
        dest.writeString(this.product_name);
        // A null tags list is written as a length of -1 and comes back as null from
        // createStringArrayList; an empty list stays empty.
        dest.writeStringList(this.tags);
        dest.writeDouble(this.gap_price);
        dest.writeByte(this.hasTicket ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isChangePrice ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.newPrice);
        dest.writeString(this.airline_logo_and_name_url);
        dest.writeString(this.share_airline_logo_and_name_url);
    }

    protected SeatInfo(Parcel in) {
        this.vendor_id = in.readInt();
        this.clickPos = in.readInt();
        this.is_official = in.readByte() != 0;
        this.is_flag_ship = in.readByte() != 0;
        // Each nested readParcelable uses that type's class loader so the framework can resolve
        // the class name stored in the parcel.
        this.tag_info = in.readParcelable(TagInfo.class.getClassLoader());
        this.cabin = in.readString();
        this.seat_status = in.readString();
        this.discount = in.readFloat();
        this.seat_msg = in.readString();
        this.par_price = in.readInt();
        this.seat_type = in.readString();
        this.settle_price = in.readInt();
        this.service_class = in.readString();
        this.policy_info = in.readParcelable(BouncePolicy.class.getClassLoader());
        this.segment_info = in.readParcelable(SegmentInfo.class.getClassLoader());
        this.stipulate = in.readParcelable(Stipulate.class.getClassLoader());
        this.price_info = in.readParcelable(PriceInfo.class.getClassLoader());
        this.mFlight = in.readParcelable(Flight.class.getClassLoader());
        this.product_name = in.readString();
        this.tags = in.createStringArrayList();
        this.gap_price = in.readDouble();
        this.hasTicket = in.readByte() != 0;
        this.isChangePrice = in.readByte() != 0;
        this.newPrice = in.readDouble();
        this.airline_logo_and_name_url = in.readString();
        this.share_airline_logo_and_name_url = in.readString();
    }

    /**
     * Framework entry point for unparceling: createFromParcel delegates to the protected
     * constructor, and newArray sizes arrays for typed list reads such as the one in SeatItems.
     */
    public static final Creator<SeatInfo> CREATOR = new Creator<SeatInfo>() {
        @Override
        public SeatInfo createFromParcel(Parcel source) {
            return new SeatInfo(source);
        }

        @Override
        public SeatInfo[] newArray(int size) {
            return new SeatInfo[size];
        }
    };
}
