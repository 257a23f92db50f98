/*
 * Holds one car order's details, annotated for fastjson JSON binding and carried between Android
 * components as a Parcelable. The outer class keeps flat order, status and price fields, plus
 * nested beans for the driver, the start and end places, spec, comment, vendor and price lines.
 * Each nested bean flattens itself into the same Parcel when the outer writeToParcel reaches it
 * through writeParcelable or writeTypedList. Each writeToParcel and its Parcel constructor form a
 * pair that must read exactly the types, in exactly the order, that were written, and the static
 * CREATOR fields are how Parcel finds those constructors. Getters and setters store and return
 * values as given, with no copying or checks.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.ArrayList;

/**
 * The Parcel layout is set by writeToParcel, not by declaration order. departure_place and
 * arrival_place are declared near the top but written and read last, so a new field must be added
 * at the same position in both writeToParcel and the Parcel constructor.
 */
public class CarOrderDetail implements Parcelable {
    private int taxi_id;
    private String order_id;
    private String passenger_name;//乘车人姓名
    private int status;
    private int city;//城市ID
    private int type;
    /**
     * Kept apart from total_price_str and from the personal and company pay prices; no code here
     * computes one from another or checks that they agree.
     */
    private double total_price;//总共价格
    private double coupon_amount;//优惠券抵扣金额
    private String status_info;//状态说明详情
    private DriverInfoBean driver_info;
    private String distance;//行驶距离
    private String order_time;//下单时间
    private String schedule_time;//出发时间
    private DeparturePlaceBean departure_place;//出发地
    private ArrivalPlaceBean arrival_place;//目的地
    private String remark_reason;//申请备注
    private String remark_detail;
    private SpecBean spec;
    private String em_name;//调度中心
    private String em_tel;
    private String tel;//司机电话
    /**
     * Fixes the JSON key on the field itself, so binding does not depend on how the accessor pair
     * getIs_complaint and setIs_complaint would be turned into a property name.
     */
    @JSONField(name = "is_complaint")
    private boolean is_complaint;
    private CommentBean comment;
    private int sub_status;
    private String sub_status_name;
    private String status_description;
    private String apply_id;
    private boolean exceeded;
    /**
     * Reuses the exceed type from TrainOrderDetail. Because it goes through writeParcelable, that
     * type has to be Parcelable, and it is read back with its own class loader.
     */
    private TrainOrderDetail.ExceedInfo exceed_info;
    private boolean can_process;
    private String cost_attribution;
    /**
     * Travels as a typed list, so every element is written through Insurance's own writeToParcel
     * and rebuilt with Insurance.CREATOR. A null list comes back null, not empty.
     */
    private ArrayList<Insurance> insurance_info;
    private VendorBean vendor;
    private boolean is_call_customer_service;
    private boolean can_complaint;
    private boolean can_comment;
    private String customer_service_phone;
    private double personal_pay_price;//个人需要支付的价格
    private double company_pay_price;//公司支付价格
    /**
     * This field and is_personal_paied are int flags rather than booleans and are written with
     * writeInt. Whatever number the source sends survives a Parcel round trip unchanged, and
     * nothing here limits it to 0 or 1.
     */
    private int need_personal;//是否需要个人支付
    private int is_personal_paied;//是否已经支付
    private String total_price_str;
    /**
     * Parcelled as a typed list of CustomFieldBean, so that element type must supply a CREATOR for
     * the Parcel constructor to rebuild it.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private int order_type;
    /**
     * This list and price_pay_detail both hold PriceDetailBean items and are written and read one
     * after the other, price_detail first. Swapping either call alone would put each list into the
     * other field without any failure.
     */
    private ArrayList<PriceDetailBean> price_detail;//费用明细
    private ArrayList<PriceDetailBean> price_pay_detail;//待支付费用明细


    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    /**
     * Returns the stored list itself, not a copy. A caller adding or removing entries changes this
     * order, and the change reaches any later writeToParcel. The result is null when nothing was
     * set or a null list came through the Parcel.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public String getStatus_description() {
        return status_description;
    }

    public void setStatus_description(String status_description) {
        this.status_description = status_description;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    public boolean is_call_customer_service() {
        return is_call_customer_service;
    }

    public void setIs_call_customer_service(boolean is_call_customer_service) {
        this.is_call_customer_service = is_call_customer_service;
    }

    public double getPersonal_pay_price() {
        return personal_pay_price;
    }

    public void setPersonal_pay_price(double personal_pay_price) {
        this.personal_pay_price = personal_pay_price;
    }

    public double getCompany_pay_price() {
        return company_pay_price;
    }

    public void setCompany_pay_price(double company_pay_price) {
        this.company_pay_price = company_pay_price;
    }

    public int getNeed_personal() {
        return need_personal;
    }

    public void setNeed_personal(int need_personal) {
        this.need_personal = need_personal;
    }

    public int getIs_personal_paied() {
        return is_personal_paied;
    }

    public void setIs_personal_paied(int is_personal_paied) {
        this.is_personal_paied = is_personal_paied;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public boolean isCan_complaint() {
        return can_complaint;
    }

    public void setCan_complaint(boolean can_complaint) {
        this.can_complaint = can_complaint;
    }

    public boolean isCan_comment() {
        return can_comment;
    }

    public void setCan_comment(boolean can_comment) {
        this.can_comment = can_comment;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }

    public VendorBean getVendor() {
        return vendor;
    }

    public void setVendor(VendorBean vendor) {
        this.vendor = vendor;
    }

    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public ArrayList<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(ArrayList<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public TrainOrderDetail.ExceedInfo getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(TrainOrderDetail.ExceedInfo exceed_info) {
        this.exceed_info = exceed_info;
    }

    public String getStatus_info() {
        return status_info;
    }

    public void setStatus_info(String status_info) {
        this.status_info = status_info;
    }

    public int getTaxi_id() {
        return taxi_id;
    }

    public void setTaxi_id(int taxi_id) {
        this.taxi_id = taxi_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public DriverInfoBean getDriver_info() {
        return driver_info;
    }

    public void setDriver_info(DriverInfoBean driver_info) {
        this.driver_info = driver_info;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getSchedule_time() {
        return schedule_time;
    }

    public void setSchedule_time(String schedule_time) {
        this.schedule_time = schedule_time;
    }

    public DeparturePlaceBean getDeparture_place() {
        return departure_place;
    }

    public void setDeparture_place(DeparturePlaceBean departure_place) {
        this.departure_place = departure_place;
    }

    public ArrivalPlaceBean getArrival_place() {
        return arrival_place;
    }

    public void setArrival_place(ArrivalPlaceBean arrival_place) {
        this.arrival_place = arrival_place;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(double coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public ArrayList<PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public ArrayList<PriceDetailBean> getPrice_pay_detail() {
        return price_pay_detail;
    }

    public void setPrice_pay_detail(ArrayList<PriceDetailBean> price_pay_detail) {
        this.price_pay_detail = price_pay_detail;
    }

    public String getRemark_reason() {
        return remark_reason;
    }

    public void setRemark_reason(String remark_reason) {
        this.remark_reason = remark_reason;
    }

    public String getRemark_detail() {
        return remark_detail;
    }

    public void setRemark_detail(String remark_detail) {
        this.remark_detail = remark_detail;
    }

    public SpecBean getSpec() {
        return spec;
    }

    public void setSpec(SpecBean spec) {
        this.spec = spec;
    }

    public boolean getIs_complaint() {
        return is_complaint;
    }

    public void setIs_complaint(boolean is_complaint) {
        this.is_complaint = is_complaint;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public String getEm_name() {
        return em_name;
    }

    public void setEm_name(String em_name) {
        this.em_name = em_name;
    }

    public String getEm_tel() {
        return em_tel;
    }

    public void setEm_tel(String em_tel) {
        this.em_tel = em_tel;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getSub_status() {
        return sub_status;
    }

    public void setSub_status(int sub_status) {
        this.sub_status = sub_status;
    }

    public String getSub_status_name() {
        return sub_status_name;
    }

    public void setSub_status_name(String sub_status_name) {
        this.sub_status_name = sub_status_name;
    }

    /**
     * Driver data nested in the order. The outer writeToParcel stores it with writeParcelable,
     * which puts the class name before the fields, so this class must keep its public static
     * CREATOR, and its read order must stay in step with its writeToParcel.
     */
    public static class DriverInfoBean implements Parcelable {

