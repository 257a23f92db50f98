/*
 * Connects the views of a flight pre-order layout to fields of FlightPreOrderActivity and sends
 * clicks on three of those views back to the activity. bind looks up each view by resource ID
 * through the supplied ButterKnife finder, checks it against the field's declared widget type and
 * stores it on the target. For the coupon panel, the submit button and the charge-details view it
 * also attaches a debouncing listener that calls the activity's onClick. unbind later sets each
 * field that bind assigned back to null, so the fields hold views only between a bind call and the
 * matching unbind.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Keeps no state of its own, so one binder instance can bind and unbind any number of targets in
 * turn; the type parameter lets it accept FlightPreOrderActivity or any subclass of it.
 */
public class FlightPreOrderActivity$$ViewBinder<T extends FlightPreOrderActivity> implements ButterKnife.ViewBinder<T> {

    // Forwards clicks on the coupon panel to the activity.
    class CouponPanelClickListener extends DebouncingOnClickListener {
        /**
         * Held as a strong reference, so the activity stays reachable from the coupon panel view
         * for as long as this listener remains set on it.
         */
        final FlightPreOrderActivity target;

        /**
         * Typed as FlightPreOrderActivity rather than T, which is enough because only onClick is
         * called on it.
         */
        CouponPanelClickListener(FlightPreOrderActivity flightPreOrderActivity) {
            this.target = flightPreOrderActivity;
        }

        /**
         * The debouncing base class calls this instead of onClick, so a second tap that arrives
         * while clicks are being debounced never reaches the activity.
         */
        @Override
        public void doClick(View view) {
            // All three listeners call the same activity method, so onClick has to tell the coupon
            // panel, the submit button and the charge-details view apart by the view it receives.
            this.target.onClick(view);
        }
    }

    // Forwards clicks on the submit order button to the activity.
    class SubmitOrderClickListener extends DebouncingOnClickListener {
        /**
         * Same shape as the coupon listener; a separate class per clickable view keeps each
         * binding self-contained.
         */
        final FlightPreOrderActivity target;

        SubmitOrderClickListener(FlightPreOrderActivity flightPreOrderActivity) {
            this.target = flightPreOrderActivity;
        }

        /**
         * Only clicks that pass the base class's debounce get here, which keeps a quick double tap
         * on the submit button from delivering two clicks in a row.
         */
        @Override
        public void doClick(View view) {
            // The view passed on is the submit button itself, the same object stored in
            // mBtnSubmitOrder.
            this.target.onClick(view);
        }
    }

    // Forwards clicks on the charge details view to the activity.
    class DetailsChargesClickListener extends DebouncingOnClickListener {
        final FlightPreOrderActivity target;

        /**
         * Receives the target from bind; one new instance is created for every bind call.
         */
        DetailsChargesClickListener(FlightPreOrderActivity flightPreOrderActivity) {
            this.target = flightPreOrderActivity;
        }

        /**
         * The charge-details view has no matching field, so this listener is the only link from
         * that view to the activity.
         */
        @Override
        public void doClick(View view) {
            // Passes the charge-details view, which the activity must recognize in its shared
            // onClick handler.
            this.target.onClick(view);
        }
    }

