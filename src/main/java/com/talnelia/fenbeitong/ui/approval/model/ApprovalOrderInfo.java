/*
 * Holds the fields common to any order (id, orderer, contact, cost attribution, remarks and custom
 * fields), plus one slot for each product kind: domestic flight, international flight, train,
 * hotel and dining. Nothing here chooses or checks which slot is filled. Slots left unset stay
 * null, so readers must test each one before use. The train slot uses the nested TrainInfo
 * subclass, which adds a grab-ticket flag and a whole-order total to TrainOrderDetail.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import java.util.ArrayList;
import java.util.List;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.order.model.DiningOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.HotelOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.InternationalFlightOrderDetail;
import com.talnelia.fenbeitong.ui.order.model.TrainOrderDetail;

/**
 * The order a mid-trip application is about, with the detail of its product.
 */
public class ApprovalOrderInfo {
    private String order_id;
    private String order_person;
    private String contact_name;
    private String contact_phone;
    private String cost_attribution_name;
    /**
     * The reason and the detail are two separate strings, and nothing here joins or checks them.
     */
    private String remark_reason;
    private String remark_detail;
    /**
     * Typed as ArrayList rather than List, so any list set here must be an ArrayList.
     */
    private ArrayList<CustomFieldBean> custom_remark;
    /**
     * The order detail types come from the order package, so changes there change what this class
     * holds.
     */
    private FlightOrderDetail air_info;
    private InternationalFlightOrderDetail intl_air_info;
    /**
     * Typed as TrainInfo rather than TrainOrderDetail, so the grab flag and the total come with
     * the train detail.
     */
    private TrainInfo train_info;
    /**
     * The hotel and dining slots reuse the order package's detail types as they are, with no extra
     * fields.
     */
    private HotelOrderDetail hotel_info;
    private DiningOrderDetail dinner_info;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_person() {
        return order_person;
    }

    public void setOrder_person(String order_person) {
        this.order_person = order_person;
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

    public String getCost_attribution_name() {
        return cost_attribution_name;
    }

    public void setCost_attribution_name(String cost_attribution_name) {
        this.cost_attribution_name = cost_attribution_name;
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

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public FlightOrderDetail getAir_info() {
        return air_info;
    }

    public void setAir_info(FlightOrderDetail air_info) {
        this.air_info = air_info;
    }

    public InternationalFlightOrderDetail getIntl_air_info() {
        return intl_air_info;
    }

    public void setIntl_air_info(InternationalFlightOrderDetail intl_air_info) {
        this.intl_air_info = intl_air_info;
    }

    public TrainInfo getTrain_info() {
        return train_info;
    }

    public void setTrain_info(TrainInfo train_info) {
        this.train_info = train_info;
    }

    public HotelOrderDetail getHotel_info() {
        return hotel_info;
    }

    public void setHotel_info(HotelOrderDetail hotel_info) {
        this.hotel_info = hotel_info;
    }

    public DiningOrderDetail getDinner_info() {
        return dinner_info;
    }

    public void setDinner_info(DiningOrderDetail dinner_info) {
        this.dinner_info = dinner_info;
    }

    /**
     * The train order, with the grab-ticket flag and the total price of the whole order.
     */
    public static class TrainInfo extends TrainOrderDetail {
        /**
         * A primitive boolean, so an unset flag reads as false.
         */
        private boolean is_grab_order;
        /**
         * A double that defaults to 0.0 when never set.
         */
        private double total_price;

        public boolean is_grab_order() {
            return is_grab_order;
        }

        public void setIs_grab_order(boolean is_grab_order) {
            this.is_grab_order = is_grab_order;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

    }
}