        private String driver_name;
        private String driver_phone;
        private String driver_car_type;
        private String driver_card;
        private String driver_avatar;
        private int driver_order_count;
        private double driver_level;
        private String driver_car_color;

        public String getDriver_car_color() {
            return driver_car_color;
        }

        public void setDriver_car_color(String driver_car_color) {
            this.driver_car_color = driver_car_color;
        }

        public String getDriver_name() {
            return driver_name;
        }

        public void setDriver_name(String driver_name) {
            this.driver_name = driver_name;
        }

        public String getDriver_phone() {
            return driver_phone;
        }

        public void setDriver_phone(String driver_phone) {
            this.driver_phone = driver_phone;
        }

        public String getDriver_car_type() {
            return driver_car_type;
        }

        public void setDriver_car_type(String driver_car_type) {
            this.driver_car_type = driver_car_type;
        }

        public String getDriver_card() {
            return driver_card;
        }

        public void setDriver_card(String driver_card) {
            this.driver_card = driver_card;
        }

        public String getDriver_avatar() {
            return driver_avatar;
        }

        public void setDriver_avatar(String driver_avatar) {
            this.driver_avatar = driver_avatar;
        }

        public int getDriver_order_count() {
            return driver_order_count;
        }

        public void setDriver_order_count(int driver_order_count) {
            this.driver_order_count = driver_order_count;
        }

