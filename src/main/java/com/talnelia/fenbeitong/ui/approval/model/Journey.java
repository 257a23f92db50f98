/*
 * Holds one trip or purchase item of an approval request. It moves between Android components as a
 * Parcelable, between JSON and objects through fastjson annotations, and into list adapters as a
 * MultiItemEntity whose view type is itemType. Most members are plain accessors. The logic lives
 * in compareTo, which orders items by start date, and in the Parcel constructor, which must read
 * fields in exactly the order writeToParcel writes them. MallPriceStructureBean is a nested
 * Parcelable price breakdown that each journey parcels along with its other fields.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.purchase.model.AddressItemRequest;
import com.talnelia.fenbeitong.ui.purchase.model.Product;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Journey implements Parcelable, MultiItemEntity, Comparable<Journey> {

    /**
     * Named integer codes offered to callers; nothing in this class checks itemType against them,
     * and the two flight codes are distinct values.
     */
    public static final int FLIGHT = 7;
    public static final int INTER_FLIGHT = 40;

    public static final int TRAIN = 15;
    public static final int HOTEL = 11;
    public static final int CAR = 3;

    /**
     * Static accessor returning the same value as the FLIGHT constant, for callers that need a
     * method rather than a field.
     */
    public static int getFLIGHT() {
        return FLIGHT;
    }

    /**
     * Mapped to and from the JSON key "type" rather than "itemType", and returned by getItemType,
     * which the multi-item adapter reads to pick a row layout.
     */
    @JSONField(name = "type")
    private int itemType;

    private String start_city_id;

    /**
     * Left out when fastjson serializes this object, yet still filled when JSON is parsed and
     * still carried through the Parcel; arrival_city_name below is handled the same way.
     */
    @JSONField(serialize = false)
    private String start_city_name;

    private String arrival_city_id;
    @JSONField(serialize = false)
    private String arrival_city_name;

    private String start_time;

    private String end_time;

    private boolean avaliable;

    private int person_count;
    private String start_city;
    private String arrival_city;

    private double estimated_amount;

    private String start_description;
    private String arrival_description;

    /**
     * All four station lists are parceled as typed lists, so a null list comes back as null and an
     * empty list as empty; JourneyListCreate.Builder.setStation fills the first two with one
     * station each.
     */
    private List<FenbeiCity.StationListBean> start_station_list;
    private List<FenbeiCity.StationListBean> arrival_station_list;
    private List<FenbeiCity.StationListBean> start_all_station_list;
    private List<FenbeiCity.StationListBean> arrival_all_station_list;
    private List<Product> mall_list;
    /**
     * Has no access modifier, so classes in this package can reach it directly as well as through
     * its accessors; it is parceled through Java serialization, not as a Parcelable.
     */
    AddressItemRequest address_info; //商品收货地址
    private MallPriceStructureBean mall_price_structure;


    private String order_reason;

    private String order_reason_desc;

    private CostAttribution cost_attribution_name;

    /**
     * Rebuilt from a Parcel by createTypedArrayList with CustomFieldBean.CREATOR, which yields an
     * ArrayList matching this declared type.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private int trip_type;
    private String back_start_time;

    public String getBack_start_time() {
        return back_start_time;
    }

    public void setBack_start_time(String back_start_time) {
        this.back_start_time = back_start_time;
    }

    public int getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(int trip_type) {
        this.trip_type = trip_type;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public int getPerson_count() {
        return person_count;
    }

    public void setPerson_count(int person_count) {
        this.person_count = person_count;
    }

    public CostAttribution getCost_attribution_name() {
        return cost_attribution_name;
    }

    public void setCost_attribution_name(CostAttribution cost_attribution_name) {
        this.cost_attribution_name = cost_attribution_name;
    }

    public String getOrder_reason_desc() {
        return order_reason_desc;
    }

    public void setOrder_reason_desc(String order_reason_desc) {
        this.order_reason_desc = order_reason_desc;
    }

    public List<Product> getMall_list() {
        return mall_list;
    }

    public void setMall_list(List<Product> mall_list) {
        this.mall_list = mall_list;
    }

    public AddressItemRequest getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressItemRequest address_info) {
        this.address_info = address_info;
    }

    public MallPriceStructureBean getMall_price_structure() {
        return mall_price_structure;
    }

    public void setMall_price_structure(MallPriceStructureBean mall_price_structure) {
        this.mall_price_structure = mall_price_structure;
    }

    public String getOrder_reason() {
        return order_reason;
    }

    public void setOrder_reason(String order_reason) {
        this.order_reason = order_reason;
    }

    public List<FenbeiCity.StationListBean> getStart_all_station_list() {
        return start_all_station_list;
    }

    public void setStart_all_station_list(List<FenbeiCity.StationListBean> start_all_station_list) {
        this.start_all_station_list = start_all_station_list;
    }

    public List<FenbeiCity.StationListBean> getArrival_all_station_list() {
        return arrival_all_station_list;
    }

    public void setArrival_all_station_list(List<FenbeiCity.StationListBean> arrival_all_station_list) {
        this.arrival_all_station_list = arrival_all_station_list;
    }

    public String getStart_description() {
        return start_description;
    }

    public void setStart_description(String start_description) {
        this.start_description = start_description;
    }

    public String getArrival_description() {
        return arrival_description;
    }

    public void setArrival_description(String arrival_description) {
        this.arrival_description = arrival_description;
    }


    public List<FenbeiCity.StationListBean> getStart_station_list() {
        return start_station_list;
    }

    public void setStart_station_list(List<FenbeiCity.StationListBean> start_station_list) {
        this.start_station_list = start_station_list;
    }

    public List<FenbeiCity.StationListBean> getArrival_station_list() {
        return arrival_station_list;
    }

    public void setArrival_station_list(List<FenbeiCity.StationListBean> arrival_station_list) {
        this.arrival_station_list = arrival_station_list;
    }

    public double getEstimated_amount() {
        return estimated_amount;
    }

    public void setEstimated_amount(double estimated_amount) {
        this.estimated_amount = estimated_amount;
    }

    public String getArrival_city() {
        return arrival_city;
    }

    public void setArrival_city(String arrival_city) {
        this.arrival_city = arrival_city;
    }

    public String getStart_city() {
        return start_city;
    }

    public void setStart_city(String start_city) {
        this.start_city = start_city;
    }

    public boolean isAvaliable() {
        return avaliable;
    }

    public void setAvaliable(boolean avaliable) {
        this.avaliable = avaliable;
    }

    public String getStart_city_id() {
        return start_city_id;
    }

    public void setStart_city_id(String start_city_id) {
        this.start_city_id = start_city_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getArrival_city_id() {
        return arrival_city_id;
    }

    public void setArrival_city_id(String arrival_city_id) {
        this.arrival_city_id = arrival_city_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_city_name() {
        return start_city_name;
    }

    public void setStart_city_name(String start_city_name) {
        this.start_city_name = start_city_name;
    }

    public String getArrival_city_name() {
        return arrival_city_name;
    }

    public void setArrival_city_name(String arrival_city_name) {
        this.arrival_city_name = arrival_city_name;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Orders journeys by the calendar value of start_time, so an ascending sort puts earlier start
     * dates first.
     */
    @Override
    public int compareTo(Journey o) {
        // If either start time is empty the pair counts as equal and the date parsing below is
        // skipped, so such entries keep their relative place under a stable sort like
        // Collections.sort.
        if (StringUtil.isEmpty(o.getStart_time()) || StringUtil.isEmpty(start_time)) {
            return 0;
        }
        // Both strings pass through the same DateUtil helper and are compared as epoch
        // milliseconds; Long.compare avoids the overflow that subtracting two longs and casting to
        // int could cause.
        Calendar c1 = DateUtil.getCalendarFromString_YYYY_MM_DD(this.start_time);
        Calendar c2 = DateUtil.getCalendarFromString_YYYY_MM_DD(o.getStart_time());
        return Long.compare(c1.getTimeInMillis(), c2.getTimeInMillis());
    }


    /**
     * Price breakdown for mall items, with freight and discount stored beside the total; nothing
     * here derives one amount from the others.
     */
    public static class MallPriceStructureBean implements Parcelable {
        private double total_price;
        private double freight;   // 邮费
        private double discount_coupon;//  优惠金额

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public double getDiscount_coupon() {
            return discount_coupon;
        }

        public void setDiscount_coupon(double discount_coupon) {
            this.discount_coupon = discount_coupon;
        }

        public MallPriceStructureBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes total, freight, discount in that order; the Parcel constructor below reads
            // them back in the same order, and swapping either side would silently mix up the
            // amounts since all three are doubles.
            dest.writeDouble(this.total_price);
            dest.writeDouble(this.freight);
            dest.writeDouble(this.discount_coupon);
        }

        protected MallPriceStructureBean(Parcel in) {
            this.total_price = in.readDouble();
            this.freight = in.readDouble();
            this.discount_coupon = in.readDouble();
        }

        /**
         * Factory that Parcel.readParcelable finds when Journey's Parcel constructor rebuilds
         * mall_price_structure; createFromParcel delegates to the protected Parcel constructor.
         */
        public static final Parcelable.Creator<MallPriceStructureBean> CREATOR = new Parcelable.Creator<MallPriceStructureBean>() {
            @Override
            public MallPriceStructureBean createFromParcel(Parcel source) {
                return new MallPriceStructureBean(source);
            }

            @Override
            public MallPriceStructureBean[] newArray(int size) {
                return new MallPriceStructureBean[size];
            }
        };
    }

    /**
     * No-argument constructor leaving every field at its default (null, zero or false);
     * JourneyListCreate.Builder starts from an instance made this way.
     */
    public Journey() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, city names included, in a fixed sequence that Journey(Parcel) mirrors
     * one for one. Adding a field means inserting the write and the matching read at the same
     * position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.start_city_id);
        dest.writeString(this.start_city_name);
        dest.writeString(this.arrival_city_id);
        dest.writeString(this.arrival_city_name);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        // The boolean is stored as one byte, 1 for true and 0 for false, because the reader tests
        // a byte against zero.
        dest.writeByte(this.avaliable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.person_count);
        dest.writeString(this.start_city);
        dest.writeString(this.arrival_city);
        dest.writeDouble(this.estimated_amount);
        dest.writeString(this.start_description);
        dest.writeString(this.arrival_description);
        dest.writeTypedList(this.start_station_list);
        dest.writeTypedList(this.arrival_station_list);
        dest.writeTypedList(this.start_all_station_list);
        dest.writeTypedList(this.arrival_all_station_list);
        dest.writeTypedList(this.mall_list);
        // address_info goes through Java serialization, so the reader casts the result of
        // readSerializable back to AddressItemRequest.
        dest.writeSerializable(this.address_info);
        // writeParcelable records the concrete class name ahead of the fields, which is why the
        // reader passes a class loader; a null value is written as a marker and read back as null.
        dest.writeParcelable(this.mall_price_structure, 0);
        dest.writeString(this.order_reason);
        dest.writeString(this.order_reason_desc);
        dest.writeParcelable(this.cost_attribution_name, 0);
        dest.writeTypedList(this.custom_remark);
        dest.writeInt(this.trip_type);
        dest.writeString(this.back_start_time);
    }

    /**
     * Rebuilds a Journey by reading in exactly the writeToParcel order; reads are positional, so
     * one missing or extra read shifts every later field onto the wrong data.
     */
    protected Journey(Parcel in) {
        this.itemType = in.readInt();
        this.start_city_id = in.readString();
        this.start_city_name = in.readString();
        this.arrival_city_id = in.readString();
        this.arrival_city_name = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        // Any nonzero byte counts as true, matching the 1/0 written above.
        this.avaliable = in.readByte() != 0;
        this.person_count = in.readInt();
        this.start_city = in.readString();
        this.arrival_city = in.readString();
        this.estimated_amount = in.readDouble();
        this.start_description = in.readString();
        this.arrival_description = in.readString();
        // createTypedArrayList returns null when a null list was written, so these list fields may
        // still be null after unparceling.
        this.start_station_list = in.createTypedArrayList(FenbeiCity.StationListBean.CREATOR);
        this.arrival_station_list = in.createTypedArrayList(FenbeiCity.StationListBean.CREATOR);
        this.start_all_station_list = in.createTypedArrayList(FenbeiCity.StationListBean.CREATOR);
        this.arrival_all_station_list = in.createTypedArrayList(FenbeiCity.StationListBean.CREATOR);
        this.mall_list = in.createTypedArrayList(Product.CREATOR);
        this.address_info = (AddressItemRequest) in.readSerializable();
        this.mall_price_structure = in.readParcelable(MallPriceStructureBean.class.getClassLoader());
        this.order_reason = in.readString();
        this.order_reason_desc = in.readString();
        this.cost_attribution_name = in.readParcelable(CostAttribution.class.getClassLoader());
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.trip_type = in.readInt();
        this.back_start_time = in.readString();
    }

    /**
     * Android looks up this factory by name to unparcel Journey; createFromParcel delegates to the
     * protected Parcel constructor, while newArray only allocates an array of nulls.
     */
    public static final Creator<Journey> CREATOR = new Creator<Journey>() {
        @Override
        public Journey createFromParcel(Parcel source) {
            return new Journey(source);
        }

        @Override
        public Journey[] newArray(int size) {
            return new Journey[size];
        }
    };
}
