/*
 * Holds an approval form as a tree of plain beans filled through setters: ApprovalForm keeps a
 * submit flag, one ApplyBean, and lists of passengers, log entries, journeys and orders. The same
 * tree is flattened into an Android Parcel so it can be passed between components and rebuilt on
 * the other side. Each class writes its fields in writeToParcel and reads them back in a protected
 * Parcel constructor, in exactly the same order and with matching types. Its CREATOR calls that
 * constructor. ApprovalForm hands the nested parts to their own writeToParcel and CREATOR, so each
 * nested class must keep its own read and write in step as well. The fastjson annotations in
 * ApplyBean show these beans are also mapped to and from JSON by field name, which is why the
 * fields keep snake_case names.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.order.model.HotelOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批表单
 */

public class ApprovalForm implements Parcelable {

    /**
     * Travels through the parcel as a single byte, 1 for true and 0 for false, because it is
     * written with writeByte rather than as a boolean.
     */
    private boolean force_submit;
    /**
     * Nested bean written with writeParcelable, which stores the class name before the data. A
     * null apply is written as a null marker and read back as null, so readers of getApply must
     * allow for null.
     */
    private ApplyBean apply;
    /**
     * Declared as ArrayList because the Parcel constructor rebuilds it with createTypedArrayList,
     * which returns that concrete type. A null list is written as a count of -1 and comes back as
     * null, not as an empty list.
     */
    private ArrayList<PassengerResponse> guest_list;
    /**
     * Like guest_list, log_list, trip_list and order_list are parceled as typed lists. The order
     * on the wire is guest, log, trip and then order, after the flag and apply.
     */
    private List<LogListBean> log_list;
    private List<Journey> trip_list;
    private List<OrderListBean> order_list;


    /**
     * Items in this list also serve as rows for a multi-type list adapter, because
     * OrderListBean.getItemType returns each order's order_type.
     */
    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public boolean isForce_submit() {
        return force_submit;
    }

    public void setForce_submit(boolean force_submit) {
        this.force_submit = force_submit;
    }

    public ApplyBean getApply() {
        return apply;
    }

    public void setApply(ApplyBean apply) {
        this.apply = apply;
    }

    public ArrayList<PassengerResponse> getGuest_list() {
        return guest_list;
    }

    public void setGuest_list(ArrayList<PassengerResponse> guest_list) {
        this.guest_list = guest_list;
    }

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public void setLog_list(List<LogListBean> log_list) {
        this.log_list = log_list;
    }

    public List<Journey> getTrip_list() {
        return trip_list;
    }

    public void setTrip_list(List<Journey> trip_list) {
        this.trip_list = trip_list;
    }


    /**
     * Lets a JSON mapper or any caller create an empty form and fill it through the setters. The
     * protected Parcel constructor below is the other way an instance is built.
     */
    public ApprovalForm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a byte. The constructor treats any nonzero byte as true, so a
        // written 1 reads back as true and a written 0 as false.
        dest.writeByte(this.force_submit ? (byte) 1 : (byte) 0);
        // Passing the caller's flags through lets the nested ApplyBean see the same write mode as
        // the form.
        dest.writeParcelable(this.apply, flags);
        // writeTypedList stores a count and then each element through its own writeToParcel, with
        // no class names. The reader must therefore name the matching element CREATOR, as the
        // constructor does for all four lists.
        dest.writeTypedList(this.guest_list);
        dest.writeTypedList(this.log_list);
        dest.writeTypedList(this.trip_list);
        dest.writeTypedList(this.order_list);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: one byte, one parcelable, then four typed
     * lists. Adding, moving or removing a read without the matching write shifts every later read.
     * For example, the guest count would then be taken from bytes that belong to apply.
     */
    protected ApprovalForm(Parcel in) {
        this.force_submit = in.readByte() != 0;
        // The ApplyBean class loader resolves the class name stored by writeParcelable, so the
        // nested bean is rebuilt through its own CREATOR.
        this.apply = in.readParcelable(ApplyBean.class.getClassLoader());
        // Each list is rebuilt as a new ArrayList through the CREATOR of its element type, or set
        // to null if null was written. The CREATOR named here must be the one for the type that
        // was written.
        this.guest_list = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.log_list = in.createTypedArrayList(LogListBean.CREATOR);
        this.trip_list = in.createTypedArrayList(Journey.CREATOR);
        this.order_list = in.createTypedArrayList(OrderListBean.CREATOR);
    }