        public double getDriver_level() {
            return driver_level;
        }

        public void setDriver_level(double driver_level) {
            this.driver_level = driver_level;
        }

        public DriverInfoBean() {
        }

        /**
         * Reads in the exact sequence writeToParcel writes: five strings, an int, a double, then
         * driver_car_color. Moving driver_car_color next to the other strings in only one of the
         * two methods would make the int and double be read from string data.
         */
        protected DriverInfoBean(Parcel in) {
            this.driver_name = in.readString();
            this.driver_phone = in.readString();
            this.driver_car_type = in.readString();
            this.driver_card = in.readString();
            this.driver_avatar = in.readString();
            this.driver_order_count = in.readInt();
            this.driver_level = in.readDouble();
            this.driver_car_color = in.readString();
        }

        /**
         * Parcel looks up this field on the class named in the stream. createFromParcel delegates
         * to the Parcel constructor, and newArray returns an array of nulls of the requested size.
         */
        public static final Parcelable.Creator<DriverInfoBean> CREATOR = new Parcelable.Creator<DriverInfoBean>() {
            @Override
            public DriverInfoBean createFromParcel(Parcel source) {
                return new DriverInfoBean(source);
            }

            @Override
            public DriverInfoBean[] newArray(int size) {
                return new DriverInfoBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.driver_name);
            dest.writeString(this.driver_phone);
            dest.writeString(this.driver_car_type);
            dest.writeString(this.driver_card);
            dest.writeString(this.driver_avatar);
            dest.writeInt(this.driver_order_count);
            dest.writeDouble(this.driver_level);
            dest.writeString(this.driver_car_color);
        }
    }

    /**
     * Start place with coordinates named dlat and dlng, while ArrivalPlaceBean uses tlat and tlng.
     * The two classes have the same layout but stay separate types, each with its own coordinate
     * names.
     */
    public static class DeparturePlaceBean implements Parcelable {

