/*
 * Connects the views of an EditMidApprovalNewActivity screen to that activity's fields, and later
 * disconnects them, through ButterKnife's ViewBinder contract. bind walks a fixed list of resource
 * ids in order. For each id it asks the Finder for the view under source, passes it through
 * castView to the field's type, and stores it on target. Every id is required, so all of them must
 * exist together in the one hierarchy that source resolves to. Four views also get a debouncing
 * click listener that forwards to target.onClick, which has to tell them apart by the view it is
 * given. unbind sets back to null each field that bind filled, so the fields can be read only
 * between a completed bind and the matching unbind.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The binder is generic on T so that the activity or any subclass can be bound. It writes target's
 * fields directly from this package, so each bound field must stay visible here (not private);
 * otherwise this class no longer compiles.
 */
public class EditMidApprovalNewActivity$$ViewBinder<T extends EditMidApprovalNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills target's fields in one straight pass with no branches or optional views.
   * findRequiredView throws an IllegalStateException whose message includes the description string
   * when an id is not found. That stops the pass at the first missing view: fields bound before it
   * keep their views, and the rest stay as they were, which is null on a fresh activity. Example:
   * if tv_special were absent from the layout, every field up to ll_special would be set and
   * tv_special onward would not. Call this after the content view exists and before any code reads
   * these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup and overwritten each time. Any listener
    // setup must therefore come directly after its own view's lookup, before the next assignment
    // replaces the reference, as each setOnClickListener below does.
    View view;
    // The third argument is used only to build the not-found error message. Keep it naming the
    // field, and the method where one is attached, so a failure points at the right member.
    view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
    // castView hands back the found view typed as the field. If the layout puts a view of a
    // different class under this id, binding fails on this line rather than later, when the field
    // is first used.
    target.textHotelName = finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
    view = finder.findRequiredView(source, R.id.text_room_info, "field 'textRoomInfo'");
    target.textRoomInfo = finder.castView(view, R.id.text_room_info, "field 'textRoomInfo'");
    view = finder.findRequiredView(source, R.id.text_date_info, "field 'textDateInfo'");
    target.textDateInfo = finder.castView(view, R.id.text_date_info, "field 'textDateInfo'");
    view = finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'");
    target.textContactName = finder.castView(view, R.id.text_contact_name, "field 'textContactName'");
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
    view = finder.findRequiredView(source, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
    target.llDetailsChargesList = finder.castView(view, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
    view = finder.findRequiredView(source, R.id.tv_rule_desc, "field 'tvRuleDesc'");
    target.tvRuleDesc = finder.castView(view, R.id.tv_rule_desc, "field 'tvRuleDesc'");
    // Id and field names mix naming styles as they stand. The R.id constant comes from the id
    // declared in the layout, so the two must match exactly, including case.
    view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    view = finder.findRequiredView(source, R.id.text_company, "field 'text_company'");
    target.text_company = finder.castView(view, R.id.text_company, "field 'text_company'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.tv_type_name, "field 'tv_type_name'");
    target.tv_type_name = finder.castView(view, R.id.tv_type_name, "field 'tv_type_name'");
    view = finder.findRequiredView(source, R.id.tv_approval_type, "field 'tv_approval_type'");
    target.tv_approval_type = finder.castView(view, R.id.tv_approval_type, "field 'tv_approval_type'");
    view = finder.findRequiredView(source, R.id.text_total_price_after_discount, "field 'text_total_price_after_discount'");
    target.text_total_price_after_discount = finder.castView(view, R.id.text_total_price_after_discount, "field 'text_total_price_after_discount'");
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
    view = finder.findRequiredView(source, R.id.tv_cc_type, "field 'tv_cc_type'");
    target.tv_cc_type = finder.castView(view, R.id.tv_cc_type, "field 'tv_cc_type'");
    // These containers and the ones after them are all looked up as required views. The layout
    // must therefore contain every one of them at the same time, even if the activity shows only
    // some.
    view = finder.findRequiredView(source, R.id.ll_hotel_info, "field 'll_hotel_info'");
    target.ll_hotel_info = finder.castView(view, R.id.ll_hotel_info, "field 'll_hotel_info'");
    view = finder.findRequiredView(source, R.id.ll_train_info, "field 'll_train_info'");
    target.ll_train_info = finder.castView(view, R.id.ll_train_info, "field 'll_train_info'");
    view = finder.findRequiredView(source, R.id.ll_fligt_info, "field 'll_fligt_info'");
    target.ll_fligt_info = finder.castView(view, R.id.ll_fligt_info, "field 'll_fligt_info'");
    view = finder.findRequiredView(source, R.id.ll_inter_info, "field 'll_inter_info'");
    target.ll_inter_info = finder.castView(view, R.id.ll_inter_info, "field 'll_inter_info'");
    view = finder.findRequiredView(source, R.id.ll_meal_info, "field 'll_meal_info'");
    target.ll_meal_info = finder.castView(view, R.id.ll_meal_info, "field 'll_meal_info'");
    view = finder.findRequiredView(source, R.id.ll_passengers, "field 'll_passengers'");
    target.ll_passengers = finder.castView(view, R.id.ll_passengers, "field 'll_passengers'");
    view = finder.findRequiredView(source, R.id.ll_passenger_layout, "field 'll_passenger_layout'");
    target.ll_passenger_layout = finder.castView(view, R.id.ll_passenger_layout, "field 'll_passenger_layout'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view = finder.findRequiredView(source, R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'");
    target.mTvOutboundDepartureTime = finder.castView(view, R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'");
    view = finder.findRequiredView(source, R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'");
    target.mTvOutboundFlightNum = finder.castView(view, R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'");
    view = finder.findRequiredView(source, R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'");
    target.mTvOutboundDepartureAirportInfo = finder.castView(view, R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'");
    view = finder.findRequiredView(source, R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'");
    target.mTvOutboundArriveAirportInfo = finder.castView(view, R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'");
    // The single_* and goback_* groups are likewise both required. A layout that drops either
    // group makes bind fail at its first id.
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
    // R.id.img is resolved under source like every other id. If more than one view in the
    // hierarchy carries this id, the lookup returns whichever match the view search reaches first,
    // so this field may point at an unexpected view.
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
    // Each lookup here only stores a view. Apart from the four click handlers, nothing in this
    // binder sets content, visibility or listeners, so all of that is left to the activity.
    view = finder.findRequiredView(source, R.id.passenger_list, "field 'passengerList'");
    target.passengerList = finder.castView(view, R.id.passenger_list, "field 'passengerList'");
    view = finder.findRequiredView(source, R.id.price_list, "field 'price_list'");
    target.price_list = finder.castView(view, R.id.price_list, "field 'price_list'");
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    // The action bar views are found through the same source as everything else, so they must
    // belong to the same hierarchy as the rest of the screen.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'mActionbarBack'");
    target.mActionbarBack = finder.castView(view, R.id.actionbar_back, "field 'mActionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'mRelActionbar'");
    target.mRelActionbar = finder.castView(view, R.id.rel_actionbar, "field 'mRelActionbar'");
    view = finder.findRequiredView(source, R.id.ivSubmit, "field 'mIvSubmit'");
    target.mIvSubmit = finder.castView(view, R.id.ivSubmit, "field 'mIvSubmit'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tvSubmit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
    target.mLlSubmitPanel = finder.castView(view, R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
    view = finder.findRequiredView(source, R.id.ivWait, "field 'mIvWait'");
    target.mIvWait = finder.castView(view, R.id.ivWait, "field 'mIvWait'");
    view = finder.findRequiredView(source, R.id.tvWait, "field 'mTvWait'");
    target.mTvWait = finder.castView(view, R.id.tvWait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.llWaitPanel, "field 'mLlWaitPanel'");
    target.mLlWaitPanel = finder.castView(view, R.id.llWaitPanel, "field 'mLlWaitPanel'");
    view = finder.findRequiredView(source, R.id.ivPayed, "field 'mIvPayed'");
    target.mIvPayed = finder.castView(view, R.id.ivPayed, "field 'mIvPayed'");
    view = finder.findRequiredView(source, R.id.tvPayed, "field 'mTvPayed'");
    target.mTvPayed = finder.castView(view, R.id.tvPayed, "field 'mTvPayed'");
    view = finder.findRequiredView(source, R.id.llPayedPanel, "field 'mLlPayedPanel'");
    target.mLlPayedPanel = finder.castView(view, R.id.llPayedPanel, "field 'mLlPayedPanel'");
    // The field name ends in Panle while the id ends in Panel. A rename has to change the id and
    // the field name on these lines, and the field name again in unbind.
    view = finder.findRequiredView(source, R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanle'");
    target.mRlApprovalFormStatePanle = finder.castView(view, R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanle'");
    view = finder.findRequiredView(source, R.id.tvOrderType, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tvOrderType, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
    target.mTvExceedSpecify = finder.castView(view, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
    view = finder.findRequiredView(source, R.id.tvTravelInfoLabel, "field 'mTvTravelInfoLabel'");
    target.mTvTravelInfoLabel = finder.castView(view, R.id.tvTravelInfoLabel, "field 'mTvTravelInfoLabel'");
    view = finder.findRequiredView(source, R.id.tvTravelInfo, "field 'mTvTravelInfo'");
    target.mTvTravelInfo = finder.castView(view, R.id.tvTravelInfo, "field 'mTvTravelInfo'");
    view = finder.findRequiredView(source, R.id.tvTravelTimeLabel, "field 'mTvTravelTimeLabel'");
    target.mTvTravelTimeLabel = finder.castView(view, R.id.tvTravelTimeLabel, "field 'mTvTravelTimeLabel'");
    view = finder.findRequiredView(source, R.id.tvTraveTime, "field 'mTvTraveTime'");
    target.mTvTraveTime = finder.castView(view, R.id.tvTraveTime, "field 'mTvTraveTime'");
    view = finder.findRequiredView(source, R.id.llTimePanel2, "field 'mLlTimePanel2'");
    target.mLlTimePanel2 = finder.castView(view, R.id.llTimePanel2, "field 'mLlTimePanel2'");
    view = finder.findRequiredView(source, R.id.tvTravelTimeLabel2, "field 'mTvTravelTimeLabel2'");
    target.mTvTravelTimeLabel2 = finder.castView(view, R.id.tvTravelTimeLabel2, "field 'mTvTravelTimeLabel2'");
    view = finder.findRequiredView(source, R.id.tvTraveTime2, "field 'mTvTraveTime2'");
    target.mTvTraveTime2 = finder.castView(view, R.id.tvTraveTime2, "field 'mTvTraveTime2'");
    // This view is looked up like the others but stored without castView. Because the assignment
    // compiles, the field accepts a plain View, so no narrower type is checked for it.
    view = finder.findRequiredView(source, R.id.lineTime2, "field 'mLineTime2'");
    target.mLineTime2 = view;
    view = finder.findRequiredView(source, R.id.tvTravelPassengerLabel, "field 'mTvTravelPassengerLabel'");
    target.mTvTravelPassengerLabel = finder.castView(view, R.id.tvTravelPassengerLabel, "field 'mTvTravelPassengerLabel'");
    view = finder.findRequiredView(source, R.id.tvTravelPassenger, "field 'mTvTravelPassenger'");
    target.mTvTravelPassenger = finder.castView(view, R.id.tvTravelPassenger, "field 'mTvTravelPassenger'");
    view = finder.findRequiredView(source, R.id.fl_line_15, "field 'mFlLine15'");
    target.mFlLine15 = finder.castView(view, R.id.fl_line_15, "field 'mFlLine15'");
    view = finder.findRequiredView(source, R.id.tvPriceLabel, "field 'mTvPriceLabel'");
    target.mTvPriceLabel = finder.castView(view, R.id.tvPriceLabel, "field 'mTvPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    target.mTvPriceDetail = finder.castView(view, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    view = finder.findRequiredView(source, R.id.tvApproverLabel, "field 'mTvApproverLabel'");
    target.mTvApproverLabel = finder.castView(view, R.id.tvApproverLabel, "field 'mTvApproverLabel'");
    view = finder.findRequiredView(source, R.id.tvApprover, "field 'mTvApprover'");
    target.mTvApprover = finder.castView(view, R.id.tvApprover, "field 'mTvApprover'");
    // The description names both the field and the click method, so if this id is missing, the
    // error message shows that the field and the handler both depend on it.
    view = finder.findRequiredView(source, R.id.llApproverPanel, "field 'mLlApproverPanel' and method 'onClick'");
    target.mLlApproverPanel = finder.castView(view, R.id.llApproverPanel, "field 'mLlApproverPanel'");
    // DebouncingOnClickListener calls doClick only if its enable flag is set. It clears the flag
    // and posts a runnable on the clicked view that sets it again. The flag is static, so while
    // that runnable is pending, a second tap on any debounced view (this one or another of the
    // four) is dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // All four listeners in this method call the same onClick with the clicked view as the
        // argument. onClick must therefore branch on that view, for example on its id, to separate
        // the approver panel, the submit button, the profile image and the cancel button.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etExplain, "field 'mEtExplain'");
    target.mEtExplain = finder.castView(view, R.id.etExplain, "field 'mEtExplain'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    // The submit button's field and its listener come from this single lookup, as with the
    // approver panel above.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llButtonPanel, "field 'mLlButtonPanel'");
    target.mLlButtonPanel = finder.castView(view, R.id.llButtonPanel, "field 'mLlButtonPanel'");
    view = finder.findRequiredView(source, R.id.ivApproverArrow, "field 'mIvApproverArrow'");
    target.mIvApproverArrow = finder.castView(view, R.id.ivApproverArrow, "field 'mIvApproverArrow'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tvHint, "field 'mTvHint'");
    view = finder.findRequiredView(source, R.id.iv_approveler, "field 'iv_approveler'");
    target.iv_approveler = finder.castView(view, R.id.iv_approveler, "field 'iv_approveler'");
    view = finder.findRequiredView(source, R.id.ll_special, "field 'll_special'");
    target.ll_special = finder.castView(view, R.id.ll_special, "field 'll_special'");
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special'");
    target.tv_special = finder.castView(view, R.id.tv_special, "field 'tv_special'");
    view = finder.findRequiredView(source, R.id.tv_meal_name, "field 'tv_meal_name'");
    target.tv_meal_name = finder.castView(view, R.id.tv_meal_name, "field 'tv_meal_name'");
    view = finder.findRequiredView(source, R.id.tv_meal_address, "field 'tvMealAddress'");
    target.tvMealAddress = finder.castView(view, R.id.tv_meal_address, "field 'tvMealAddress'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_date_dur, "field 'tv_date_dur'");
    target.tv_date_dur = finder.castView(view, R.id.tv_date_dur, "field 'tv_date_dur'");
    view = finder.findRequiredView(source, R.id.tv_use_peo, "field 'tv_use_peo'");
    target.tv_use_peo = finder.castView(view, R.id.tv_use_peo, "field 'tv_use_peo'");
    view = finder.findRequiredView(source, R.id.tv_is_exceed, "field 'tv_is_exceed'");
    target.tv_is_exceed = finder.castView(view, R.id.tv_is_exceed, "field 'tv_is_exceed'");
    view = finder.findRequiredView(source, R.id.tv_num_desc, "field 'tv_num_desc'");
    target.tv_num_desc = finder.castView(view, R.id.tv_num_desc, "field 'tv_num_desc'");
    view = finder.findRequiredView(source, R.id.recyclerCcer, "field 'mRecyclerCcer'");
    target.mRecyclerCcer = finder.castView(view, R.id.recyclerCcer, "field 'mRecyclerCcer'");
    view = finder.findRequiredView(source, R.id.ll_train_grab_info, "field 'll_train_grab_info'");
    target.ll_train_grab_info = finder.castView(view, R.id.ll_train_grab_info, "field 'll_train_grab_info'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_start_end, "field 'tvTrainGrabStartEnd'");
    target.tvTrainGrabStartEnd = finder.castView(view, R.id.tv_train_grab_start_end, "field 'tvTrainGrabStartEnd'");
    view = finder.findRequiredView(source, R.id.tv_train_garb_time, "field 'tvTrainGarbTime'");
    target.tvTrainGarbTime = finder.castView(view, R.id.tv_train_garb_time, "field 'tvTrainGarbTime'");
    view = finder.findRequiredView(source, R.id.tv_train_garb_code, "field 'tvTrainGarbCode'");
    target.tvTrainGarbCode = finder.castView(view, R.id.tv_train_garb_code, "field 'tvTrainGarbCode'");
    view = finder.findRequiredView(source, R.id.tv_train_garb_seat, "field 'tvTrainGarbSeat'");
    target.tvTrainGarbSeat = finder.castView(view, R.id.tv_train_garb_seat, "field 'tvTrainGarbSeat'");
    view = finder.findRequiredView(source, R.id.tvCostBelong, "field 'mTvCostBelong'");
    target.mTvCostBelong = finder.castView(view, R.id.tvCostBelong, "field 'mTvCostBelong'");
    view = finder.findRequiredView(source, R.id.recycler_approver, "field 'mRecyclerApprover'");
    target.mRecyclerApprover = finder.castView(view, R.id.recycler_approver, "field 'mRecyclerApprover'");
    // R.id.tvRole, and R.id.tvName further down, go into fields whose names differ from the ids
    // (mTvApproverRole, mTvApproverName). When tracing these to the layout, search by the id, not
    // the field.
    view = finder.findRequiredView(source, R.id.tvRole, "field 'mTvApproverRole'");
    target.mTvApproverRole = finder.castView(view, R.id.tvRole, "field 'mTvApproverRole'");
    // The profile image is the third view routed to onClick. Its field is assigned before its
    // listener is attached, like the other two.
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'mIvProfile' and method 'onClick'");
    target.mIvProfile = finder.castView(view, R.id.ivProfile, "field 'mIvProfile'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.ivMore, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvApproverName'");
    target.mTvApproverName = finder.castView(view, R.id.tvName, "field 'mTvApproverName'");
    // This view is fetched only to attach a listener, and no field keeps it. The lookup is still
    // required: a layout without btn_hotel_create_cancel makes bind throw at this final step,
    // after every field has already been assigned.
    view = finder.findRequiredView(source, R.id.btn_hotel_create_cancel, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // This is the same forward as the other three; here onClick receives the cancel button as
        // p0.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer holds
   * these views. Code that runs after this must expect null in any of them. No Finder or source is
   * needed, because the method only writes to target.
   */
  @Override public void unbind(T target) {
    // Each line only writes null, so the order does not affect correctness. Keeping it aligned
    // with bind makes a field missing from either list easy to spot.
    target.textHotelName = null;
    target.textRoomInfo = null;
    target.textDateInfo = null;
    target.textContactName = null;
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
    target.tv_approval_type = null;
    target.text_total_price_after_discount = null;
    target.tvTrainPreOrderTime = null;
    target.tvTrainPreOrderTrainNum = null;
    target.tvTrainPreOrderStart = null;
    target.tvTrainPreOrderArrive = null;
    target.tvTrainPreOrderSeatType = null;
    target.tv_cc_type = null;
    target.ll_hotel_info = null;
    target.ll_train_info = null;
    target.ll_fligt_info = null;
    target.ll_inter_info = null;
    target.ll_meal_info = null;
    target.ll_passengers = null;
    target.ll_passenger_layout = null;
    target.ll_price = null;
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
    target.passengerList = null;
    target.price_list = null;
    target.recyclerCustom = null;
    target.mActionbarBack = null;
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mRelActionbar = null;
    target.mIvSubmit = null;
    target.mTvSubmit = null;
    target.mLlSubmitPanel = null;
    target.mIvWait = null;
    target.mTvWait = null;
    target.mLlWaitPanel = null;
    target.mIvPayed = null;
    target.mTvPayed = null;
    target.mLlPayedPanel = null;
    target.mRlApprovalFormStatePanle = null;
    target.mTvOrderType = null;
    target.mTvExceedSpecify = null;
    target.mTvTravelInfoLabel = null;
    target.mTvTravelInfo = null;
    target.mTvTravelTimeLabel = null;
    target.mTvTraveTime = null;
    target.mLlTimePanel2 = null;
    target.mTvTravelTimeLabel2 = null;
    target.mTvTraveTime2 = null;
    // mLineTime2 is cleared like the cast fields, even though bind stored it without castView.
    target.mLineTime2 = null;
    target.mTvTravelPassengerLabel = null;
    target.mTvTravelPassenger = null;
    target.mFlLine15 = null;
    target.mTvPriceLabel = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;
    target.mTvApproverLabel = null;
    target.mTvApprover = null;
    // mLlApproverPanel, mBtnSubmit and mIvProfile are nulled like plain fields; the click
    // listeners bind attached to those views are not touched by this method.
    target.mLlApproverPanel = null;
    target.mEtExplain = null;
    target.mNestedScrollView = null;
    target.mBtnSubmit = null;
    target.mLlButtonPanel = null;
    target.mIvApproverArrow = null;
    target.mTvHint = null;
    target.iv_approveler = null;
    target.ll_special = null;
    target.tv_special = null;
    target.tv_meal_name = null;
    target.tvMealAddress = null;
    target.tv_date = null;
    target.tv_date_dur = null;
    target.tv_use_peo = null;
    target.tv_is_exceed = null;
    target.tv_num_desc = null;
    target.mRecyclerCcer = null;
    target.ll_train_grab_info = null;
    target.tvTrainGrabStartEnd = null;
    target.tvTrainGarbTime = null;
    target.tvTrainGarbCode = null;
    target.tvTrainGarbSeat = null;
    target.mTvCostBelong = null;
    target.mRecyclerApprover = null;
    target.mTvApproverRole = null;
    target.mIvProfile = null;
    target.mIvMore = null;
    // This is the last field bind assigned. There is no line for btn_hotel_create_cancel because
    // bind never stored that view in a field.
    target.mTvApproverName = null;
  }
}
