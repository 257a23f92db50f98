/*
 * Holds one flight order as a tree of plain Android Parcelable beans, so the whole order can be
 * passed between components through a Parcel. The nested beans cover status pairs, passengers and
 * their tickets, per-passenger refund and change amounts, prices, policy, fare rules with baggage,
 * the order owner, online check-in, refund and endorse totals, and price detail rows. Each class
 * writes its fields in writeToParcel and reads them back in the same order in a protected Parcel
 * constructor, which its static CREATOR calls. Nested beans are written with writeParcelable or
 * writeTypedList and rebuilt through their own class loaders or CREATORs. A linked order in
 * other_order_info is carried as a complete nested FlightOrderDetail.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.airline.model.SegmentInfo;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.insurance.model.Insurance;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level order bean. Its fields are plain state with no validation, and the setters assign
 * without checks. Any reference field may be null: the Parcel calls used here write and read null
 * strings, null parcelables and null typed lists, so a sparsely filled order still round-trips. A
 * primitive field that was never set travels as 0 or false, and after a round trip it cannot be
 * told apart from a real zero.
 */
public class FlightOrderDetail implements Parcelable {
    private String order_id;
    private String remote_order_id;
    private String create_time;
    private double total_price;
    private OrderDuringApplyInfo during_apply_info;
    private String employee_remark;
    /**
     * Declared as ArrayList because the Parcel constructor fills it with createTypedArrayList,
     * which returns an ArrayList. Every element must be a PriceDetailBean, since the list is
     * rebuilt only through PriceDetailBean.CREATOR.
     */
    private ArrayList<PriceDetailBean> price_detail;
    private RefundPriceBean refund_price_info;
    private EndorsePriceBean endorse_price_info;
    /**
     * Kept next to the double total_price, but nothing in this class derives one from the other.
     * Each is set and parcelled on its own, so they can disagree if only one is updated.
     */
    private String total_price_str;
    /**
     * Rebuilt with CustomFieldBean.CREATOR, so CustomFieldBean has to expose a public static
     * CREATOR for the Parcel constructor to compile.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private int supplier_id;
    private boolean has_endorse;
    private double order_total_price;
    private int trip_type;
    private String round_order_id;
    private int order_type;
    private String over_time;
    /**
     * Same type as the enclosing class. writeToParcel hands it to writeParcelable, which runs this
     * class's own writeToParcel again, so the linked order appears in the parcel in full,
     * including its own passengers and prices.
     */
    private FlightOrderDetail other_order_info;

    private String starting_city_code;
    private String destination_city_code;
    private boolean starting_city_use_car_authority;
    private boolean destination_city_use_car_authority;
    /**
     * Read back with OnLineCheckBean's class loader. A null value survives the round trip as null.
     */
    private OnLineCheckBean online_check;

    private StatusBean status;
    private SegmentInfo segment_info;
    private PriceInfoBean price_info;
    private PolicyInfoBean policy_info;
    private StipulateInfoBean stipulate_info;
    private String contact_name;
    private String contact_phone;
    /**
     * Boolean, but is_external_order just below is an int written with writeInt. Callers compare
     * its numeric value, not true or false.
     */
    private boolean is_manual;
    private int is_external_order;
    private String manual_remark;
    private OrderOwnerBean order_owner;
    /**
     * Typed as List, but after unparcelling it is always the ArrayList made by
     * createTypedArrayList, or null if a null list was written. Each element carries its own
     * nested status type, not the StatusBean used for the order itself.
     */
    private List<PassengerListBean> passenger_list;
    private String remark_reason;
    private String remark_detail;
    private String comment;
    private String apply_id;
    private boolean exceeded;
    /**
     * Nested type of FlightBookingOrderParam. It travels through writeParcelable, so the class
     * must be Parcelable, and it is rebuilt with that class's own loader.
     */
    private FlightBookingOrderParam.ExceedInfo exceed_info;
    private ArrayList<Insurance> insurance_info;//保险信息
    private boolean can_process;//	是否可以处理
    private String cost_attribution;//成本归属
    /**
     * Rebuilt with CheckReason.CREATOR, so it takes the same typed-list path as price_detail and
     * insurance_info.
     */
    private List<CheckReason> check_info;

    public OnLineCheckBean getOnline_check() {
        return online_check;
    }

    public void setOnline_check(OnLineCheckBean online_check) {
        this.online_check = online_check;
    }

    public String getStarting_city_code() {
        return starting_city_code;
    }

    public void setStarting_city_code(String starting_city_code) {
        this.starting_city_code = starting_city_code;
    }

    public String getDestination_city_code() {
        return destination_city_code;
    }

    public void setDestination_city_code(String destination_city_code) {
        this.destination_city_code = destination_city_code;
    }

    /**
     * Returns the stored linked order directly, which is null unless setOther_order_info or
     * unparcelling filled it. Changes made through the returned object also change what this order
     * writes to a parcel.
     */
    public FlightOrderDetail getOther_order_info() {
        return other_order_info;
    }

    public String getOver_time() {
        return over_time;
    }

    public void setOver_time(String over_time) {
        this.over_time = over_time;
    }

    /**
     * Stores the reference as given, with no copy and no check against the receiver itself.
     */
    public void setOther_order_info(FlightOrderDetail other_order_info) {
        this.other_order_info = other_order_info;
    }

    public double getOrder_total_price() {
        return order_total_price;
    }

