/*
 * Bundles the data of one flight order: contact details, route codes, passenger ids, a cost
 * attribution, custom remark fields and remark text, plus result flags and values such as
 * can_order, price_change, exceeded, exceed_info and total_price. Instances are filled through the
 * no-arg constructor and setters, or by fastjson, whose @JSONField names fix the JSON keys of the
 * annotated booleans. Objects move between Android components as a Parcel. writeToParcel and the
 * Parcel constructor must list fields in the same order, because a Parcel carries no field names.
 * The nested ExceedInfo and CostAttributionBean are written inside the same parcel and read back
 * through their own CREATORs.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.approval.model.MidApprovalForm;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建订单之前需要检验的信息类
 */

public class PreCreatOrder implements Parcelable {

    private String remote_order_id;
    /**
     * The annotation pins the JSON key to can_order, so renaming the Java field alone leaves the
     * key that fastjson reads and writes unchanged.
     */
    @JSONField(name = "can_order")
    private boolean can_order;
    @JSONField(name = "price_change")
    private boolean price_change;
    /**
     * May be null. It is written as a nested Parcelable and read back with ExceedInfo's class
     * loader.
     */
    private ExceedInfo exceed_info;
    @JSONField(name = "exceeded")
    private boolean exceeded;
    /**
     * Written with writeDouble and read with readDouble, so the exact double value survives the
     * parcel round trip.
     */
    private double total_price;
    /**
     * contact_phone : string
     * flight_code : string
     * contact_name : 2xx
     * booking_tag_key : string
     * employee_remark : string
     * starting_city_code : string
     * arrived_city_code : string
     */

    private String contact_email;
    private String contact_phone;
    private String flight_code;
    private String contact_name;
    private String booking_tag_key;
    private String employee_remark;
    private String starting_city_code;
    private String arrived_city_code;
    private CostAttributionBean cost_attribution;
    /**
     * Written with writeStringList and rebuilt with createStringArrayList. A null list comes back
     * as null and an empty list comes back as empty.
     */
    private List<String> passenger_id_list;
    /**
     * Declared as ArrayList because createTypedArrayList in the Parcel constructor returns an
     * ArrayList, which can be assigned here without a cast.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    private String remark_reason;
    private String remark_detail;
    private MidApprovalForm during_apply_info;
    private String use_apply;
    /**
     * The JSON key is force_sumbit, which differs from the field name force_submit. Payloads must
     * use that key, and the annotation has to stay when the field is renamed.
     */
    @JSONField(name = "force_sumbit")
    private boolean force_submit;

    /**
     * Leaves every field at its Java default (null, false or 0.0) until setters or a JSON parser
     * fill it.
     */
    public PreCreatOrder() {
    }

    public ExceedInfo getExceed_info() {
        return exceed_info;
    }

    public void setExceed_info(ExceedInfo exceed_info) {
        this.exceed_info = exceed_info;
    }

    public String getUse_apply() {
        return use_apply;
    }

    public void setUse_apply(String use_apply) {
        this.use_apply = use_apply;
    }

    public boolean isForce_submit() {
        return force_submit;
    }

    public void setForce_submit(boolean force_submit) {
        this.force_submit = force_submit;
    }

    public MidApprovalForm getDuring_apply_info() {
        return during_apply_info;
    }

    public void setDuring_apply_info(MidApprovalForm during_apply_info) {
        this.during_apply_info = during_apply_info;
    }


    public boolean isPrice_change() {
        return price_change;
    }

    public void setPrice_change(boolean price_change) {
        this.price_change = price_change;
    }

    public String getRemote_order_id() {
        return remote_order_id;
    }