        private String name;
        private String address;
        private double dlat;
        private double dlng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getDlat() {
            return dlat;
        }

        public void setDlat(double dlat) {
            this.dlat = dlat;
        }

        public double getDlng() {
            return dlng;
        }

        public void setDlng(double dlng) {
            this.dlng = dlng;
        }

        public DeparturePlaceBean() {
        }

        /**
         * Name and address come first as strings, then latitude and longitude as doubles, matching
         * writeToParcel field for field. Swapping the two strings or the two doubles in only one
         * method would not fail; it would silently exchange the values.
         */
        protected DeparturePlaceBean(Parcel in) {
            this.name = in.readString();
            this.address = in.readString();
            this.dlat = in.readDouble();
            this.dlng = in.readDouble();
        }

        public static final Parcelable.Creator<DeparturePlaceBean> CREATOR = new Parcelable.Creator<DeparturePlaceBean>() {
            @Override
            public DeparturePlaceBean createFromParcel(Parcel source) {
                return new DeparturePlaceBean(source);
            }

            @Override
            public DeparturePlaceBean[] newArray(int size) {
                return new DeparturePlaceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeDouble(this.dlat);
            dest.writeDouble(this.dlng);
        }
    }

    /**
     * End place, the same shape as DeparturePlaceBean but with tlat and tlng. The outer Parcel
     * constructor reads it last, after departure_place, mirroring the outer writeToParcel.
     */
    public static class ArrivalPlaceBean implements Parcelable {

        private String name;
        private String address;
        private double tlat;
        private double tlng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getTlat() {
            return tlat;
        }

        public void setTlat(double tlat) {
            this.tlat = tlat;
        }

        public double getTlng() {
            return tlng;
        }

        public void setTlng(double tlng) {
            this.tlng = tlng;
        }


        public ArrivalPlaceBean() {
        }

        protected ArrivalPlaceBean(Parcel in) {
            this.name = in.readString();
            this.address = in.readString();
            this.tlat = in.readDouble();
            this.tlng = in.readDouble();
        }

        public static final Parcelable.Creator<ArrivalPlaceBean> CREATOR = new Parcelable.Creator<ArrivalPlaceBean>() {
            @Override
            public ArrivalPlaceBean createFromParcel(Parcel source) {
                return new ArrivalPlaceBean(source);
            }

            @Override
            public ArrivalPlaceBean[] newArray(int size) {
                return new ArrivalPlaceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeDouble(this.tlat);
            dest.writeDouble(this.tlng);
        }
    }

    /**
     * Here writeToParcel appears before the Parcel constructor in the source, but both follow one
     * order: id as an int, then name as a string.
     */
    public static class SpecBean implements Parcelable {

        private int id;
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public SpecBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
        }

        protected SpecBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
        }

        public static final Parcelable.Creator<SpecBean> CREATOR = new Parcelable.Creator<SpecBean>() {
            @Override
            public SpecBean createFromParcel(Parcel source) {
                return new SpecBean(source);
            }

            @Override
            public SpecBean[] newArray(int size) {
                return new SpecBean[size];
            }
        };
    }

    /**
     * Score is an int and content is a string. No range is enforced on score, so any int from the
     * source is stored and parcelled as is.
     */
    public static class CommentBean implements Parcelable {

        private int score;
        private String content;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }


        public CommentBean() {
        }

        protected CommentBean(Parcel in) {
            this.score = in.readInt();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<CommentBean> CREATOR = new Parcelable.Creator<CommentBean>() {
            @Override
            public CommentBean createFromParcel(Parcel source) {
                return new CommentBean(source);
            }

            @Override
            public CommentBean[] newArray(int size) {
                return new CommentBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.score);
            dest.writeString(this.content);
        }
    }