    public void setOrder_total_price(double order_total_price) {
        this.order_total_price = order_total_price;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getTrip_type() {
        return trip_type;
    }

    public void setTrip_type(int trip_type) {
        this.trip_type = trip_type;
    }

    public String getRound_order_id() {
        return round_order_id;
    }

    public void setRound_order_id(String round_order_id) {
        this.round_order_id = round_order_id;
    }

    public boolean isHas_endorse() {
        return has_endorse;
    }

    public void setHas_endorse(boolean has_endorse) {
        this.has_endorse = has_endorse;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    /**
     * Returns the live list, not a copy, so edits made by the caller show up in this bean and in
     * any later parcel.
     */
    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    /**
     * Keeps the caller's list object; later changes the caller makes to that list are seen here
     * too.
     */
    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public String getTotal_price_str() {
        return total_price_str;
    }

    public void setTotal_price_str(String total_price_str) {
        this.total_price_str = total_price_str;
    }

    /**
     * Returns the stored list itself. Adding elements through it changes the typed list that
     * writeToParcel writes.
     */
    public ArrayList<PriceDetailBean> getPrice_detail() {
        return price_detail;
    }

    public void setPrice_detail(ArrayList<PriceDetailBean> price_detail) {
        this.price_detail = price_detail;
    }

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
    }

    public boolean isStarting_city_use_car_authority() {
        return starting_city_use_car_authority;
    }

    public void setStarting_city_use_car_authority(boolean starting_city_use_car_authority) {
        this.starting_city_use_car_authority = starting_city_use_car_authority;
    }

    public boolean isDestination_city_use_car_authority() {
        return destination_city_use_car_authority;
    }

    public void setDestination_city_use_car_authority(boolean destination_city_use_car_authority) {
        this.destination_city_use_car_authority = destination_city_use_car_authority;
    }

    public OrderDuringApplyInfo getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(OrderDuringApplyInfo during_apply_info) {
        this.during_apply_info = during_apply_info;
    }

    public String getManual_remark() {
        return manual_remark;
    }

    public void setManual_remark(String manual_remark) {
        this.manual_remark = manual_remark;
    }

    public String getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(String cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    /**
     * May be null when no refund totals were set. The field is written with writeParcelable, which
     * records a null marker in that case.
     */
    public RefundPriceBean getRefund_price_info() {
        return refund_price_info;
    }

    public void setRefund_price_info(RefundPriceBean refund_price_info) {
        this.refund_price_info = refund_price_info;
    }



    public EndorsePriceBean getEndorse_price_info() {
        return endorse_price_info;
    }

    public void setEndorse_price_info(EndorsePriceBean endorse_price_info) {
        this.endorse_price_info = endorse_price_info;
    }

    /**
     * Raw int from the field; no mapping to named values happens in this class.
     */
    public int getIs_external_order() {
        return is_external_order;
    }

    public void setIs_external_order(int is_external_order) {
        this.is_external_order = is_external_order;
    }

    public boolean isCan_process() {
        return can_process;
    }

    public void setCan_process(boolean can_process) {
        this.can_process = can_process;
    }

    public List<CheckReason> getCheck_info() {
        return check_info;
    }

    public void setCheck_info(List<CheckReason> check_info) {
        this.check_info = check_info;
    }

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public ArrayList<Insurance> getInsurance_info() {
        return insurance_info;
    }

    public void setInsurance_info(ArrayList<Insurance> insurance_info) {
        this.insurance_info = insurance_info;
    }

    /**
     * Reads the same field as isIs_manual further down, so both getters always return the same
     * value.
     */
    public boolean is_manual() {
        return is_manual;
    }

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }

    public FlightBookingOrderParam.ExceedInfo getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(FlightBookingOrderParam.ExceedInfo exceed_info) {
        this.exceed_info = exceed_info;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public SegmentInfo getSegment_info() {
        return segment_info;
    }

    public void setSegment_info(SegmentInfo segment_info) {
        this.segment_info = segment_info;
    }

    public PriceInfoBean getPrice_info() {
        return price_info;
    }

    public void setPrice_info(PriceInfoBean price_info) {
        this.price_info = price_info;
    }

    public PolicyInfoBean getPolicy_info() {
        return policy_info;
    }

    public void setPolicy_info(PolicyInfoBean policy_info) {
        this.policy_info = policy_info;
    }

    public StipulateInfoBean getStipulate_info() {
        return stipulate_info;
    }

    public void setStipulate_info(StipulateInfoBean stipulate_info) {
        this.stipulate_info = stipulate_info;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    /**
     * Second getter for is_manual; setIs_manual is the only setter that affects both getters.
     */
    public boolean isIs_manual() {
        return is_manual;
    }

    public void setIs_manual(boolean is_manual) {
        this.is_manual = is_manual;
    }

    public OrderOwnerBean getOrder_owner() {
        return order_owner;
    }

    public void setOrder_owner(OrderOwnerBean order_owner) {
        this.order_owner = order_owner;
    }

    /**
     * Returns the stored list itself, not a copy. Selection flags changed on its elements through
     * setSelected stay on this order's passengers.
     */
    public List<PassengerListBean> getPassenger_list() {
        return passenger_list;
    }

    public void setPassenger_list(List<PassengerListBean> passenger_list) {
        this.passenger_list = passenger_list;
    }

    /**
     * Integer key plus display string, used for the order status and, inside OrderOwnerBean, for
     * idType, role and status. PassengerListBean declares its own StatusBean with the same layout,
     * and inside that class the name refers to the nested one, not this one.
     */
    public static class StatusBean implements Parcelable {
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes key then value. The Parcel constructor below reads them in the same order;
         * swapping either side would make readInt consume the string's bytes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public StatusBean() {
        }

        /**
         * Read-side mirror of writeToParcel: an int first, then a possibly null string.
         */
        protected StatusBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        /**
         * Parcel looks up this public static field by name when readParcelable rebuilds a
         * StatusBean from a parcel. Removing or renaming it breaks unparcelling of every field
         * that holds this type.
         */
        public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
            @Override
            public StatusBean createFromParcel(Parcel source) {
                return new StatusBean(source);
            }

            @Override
            public StatusBean[] newArray(int size) {
                return new StatusBean[size];
            }
        };
    }

    /**
     * One passenger's ticket within the order, combining identity, ticket number, ticket status,
     * refund and change amounts, and three boolean flags. The flags include a selection mark that
     * is also written into the parcel.
     */
    public static class PassengerListBean implements Parcelable {
        private PassengerInfoBean passenger_info;
        private String ticket_no;
        private StatusBean status;
        private String product_id;
        private RefundInfoBean refund_info;
        private ChangeInfoBean change_info;
        private String ticket_tips;
        /**
         * Named isSelected while its accessors are isSelected and setSelected. It is the only
         * field here that setSelected changes, and because it is parcelled, a selection made
         * before passing the bean on is still present on the receiving side.
         */
        private boolean isSelected;
        private boolean can_endorse;
        private boolean can_refund;

        public boolean isCan_endorse() {
            return can_endorse;
        }

        public void setCan_endorse(boolean can_endorse) {
            this.can_endorse = can_endorse;
        }

        public boolean isCan_refund() {
            return can_refund;
        }

        public void setCan_refund(boolean can_refund) {
            this.can_refund = can_refund;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Assigns the field without this. because the parameter is named selected and does not
         * shadow it.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getTicket_tips() {
            return ticket_tips;
        }

        public void setTicket_tips(String ticket_tips) {
            this.ticket_tips = ticket_tips;
        }

        public PassengerInfoBean getPassenger_info() {
            return passenger_info;
        }

        public void setPassenger_info(PassengerInfoBean passenger_info) {
            this.passenger_info = passenger_info;
        }

        public String getTicket_no() {
            return ticket_no;
        }

        public void setTicket_no(String ticket_no) {
            this.ticket_no = ticket_no;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public RefundInfoBean getRefund_info() {
            return refund_info;
        }

        public void setRefund_info(RefundInfoBean refund_info) {
            this.refund_info = refund_info;
        }

        public ChangeInfoBean getChange_info() {
            return change_info;
        }

        public void setChange_info(ChangeInfoBean change_info) {
            this.change_info = change_info;
        }

        public PassengerListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes ten values in a fixed order: four nested parcelables mixed with three strings,
         * then the three booleans as single bytes, 1 for true and 0 for false. Nested beans get
         * flags 0 here.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.passenger_info, 0);
            dest.writeString(this.ticket_no);
            dest.writeParcelable(this.status, 0);
            dest.writeString(this.product_id);
            dest.writeParcelable(this.refund_info, 0);
            dest.writeParcelable(this.change_info, 0);
            dest.writeString(this.ticket_tips);
            dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_endorse ? (byte) 1 : (byte) 0);
            dest.writeByte(this.can_refund ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the same ten values in the same order. For the booleans, any nonzero byte becomes
         * true, so only a 0 byte yields false.
         */
        protected PassengerListBean(Parcel in) {
            this.passenger_info = in.readParcelable(PassengerInfoBean.class.getClassLoader());
            this.ticket_no = in.readString();
            // StatusBean here resolves to PassengerListBean.StatusBean, so the status is rebuilt
            // as that nested class, not as the order-level one.
            this.status = in.readParcelable(StatusBean.class.getClassLoader());
            this.product_id = in.readString();
            this.refund_info = in.readParcelable(RefundInfoBean.class.getClassLoader());
            this.change_info = in.readParcelable(ChangeInfoBean.class.getClassLoader());
            this.ticket_tips = in.readString();
            this.isSelected = in.readByte() != 0;
            this.can_endorse = in.readByte() != 0;
            this.can_refund = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList in the order's Parcel constructor to rebuild each
         * passenger_list element without a per-element class name.
         */
        public static final Creator<PassengerListBean> CREATOR = new Creator<PassengerListBean>() {
            @Override
            public PassengerListBean createFromParcel(Parcel source) {
                return new PassengerListBean(source);
            }

            @Override
            public PassengerListBean[] newArray(int size) {
                return new PassengerListBean[size];
            }
        };

        /**
         * Amounts for changing one passenger's ticket, as three doubles. Two of them have a
         * companion message string; agency_fee has none.
         */
        public static class ChangeInfoBean implements Parcelable {
            private double upgrade_price;
            private double change_fee;
            private double agency_fee;
            private String upgrade_price_msg;
            private String change_fee_msg;

            public double getUpgrade_price() {
                return upgrade_price;
            }

            public void setUpgrade_price(double upgrade_price) {
                this.upgrade_price = upgrade_price;
            }

            public double getChange_fee() {
                return change_fee;
            }

            public void setChange_fee(double change_fee) {
                this.change_fee = change_fee;
            }

            public double getAgency_fee() {
                return agency_fee;
            }

            public void setAgency_fee(double agency_fee) {
                this.agency_fee = agency_fee;
            }

            public String getUpgrade_price_msg() {
                return upgrade_price_msg;
            }

            public void setUpgrade_price_msg(String upgrade_price_msg) {
                this.upgrade_price_msg = upgrade_price_msg;
            }

            public String getChange_fee_msg() {
                return change_fee_msg;
            }

            public void setChange_fee_msg(String change_fee_msg) {
                this.change_fee_msg = change_fee_msg;
            }

            public ChangeInfoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the three doubles first, then the two strings. The constructor reads them
             * back in that order, so a new field must be added at the same position on both sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.upgrade_price);
                dest.writeDouble(this.change_fee);
                dest.writeDouble(this.agency_fee);
                dest.writeString(this.upgrade_price_msg);
                dest.writeString(this.change_fee_msg);
            }

            protected ChangeInfoBean(Parcel in) {
                this.upgrade_price = in.readDouble();
                this.change_fee = in.readDouble();
                this.agency_fee = in.readDouble();
                this.upgrade_price_msg = in.readString();
                this.change_fee_msg = in.readString();
            }

            public static final Creator<ChangeInfoBean> CREATOR = new Creator<ChangeInfoBean>() {
                @Override
                public ChangeInfoBean createFromParcel(Parcel source) {
                    return new ChangeInfoBean(source);
                }

                @Override
                public ChangeInfoBean[] newArray(int size) {
                    return new ChangeInfoBean[size];
                }
            };
        }

        /**
         * Refund amount and fee for one passenger as whole numbers of type int, each with its own
         * message string. The matching amounts in ChangeInfoBean are doubles, so the two beans do
         * not share a numeric type.
         */
        public static class RefundInfoBean implements Parcelable {
            private int refund_amount;
            private String refund_amount_msg;
            private int refund_fee;
            private String refund_fee_msg;

            public int getRefund_amount() {
                return refund_amount;
            }

            public void setRefund_amount(int refund_amount) {
                this.refund_amount = refund_amount;
            }

            public String getRefund_amount_msg() {
                return refund_amount_msg;
            }

            public void setRefund_amount_msg(String refund_amount_msg) {
                this.refund_amount_msg = refund_amount_msg;
            }

            public int getRefund_fee() {
                return refund_fee;
            }

            public void setRefund_fee(int refund_fee) {
                this.refund_fee = refund_fee;
            }

            public String getRefund_fee_msg() {
                return refund_fee_msg;
            }

            public void setRefund_fee_msg(String refund_fee_msg) {
                this.refund_fee_msg = refund_fee_msg;
            }

            public RefundInfoBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Alternates int and string, amount first and fee second. Reordering only the reads
             * would make readInt run over string data.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.refund_amount);
                dest.writeString(this.refund_amount_msg);
                dest.writeInt(this.refund_fee);
                dest.writeString(this.refund_fee_msg);
            }

            protected RefundInfoBean(Parcel in) {
                this.refund_amount = in.readInt();
                this.refund_amount_msg = in.readString();
                this.refund_fee = in.readInt();
                this.refund_fee_msg = in.readString();
            }

            public static final Creator<RefundInfoBean> CREATOR = new Creator<RefundInfoBean>() {
                @Override
                public RefundInfoBean createFromParcel(Parcel source) {
                    return new RefundInfoBean(source);
                }

                @Override
                public RefundInfoBean[] newArray(int size) {
                    return new RefundInfoBean[size];
                }
            };
        }