    public void setRemote_order_id(String remote_order_id) {
        this.remote_order_id = remote_order_id;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getBooking_tag_key() {
        return booking_tag_key;
    }

    public void setBooking_tag_key(String booking_tag_key) {
        this.booking_tag_key = booking_tag_key;
    }

    public String getEmployee_remark() {
        return employee_remark;
    }

    public void setEmployee_remark(String employee_remark) {
        this.employee_remark = employee_remark;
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

    public boolean isExceeded() {
        return exceeded;
    }

    public void setExceeded(boolean exceeded) {
        this.exceeded = exceeded;
    }


    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public boolean isCan_order() {
        return can_order;
    }

    public void setCan_order(boolean can_order) {
        this.can_order = can_order;
    }


    public CostAttributionBean getCost_attribution() {
        return cost_attribution;
    }

    public void setCost_attribution(CostAttributionBean cost_attribution) {
        this.cost_attribution = cost_attribution;
    }

    public List<String> getPassenger_id_list() {
        return passenger_id_list;
    }

    public void setPassenger_id_list(List<String> passenger_id_list) {
        this.passenger_id_list = passenger_id_list;
    }

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }


    public String getFlight_code() {
        return flight_code;
    }

    public void setFlight_code(String flight_code) {
        this.flight_code = flight_code;
    }

    public String getStarting_city_code() {
        return starting_city_code;
    }

    public void setStarting_city_code(String starting_city_code) {
        this.starting_city_code = starting_city_code;
    }

    public String getArrived_city_code() {
        return arrived_city_code;
    }

    public void setArrived_city_code(String arrived_city_code) {
        this.arrived_city_code = arrived_city_code;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other, or every later value is read from the wrong
     * bytes.
     */
    protected PreCreatOrder(Parcel in) {
        contact_email = in.readString();
        contact_phone = in.readString();
        flight_code = in.readString();
        contact_name = in.readString();
        booking_tag_key = in.readString();
        employee_remark = in.readString();
        starting_city_code = in.readString();
        arrived_city_code = in.readString();
        remark_reason = in.readString();
        remark_detail = in.readString();
        remote_order_id = in.readString();
        // Booleans travel as one byte. Any non-zero byte is read back as true, so only the byte 0
        // means false.
        exceeded = in.readByte() != 0;
        // The class loader is passed so the nested ExceedInfo class can be found when the parcel
        // is read back.
        exceed_info = in.readParcelable(ExceedInfo.class.getClassLoader());
        total_price = in.readDouble();
        can_order = in.readByte() != 0;
        price_change = in.readByte() != 0;
        // Same order as in writeToParcel: cost_attribution comes after the three status values and
        // before the passenger id list.
        cost_attribution = in.readParcelable(CostAttributionBean.class.getClassLoader());
        passenger_id_list = in.createStringArrayList();
        // The element CREATOR is passed explicitly because writeTypedList stores only each
        // element's fields, not its class name.
        custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
        use_apply = in.readString();
        // force_submit is the last value in the parcel and must stay last here, matching the final
        // writeByte in writeToParcel.
        force_submit = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contact_email);
        dest.writeString(contact_phone);
        dest.writeString(flight_code);
        dest.writeString(contact_name);
        dest.writeString(booking_tag_key);
        dest.writeString(employee_remark);
        dest.writeString(starting_city_code);
        dest.writeString(arrived_city_code);
        dest.writeString(remark_reason);
        dest.writeString(remark_detail);
        dest.writeString(remote_order_id);
        // Encodes true as 1 and false as 0. The constructor turns the byte back with != 0.
        dest.writeByte((byte) (exceeded ?  1 : 0 ));
        dest.writeParcelable(exceed_info, 0);
        dest.writeDouble(total_price);
        dest.writeByte((byte) (can_order?1:0));
        dest.writeByte((byte) (price_change?1:0));
        dest.writeParcelable(cost_attribution, 0);
        // The passenger ids are followed by the typed custom field list, then use_apply and
        // force_submit, the same sequence the constructor reads.
        dest.writeStringList(passenger_id_list);
        dest.writeTypedList(custom_remark);
        dest.writeString(use_apply);
        dest.writeByte((byte) (force_submit?1:0));

    }

    /**
     * The Parcelable contract needs a public static final field named CREATOR.
     * Parcel.readParcelable and Intent extras use it to rebuild instances.
     */
    public static final Creator<PreCreatOrder> CREATOR = new Creator<PreCreatOrder>() {
        @Override
        public PreCreatOrder createFromParcel(Parcel in) {
            return new PreCreatOrder(in);
        }

        @Override
        public PreCreatOrder[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new PreCreatOrder[size];
        }
    };


    /**
     * Holds two strings, reason and comment, which are parceled in that order. It is nested in
     * PreCreatOrder's parcel through writeParcelable.
     */
    public static class ExceedInfo implements Parcelable {
        public static final Creator<ExceedInfo> CREATOR = new Creator<ExceedInfo>() {
            @Override
            public ExceedInfo createFromParcel(Parcel in) {
                return new ExceedInfo(in);
            }

            @Override
            public ExceedInfo[] newArray(int size) {
                return new ExceedInfo[size];
            }
        };

        private String reason;
        private String comment;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public ExceedInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(reason);
            dest.writeString(comment);
        }

        /**
         * Reads reason then comment, mirroring writeToParcel.
         */
        protected ExceedInfo(Parcel in) {
            reason = in.readString();
            comment = in.readString();
        }
    }

    /**
     * An id, a name and an int category. It is parceled in that order and nested into
     * PreCreatOrder's parcel.
     */
    public static class CostAttributionBean implements Parcelable {
        /**
         * id : string
         * name : 1xx
         * category : 1
         */

        private String id;
        private String name;
        private int category;

        /**
         * Reads id, name and then category as an int, the same order writeToParcel uses.
         */
        protected CostAttributionBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            category = in.readInt();
        }

        public static final Creator<CostAttributionBean> CREATOR = new Creator<CostAttributionBean>() {
            @Override
            public CostAttributionBean createFromParcel(Parcel in) {
                return new CostAttributionBean(in);
            }

            @Override
            public CostAttributionBean[] newArray(int size) {
                return new CostAttributionBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }


        public CostAttributionBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            // category is an int, so 0 is its value both after the no-arg constructor and whenever
            // 0 was written.
            dest.writeInt(category);
        }

        @Override
        public String toString() {
            // The text includes only id and name. Two beans that differ only in category print the
            // same.
            return "CostAttributionBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }


}