    /**
     * Android uses this for unmarshalling. Parcel and Intent extras rebuild a CarOrderDetail
     * through the protected Parcel constructor, and newArray supplies arrays of nulls of the given
     * size.
     */
    public static final Creator<CarOrderDetail> CREATOR = new Creator<CarOrderDetail>() {
        @Override
        public CarOrderDetail createFromParcel(Parcel in) {
            return new CarOrderDetail(in);
        }

        @Override
        public CarOrderDetail[] newArray(int size) {
            return new CarOrderDetail[size];
        }
    };

    /**
     * Leaves every field at its Java default (0, 0.0, false or null) for the setters to fill;
     * nested beans and lists stay null until set.
     */
    public CarOrderDetail() {
    }

    /**
     * Returns 0 because no field holds a file descriptor; the nested beans return 0 for the same
     * reason.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed sequence that the Parcel constructor replays. Scalars use
     * the matching typed write, each boolean becomes one byte, nested beans go through
     * writeParcelable with flags 0, and lists go through writeTypedList. Any insertion, removal or
     * reorder here must be made at the same place in the Parcel constructor, or every later field
     * is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taxi_id);
        dest.writeString(this.order_id);
        dest.writeString(this.passenger_name);
        dest.writeInt(this.status);
        dest.writeInt(this.city);
        dest.writeInt(this.type);
        dest.writeDouble(this.total_price);
        dest.writeDouble(this.coupon_amount);
        dest.writeString(this.status_info);
        // writeParcelable records the class name ahead of the bean's own fields. When driver_info
        // is null it writes only a null marker, so a missing driver comes back as null.
        dest.writeParcelable(this.driver_info, 0);
        dest.writeString(this.distance);
        dest.writeString(this.order_time);
        dest.writeString(this.schedule_time);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeParcelable(this.spec, 0);
        dest.writeString(this.em_name);
        dest.writeString(this.em_tel);
        dest.writeString(this.tel);
        // Booleans travel as a byte: true is written as 1 and false as 0, and the reader turns the
        // byte back with a non-zero test.
        dest.writeByte(this.is_complaint ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.comment, 0);
        dest.writeInt(this.sub_status);
        dest.writeString(this.sub_status_name);
        dest.writeString(this.status_description);
        dest.writeString(this.apply_id);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        // exceed_info takes the same null-tolerant writeParcelable path as the beans defined in
        // this class.
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
        dest.writeString(this.cost_attribution);
        // writeTypedList writes -1 for a null list, otherwise the size followed by each element.
        // For example, a two-item list is written as 2 and then the two items, each through its
        // own writeToParcel.
        dest.writeTypedList(this.insurance_info);
        dest.writeParcelable(this.vendor, 0);
        dest.writeByte(this.is_call_customer_service ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_complaint ? (byte) 1 : (byte) 0);
        dest.writeByte(this.can_comment ? (byte) 1 : (byte) 0);
        dest.writeString(this.customer_service_phone);
        dest.writeDouble(this.personal_pay_price);
        dest.writeDouble(this.company_pay_price);
        dest.writeInt(this.need_personal);
        dest.writeInt(this.is_personal_paied);
        dest.writeString(this.total_price_str);
        dest.writeTypedList(this.custom_remark);
        dest.writeInt(this.order_type);
        dest.writeTypedList(this.price_detail);
        dest.writeTypedList(this.price_pay_detail);
        // The two places come last here, unlike their declaration position, and the Parcel
        // constructor also reads them last, departure before arrival.
        dest.writeParcelable(this.departure_place, 0);
        dest.writeParcelable(this.arrival_place, 0);
    }

    /**
     * Replays writeToParcel read for read. Reads are positional, so this constructor and
     * writeToParcel must always change together. No value read here is validated before it is
     * stored.
     */
    protected CarOrderDetail(Parcel in) {
        this.taxi_id = in.readInt();
        this.order_id = in.readString();
        this.passenger_name = in.readString();
        this.status = in.readInt();
        this.city = in.readInt();
        this.type = in.readInt();
        this.total_price = in.readDouble();
        this.coupon_amount = in.readDouble();
        this.status_info = in.readString();
        // readParcelable needs a class loader that can resolve the class name written ahead of
        // each bean; the loader of the bean's own class is passed for that.
        this.driver_info = in.readParcelable(DriverInfoBean.class.getClassLoader());
        this.distance = in.readString();
        this.order_time = in.readString();
        this.schedule_time = in.readString();
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.spec = in.readParcelable(SpecBean.class.getClassLoader());
        this.em_name = in.readString();
        this.em_tel = in.readString();
        this.tel = in.readString();
        // A byte of 1 gives true and 0 gives false; any other non-zero byte would also give true.
        this.is_complaint = in.readByte() != 0;
        this.comment = in.readParcelable(CommentBean.class.getClassLoader());
        this.sub_status = in.readInt();
        this.sub_status_name = in.readString();
        this.status_description = in.readString();
        this.apply_id = in.readString();
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(TrainOrderDetail.ExceedInfo.class.getClassLoader());
        this.can_process = in.readByte() != 0;
        this.cost_attribution = in.readString();
        // createTypedArrayList reads the count written by writeTypedList and rebuilds each element
        // through the given CREATOR. When the count is -1 it returns null, so a null list stays
        // null instead of becoming empty.
        this.insurance_info = in.createTypedArrayList(Insurance.CREATOR);
        this.vendor = in.readParcelable(VendorBean.class.getClassLoader());
        this.is_call_customer_service = in.readByte() != 0;
        this.can_complaint = in.readByte() != 0;
        this.can_comment = in.readByte() != 0;
        this.customer_service_phone = in.readString();
        this.personal_pay_price = in.readDouble();
        this.company_pay_price = in.readDouble();
        this.need_personal = in.readInt();
        this.is_personal_paied = in.readInt();
        this.total_price_str = in.readString();
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.order_type = in.readInt();
        this.price_detail = in.createTypedArrayList(PriceDetailBean.CREATOR);
        this.price_pay_detail = in.createTypedArrayList(PriceDetailBean.CREATOR);
        this.departure_place = in.readParcelable(DeparturePlaceBean.class.getClassLoader());
        this.arrival_place = in.readParcelable(ArrivalPlaceBean.class.getClassLoader());
    }