    /**
     * Android uses this CREATOR to rebuild an ApprovalForm from a Parcel, for example after the
     * form is put into an Intent or Bundle and read back.
     */
    public static final Parcelable.Creator<ApprovalForm> CREATOR = new Parcelable
            .Creator<ApprovalForm>() {
        @Override
        public ApprovalForm createFromParcel(Parcel source) {
            return new ApprovalForm(source);
        }

        @Override
        public ApprovalForm[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Parcel methods that
            // read arrays of this type.
            return new ApprovalForm[size];
        }
    };

    /**
     * A flat record of the application's scalar fields, plus a nested ApprovalFlow and a list of
     * ApprovalHistoryTimeResult. Every field, including the ones fastjson skips, is copied one by
     * one into the parcel.
     */
    public static class ApplyBean implements Parcelable {

        private int apply_order_type;
        private int type;
        private int state;
        private String id;
        private String company_id;
        /**
         * budget is an int while travel_day is a double. Each is written with the Parcel method
         * for its own type, so changing either type means changing both writeToParcel and the
         * Parcel constructor.
         */
        private int budget;
        private String travel_price_detail;
        private String apply_reason;
        private String apply_reason_desc;
        private String approver_id;
        /**
         * fastjson leaves this field out when writing JSON, but it is still written to and read
         * from the parcel. A value set here survives passing between components, but not a trip
         * out through JSON.
         */
        @JSONField(serialize = false)
        private String approver_name;
        /**
         * fastjson skips this key when reading JSON, so the value only arrives through
         * setFlow_cc_type or from a parcel. It is still included when the bean is written as JSON.
         */
        @JSONField(deserialize = false)
        private int flow_cc_type;
        /**
         * Package-private rather than private, so classes in this package can reach it without the
         * getter. It is parceled like the private strings.
         */
        String cost_attribution_name;
        private String employee_id;
        private String city_range;
        private String time_range;
        private String check_reason;
        private String mail_order_id;
        private String create_time;
        private String update_time;
        private String approver_dept;
        private String user_name;
        private String user_dept;
        private int operate_auth;
        private int flow_type;
        /**
         * Nested Parcelable written with writeParcelable. It may be null and is rebuilt through
         * ApprovalFlow's own CREATOR, found by the class name stored in the parcel.
         */
        private ApprovalFlow flow;
        private int cost_attribution_category;
        private String cost_attribution_id;
        private double travel_day;
        private boolean is_self_travel;
        /**
         * Parceled with the untyped writeList and readList pair, unlike the typed lists in
         * ApprovalForm. Each element is stored with its own type tag instead of relying on a named
         * CREATOR.
         */
        private List<ApprovalHistoryTimeResult> travel_time_list;
        private String exceed_buy_desc;
        private String exceed_buy_desc_content;
        private String expiration_time;

        public double getTravel_day() {
            return travel_day;
        }

        public void setTravel_day(double travel_day) {
            this.travel_day = travel_day;
        }

        public boolean is_self_travel() {
            return is_self_travel;
        }

        public void setIs_self_travel(boolean is_self_travel) {
            this.is_self_travel = is_self_travel;
        }

        public List<ApprovalHistoryTimeResult> getTravel_time_list() {
            return travel_time_list;
        }

        public void setTravel_time_list(List<ApprovalHistoryTimeResult> travel_time_list) {
            this.travel_time_list = travel_time_list;
        }

        public int getCost_attribution_category() {
            return cost_attribution_category;
        }

