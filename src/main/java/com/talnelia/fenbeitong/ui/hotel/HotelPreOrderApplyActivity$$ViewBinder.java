/*
 * Connects each bound view field of the pre-order apply activity to the view with the matching
 * resource id, and later clears those fields. bind looks up every view in the given source through
 * the ButterKnife finder and casts it to the field's declared type, one id at a time in a fixed
 * sequence. unbind sets the same fields back to null. The activity must call bind before it
 * touches any of these fields, and reading a field after unbind gives null.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter limits the target to this activity or a subclass. That lets each assignment
 * write the activity's package-private view fields directly.
 */
public class HotelPreOrderApplyActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.hotel.HotelPreOrderApplyActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup goes through findRequiredView, so a layout missing any one of these ids makes
     * binding fail at that lookup instead of leaving the field null. The quoted field description
     * is only used to word that failure.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Only the field each cast result is
        // stored in keeps the view.
        View view;
        view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
        // castView converts the found view to the declared type of textHotelName. If the layout
        // puts a view of another class under this id, binding fails here rather than at first use.
        target.textHotelName = finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
        view = finder.findRequiredView(source, R.id.text_room_info, "field 'textRoomInfo'");
        target.textRoomInfo = finder.castView(view, R.id.text_room_info, "field 'textRoomInfo'");
        view = finder.findRequiredView(source, R.id.text_date_info, "field 'textDateInfo'");
        target.textDateInfo = finder.castView(view, R.id.text_date_info, "field 'textDateInfo'");
        view = finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'");
        target.textContactName = finder.castView(view, R.id.text_contact_name, "field 'textContactName'");
        view = finder.findRequiredView(source, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder'");
        target.btnHotelCreateOrder = finder.castView(view, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder'");
        // The coupon frame and its text are bound whatever the booking kind, because the activity
        // shows or hides the frame later. Both ids must therefore be present in the layout.
        view = finder.findRequiredView(source, R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'");
        target.frameCouponPriceDetail = finder.castView(view, R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'");
        view = finder.findRequiredView(source, R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'");
        target.textCouponPriceDetail = finder.castView(view, R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'");
        view = finder.findRequiredView(source, R.id.text_remark_reason, "field 'textRemarkReason'");
        target.textRemarkReason = finder.castView(view, R.id.text_remark_reason, "field 'textRemarkReason'");
        view = finder.findRequiredView(source, R.id.text_remark_detail, "field 'textRemarkDetail'");
        target.textRemarkDetail = finder.castView(view, R.id.text_remark_detail, "field 'textRemarkDetail'");
        view = finder.findRequiredView(source, R.id.frame_insurance_price, "field 'frameInsurancePrice'");
        target.frameInsurancePrice = finder.castView(view, R.id.frame_insurance_price, "field 'frameInsurancePrice'");
        view = finder.findRequiredView(source, R.id.text_insurance_price, "field 'textInsurancePrice'");
        target.textInsurancePrice = finder.castView(view, R.id.text_insurance_price, "field 'textInsurancePrice'");
        // The target field is the activity's HotelChargesDetailsLayout type, so this id has to
        // point at that view class and not at a plain layout.
        view = finder.findRequiredView(source, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
        target.llDetailsChargesList = finder.castView(view, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
        view = finder.findRequiredView(source, R.id.tv_rule_desc, "field 'tvRuleDesc'");
        target.tvRuleDesc = finder.castView(view, R.id.tv_rule_desc, "field 'tvRuleDesc'");
        // The field names carry an m prefix and the ids do not. The description string follows the
        // field name, not the id.
        view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        // The field keeps its underscore name, text_company, and the description string repeats it
        // exactly.
        view = finder.findRequiredView(source, R.id.text_company, "field 'text_company'");
        target.text_company = finder.castView(view, R.id.text_company, "field 'text_company'");
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
        target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
        // This label is rewritten by the activity for train and flight kinds. It is still required
        // here for every kind.
        view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
        target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
        // The five train rows below are filled only for the train kind, but are looked up for all
        // kinds.
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'");
        target.tvTrainPreOrderTime = finder.castView(view, R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'");
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'");
        target.tvTrainPreOrderTrainNum = finder.castView(view, R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'");
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'");
        target.tvTrainPreOrderStart = finder.castView(view, R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'");
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'");
        target.tvTrainPreOrderArrive = finder.castView(view, R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'");
        view = finder.findRequiredView(source, R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'");
        target.tvTrainPreOrderSeatType = finder.castView(view, R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'");
        // These are the four section containers the activity switches between by booking kind. All
        // four are required even though one is shown at a time.
        view = finder.findRequiredView(source, R.id.ll_hotel_info, "field 'll_hotel_info'");
        target.ll_hotel_info = finder.castView(view, R.id.ll_hotel_info, "field 'll_hotel_info'");
        view = finder.findRequiredView(source, R.id.ll_train_info, "field 'll_train_info'");
        target.ll_train_info = finder.castView(view, R.id.ll_train_info, "field 'll_train_info'");
        view = finder.findRequiredView(source, R.id.ll_fligt_info, "field 'll_fligt_info'");
        target.ll_fligt_info = finder.castView(view, R.id.ll_fligt_info, "field 'll_fligt_info'");
        view = finder.findRequiredView(source, R.id.ll_inter_info, "field 'll_inter_info'");
        target.ll_inter_info = finder.castView(view, R.id.ll_inter_info, "field 'll_inter_info'");
        view = finder.findRequiredView(source, R.id.ll_passengers, "field 'll_passengers'");
        target.ll_passengers = finder.castView(view, R.id.ll_passengers, "field 'll_passengers'");
        // The outbound flight rows below are filled only for the domestic flight kind.
        view = finder.findRequiredView(source, R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'");
        target.mTvOutboundDepartureTime = finder.castView(view, R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'");
        view = finder.findRequiredView(source, R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'");
        target.mTvOutboundFlightNum = finder.castView(view, R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'");
        view = finder.findRequiredView(source, R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'");
        target.mTvOutboundDepartureAirportInfo = finder.castView(view, R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'");
        view = finder.findRequiredView(source, R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'");
        target.mTvOutboundArriveAirportInfo = finder.castView(view, R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'");
        // The single-trip and round-trip groups are both bound, so the activity can show one and
        // hide the other.
        view = finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout'");
        target.singleLayout = finder.castView(view, R.id.single_layout, "field 'singleLayout'");
        view = finder.findRequiredView(source, R.id.single_date_time, "field 'singleDateTime'");
        target.singleDateTime = finder.castView(view, R.id.single_date_time, "field 'singleDateTime'");
        view = finder.findRequiredView(source, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
        target.singleTrainDepArr = finder.castView(view, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
        view = finder.findRequiredView(source, R.id.single_cabin_name, "field 'singleCabinName'");
        target.singleCabinName = finder.castView(view, R.id.single_cabin_name, "field 'singleCabinName'");
        view = finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout'");
        target.gobackLayout = finder.castView(view, R.id.goback_layout, "field 'gobackLayout'");
        view = finder.findRequiredView(source, R.id.goback_dep, "field 'gobackDep'");
        target.gobackDep = finder.castView(view, R.id.goback_dep, "field 'gobackDep'");
        // The id and the field are both named img. The field's ImageView type comes from the
        // activity's declaration.
        view = finder.findRequiredView(source, R.id.img, "field 'img'");
        target.img = finder.castView(view, R.id.img, "field 'img'");
        view = finder.findRequiredView(source, R.id.goback_arr, "field 'gobackArr'");
        target.gobackArr = finder.castView(view, R.id.goback_arr, "field 'gobackArr'");
        view = finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'");
        target.tvOutOrIn = finder.castView(view, R.id.tvOutOrIn, "field 'tvOutOrIn'");
        view = finder.findRequiredView(source, R.id.go_date, "field 'goDate'");
        target.goDate = finder.castView(view, R.id.go_date, "field 'goDate'");
        view = finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        target.backTvOutOrIn = finder.castView(view, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        view = finder.findRequiredView(source, R.id.back_date, "field 'backDate'");
        target.backDate = finder.castView(view, R.id.back_date, "field 'backDate'");
        view = finder.findRequiredView(source, R.id.goback_cabin_name, "field 'gobackCabinName'");
        target.gobackCabinName = finder.castView(view, R.id.goback_cabin_name, "field 'gobackCabinName'");
        // Both list fields, passenger_list here and price_list below, are bound to the activity's
        // ListViewForScrollView type.
        view = finder.findRequiredView(source, R.id.passenger_list, "field 'passengerList'");
        target.passengerList = finder.castView(view, R.id.passenger_list, "field 'passengerList'");
        view = finder.findRequiredView(source, R.id.price_list, "field 'price_list'");
        target.price_list = finder.castView(view, R.id.price_list, "field 'price_list'");
    }

    /**
     * Releases view references only. It nulls the fields bind set, in the same order, and leaves
     * alone any adapters or visibility the activity put on those views.
     */
    @Override
    public void unbind(T target) {
        // Every field assigned in bind is nulled here. A field added to bind without a matching
        // line here would keep its view after unbind.
        target.textHotelName = null;
        target.textRoomInfo = null;
        target.textDateInfo = null;
        target.textContactName = null;
        target.btnHotelCreateOrder = null;
        target.frameCouponPriceDetail = null;
        target.textCouponPriceDetail = null;
        target.textRemarkReason = null;
        target.textRemarkDetail = null;
        target.frameInsurancePrice = null;
        target.textInsurancePrice = null;
        target.llDetailsChargesList = null;
        target.tvRuleDesc = null;
        target.mTvRemark4HaiTian = null;
        target.mLlRemark4HaiTian = null;
        target.mLlPassengersContainer = null;
        target.text_company = null;
        target.frameTopNotice = null;
        target.textTopNotice = null;
        target.tv_type_name = null;
        target.tvTrainPreOrderTime = null;
        target.tvTrainPreOrderTrainNum = null;
        target.tvTrainPreOrderStart = null;
        target.tvTrainPreOrderArrive = null;
        target.tvTrainPreOrderSeatType = null;
        // The section containers are cleared like the rest. Their visibility is not reset, since
        // only the reference is dropped.
        target.ll_hotel_info = null;
        target.ll_train_info = null;
        target.ll_fligt_info = null;
        target.ll_inter_info = null;
        target.ll_passengers = null;
        target.mTvOutboundDepartureTime = null;
        target.mTvOutboundFlightNum = null;
        target.mTvOutboundDepartureAirportInfo = null;
        target.mTvOutboundArriveAirportInfo = null;
        target.singleLayout = null;
        target.singleDateTime = null;
        target.singleTrainDepArr = null;
        target.singleCabinName = null;
        target.gobackLayout = null;
        target.gobackDep = null;
        target.img = null;
        target.gobackArr = null;
        target.tvOutOrIn = null;
        target.goDate = null;
        target.backTvOutOrIn = null;
        target.backDate = null;
        target.gobackCabinName = null;
        // The last two fields are the list views. Their adapters stay attached to the views
        // themselves.
        target.passengerList = null;
        target.price_list = null;
    }
}
