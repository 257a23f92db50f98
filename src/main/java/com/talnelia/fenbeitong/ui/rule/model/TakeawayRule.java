/*
 * Models a takeaway rule: an int id, a name, an employee count, the delivery locations it allows
 * and the time ranges with their spending and order limits. Each part is Parcelable, so a whole
 * rule can be passed between screens. Each nested bean rebuilds itself from a Parcel by reading
 * fields in exactly the order its writeToParcel wrote them.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TakeawayRule implements Parcelable {

    /**
     * An int here, while TakeawayRuleParam carries the same kind of id as an int and location ids
     * as strings.
     */
    private int id;
    private String name;
    private int employeeCount;
    /**
     * Declared as List, but an ArrayList after unparcelling, because createTypedArrayList builds
     * that type.
     */
    private List<TakeawayLocationListBean> takeawayLocationList;
    private List<TimeRangeListBean> timeRangeList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    public List<TakeawayLocationListBean> getTakeawayLocationList() {
        return takeawayLocationList;
    }

    public void setTakeawayLocationList(List<TakeawayLocationListBean> takeawayLocationList) {
        this.takeawayLocationList = takeawayLocationList;
    }

    public List<TimeRangeListBean> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRangeListBean> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    /**
     * One delivery address with coordinates and city data. The Parcel layout is id, address, lat,
     * lng, comment_name, city_code, city_name, company_address_id.
     */
    public static class TakeawayLocationListBean implements Parcelable {

        private String id;
        private String address;
        /**
         * Latitude and longitude as plain doubles. They default to 0.0 when no value is set, since
         * primitives cannot be null.
         */
        private double lat;
        private double lng;
        private String comment_name;
        private String city_code;
        private String city_name;
        /**
         * Sits last in the Parcel layout, after the city fields, although its accessors come first
         * in the class.
         */
        private String company_address_id;

        public String getCompany_address_id() {
            return company_address_id;
        }

        public void setCompany_address_id(String company_address_id) {
            this.company_address_id = company_address_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getComment_name() {
            return comment_name;
        }

        public void setComment_name(String comment_name) {
            this.comment_name = comment_name;
        }

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes two doubles between the string groups. Adding a string field means matching the
         * position in TakeawayLocationListBean(Parcel), or the doubles are read from string bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.address);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
            dest.writeString(this.comment_name);
            dest.writeString(this.city_code);
            dest.writeString(this.city_name);
            dest.writeString(this.company_address_id);
        }

        public TakeawayLocationListBean() {
        }

        protected TakeawayLocationListBean(Parcel in) {
            this.id = in.readString();
            this.address = in.readString();
            this.lat = in.readDouble();
            this.lng = in.readDouble();
            this.comment_name = in.readString();
            this.city_code = in.readString();
            this.city_name = in.readString();
            this.company_address_id = in.readString();
        }

        public static final Creator<TakeawayLocationListBean> CREATOR = new Creator<TakeawayLocationListBean>() {
            @Override
            public TakeawayLocationListBean createFromParcel(Parcel source) {
                return new TakeawayLocationListBean(source);
            }

            @Override
            public TakeawayLocationListBean[] newArray(int size) {
                return new TakeawayLocationListBean[size];
            }
        };
    }

    /**
     * One time window group with its limits: a per-order price cap, an accumulated price cap, an
     * order count limit, a canDelete int and the list of time ranges it covers.
     */
    public static class TimeRangeListBean implements Parcelable {

        private double frequencyLimitPrice;
        private double accumulativeLimitPrice;
        private int orderLimitNum;
        /**
         * Kept as an int, not a boolean. The code here only stores and parcels it and never reads
         * it as a flag.
         */
        private int canDelete;
        /**
         * Its elements are CarUsableTimeRange objects and are rebuilt through that type's CREATOR.
         */
        private List<CarUsableTimeRange> rangeList;

        public double getFrequencyLimitPrice() {
            return frequencyLimitPrice;
        }

        public void setFrequencyLimitPrice(double frequencyLimitPrice) {
            this.frequencyLimitPrice = frequencyLimitPrice;
        }

        public double getAccumulativeLimitPrice() {
            return accumulativeLimitPrice;
        }

        public void setAccumulativeLimitPrice(double accumulativeLimitPrice) {
            this.accumulativeLimitPrice = accumulativeLimitPrice;
        }

        public int getOrderLimitNum() {
            return orderLimitNum;
        }

        public void setOrderLimitNum(int orderLimitNum) {
            this.orderLimitNum = orderLimitNum;
        }

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public List<CarUsableTimeRange> getRangeList() {
            return rangeList;
        }

        public void setRangeList(List<CarUsableTimeRange> rangeList) {
            this.rangeList = rangeList;
        }

        public TimeRangeListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Layout: two doubles, two ints, then the typed range list. TimeRangeListBean(Parcel)
         * reads them back in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.frequencyLimitPrice);
            dest.writeDouble(this.accumulativeLimitPrice);
            dest.writeInt(this.orderLimitNum);
            dest.writeInt(this.canDelete);
            dest.writeTypedList(this.rangeList);
        }

        protected TimeRangeListBean(Parcel in) {
            this.frequencyLimitPrice = in.readDouble();
            this.accumulativeLimitPrice = in.readDouble();
            this.orderLimitNum = in.readInt();
            this.canDelete = in.readInt();
            this.rangeList = in.createTypedArrayList(CarUsableTimeRange.CREATOR);
        }

        public static final Creator<TimeRangeListBean> CREATOR = new Creator<TimeRangeListBean>() {
            @Override
            public TimeRangeListBean createFromParcel(Parcel source) {
                return new TimeRangeListBean(source);
            }

            @Override
            public TimeRangeListBean[] newArray(int size) {
                return new TimeRangeListBean[size];
            }
        };
    }

    public TakeawayRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The rule's layout is id, name, employeeCount, then the location list and the time range
     * list. A change here must be matched in TakeawayRule(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.employeeCount);
        dest.writeTypedList(this.takeawayLocationList);
        dest.writeTypedList(this.timeRangeList);
    }

    /**
     * Each nested list goes through its own bean's CREATOR. A null list written by writeTypedList
     * comes back as null.
     */
    protected TakeawayRule(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.employeeCount = in.readInt();
        this.takeawayLocationList = in.createTypedArrayList(TakeawayLocationListBean.CREATOR);
        this.timeRangeList = in.createTypedArrayList(TimeRangeListBean.CREATOR);
    }

    /**
     * Rebuilds whole rules, nested locations and time ranges included, from a Parcel.
     */
    public static final Creator<TakeawayRule> CREATOR = new Creator<TakeawayRule>() {
        @Override
        public TakeawayRule createFromParcel(Parcel source) {
            return new TakeawayRule(source);
        }

        @Override
        public TakeawayRule[] newArray(int size) {
            return new TakeawayRule[size];
        }
    };
}