    /**
     * Vendor as an int key plus a string value. The key is written first and the value second, and
     * they are read back in that order.
     */
    public static class VendorBean implements Parcelable {

        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public VendorBean() {
        }

        protected VendorBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<VendorBean> CREATOR = new Parcelable.Creator<VendorBean>() {
            @Override
            public VendorBean createFromParcel(Parcel source) {
                return new VendorBean(source);
            }

            @Override
            public VendorBean[] newArray(int size) {
                return new VendorBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }
    }

    /**
     * One line of a price breakdown: a name, an amount and a type string. Used for both
     * price_detail and price_pay_detail, and rebuilt element by element through CREATOR by
     * createTypedArrayList.
     */
    public static class PriceDetailBean implements Parcelable {

        private String name;
        private double amount;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public PriceDetailBean() {
        }

        /**
         * Matches writeToParcel: string, double, string. Since name and type are both strings,
         * swapping them in only one method would not fail; it would silently exchange their
         * values.
         */
        protected PriceDetailBean(Parcel in) {
            this.name = in.readString();
            this.amount = in.readDouble();
            this.type = in.readString();
        }

        public static final Parcelable.Creator<PriceDetailBean> CREATOR = new Parcelable.Creator<PriceDetailBean>() {
            @Override
            public PriceDetailBean createFromParcel(Parcel source) {
                return new PriceDetailBean(source);
            }

            @Override
            public PriceDetailBean[] newArray(int size) {
                return new PriceDetailBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeDouble(this.amount);
            dest.writeString(this.type);
        }
    }
}