        public void setCost_attribution_category(int cost_attribution_category) {
            this.cost_attribution_category = cost_attribution_category;
        }

        public String getCost_attribution_id() {
            return cost_attribution_id;
        }

        public void setCost_attribution_id(String cost_attribution_id) {
            this.cost_attribution_id = cost_attribution_id;
        }

        public String getExceed_buy_desc_content() {
            return exceed_buy_desc_content;
        }

        public void setExceed_buy_desc_content(String exceed_buy_desc_content) {
            this.exceed_buy_desc_content = exceed_buy_desc_content;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public String getExceed_buy_desc() {
            return exceed_buy_desc;
        }

        public void setExceed_buy_desc(String exceed_buy_desc) {
            this.exceed_buy_desc = exceed_buy_desc;
        }

        public String getCost_attribution_name() {
            return cost_attribution_name;
        }

        public void setCost_attribution_name(String cost_attribution_name) {
            this.cost_attribution_name = cost_attribution_name;
        }

        public int getApply_order_type() {
            return apply_order_type;
        }

        public void setApply_order_type(int apply_order_type) {
            this.apply_order_type = apply_order_type;
        }

        public int getFlow_cc_type() {
            return flow_cc_type;
        }

        public void setFlow_cc_type(int flow_cc_type) {
            this.flow_cc_type = flow_cc_type;
        }

        public int getOperate_auth() {
            return operate_auth;
        }

        public void setOperate_auth(int operate_auth) {
            this.operate_auth = operate_auth;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_dept() {
            return user_dept;
        }

        public void setUser_dept(String user_dept) {
            this.user_dept = user_dept;
        }

        public String getApprover_dept() {
            return approver_dept;
        }

        public void setApprover_dept(String approver_dept) {
            this.approver_dept = approver_dept;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        public void setApply_reason(String apply_reason) {
            this.apply_reason = apply_reason;
        }

        public String getApply_reason_desc() {
            return apply_reason_desc;
        }

        public void setApply_reason_desc(String apply_reason_desc) {
            this.apply_reason_desc = apply_reason_desc;
        }

        public String getApprover_id() {
            return approver_id;
        }

        public void setApprover_id(String approver_id) {
            this.approver_id = approver_id;
        }

        public String getApprover_name() {
            return approver_name;
        }

        public void setApprover_name(String approver_name) {
            this.approver_name = approver_name;
        }

        public int getBudget() {
            return budget;
        }

        public void setBudget(int budget) {
            this.budget = budget;
        }

        public String getCheck_reason() {
            return check_reason;
        }

        public void setCheck_reason(String check_reason) {
            this.check_reason = check_reason;
        }

        public String getCity_range() {
            return city_range;
        }

        public void setCity_range(String city_range) {
            this.city_range = city_range;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTime_range() {
            return time_range;
        }

        public void setTime_range(String time_range) {
            this.time_range = time_range;
        }

        public String getTravel_price_detail() {
            return travel_price_detail;
        }

        public void setTravel_price_detail(String travel_price_detail) {
            this.travel_price_detail = travel_price_detail;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getMail_order_id() {
            return mail_order_id;
        }

        public void setMail_order_id(String mail_order_id) {
            this.mail_order_id = mail_order_id;
        }

        public int getFlow_type() {
            return flow_type;
        }

        public void setFlow_type(int flow_type) {
            this.flow_type = flow_type;
        }

        public ApprovalFlow getFlow() {
            return flow;
        }

        public void setFlow(ApprovalFlow flow) {
            this.flow = flow;
        }

        public ApplyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.apply_order_type);
            dest.writeInt(this.type);
            dest.writeInt(this.state);
            dest.writeString(this.id);
            dest.writeString(this.company_id);
            dest.writeInt(this.budget);
            dest.writeString(this.travel_price_detail);
            dest.writeString(this.apply_reason);
            dest.writeString(this.apply_reason_desc);
            dest.writeString(this.approver_id);
            dest.writeString(this.approver_name);
            dest.writeInt(this.flow_cc_type);
            dest.writeString(this.cost_attribution_name);
            dest.writeString(this.employee_id);
            dest.writeString(this.city_range);
            dest.writeString(this.time_range);
            dest.writeString(this.check_reason);
            dest.writeString(this.mail_order_id);
            dest.writeString(this.create_time);
            dest.writeString(this.update_time);
            dest.writeString(this.approver_dept);
            dest.writeString(this.user_name);
            dest.writeString(this.user_dept);
            dest.writeInt(this.operate_auth);
            dest.writeInt(this.flow_type);
            // Uses the caller's flags. A null flow is written as a null marker, which
            // readParcelable turns back into null.
            dest.writeParcelable(this.flow, flags);
            dest.writeInt(this.cost_attribution_category);
            dest.writeString(this.cost_attribution_id);
            dest.writeDouble(this.travel_day);
            // The boolean is stored as a byte, 1 or 0, and read back with a nonzero test.
            dest.writeByte(this.is_self_travel ? (byte) 1 : (byte) 0);
            dest.writeList(this.travel_time_list);
            dest.writeString(this.exceed_buy_desc);
            dest.writeString(this.exceed_buy_desc_content);
            dest.writeString(this.expiration_time);
        }

        /**
         * Must read the same 34 values in the same order as writeToParcel. Reading flow_cc_type
         * before approver_name, for example, would consume the string's data as the int and
         * misread every field after it. Swapping two reads of the same type, such as type and
         * state, fails silently and just exchanges their values.
         */
        protected ApplyBean(Parcel in) {
            this.apply_order_type = in.readInt();
            this.type = in.readInt();
            this.state = in.readInt();
            this.id = in.readString();
            this.company_id = in.readString();
            this.budget = in.readInt();
            this.travel_price_detail = in.readString();
            this.apply_reason = in.readString();
            this.apply_reason_desc = in.readString();
            this.approver_id = in.readString();
            this.approver_name = in.readString();
            this.flow_cc_type = in.readInt();
            this.cost_attribution_name = in.readString();
            this.employee_id = in.readString();
            this.city_range = in.readString();
            this.time_range = in.readString();
            this.check_reason = in.readString();
            this.mail_order_id = in.readString();
            this.create_time = in.readString();
            this.update_time = in.readString();
            this.approver_dept = in.readString();
            this.user_name = in.readString();
            this.user_dept = in.readString();
            this.operate_auth = in.readInt();
            this.flow_type = in.readInt();
            // The ApprovalFlow class loader resolves the class name written by writeParcelable, so
            // the nested flow is rebuilt through its own CREATOR.
            this.flow = in.readParcelable(ApprovalFlow.class.getClassLoader());
            this.cost_attribution_category = in.readInt();
            this.cost_attribution_id = in.readString();
            this.travel_day = in.readDouble();
            this.is_self_travel = in.readByte() != 0;
            // A fresh list is created before readList fills it, because readList adds to the list
            // it is given rather than returning one. After unparceling, the field therefore always
            // holds a list object.
            this.travel_time_list = new ArrayList<>();
            // The ApprovalHistoryTimeResult class loader lets readList resolve the element classes
            // named by the type tags that writeList stored.
            in.readList(this.travel_time_list, ApprovalHistoryTimeResult.class.getClassLoader());
            this.exceed_buy_desc = in.readString();
            this.exceed_buy_desc_content = in.readString();
            this.expiration_time = in.readString();
        }

        /**
         * Found by readParcelable in ApprovalForm once the stored class name is resolved. It is
         * also used by any code that unparcels an ApplyBean on its own.
         */
        public static final Parcelable.Creator<ApplyBean> CREATOR = new Parcelable
                .Creator<ApplyBean>() {
            @Override
            public ApplyBean createFromParcel(Parcel source) {
                return new ApplyBean(source);
            }

            @Override
            public ApplyBean[] newArray(int size) {
                return new ApplyBean[size];
            }
        };
    }

    /**
     * One entry in the form's log_list: three strings for text, reason and time, sponsor and
     * receiver strings, an int action code and a double price. They are parceled as seven values
     * in a fixed order.
     */
    public static class LogListBean implements Parcelable {
        private String log;
        private String check_reason;
        private String time;
        private String sponsor;
        private String receiver;
        private int action;
        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        public String getCheck_reason() {
            return check_reason;
        }

        public void setCheck_reason(String check_reason) {
            this.check_reason = check_reason;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public LogListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the seven values in declaration order. Any of the strings may be null,
            // because writeString and readString carry null through.
            dest.writeString(this.log);
            dest.writeString(this.check_reason);
            dest.writeString(this.time);
            dest.writeString(this.sponsor);
            dest.writeString(this.receiver);
            dest.writeInt(this.action);
            dest.writeDouble(this.price);
        }

        /**
         * Mirrors writeToParcel exactly: five strings, then the int action, then the double price.
         * Reordering either side alone corrupts price and action.
         */
        protected LogListBean(Parcel in) {
            this.log = in.readString();
            this.check_reason = in.readString();
            this.time = in.readString();
            this.sponsor = in.readString();
            this.receiver = in.readString();
            this.action = in.readInt();
            this.price = in.readDouble();
        }

        /**
         * ApprovalForm names this CREATOR explicitly in createTypedArrayList for log_list, so
         * renaming or removing it breaks that read.
         */
        public static final Parcelable.Creator<LogListBean> CREATOR = new Parcelable
                .Creator<LogListBean>() {
            @Override
            public LogListBean createFromParcel(Parcel source) {
                return new LogListBean(source);
            }

            @Override
            public LogListBean[] newArray(int size) {
                return new LogListBean[size];
            }
        };
    }

    /**
     * An order linked to the form, carried as one flat object. It holds hotel fields, station
     * fields, a nested flight segment, departure and arrival place fields and passenger lists side
     * by side. order_type tells callers which kind of order it is, and getItemType exposes that
     * value to a multi-type list adapter.
     */
    public static class OrderListBean implements Parcelable, MultiItemEntity {

        private String order_id;
        private String hotel_code;
        private String hotel_phone;
        private String hotel_name;
        private String hotel_address;
        /**
         * Hotel coordinates are kept as strings, while departure_lat and departure_lng further
         * down are doubles. Each is parceled with the matching writeString or writeDouble.
         */
        private String hotel_lat;
        private String hotel_lng;
        /**
         * Check-in, check-out, departure and arrival dates are longs, while order_time,
         * create_time and schedule_time are strings. The two groups use different Parcel methods,
         * so a field cannot move between them without changing both writeToParcel and the
         * constructor.
         */
        private long checkin_date;
        private long checkout_date;
        private String order_time;
        private long departure_time;
        private long arrival_time;
        private String from_station_name;
        private String to_station_name;
        private String vendor_name;
        private String type_name;
        /**
         * Typed list of HotelOrder.GuestBean, written last in the parcel and rebuilt through that
         * class's CREATOR. A null list comes back as null.
         */
        private ArrayList<HotelOrder.GuestBean> guests;

        public ArrayList<HotelOrder.GuestBean> getGuests() {
            return guests;
        }

        public void setGuests(ArrayList<HotelOrder.GuestBean> guests) {
            this.guests = guests;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getVendor_name() {
            return vendor_name;
        }

        public void setVendor_name(String vendor_name) {
            this.vendor_name = vendor_name;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getRemote_order_id() {
            return remote_order_id;
        }

        public void setRemote_order_id(String remote_order_id) {
            this.remote_order_id = remote_order_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getTotal_price() {
            return total_price;
        }

        public void setTotal_price(int total_price) {
            this.total_price = total_price;
        }

        public SegmentInfoBean getSegment_info() {
            return segment_info;
        }

        public void setSegment_info(SegmentInfoBean segment_info) {
            this.segment_info = segment_info;
        }

        public boolean isCan_process() {
            return can_process;
        }

        public void setCan_process(boolean can_process) {
            this.can_process = can_process;
        }

        public String getVorder_id() {
            return vorder_id;
        }

        public void setVorder_id(String vorder_id) {
            this.vorder_id = vorder_id;
        }

        public String getDeparture_name() {
            return departure_name;
        }

        public void setDeparture_name(String departure_name) {
            this.departure_name = departure_name;
        }

        public double getDeparture_lat() {
            return departure_lat;
        }

        public void setDeparture_lat(double departure_lat) {
            this.departure_lat = departure_lat;
        }

        public double getDeparture_lng() {
            return departure_lng;
        }

        public void setDeparture_lng(double departure_lng) {
            this.departure_lng = departure_lng;
        }

        public String getArrival_name() {
            return arrival_name;
        }

        public void setArrival_name(String arrival_name) {
            this.arrival_name = arrival_name;
        }

        public SpecBean getSpec() {
            return spec;
        }

        public void setSpec(SpecBean spec) {
            this.spec = spec;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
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

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public long getCheckin_date() {
            return checkin_date;
        }

        public void setCheckin_date(long checkin_date) {
            this.checkin_date = checkin_date;
        }

        public long getCheckout_date() {
            return checkout_date;
        }

        public void setCheckout_date(long checkout_date) {
            this.checkout_date = checkout_date;
        }

        public String getHotel_address() {
            return hotel_address;
        }

        public void setHotel_address(String hotel_address) {
            this.hotel_address = hotel_address;
        }

        public String getHotel_code() {
            return hotel_code;
        }

        public void setHotel_code(String hotel_code) {
            this.hotel_code = hotel_code;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public String getHotel_lat() {
            return hotel_lat;
        }

        public void setHotel_lat(String hotel_lat) {
            this.hotel_lat = hotel_lat;
        }

        public String getHotel_lng() {
            return hotel_lng;
        }

        public void setHotel_lng(String hotel_lng) {
            this.hotel_lng = hotel_lng;
        }

        public String getHotel_phone() {
            return hotel_phone;
        }

        public void setHotel_phone(String hotel_phone) {
            this.hotel_phone = hotel_phone;
        }

        public long getDeparture_time() {
            return departure_time;
        }

        public void setDeparture_time(long departure_time) {
            this.departure_time = departure_time;
        }

        public long getArrival_time() {
            return arrival_time;
        }

        public void setArrival_time(long arrival_time) {
            this.arrival_time = arrival_time;
        }

        public String getTrain_code() {
            return train_code;
        }

        public void setTrain_code(String train_code) {
            this.train_code = train_code;
        }

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String from_station_name) {
            this.from_station_name = from_station_name;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String to_station_name) {
            this.to_station_name = to_station_name;
        }

        public List<String> getPassenger_list() {
            return passenger_list;
        }

        public void setPassenger_list(List<String> passenger_list) {
            this.passenger_list = passenger_list;
        }

        public List<String> getPassenger_names() {
            return passenger_names;
        }

        public void setPassenger_names(List<String> passenger_names) {
            this.passenger_names = passenger_names;
        }

        /**
         * This is the MultiItemEntity hook from the BaseRecyclerViewAdapterHelper library. Its
         * multi-type adapter calls it to choose a layout for each row, and each value returned
         * here is looked up among the layouts registered on that adapter.
         */
        @Override
        public int getItemType() {
            return order_type;
        }

        public OrderListBean() {
        }

        /**
         * Second block of field declarations. Where fields sit in the class does not matter to
         * Java; only the order inside writeToParcel and the Parcel constructor defines the parcel
         * layout.
         */
        private int order_type;
        private String remote_order_id;
        private String create_time;
        private int total_price;
        private int status_id;
        private String status_name;
        private SegmentInfoBean segment_info;
        private boolean can_process;
        private String vorder_id;
        private String departure_name;
        private double departure_lat;
        private double departure_lng;
        private String arrival_name;
        private SpecBean spec;
        private int type;
        private int price;
        private String schedule_time;
        private String train_code;
        private List<String> passenger_list;
        private List<String> passenger_names;


        /**
         * A small id and name pair nested in an order, parceled as an int and then a string.
         */
        public static class SpecBean implements Parcelable {

            private int id;
            private String name;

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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.id);
                dest.writeString(this.name);
            }

            public SpecBean() {
            }

            /**
             * Reads the int id and then the name, matching the order in writeToParcel.
             */
            protected SpecBean(Parcel in) {
                this.id = in.readInt();
                this.name = in.readString();
            }

            /**
             * Found by readParcelable in OrderListBean once the stored class name is resolved.
             */
            public static final Parcelable.Creator<SpecBean> CREATOR = new Parcelable
                    .Creator<SpecBean>() {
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
         * Eight fields nested in an order: six strings for flight number, airline, and start and
         * destination codes and cities, then two long timestamps, parceled in that order.
         */
        public static class SegmentInfoBean implements Parcelable {

            private String flight_no;
            private String airline_name;
            private String starting_code;
            private String starting_city;
            private String destination_code;
            private String destination_city;
            private long departure_timestamp;
            private long arrived_timestamp;

            public String getFlight_no() {
                return flight_no;
            }

            public void setFlight_no(String flight_no) {
                this.flight_no = flight_no;
            }

            public String getAirline_name() {
                return airline_name;
            }

            public void setAirline_name(String airline_name) {
                this.airline_name = airline_name;
            }

            public String getStarting_code() {
                return starting_code;
            }

            public void setStarting_code(String starting_code) {
                this.starting_code = starting_code;
            }

            public String getStarting_city() {
                return starting_city;
            }

            public void setStarting_city(String starting_city) {
                this.starting_city = starting_city;
            }

            public String getDestination_code() {
                return destination_code;
            }

            public void setDestination_code(String destination_code) {
                this.destination_code = destination_code;
            }

            public String getDestination_city() {
                return destination_city;
            }

            public void setDestination_city(String destination_city) {
                this.destination_city = destination_city;
            }

            public long getDeparture_timestamp() {
                return departure_timestamp;
            }

            public void setDeparture_timestamp(long departure_timestamp) {
                this.departure_timestamp = departure_timestamp;
            }

            public long getArrived_timestamp() {
                return arrived_timestamp;
            }

            public void setArrived_timestamp(long arrived_timestamp) {
                this.arrived_timestamp = arrived_timestamp;
            }

            public SegmentInfoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.flight_no);
                dest.writeString(this.airline_name);
                dest.writeString(this.starting_code);
                dest.writeString(this.starting_city);
                dest.writeString(this.destination_code);
                dest.writeString(this.destination_city);
                dest.writeLong(this.departure_timestamp);
                dest.writeLong(this.arrived_timestamp);
            }

            /**
             * Reads the six strings and then the two longs in the writer's order. Swapping the two
             * timestamp reads would quietly swap departure and arrival.
             */
            protected SegmentInfoBean(Parcel in) {
                this.flight_no = in.readString();
                this.airline_name = in.readString();
                this.starting_code = in.readString();
                this.starting_city = in.readString();
                this.destination_code = in.readString();
                this.destination_city = in.readString();
                this.departure_timestamp = in.readLong();
                this.arrived_timestamp = in.readLong();
            }

            /**
             * Found by readParcelable in OrderListBean once the stored class name is resolved.
             */
            public static final Parcelable.Creator<SegmentInfoBean> CREATOR = new Parcelable
                    .Creator<SegmentInfoBean>() {
                @Override
                public SegmentInfoBean createFromParcel(Parcel source) {
                    return new SegmentInfoBean(source);
                }

                @Override
                public SegmentInfoBean[] newArray(int size) {
                    return new SegmentInfoBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.order_type);
            dest.writeString(this.order_id);
            dest.writeString(this.remote_order_id);
            dest.writeString(this.create_time);
            dest.writeInt(this.total_price);
            dest.writeInt(this.status_id);
            dest.writeString(this.status_name);
            // The nested segment and spec are written with flags 0 and come back through
            // readParcelable, so either may be null after unparceling.
            dest.writeParcelable(this.segment_info, 0);
            // can_process travels as a byte and is read back as true for any nonzero value.
            dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
            dest.writeString(this.vorder_id);
            dest.writeString(this.departure_name);
            dest.writeDouble(this.departure_lat);
            dest.writeDouble(this.departure_lng);
            dest.writeString(this.arrival_name);
            dest.writeParcelable(this.spec, 0);
            dest.writeInt(this.type);
            dest.writeInt(this.price);
            dest.writeString(this.order_time);
            dest.writeString(this.schedule_time);
            dest.writeLong(this.checkin_date);
            dest.writeLong(this.checkout_date);
            dest.writeString(this.hotel_address);
            dest.writeString(this.hotel_code);
            dest.writeString(this.hotel_name);
            dest.writeString(this.hotel_lat);
            dest.writeString(this.hotel_lng);
            dest.writeString(this.hotel_phone);
            dest.writeLong(this.departure_time);
            dest.writeLong(this.arrival_time);
            dest.writeString(this.train_code);
            dest.writeString(this.from_station_name);
            dest.writeString(this.to_station_name);
            // String lists use writeStringList, paired with createStringArrayList in the
            // constructor. A null list comes back as null and an empty list as empty.
            dest.writeStringList(this.passenger_list);
            dest.writeStringList(this.passenger_names);
            dest.writeString(this.type_name);
            dest.writeString(this.vendor_name);
            dest.writeTypedList(this.guests);
        }

        /**
         * Reads the 37 values in the writer's order. After the int order_type come the strings
         * order_id, remote_order_id and create_time, then the ints total_price and status_id.
         * Swapping two reads of the same type would silently exchange values instead of failing.
         */
        protected OrderListBean(Parcel in) {
            this.order_type = in.readInt();
            this.order_id = in.readString();
            this.remote_order_id = in.readString();
            this.create_time = in.readString();
            this.total_price = in.readInt();
            this.status_id = in.readInt();
            this.status_name = in.readString();
            this.segment_info = in.readParcelable(SegmentInfoBean.class.getClassLoader());
            this.can_process = in.readByte() != 0;
            this.vorder_id = in.readString();
            this.departure_name = in.readString();
            this.departure_lat = in.readDouble();
            this.departure_lng = in.readDouble();
            this.arrival_name = in.readString();
            this.spec = in.readParcelable(SpecBean.class.getClassLoader());
            this.type = in.readInt();
            this.price = in.readInt();
            this.order_time = in.readString();
            this.schedule_time = in.readString();
            this.checkin_date = in.readLong();
            this.checkout_date = in.readLong();
            this.hotel_address = in.readString();
            this.hotel_code = in.readString();
            this.hotel_name = in.readString();
            this.hotel_lat = in.readString();
            this.hotel_lng = in.readString();
            this.hotel_phone = in.readString();
            this.departure_time = in.readLong();
            this.arrival_time = in.readLong();
            this.train_code = in.readString();
            this.from_station_name = in.readString();
            this.to_station_name = in.readString();
            this.passenger_list = in.createStringArrayList();
            this.passenger_names = in.createStringArrayList();
            this.type_name = in.readString();
            this.vendor_name = in.readString();
            // guests is the last value, so anything added after it in writeToParcel must be read
            // after this line.
            this.guests = in.createTypedArrayList(HotelOrder.GuestBean.CREATOR);
        }

        /**
         * ApprovalForm names this CREATOR explicitly when it rebuilds order_list, so it must stay
         * public and static.
         */
        public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable
                .Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };
    }
}