    /**
     * Both lookup helpers throw if the ID is missing from source or the view has another type, and
     * the quoted text names the field or method in that error. A failure stops binding at that
     * line, so earlier fields stay set and later ones keep their old values.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The trailing text in both calls only feeds the error message; the ID given to castView
        // must be the same one looked up, or the message would name the wrong view.
        target.mPbProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_progress, "field 'mPbProgress'"), R.id.pb_progress, "field 'mPbProgress'");
        target.mTextTopNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_top_notice, "field 'mTextTopNotice'"), R.id.text_top_notice, "field 'mTextTopNotice'");
        target.mImgTopNotice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_top_notice, "field 'mImgTopNotice'"), R.id.img_top_notice, "field 'mImgTopNotice'");
        target.mLinearTopNotice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_top_notice, "field 'mLinearTopNotice'"), R.id.linear_top_notice, "field 'mLinearTopNotice'");
        target.mFrameTopNotice = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'mFrameTopNotice'"), R.id.frame_top_notice, "field 'mFrameTopNotice'");
        // Outbound and inbound flight rows are bound in the same way, and each is required, so any
        // layout used with this binder must contain all of these IDs.
        target.mTvOutboundDepartureTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'"), R.id.tv_outbound_departure_time, "field 'mTvOutboundDepartureTime'");
        target.mTvOutboundFlightNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'"), R.id.tv_outbound_flight_num, "field 'mTvOutboundFlightNum'");
        target.mIvOutbound = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_outbound, "field 'mIvOutbound'"), R.id.iv_outbound, "field 'mIvOutbound'");
        target.mTvOutboundDepartureAirportInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'"), R.id.tv_outbound_departure_airport_info, "field 'mTvOutboundDepartureAirportInfo'");
        target.mTvOutboundArriveAirportInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'"), R.id.tv_outbound_arrive_airport_info, "field 'mTvOutboundArriveAirportInfo'");
        target.mTvInboundDepartureTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_departure_time, "field 'mTvInboundDepartureTime'"), R.id.tv_inbound_departure_time, "field 'mTvInboundDepartureTime'");
        target.mTvInboundFlightNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_flight_num, "field 'mTvInboundFlightNum'"), R.id.tv_inbound_flight_num, "field 'mTvInboundFlightNum'");
        target.mTvInboundDepartureAirportInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_departure_airport_info, "field 'mTvInboundDepartureAirportInfo'"), R.id.tv_inbound_departure_airport_info, "field 'mTvInboundDepartureAirportInfo'");
        target.mTvInboundArriveAirportInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_arrive_airport_info, "field 'mTvInboundArriveAirportInfo'"), R.id.tv_inbound_arrive_airport_info, "field 'mTvInboundArriveAirportInfo'");
        // The inbound panel is required as well, so a layout for a one-way trip still has to
        // include this ID; it can only be hidden, not left out.
        target.mllInboundFlightInfoPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_inbound_flight_info_panel, "field 'mllInboundFlightInfoPanel'"), R.id.ll_inbound_flight_info_panel, "field 'mllInboundFlightInfoPanel'");
        // Only the container is bound; this binder keeps no references to any views inside it.
        target.mLlPassengersContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'"), R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        target.mTvContactName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_contact_name, "field 'mTvContactName'"), R.id.tv_flight_pre_order_contact_name, "field 'mTvContactName'");
        target.mTvContactPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_contact_phone, "field 'mTvContactPhone'"), R.id.tv_flight_pre_order_contact_phone, "field 'mTvContactPhone'");
        target.mTextRemarkReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_remark_reason, "field 'mTextRemarkReason'"), R.id.text_remark_reason, "field 'mTextRemarkReason'");
        target.mTextRemarkDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_remark_detail, "field 'mTextRemarkDetail'"), R.id.text_remark_detail, "field 'mTextRemarkDetail'");
        // The coupon count, chosen amount and arrow are plain display fields; the click target for
        // them is the enclosing panel bound below.
        target.mTvCouponCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_coupon_count, "field 'mTvCouponCount'"), R.id.tv_flight_pre_order_coupon_count, "field 'mTvCouponCount'");
        target.mTvSelectedCouponAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_selected_coupon_amount, "field 'mTvSelectedCouponAmount'"), R.id.tv_flight_pre_order_selected_coupon_amount, "field 'mTvSelectedCouponAmount'");
        target.mIvMoreCoupon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_flight_pre_order_more_coupon, "field 'mIvMoreCoupon'"), R.id.iv_flight_pre_order_more_coupon, "field 'mIvMoreCoupon'");
        // Looked up once into a local because the same view becomes both a field and a click
        // source; the description names both uses, so a missing ID reports the field and the
        // method together.
        View view = (View) finder.findRequiredView(source, R.id.ll_flight_pre_order_select_coupon_panel, "field 'mLlCouponPanel' and method 'onClick'");
        // castView gets the view already found above, so there is no second search for this ID.
        target.mLlCouponPanel = (LinearLayout) finder.castView(view, R.id.ll_flight_pre_order_select_coupon_panel, "field 'mLlCouponPanel'");
        // A view keeps one click listener, so binding the same view again replaces the earlier
        // listener with one that points at the new target.
        view.setOnClickListener(new CouponPanelClickListener(target));
        // Price rows pair a passenger-number text with a price or tax text for each leg; each is
        // bound one to one by ID.
        target.mIvOutboundPrice = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_outbound_price, "field 'mIvOutboundPrice'"), R.id.iv_outbound_price, "field 'mIvOutboundPrice'");
        target.mTvPassengerNumber1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number1, "field 'mTvPassengerNumber1'"), R.id.tv_passenger_number1, "field 'mTvPassengerNumber1'");
        target.mTvOutboundSalePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_sale_price, "field 'mTvOutboundSalePrice'"), R.id.tv_outbound_sale_price, "field 'mTvOutboundSalePrice'");
        target.mTvPassengerNumber2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number2, "field 'mTvPassengerNumber2'"), R.id.tv_passenger_number2, "field 'mTvPassengerNumber2'");
        target.mTvOutboundTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_outbound_tax, "field 'mTvOutboundTax'"), R.id.tv_outbound_tax, "field 'mTvOutboundTax'");
        target.mTvPassengerNumber6 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number6, "field 'mTvPassengerNumber6'"), R.id.tv_passenger_number6, "field 'mTvPassengerNumber6'");
        target.tv_ran_tax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_ran_tax, "field 'tv_ran_tax'"), R.id.tv_ran_tax, "field 'tv_ran_tax'");
        // Kept as a plain View with no cast, so an element of any widget class under this ID is
        // accepted.
        target.viewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        // The inbound price panel is required like the inbound flight panel, so both must exist
        // even when only one leg is shown.
        target.mLlInboundPriceInfoPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_inbound_price_info_panel, "field 'mLlInboundPriceInfoPanel'"), R.id.ll_inbound_price_info_panel, "field 'mLlInboundPriceInfoPanel'");
        target.mTvPassengerNumber3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number3, "field 'mTvPassengerNumber3'"), R.id.tv_passenger_number3, "field 'mTvPassengerNumber3'");
        target.mTvInboundSalePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_sale_price, "field 'mTvInboundSalePrice'"), R.id.tv_inbound_sale_price, "field 'mTvInboundSalePrice'");
        target.mTvPassengerNumber4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number4, "field 'mTvPassengerNumber4'"), R.id.tv_passenger_number4, "field 'mTvPassengerNumber4'");
        target.mTvPassengerNumber7 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_number7, "field 'mTvPassengerNumber7'"), R.id.tv_passenger_number7, "field 'mTvPassengerNumber7'");
        target.mTvInboundTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_tax, "field 'mTvInboundTax'"), R.id.tv_inbound_tax, "field 'mTvInboundTax'");
        target.mTvInboundRanTax = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_inbound_ran_tax, "field 'mTvInboundRanTax'"), R.id.tv_inbound_ran_tax, "field 'mTvInboundRanTax'");
        // The used-coupon amount and its panel are separate from the selected-coupon views bound
        // earlier and use their own IDs.
        target.mTvUsedCouponAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_used_coupon_amount, "field 'mTvUsedCouponAmount'"), R.id.tv_flight_pre_order_used_coupon_amount, "field 'mTvUsedCouponAmount'");
        target.mLlUsedCouponInfoPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_pre_order_used_coupon_info_panel, "field 'mLlUsedCouponInfoPanel'"), R.id.ll_flight_pre_order_used_coupon_info_panel, "field 'mLlUsedCouponInfoPanel'");
        target.mTvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flight_pre_order_total_price, "field 'mTvTotalPrice'"), R.id.tv_flight_pre_order_total_price, "field 'mTvTotalPrice'");
        // Reuses the local variable; the coupon panel view is no longer needed here once its
        // listener has been attached.
        view = (View) finder.findRequiredView(source, R.id.btn_flight_pre_order_submit_order, "field 'mBtnSubmitOrder' and method 'onClick'");
        // Checked against Button, so the element under this ID must be a Button or a subclass of
        // it.
        target.mBtnSubmitOrder = (Button) finder.castView(view, R.id.btn_flight_pre_order_submit_order, "field 'mBtnSubmitOrder'");
        // Attached after the field is stored, so the listener can never exist on a view whose
        // field assignment failed.
        view.setOnClickListener(new SubmitOrderClickListener(target));
        // Checked against RelativeLayout, so the element under this ID must be a RelativeLayout or
        // subclass, whatever its ID suggests.
        target.mLlPreOrderInfoPanel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_pre_order_info_panel, "field 'mLlPreOrderInfoPanel'"), R.id.ll_flight_pre_order_info_panel, "field 'mLlPreOrderInfoPanel'");
        target.mLlCouponPriceTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_coupon_price_title, "field 'mLlCouponPriceTitle'"), R.id.ll_coupon_price_title, "field 'mLlCouponPriceTitle'");
        target.mTvApprovalForm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_approval_form, "field 'mTvApprovalForm'"), R.id.tv_approval_form, "field 'mTvApprovalForm'");
        // The approval-form row is bound only as a field; unlike the coupon panel, this binder
        // attaches no click listener to it.
        target.mLlSelectApprovalForm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_flight_pre_order_select_approval_form, "field 'mLlSelectApprovalForm'"), R.id.ll_flight_pre_order_select_approval_form, "field 'mLlSelectApprovalForm'");
        target.mLlInsurancePriceTitle = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_insurance_price_title, "field 'mLlInsurancePriceTitle'"), R.id.ll_insurance_price_title, "field 'mLlInsurancePriceTitle'");
        // Only the container is bound, as with the passengers container; nothing inside it is
        // referenced here.
        target.mLlInsurancePriceDetailContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_insurance_price_detail_container, "field 'mLlInsurancePriceDetailContainer'"), R.id.ll_insurance_price_detail_container, "field 'mLlInsurancePriceDetailContainer'");
        target.mTvActualPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_actual_price, "field 'mTvActualPrice'"), R.id.tv_actual_price, "field 'mTvActualPrice'");
        target.text_company = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_company, "field 'text_company'"), R.id.text_company, "field 'text_company'");
        target.mMoreApply = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_flight_pre_order_more_apply, "field 'mMoreApply'"), R.id.iv_flight_pre_order_more_apply, "field 'mMoreApply'");
        target.mTvBottomPromt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBottomPromt, "field 'mTvBottomPromt'"), R.id.tvBottomPromt, "field 'mTvBottomPromt'");
        target.mTvRemark4HaiTian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'"), R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        target.mLlRemark4HaiTian = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'"), R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        target.ivArrowDown = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'"), R.id.iv_arrow_down, "field 'ivArrowDown'");
        target.ll_price_info = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_info, "field 'll_price_info'"), R.id.ll_price_info, "field 'll_price_info'");
        // Bound as a support-library RecyclerView; this binder sets no adapter or layout manager
        // on it.
        target.recyclerCustom = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'"), R.id.recycler_custom, "field 'recyclerCustom'");
        target.tvSingleDepCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_single_dep_city, "field 'tvSingleDepCity'"), R.id.tv_single_dep_city, "field 'tvSingleDepCity'");
        target.tvSingleArrCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_single_arr_city, "field 'tvSingleArrCity'"), R.id.tv_single_arr_city, "field 'tvSingleArrCity'");
        target.singleDepTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.single_dep_time, "field 'singleDepTime'"), R.id.single_dep_time, "field 'singleDepTime'");
        target.singlePrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'"), R.id.single_price, "field 'singlePrice'");
        // The single-trip summary layout and the round-trip layout bound below are both required
        // and both bound every time; this binder does not choose which one is visible.
        target.singleLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout'"), R.id.single_layout, "field 'singleLayout'");
        target.gobackDep = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goback_dep, "field 'gobackDep'"), R.id.goback_dep, "field 'gobackDep'");
        target.gobackArr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.goback_arr, "field 'gobackArr'"), R.id.goback_arr, "field 'gobackArr'");
        target.tvOutOrIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'"), R.id.tvOutOrIn, "field 'tvOutOrIn'");
        target.goDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.go_date, "field 'goDate'"), R.id.go_date, "field 'goDate'");
        target.backTvOutOrIn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'"), R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
        target.backDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_date, "field 'backDate'"), R.id.back_date, "field 'backDate'");
        target.backPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.back_price, "field 'backPrice'"), R.id.back_price, "field 'backPrice'");
        // Closes the round-trip group of date, city, direction and price texts bound in the lines
        // above.
        target.gobackLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout'"), R.id.goback_layout, "field 'gobackLayout'");
        // Last field bound; after it the charge-details view gets a listener only, with no field
        // and no cast.
        target.fbbBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.fbb_balance, "field 'fbbBalance'"), R.id.fbb_balance, "field 'fbbBalance'");
        ((View) finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'")).setOnClickListener(new DetailsChargesClickListener(target));
    }

    /**
     * Clears the same 72 fields that bind assigns, in the same order, so the activity drops its
     * references to the views in the layout.
     */
    @Override
    public void unbind(T target) {
        // Once unbind has run, every field read here is null, so any code reached afterwards, such
        // as a delayed callback, has to check for null before using a view.
        target.mPbProgress = null;
        target.mTextTopNotice = null;
        target.mImgTopNotice = null;
        target.mLinearTopNotice = null;
        target.mFrameTopNotice = null;
        target.mTvOutboundDepartureTime = null;
        target.mTvOutboundFlightNum = null;
        target.mIvOutbound = null;
        target.mTvOutboundDepartureAirportInfo = null;
        target.mTvOutboundArriveAirportInfo = null;
        target.mTvInboundDepartureTime = null;
        target.mTvInboundFlightNum = null;
        target.mTvInboundDepartureAirportInfo = null;
        target.mTvInboundArriveAirportInfo = null;
        target.mllInboundFlightInfoPanel = null;
        target.mLlPassengersContainer = null;
        target.mTvContactName = null;
        target.mTvContactPhone = null;
        target.mTextRemarkReason = null;
        target.mTextRemarkDetail = null;
        target.mTvCouponCount = null;
        target.mTvSelectedCouponAmount = null;
        target.mIvMoreCoupon = null;
        // Clearing the field does not change the view itself, which stays in the layout with
        // whatever state it had.
        target.mLlCouponPanel = null;
        target.mIvOutboundPrice = null;
        target.mTvPassengerNumber1 = null;
        target.mTvOutboundSalePrice = null;
        target.mTvPassengerNumber2 = null;
        target.mTvOutboundTax = null;
        target.mTvPassengerNumber6 = null;
        target.tv_ran_tax = null;
        target.viewShadow = null;
        target.mLlInboundPriceInfoPanel = null;
        target.mTvPassengerNumber3 = null;
        target.mTvInboundSalePrice = null;
        target.mTvPassengerNumber4 = null;
        target.mTvPassengerNumber7 = null;
        target.mTvInboundTax = null;
        target.mTvInboundRanTax = null;
        target.mTvUsedCouponAmount = null;
        target.mLlUsedCouponInfoPanel = null;
        target.mTvTotalPrice = null;
        // Like the coupon panel above, only the field reference is cleared here.
        target.mBtnSubmitOrder = null;
        target.mLlPreOrderInfoPanel = null;
        target.mLlCouponPriceTitle = null;
        target.mTvApprovalForm = null;
        target.mLlSelectApprovalForm = null;
        target.mLlInsurancePriceTitle = null;
        target.mLlInsurancePriceDetailContainer = null;
        target.mTvActualPrice = null;
        target.text_company = null;
        target.mMoreApply = null;
        target.mTvBottomPromt = null;
        target.mTvRemark4HaiTian = null;
        target.mLlRemark4HaiTian = null;
        target.ivArrowDown = null;
        target.ll_price_info = null;
        // Only the field is cleared; the RecyclerView and anything set on it by other code stay as
        // they were.
        target.recyclerCustom = null;
        target.tvSingleDepCity = null;
        target.tvSingleArrCity = null;
        target.singleDepTime = null;
        target.singlePrice = null;
        target.singleLayout = null;
        target.gobackDep = null;
        target.gobackArr = null;
        target.tvOutOrIn = null;
        target.goDate = null;
        target.backTvOutOrIn = null;
        target.backDate = null;
        target.backPrice = null;
        target.gobackLayout = null;
        // Last of the 72 cleared fields, matching the last field assignment in bind.
        target.fbbBalance = null;
    }
}