        /**
         * Same key and value layout and the same parcel format as the order-level StatusBean, but
         * a distinct class. writeParcelable records the concrete class name, so a value parcelled
         * as one of the two classes comes back as that class and cannot be assigned to a field of
         * the other.
         */
        public static class StatusBean implements Parcelable {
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

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.key);
                dest.writeString(this.value);
            }

            public StatusBean() {
            }

            protected StatusBean(Parcel in) {
                this.key = in.readInt();
                this.value = in.readString();
            }

            public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
                @Override
                public StatusBean createFromParcel(Parcel source) {
                    return new StatusBean(source);
                }

                @Override
                public StatusBean[] newArray(int size) {
                    return new StatusBean[size];
                }
            };
        }

        /**
         * Identity data for one passenger. identity_type is a plain string, and identity_type_name
         * is a nested key and value bean parcelled with its own CREATOR.
         */
        public static class PassengerInfoBean implements Parcelable {
            private String name;
            private int type;
            private String identity_type;
            private IdentityTypeNameBean identity_type_name;
            private String identity_no;
            private String phone;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getIdentity_type() {
                return identity_type;
            }

            public void setIdentity_type(String identity_type) {
                this.identity_type = identity_type;
            }

            public IdentityTypeNameBean getIdentity_type_name() {
                return identity_type_name;
            }

            public void setIdentity_type_name(IdentityTypeNameBean identity_type_name) {
                this.identity_type_name = identity_type_name;
            }

            public String getIdentity_no() {
                return identity_no;
            }

            public void setIdentity_no(String identity_no) {
                this.identity_no = identity_no;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Passes the caller's flags on to the nested identity_type_name, whereas
             * PassengerListBean passes 0 for its nested beans. The write order is name, type,
             * identity type, identity type name, identity number, phone.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeInt(this.type);
                dest.writeString(this.identity_type);
                dest.writeParcelable(this.identity_type_name, flags);
                dest.writeString(this.identity_no);
                dest.writeString(this.phone);
            }

            public PassengerInfoBean() {
            }

            /**
             * Reads the six values in the write order. identity_type_name may come back null if it
             * was null when written.
             */
            protected PassengerInfoBean(Parcel in) {
                this.name = in.readString();
                this.type = in.readInt();
                this.identity_type = in.readString();
                this.identity_type_name = in.readParcelable(IdentityTypeNameBean.class.getClassLoader());
                this.identity_no = in.readString();
                this.phone = in.readString();
            }

            public static final Creator<PassengerInfoBean> CREATOR = new Creator<PassengerInfoBean>() {
                @Override
                public PassengerInfoBean createFromParcel(Parcel source) {
                    return new PassengerInfoBean(source);
                }

                @Override
                public PassengerInfoBean[] newArray(int size) {
                    return new PassengerInfoBean[size];
                }
            };

            /**
             * Key and value pair nested inside PassengerInfoBean. Its parcel layout is the same
             * int then string as both StatusBean classes, but it is rebuilt by class name through
             * its own CREATOR.
             */
            public static class IdentityTypeNameBean implements Parcelable {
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

                // The argument is ignored; returns the same value as getValue().
                public String getValue(int index) {
                    return value;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.key);
                    dest.writeString(this.value);
                }

                public IdentityTypeNameBean() {
                }

                /**
                 * Read side of the int then string layout written just above.
                 */
                protected IdentityTypeNameBean(Parcel in) {
                    this.key = in.readInt();
                    this.value = in.readString();
                }

                public static final Creator<IdentityTypeNameBean> CREATOR = new Creator<IdentityTypeNameBean>() {
                    @Override
                    public IdentityTypeNameBean createFromParcel(Parcel source) {
                        return new IdentityTypeNameBean(source);
                    }

                    @Override
                    public IdentityTypeNameBean[] newArray(int size) {
                        return new IdentityTypeNameBean[size];
                    }
                };
            }
        }
    }

    /**
     * Holds only a policy id string, so its parcel form is a single string, which may be null.
     */
    public static class PolicyInfoBean implements Parcelable {
        private String policy_id;

        public String getPolicy_id() {
            return policy_id;
        }

        public void setPolicy_id(String policy_id) {
            this.policy_id = policy_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.policy_id);
        }

        public PolicyInfoBean() {
        }

        protected PolicyInfoBean(Parcel in) {
            this.policy_id = in.readString();
        }

        public static final Creator<PolicyInfoBean> CREATOR = new Creator<PolicyInfoBean>() {
            @Override
            public PolicyInfoBean createFromParcel(Parcel source) {
                return new PolicyInfoBean(source);
            }

            @Override
            public PolicyInfoBean[] newArray(int size) {
                return new PolicyInfoBean[size];
            }
        };
    }

    /**
     * Seven price components for the order, all doubles that default to 0.0 when not set. None is
     * computed from the others in this class; callers set each one separately.
     */
    public static class PriceInfoBean implements Parcelable {
        private double airport_tax;
        private double discount;
        private double fuel_tax;
        private double par_price;
        private double settle_price;
        private double sale_price;
        private double coupon_amount;

        public double getCoupon_amount() {
            return coupon_amount;
        }

        public void setCoupon_amount(double coupon_amount) {
            this.coupon_amount = coupon_amount;
        }

        public double getAirport_tax() {
            return airport_tax;
        }

        public void setAirport_tax(double airport_tax) {
            this.airport_tax = airport_tax;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getFuel_tax() {
            return fuel_tax;
        }

        public void setFuel_tax(double fuel_tax) {
            this.fuel_tax = fuel_tax;
        }

        public double getPar_price() {
            return par_price;
        }

        public void setPar_price(double par_price) {
            this.par_price = par_price;
        }

        public double getSettle_price() {
            return settle_price;
        }

        public void setSettle_price(double settle_price) {
            this.settle_price = settle_price;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public PriceInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven doubles in declaration order, with coupon_amount last. The constructor
         * must read them in this order, because every value is the same size and a swap would
         * still read without error but put, for example, discount into airport_tax.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.airport_tax);
            dest.writeDouble(this.discount);
            dest.writeDouble(this.fuel_tax);
            dest.writeDouble(this.par_price);
            dest.writeDouble(this.settle_price);
            dest.writeDouble(this.sale_price);
            dest.writeDouble(this.coupon_amount);
        }

        /**
         * Mirror of writeToParcel. Because all entries are doubles, a mismatch here would not
         * throw; it would quietly move values between fields.
         */
        protected PriceInfoBean(Parcel in) {
            this.airport_tax = in.readDouble();
            this.discount = in.readDouble();
            this.fuel_tax = in.readDouble();
            this.par_price = in.readDouble();
            this.settle_price = in.readDouble();
            this.sale_price = in.readDouble();
            this.coupon_amount = in.readDouble();
        }

        public static final Creator<PriceInfoBean> CREATOR = new Creator<PriceInfoBean>() {
            @Override
            public PriceInfoBean createFromParcel(Parcel source) {
                return new PriceInfoBean(source);
            }

            @Override
            public PriceInfoBean[] newArray(int size) {
                return new PriceInfoBean[size];
            }
        };
    }

    /**
     * Fare rules for the ticket: several rule texts, a par price stored as int, and an optional
     * nested baggage bean.
     */
    public static class StipulateInfoBean implements Parcelable {
        /// 舱位等级
        private String cabin;

        /// 变更规定
        private String change_stipulate;

        /// 退票规定
        private String refund_stipulate;

        /// 备注
        private String comment;

        /// 修改条例
        private String modify_stipulate;

        /// 票面价
        private int par_price;

        /**
         * Set and parcelled like the other rule texts, with no link to them in this class.
         */
        private String return_change_condition;

        private BaggageInfoBean baggage_info;

        public BaggageInfoBean getBaggage_info() {
            return baggage_info;
        }

        public void setBaggage_info(BaggageInfoBean baggage_info) {
            this.baggage_info = baggage_info;
        }

        public String getReturn_change_condition() {
            return return_change_condition;
        }

        public void setReturn_change_condition(String return_change_condition) {
            this.return_change_condition = return_change_condition;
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

        public String getModify_stipulate() {
            return modify_stipulate;
        }

        public void setModify_stipulate(String modify_stipulate) {
            this.modify_stipulate = modify_stipulate;
        }

        public int getPar_price() {
            return par_price;
        }

        public void setPar_price(int par_price) {
            this.par_price = par_price;
        }

        public String getRefund_stipulate() {
            return refund_stipulate;
        }

        public void setRefund_stipulate(String refund_stipulate) {
            this.refund_stipulate = refund_stipulate;
        }

        public StipulateInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The parcel order differs from the declaration order: comment comes before
         * modify_stipulate, and refund_stipulate comes after par_price. The constructor follows
         * this write order, not the declarations, and any new field has to be placed consistently
         * in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.cabin);
            dest.writeString(this.change_stipulate);
            dest.writeString(this.comment);
            dest.writeString(this.modify_stipulate);
            dest.writeInt(this.par_price);
            dest.writeString(this.refund_stipulate);
            dest.writeString(this.return_change_condition);
            dest.writeParcelable(this.baggage_info, 0);
        }

        /**
         * Reads in the same order as writeToParcel above, ending with the nested baggage bean,
         * which is rebuilt with its class loader and may be null.
         */
        protected StipulateInfoBean(Parcel in) {
            this.cabin = in.readString();
            this.change_stipulate = in.readString();
            this.comment = in.readString();
            this.modify_stipulate = in.readString();
            this.par_price = in.readInt();
            this.refund_stipulate = in.readString();
            this.return_change_condition = in.readString();
            this.baggage_info = in.readParcelable(BaggageInfoBean.class.getClassLoader());
        }

        public static final Creator<StipulateInfoBean> CREATOR = new Creator<StipulateInfoBean>() {
            @Override
            public StipulateInfoBean createFromParcel(Parcel source) {
                return new StipulateInfoBean(source);
            }

            @Override
            public StipulateInfoBean[] newArray(int size) {
                return new StipulateInfoBean[size];
            }
        };

        /**
         * Baggage name and text, nested in the fare rules and parcelled as two strings in that
         * same order.
         */
        public static class BaggageInfoBean implements Parcelable {
            private String baggage_context;
            private String baggage_name;

            public String getBaggage_context() {
                return baggage_context;
            }

            public void setBaggage_context(String baggage_context) {
                this.baggage_context = baggage_context;
            }

            public String getBaggage_name() {
                return baggage_name;
            }

            public void setBaggage_name(String baggage_name) {
                this.baggage_name = baggage_name;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.baggage_context);
                dest.writeString(this.baggage_name);
            }

            public BaggageInfoBean() {
            }

            protected BaggageInfoBean(Parcel in) {
                this.baggage_context = in.readString();
                this.baggage_name = in.readString();
            }

            public static final Creator<BaggageInfoBean> CREATOR = new Creator<BaggageInfoBean>() {
                @Override
                public BaggageInfoBean createFromParcel(Parcel source) {
                    return new BaggageInfoBean(source);
                }

                @Override
                public BaggageInfoBean[] newArray(int size) {
                    return new BaggageInfoBean[size];
                }
            };
        }
    }

    /**
     * The person who owns the order. Here StatusBean refers to the order-level
     * FlightOrderDetail.StatusBean, not the passenger one, for idType, role and status.
     */
    public static class OrderOwnerBean implements Parcelable {


        private String user_id;

        private String phone;

        private String name;

        private StatusBean idType;

        private String idNumber;

        private String avatar_url;

        private StatusBean role;

        private StatusBean status;

        private String email;

        private String fixed_phone;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public StatusBean getIdType() {
            return idType;
        }

        public void setIdType(StatusBean idType) {
            this.idType = idType;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public void setIdNumber(String idNumber) {
            this.idNumber = idNumber;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public StatusBean getRole() {
            return role;
        }

        public void setRole(StatusBean role) {
            this.role = role;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFixed_phone() {
            return fixed_phone;
        }

        public void setFixed_phone(String fixed_phone) {
            this.fixed_phone = fixed_phone;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Passes the caller's flags to the three nested StatusBean values. The ten values are
         * written in declaration order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.phone);
            dest.writeString(this.name);
            dest.writeParcelable(this.idType, flags);
            dest.writeString(this.idNumber);
            dest.writeString(this.avatar_url);
            dest.writeParcelable(this.role, flags);
            dest.writeParcelable(this.status, flags);
            dest.writeString(this.email);
            dest.writeString(this.fixed_phone);
        }

        public OrderOwnerBean() {
        }

        /**
         * All three StatusBean fields are read with the outer StatusBean's class loader, matching
         * the class name that writeParcelable recorded.
         */
        protected OrderOwnerBean(Parcel in) {
            this.user_id = in.readString();
            this.phone = in.readString();
            this.name = in.readString();
            this.idType = in.readParcelable(StatusBean.class.getClassLoader());
            this.idNumber = in.readString();
            this.avatar_url = in.readString();
            this.role = in.readParcelable(StatusBean.class.getClassLoader());
            this.status = in.readParcelable(StatusBean.class.getClassLoader());
            this.email = in.readString();
            this.fixed_phone = in.readString();
        }

        public static final Creator<OrderOwnerBean> CREATOR = new Creator<OrderOwnerBean>() {
            @Override
            public OrderOwnerBean createFromParcel(Parcel source) {
                return new OrderOwnerBean(source);
            }

            @Override
            public OrderOwnerBean[] newArray(int size) {
                return new OrderOwnerBean[size];
            }
        };
    }

    /**
     * Online check-in link and a permission flag. The flag is parcelled as one byte, 1 or 0, and
     * read back as true for any nonzero byte.
     */
    public static class OnLineCheckBean implements Parcelable {
        private String online_check_url;
        private boolean online_check_authority;

        public String getOnline_check_url() {
            return online_check_url;
        }

        public void setOnline_check_url(String online_check_url) {
            this.online_check_url = online_check_url;
        }

        public boolean isOnline_check_authority() {
            return online_check_authority;
        }

        public void setOnline_check_authority(boolean online_check_authority) {
            this.online_check_authority = online_check_authority;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.online_check_url);
            dest.writeByte(this.online_check_authority ? (byte) 1 : (byte) 0);
        }

        public OnLineCheckBean() {
        }

        protected OnLineCheckBean(Parcel in) {
            this.online_check_url = in.readString();
            this.online_check_authority = in.readByte() != 0;
        }

        public static final Creator<OnLineCheckBean> CREATOR = new Creator<OnLineCheckBean>() {
            @Override
            public OnLineCheckBean createFromParcel(Parcel source) {
                return new OnLineCheckBean(source);
            }

            @Override
            public OnLineCheckBean[] newArray(int size) {
                return new OnLineCheckBean[size];
            }
        };
    }

    /**
     * Leaves every field at its default (null, 0 or false). The Parcel constructor is a separate
     * path and does not call this one.
     */
    public FlightOrderDetail() {
    }

    /**
     * Returns 0 because none of the values written below is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 46 values. The protected constructor reads exactly the same 46 in the same order, and
     * this shared sequence is the entire parcel format, since no field names are stored. Nested
     * beans get flags 0, lists go through writeTypedList, and booleans become one byte each.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.remote_order_id);
        dest.writeString(this.create_time);
        dest.writeDouble(this.total_price);
        // writeParcelable records the concrete class name before the contents, or a null marker
        // when the field is null, so the reader can rebuild the right class through
        // OrderDuringApplyInfo's loader.
        dest.writeParcelable(this.during_apply_info, 0);
        dest.writeString(this.employee_remark);
        // writeTypedList writes the element count and then each element without a class name. A
        // null list is written as -1 and comes back as null from createTypedArrayList, not as an
        // empty list.
        dest.writeTypedList(this.price_detail);
        dest.writeParcelable(this.refund_price_info, 0);
        dest.writeParcelable(this.endorse_price_info, 0);
        dest.writeString(this.total_price_str);
        dest.writeTypedList(this.custom_remark);
        dest.writeInt(this.supplier_id);
        // Booleans are written as one byte each. For example, has_endorse set to true writes 1,
        // and the reader turns any nonzero byte back into true.
        dest.writeByte(this.has_endorse ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.order_total_price);
        dest.writeInt(this.trip_type);
        dest.writeString(this.round_order_id);
        dest.writeInt(this.order_type);
        dest.writeString(this.over_time);
        // The linked order is written through this same method, so it adds its full 46-value
        // record, including its own nested beans, at this point in the parcel.
        dest.writeParcelable(this.other_order_info, 0);
        dest.writeString(this.starting_city_code);
        dest.writeString(this.destination_city_code);
        dest.writeByte(this.starting_city_use_car_authority ? (byte) 1 : (byte) 0);
        dest.writeByte(this.destination_city_use_car_authority ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.online_check, 0);
        dest.writeParcelable(this.status, 0);
        dest.writeParcelable(this.segment_info, 0);
        dest.writeParcelable(this.price_info, 0);
        dest.writeParcelable(this.policy_info, 0);
        dest.writeParcelable(this.stipulate_info, 0);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_phone);
        dest.writeByte(this.is_manual ? (byte) 1 : (byte) 0);
        dest.writeInt(this.is_external_order);
        dest.writeString(this.manual_remark);
        dest.writeParcelable(this.order_owner, 0);
        // Each passenger is written by PassengerListBean.writeToParcel, which in turn writes its
        // own nested identity, status, refund and change beans.
        dest.writeTypedList(this.passenger_list);
        dest.writeString(this.remark_reason);
        dest.writeString(this.remark_detail);
        dest.writeString(this.comment);
        dest.writeString(this.apply_id);
        dest.writeByte(this.exceeded ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.exceed_info, 0);
        dest.writeTypedList(this.insurance_info);
        dest.writeByte(this.can_process ? (byte) 1 : (byte) 0);
        dest.writeString(this.cost_attribution);
        // Last value written. A new field added after it must also be read after check_info in the
        // constructor.
        dest.writeTypedList(this.check_info);
    }

    /**
     * Read side of writeToParcel, step for step. If a string were added to the writes right after
     * order_id but not to the reads, remote_order_id would receive that new string, create_time
     * would receive the old remote_order_id, and from total_price on every value would be decoded
     * from the wrong bytes.
     */
    protected FlightOrderDetail(Parcel in) {
        this.order_id = in.readString();
        this.remote_order_id = in.readString();
        this.create_time = in.readString();
        this.total_price = in.readDouble();
        this.during_apply_info = in.readParcelable(OrderDuringApplyInfo.class.getClassLoader());
        this.employee_remark = in.readString();
        // Uses PriceDetailBean.CREATOR directly, with no class name in the data, so the list
        // always comes back as PriceDetailBean objects in an ArrayList.
        this.price_detail = in.createTypedArrayList(PriceDetailBean.CREATOR);
        this.refund_price_info = in.readParcelable(RefundPriceBean.class.getClassLoader());
        this.endorse_price_info = in.readParcelable(EndorsePriceBean.class.getClassLoader());
        this.total_price_str = in.readString();
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        this.supplier_id = in.readInt();
        this.has_endorse = in.readByte() != 0;
        this.order_total_price = in.readDouble();
        this.trip_type = in.readInt();
        this.round_order_id = in.readString();
        this.order_type = in.readInt();
        this.over_time = in.readString();
        // Rebuilds the linked order with this class's own loader. It then runs this same
        // constructor for the nested record before continuing with starting_city_code.
        this.other_order_info = in.readParcelable(FlightOrderDetail.class.getClassLoader());
        this.starting_city_code = in.readString();
        this.destination_city_code = in.readString();
        this.starting_city_use_car_authority = in.readByte() != 0;
        this.destination_city_use_car_authority = in.readByte() != 0;
        this.online_check = in.readParcelable(OnLineCheckBean.class.getClassLoader());
        // StatusBean here is the order-level class, which matches the class name recorded when
        // status was written.
        this.status = in.readParcelable(StatusBean.class.getClassLoader());
        this.segment_info = in.readParcelable(SegmentInfo.class.getClassLoader());
        this.price_info = in.readParcelable(PriceInfoBean.class.getClassLoader());
        this.policy_info = in.readParcelable(PolicyInfoBean.class.getClassLoader());
        this.stipulate_info = in.readParcelable(StipulateInfoBean.class.getClassLoader());
        this.contact_name = in.readString();
        this.contact_phone = in.readString();
        this.is_manual = in.readByte() != 0;
        this.is_external_order = in.readInt();
        this.manual_remark = in.readString();
        this.order_owner = in.readParcelable(OrderOwnerBean.class.getClassLoader());
        // Creates a new ArrayList through PassengerListBean.CREATOR. This assignment is why
        // passenger_list is always an ArrayList after unparcelling, or null when a null list was
        // written.
        this.passenger_list = in.createTypedArrayList(PassengerListBean.CREATOR);
        this.remark_reason = in.readString();
        this.remark_detail = in.readString();
        this.comment = in.readString();
        this.apply_id = in.readString();
        this.exceeded = in.readByte() != 0;
        this.exceed_info = in.readParcelable(FlightBookingOrderParam.ExceedInfo.class.getClassLoader());
        this.insurance_info = in.createTypedArrayList(Insurance.CREATOR);
        this.can_process = in.readByte() != 0;
        this.cost_attribution = in.readString();
        // Final read, matching the final write of check_info.
        this.check_info = in.createTypedArrayList(CheckReason.CREATOR);
    }

    /**
     * Used by Parcel to rebuild an order from readParcelable, including the nested
     * other_order_info of another order, and by newArray when an array of orders is unparcelled.
     */
    public static final Creator<FlightOrderDetail> CREATOR = new Creator<FlightOrderDetail>() {
        @Override
        public FlightOrderDetail createFromParcel(Parcel source) {
            return new FlightOrderDetail(source);
        }

        @Override
        public FlightOrderDetail[] newArray(int size) {
            return new FlightOrderDetail[size];
        }
    };

    /**
     * Refund totals for the whole order as three doubles. The class does not compute
     * refund_total_price from the other two; it is whatever was set.
     */
    public static class RefundPriceBean implements Parcelable {
        private double refund_price;
        private double refund_cost;
        private double refund_total_price;

        public double getRefund_price() {
            return refund_price;
        }

        public void setRefund_price(double refund_price) {
            this.refund_price = refund_price;
        }

        public double getRefund_cost() {
            return refund_cost;
        }

        public void setRefund_cost(double refund_cost) {
            this.refund_cost = refund_cost;
        }

        public double getRefund_total_price() {
            return refund_total_price;
        }

        public void setRefund_total_price(double refund_total_price) {
            this.refund_total_price = refund_total_price;
        }

        public RefundPriceBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the three doubles in declaration order, and the constructor reads them in that
         * order. Because all three are doubles, a swap would move values between fields without
         * any error.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.refund_price);
            dest.writeDouble(this.refund_cost);
            dest.writeDouble(this.refund_total_price);
        }

        protected RefundPriceBean(Parcel in) {
            this.refund_price = in.readDouble();
            this.refund_cost = in.readDouble();
            this.refund_total_price = in.readDouble();
        }

        public static final Creator<RefundPriceBean> CREATOR = new Creator<RefundPriceBean>() {
            @Override
            public RefundPriceBean createFromParcel(Parcel source) {
                return new RefundPriceBean(source);
            }

            @Override
            public RefundPriceBean[] newArray(int size) {
                return new RefundPriceBean[size];
            }
        };
    }

    /**
     * Endorse totals for the order, with the same three-double layout and the same parcel order as
     * RefundPriceBean.
     */
    public static class EndorsePriceBean implements Parcelable {
        private double endorse_price;
        private double endorse_cost;
        private double endorse_total_price;

        public double getEndorse_price() {
            return endorse_price;
        }

        public void setEndorse_price(double endorse_price) {
            this.endorse_price = endorse_price;
        }

        public double getEndorse_cost() {
            return endorse_cost;
        }

        public void setEndorse_cost(double endorse_cost) {
            this.endorse_cost = endorse_cost;
        }

        public double getEndorse_total_price() {
            return endorse_total_price;
        }

        public void setEndorse_total_price(double endorse_total_price) {
            this.endorse_total_price = endorse_total_price;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes price, cost, then total. The constructor below reads them back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.endorse_price);
            dest.writeDouble(this.endorse_cost);
            dest.writeDouble(this.endorse_total_price);
        }

        public EndorsePriceBean() {
        }

        protected EndorsePriceBean(Parcel in) {
            this.endorse_price = in.readDouble();
            this.endorse_cost = in.readDouble();
            this.endorse_total_price = in.readDouble();
        }

        public static final Creator<EndorsePriceBean> CREATOR = new Creator<EndorsePriceBean>() {
            @Override
            public EndorsePriceBean createFromParcel(Parcel source) {
                return new EndorsePriceBean(source);
            }

            @Override
            public EndorsePriceBean[] newArray(int size) {
                return new EndorsePriceBean[size];
            }
        };
    }

    /**
     * One row of the order's price breakdown. key, price and amount_desc are all strings, so no
     * arithmetic happens on price here. The int dc is parcelled last.
     */
    public static class PriceDetailBean implements Parcelable {
        private String key;
        private String price;
        private String amount_desc;
        private int dc;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmount_desc() {
            return amount_desc;
        }

        public void setAmount_desc(String amount_desc) {
            this.amount_desc = amount_desc;
        }

        public int getDc() {
            return dc;
        }

        public void setDc(int dc) {
            this.dc = dc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes three strings then one int. The constructor reads them in this order, and
         * createTypedArrayList calls it once per element of price_detail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.key);
            dest.writeString(this.price);
            dest.writeString(this.amount_desc);
            dest.writeInt(this.dc);
        }

        public PriceDetailBean() {
        }

        protected PriceDetailBean(Parcel in) {
            this.key = in.readString();
            this.price = in.readString();
            this.amount_desc = in.readString();
            this.dc = in.readInt();
        }

        /**
         * Used by the order's Parcel constructor to rebuild each price_detail element, since
         * writeTypedList stores no class names.
         */
        public static final Creator<PriceDetailBean> CREATOR = new Creator<PriceDetailBean>() {
            @Override
            public PriceDetailBean createFromParcel(Parcel source) {
                return new PriceDetailBean(source);
            }

            @Override
            public PriceDetailBean[] newArray(int size) {
                return new PriceDetailBean[size];
            }
        };
    }
}
