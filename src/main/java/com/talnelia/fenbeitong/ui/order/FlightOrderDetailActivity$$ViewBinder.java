/*
 * Connects views from the inflated layout to fields of a FlightOrderDetailActivity, or a subclass
 * of it, and sends taps to its onClick, following ButterKnife's ViewBinder contract. bind looks up
 * each view by resource id through the Finder and casts it to the type of the field it is stored
 * in. For clickable views, bind also attaches a debouncing listener that forwards to
 * target.onClick. unbind later sets those same fields back to null. bind must run once the layout
 * is in place and before the activity reads any of these fields; unbind changes only fields, not
 * views or listeners.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by FlightOrderDetailActivity, so one binder serves that class and its subclasses.
 * Because the fields on target are written directly, every bound field must be visible to this
 * class, which shares its package, so none of them can be private.
 */
@SuppressWarnings("unchecked")
public class FlightOrderDetailActivity$$ViewBinder<T extends FlightOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * ButterKnife calls this with a Finder that knows how to search source (for an activity, its
     * view tree) and the object whose fields get filled. Every view here is required, so the
     * layout must already be inflated into source; otherwise the first absent id aborts the whole
     * bind.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup and each step overwrites it. A listener therefore
        // has to be attached right after its own lookup, before the next findRequiredView replaces
        // the reference.
        View view;
        // findRequiredView never returns null. A missing id makes it throw an
        // IllegalStateException whose message quotes the description string, here field
        // 'ivOrderDetailStatus'. Binding runs strictly top to bottom, so fields assigned before a
        // failure stay set and all later ones stay untouched.
        view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        // castView hands back the same view, typed as the field's declared class. The id and
        // description are passed again only for error reporting, and a view of an incompatible
        // class makes binding throw at this assignment.
        target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        target.tvOrderSupplement = finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        target.tvOrderPriceDetail = finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
        // The description names both the field and the click method, so if ll_price_detail is
        // missing, the error reports every binding that depends on that id.
        view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onClick'");
        target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
        // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its
        // instances. It turns the flag off on a click and back on through a runnable posted on the
        // clicked view. As a result, two taps in the same frame, even on different controls,
        // produce a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every debounced listener in this method calls the same target.onClick and passes
                // it the tapped view. The activity can tell the controls apart only by that view,
                // for example by its id.
                target.onClick(v);
            }
        });
        // tv_go2refund, tv_go2change and tv_go2costdetail are bound one after another. Each is
        // stored and gets its own listener instance, but all three share the debounce flag, so a
        // tap on one briefly blocks the others.
        view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund' and method 'onClick'");
        target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change' and method 'onClick'");
        target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail' and method 'onClick'");
        target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
        // Worked example: if pay is tapped and then cancel within the same frame, only the
        // tv_pay_order view reaches onClick. The first click turns the shared flag off, and it
        // stays off until the posted re-enable runs.
        view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
        target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
        target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
        view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
        view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
        view = finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        target.tvOrderCostCenter = finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
        view = finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
        target.tvOrderReason = finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
        view = finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        target.tvOrderReasonComment = finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
        // tv_show_all_control_information is clickable, while ll_control_information, bound much
        // later, is only stored. The two lookups are independent, so their order here does not
        // affect the result.
        view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onClick'");
        target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain bindings like this one carry no listener. castView alone decides the type, and
        // both calls use the same description because no method is attached.
        view = finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        target.tvOrderExceedReason = finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
        view = finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        target.tvOrderExceedComment = finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
        view = finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        target.rlExceedReason = finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
        view = finder.findRequiredView(source, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
        target.ivFlightCompanyIcon = finder.castView(view, R.id.iv_flight_company_icon, "field 'ivFlightCompanyIcon'");
        view = finder.findRequiredView(source, R.id.tv_flight_company_name, "field 'tvFlightCompanyName'");
        target.tvFlightCompanyName = finder.castView(view, R.id.tv_flight_company_name, "field 'tvFlightCompanyName'");
        view = finder.findRequiredView(source, R.id.ll_flight_com, "field 'llFlightCom'");
        target.llFlightCom = finder.castView(view, R.id.ll_flight_com, "field 'llFlightCom'");
        // From here on, ids mix camelCase names such as tvBoardDate with snake_case ones. R.id
        // constants keep the layout's exact spelling, so renaming an id in the layout breaks these
        // lines at build time rather than at run time.
        view = finder.findRequiredView(source, R.id.tvBoardDate, "field 'tvBoardDate'");
        target.tvBoardDate = finder.castView(view, R.id.tvBoardDate, "field 'tvBoardDate'");
        view = finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'");
        target.tvDepartureTime = finder.castView(view, R.id.tvDepartureTime, "field 'tvDepartureTime'");
        view = finder.findRequiredView(source, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
        target.tvDepartureTerminal = finder.castView(view, R.id.tvDepartureTerminal, "field 'tvDepartureTerminal'");
        view = finder.findRequiredView(source, R.id.tvDuration, "field 'tvDuration'");
        target.tvDuration = finder.castView(view, R.id.tvDuration, "field 'tvDuration'");
        view = finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'");
        target.tvArriviationTime = finder.castView(view, R.id.tvArriviationTime, "field 'tvArriviationTime'");
        view = finder.findRequiredView(source, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
        target.tvArriviationTerminal = finder.castView(view, R.id.tvArriviationTerminal, "field 'tvArriviationTerminal'");
        view = finder.findRequiredView(source, R.id.rlDetail, "field 'rlDetail'");
        target.rlDetail = finder.castView(view, R.id.rlDetail, "field 'rlDetail'");
        view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare'");
        target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
        view = finder.findRequiredView(source, R.id.tvAirplane, "field 'tvAirplane'");
        target.tvAirplane = finder.castView(view, R.id.tvAirplane, "field 'tvAirplane'");
        view = finder.findRequiredView(source, R.id.tv_plane_detail, "field 'tvPlaneDetail'");
        target.tvPlaneDetail = finder.castView(view, R.id.tv_plane_detail, "field 'tvPlaneDetail'");
        view = finder.findRequiredView(source, R.id.tvShareAirplane, "field 'tvShareAirplane'");
        target.tvShareAirplane = finder.castView(view, R.id.tvShareAirplane, "field 'tvShareAirplane'");
        view = finder.findRequiredView(source, R.id.tv_share_plane_detail, "field 'tvSharePlaneDetail'");
        target.tvSharePlaneDetail = finder.castView(view, R.id.tv_share_plane_detail, "field 'tvSharePlaneDetail'");
        view = finder.findRequiredView(source, R.id.rl_plane_desc, "field 'rlPlaneDesc'");
        target.rlPlaneDesc = finder.castView(view, R.id.rl_plane_desc, "field 'rlPlaneDesc'");
        // showRefundAndChangeRule has no type prefix, unlike most fields here. bind does not
        // depend on the field name, which appears only in the assignment and in the error text.
        view = finder.findRequiredView(source, R.id.show_refund_and_change_rule, "field 'showRefundAndChangeRule' and method 'onClick'");
        target.showRefundAndChangeRule = finder.castView(view, R.id.show_refund_and_change_rule, "field 'showRefundAndChangeRule'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_passenger_type, "field 'tvPassengerType'");
        target.tvPassengerType = finder.castView(view, R.id.tv_passenger_type, "field 'tvPassengerType'");
        view = finder.findRequiredView(source, R.id.ll_order_passenger, "field 'llOrderPassenger'");
        target.llOrderPassenger = finder.castView(view, R.id.ll_order_passenger, "field 'llOrderPassenger'");
        view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact'");
        target.tvOrderContact = finder.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'");
        // The refund group and the change group each bind an amount, a fee and a total text view,
        // followed by their ll_ container. None of these views gets a listener here.
        view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
        target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
        view = finder.findRequiredView(source, R.id.tv_refund_fee, "field 'tvRefundFee'");
        target.tvRefundFee = finder.castView(view, R.id.tv_refund_fee, "field 'tvRefundFee'");
        view = finder.findRequiredView(source, R.id.tv_refund_total_amount, "field 'tvRefundTotalAmount'");
        target.tvRefundTotalAmount = finder.castView(view, R.id.tv_refund_total_amount, "field 'tvRefundTotalAmount'");
        view = finder.findRequiredView(source, R.id.ll_order_refund, "field 'llOrderRefund'");
        target.llOrderRefund = finder.castView(view, R.id.ll_order_refund, "field 'llOrderRefund'");
        view = finder.findRequiredView(source, R.id.tv_change_amount, "field 'tvChangeAmount'");
        target.tvChangeAmount = finder.castView(view, R.id.tv_change_amount, "field 'tvChangeAmount'");
        view = finder.findRequiredView(source, R.id.tv_change_fee, "field 'tvChangeFee'");
        target.tvChangeFee = finder.castView(view, R.id.tv_change_fee, "field 'tvChangeFee'");
        view = finder.findRequiredView(source, R.id.tv_change_total_amount, "field 'tvChangeTotalAmount'");
        target.tvChangeTotalAmount = finder.castView(view, R.id.tv_change_total_amount, "field 'tvChangeTotalAmount'");
        view = finder.findRequiredView(source, R.id.ll_order_change, "field 'llOrderChange'");
        target.llOrderChange = finder.castView(view, R.id.ll_order_change, "field 'llOrderChange'");
        // linear_flight_dynamic and linear_flight_seat_online both forward to onClick, so within a
        // single frame only the first of them to be tapped gets through the shared flag.
        view = finder.findRequiredView(source, R.id.linear_flight_dynamic, "field 'linearFlightDynamic' and method 'onClick'");
        target.linearFlightDynamic = finder.castView(view, R.id.linear_flight_dynamic, "field 'linearFlightDynamic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_flight_seat_online, "field 'linearFlightSeatOnline' and method 'onClick'");
        target.linearFlightSeatOnline = finder.castView(view, R.id.linear_flight_seat_online, "field 'linearFlightSeatOnline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llFlightH5 is only stored, even though the clickable entries just before and after it
        // get listeners.
        view = finder.findRequiredView(source, R.id.ll_flight_h5, "field 'llFlightH5'");
        target.llFlightH5 = finder.castView(view, R.id.ll_flight_h5, "field 'llFlightH5'");
        view = finder.findRequiredView(source, R.id.ll_insurance_container, "field 'llInsuranceContainer' and method 'onClick'");
        target.llInsuranceContainer = finder.castView(view, R.id.ll_insurance_container, "field 'llInsuranceContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
        target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval'");
        target.llOrderApproval = finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
        view = finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
        target.llCheckReason = finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
        view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
        target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
        view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
        target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
        view = finder.findRequiredView(source, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
        target.tvNewAddRemark = finder.castView(view, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
        view = finder.findRequiredView(source, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
        target.llNewAddRemark = finder.castView(view, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
        view = finder.findRequiredView(source, R.id.rl_order_reason, "field 'rlOrderReason'");
        target.rlOrderReason = finder.castView(view, R.id.rl_order_reason, "field 'rlOrderReason'");
        // tv_cancel_approval_order is a different id from tv_cancel_order, bound earlier. Both
        // reach the same onClick, which receives two distinct views.
        view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder' and method 'onClick'");
        target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ll_order_remark and tv_order_remark keep snake_case field names, and unbind clears them
        // under those same names.
        view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'll_order_remark'");
        target.ll_order_remark = finder.castView(view, R.id.ll_order_remark, "field 'll_order_remark'");
        view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'tv_order_remark'");
        target.tv_order_remark = finder.castView(view, R.id.tv_order_remark, "field 'tv_order_remark'");
        view = finder.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName'");
        target.tvChangeName = finder.castView(view, R.id.tv_change_name, "field 'tvChangeName'");
        view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
        // As with every clickable here, a failed lookup throws before setOnClickListener runs. The
        // listener is therefore always attached to the view just found, never to the one from the
        // previous step.
        view = finder.findRequiredView(source, R.id.ll_go2endorse_detail, "field 'llGo2endorseDetail' and method 'onClick'");
        target.llGo2endorseDetail = finder.castView(view, R.id.ll_go2endorse_detail, "field 'llGo2endorseDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_rebook, "field 'tvRebook' and method 'onClick'");
        target.tvRebook = finder.castView(view, R.id.tv_rebook, "field 'tvRebook'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_go2return_order, "field 'tvGo2returnOrder'");
        target.tvGo2returnOrder = finder.castView(view, R.id.tv_go2return_order, "field 'tvGo2returnOrder'");
        // tvGo2returnOrder, just above, is only stored, while llGo2returnOrder gets a listener, so
        // of these two ids only ll_go2return_order sends taps to onClick.
        view = finder.findRequiredView(source, R.id.ll_go2return_order, "field 'llGo2returnOrder' and method 'onClick'");
        target.llGo2returnOrder = finder.castView(view, R.id.ll_go2return_order, "field 'llGo2returnOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view with id tv_flight_trip is stored in the field ivFlightTrip. The lookup goes
        // purely by id, and the type check comes only from the field's declared class.
        view = finder.findRequiredView(source, R.id.tv_flight_trip, "field 'ivFlightTrip'");
        target.ivFlightTrip = finder.castView(view, R.id.tv_flight_trip, "field 'ivFlightTrip'");
        view = finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
        target.llControlInformation = finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
        view = finder.findRequiredView(source, R.id.tv_contact_type, "field 'tvContactType'");
        target.tvContactType = finder.castView(view, R.id.tv_contact_type, "field 'tvContactType'");
        view = finder.findRequiredView(source, R.id.tv_stop, "field 'tvStop'");
        target.tvStop = finder.castView(view, R.id.tv_stop, "field 'tvStop'");
        view = finder.findRequiredView(source, R.id.ll_shuttle, "field 'llShuttle'");
        target.llShuttle = finder.castView(view, R.id.ll_shuttle, "field 'llShuttle'");
        // rl_flight_check_in is the last view that is both stored and clickable. The views bound
        // after it, up to tvDateSpan, are only stored.
        view = finder.findRequiredView(source, R.id.rl_flight_check_in, "field 'rlFlightCheckIn' and method 'onClick'");
        target.rlFlightCheckIn = finder.castView(view, R.id.rl_flight_check_in, "field 'rlFlightCheckIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_change_icon, "field 'ivChangeIcon'");
        target.ivChangeIcon = finder.castView(view, R.id.iv_change_icon, "field 'ivChangeIcon'");
        view = finder.findRequiredView(source, R.id.tvRealCarrier, "field 'tvRealCarrier'");
        target.tvRealCarrier = finder.castView(view, R.id.tvRealCarrier, "field 'tvRealCarrier'");
        view = finder.findRequiredView(source, R.id.ivCarrierCompanyIcon, "field 'ivCarrierCompanyIcon'");
        target.ivCarrierCompanyIcon = finder.castView(view, R.id.ivCarrierCompanyIcon, "field 'ivCarrierCompanyIcon'");
        view = finder.findRequiredView(source, R.id.tvCarrierComAndNo, "field 'tvCarrierComAndNo'");
        target.tvCarrierComAndNo = finder.castView(view, R.id.tvCarrierComAndNo, "field 'tvCarrierComAndNo'");
        view = finder.findRequiredView(source, R.id.ll_real_carrier, "field 'llRealCarrier'");
        target.llRealCarrier = finder.castView(view, R.id.ll_real_carrier, "field 'llRealCarrier'");
        view = finder.findRequiredView(source, R.id.tvDateSpan, "field 'tvDateSpan'");
        target.tvDateSpan = finder.castView(view, R.id.tvDateSpan, "field 'tvDateSpan'");
        // actionbar_back, tv_go2pickup and tv_go2send are click-only. findRequiredView still
        // requires them, but the result goes straight to setOnClickListener with no field, so the
        // activity sees these views only as the argument passed to onClick.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The click-only pattern still demands the view: a layout without tv_go2pickup fails the
        // whole bind even though no field needs that view.
        view = finder.findRequiredView(source, R.id.tv_go2pickup, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This is the final lookup. Like the rest, it throws when the view is absent, so all three
        // click-only ids must exist for bind to return normally.
        view = finder.findRequiredView(source, R.id.tv_go2send, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Drops the target's references to its views so they are no longer held through these fields.
     * Only fields are written: the listeners set in bind stay on the views, and the three
     * click-only ids have no field to clear.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in exactly the order bind assigned them. After this runs, activity
        // code that reads any of them gets null, so code running after unbind must not reach the
        // views through these fields.
        target.ivOrderDetailStatus = null;
        target.tvOrderStatus = null;
        target.tvOrderSupplement = null;
        target.tvOrderPrice = null;
        target.tvOrderPriceDetail = null;
        target.llPriceDetail = null;
        target.tvGo2refund = null;
        target.tvGo2change = null;
        target.tvGo2costdetail = null;
        target.llRefundChangeApprovel = null;
        target.tvCancelOrder = null;
        target.tvPayOrder = null;
        target.llCancleOrPayOrder = null;
        target.tvOrderId = null;
        target.tvOrderBookDate = null;
        target.tvOrderBookInfo = null;
        target.tvOrderApprovalId = null;
        target.tvOrderCostCenter = null;
        target.tvOrderReason = null;
        target.tvOrderReasonComment = null;
        target.tvShowAllControlInformation = null;
        target.tvOrderExceedReason = null;
        target.tvOrderExceedComment = null;
        target.rlExceedReason = null;
        target.ivFlightCompanyIcon = null;
        target.tvFlightCompanyName = null;
        target.llFlightCom = null;
        target.tvBoardDate = null;
        target.tvDepartureTime = null;
        target.tvDepartureTerminal = null;
        target.tvDuration = null;
        target.tvArriviationTime = null;
        target.tvArriviationTerminal = null;
        target.rlDetail = null;
        target.ivShare = null;
        target.tvAirplane = null;
        target.tvPlaneDetail = null;
        target.tvShareAirplane = null;
        target.tvSharePlaneDetail = null;
        target.rlPlaneDesc = null;
        target.showRefundAndChangeRule = null;
        target.tvPassengerType = null;
        target.llOrderPassenger = null;
        target.tvOrderContact = null;
        target.tvRefundAmount = null;
        target.tvRefundFee = null;
        target.tvRefundTotalAmount = null;
        target.llOrderRefund = null;
        target.tvChangeAmount = null;
        target.tvChangeFee = null;
        target.tvChangeTotalAmount = null;
        target.llOrderChange = null;
        target.linearFlightDynamic = null;
        target.linearFlightSeatOnline = null;
        target.llFlightH5 = null;
        target.llInsuranceContainer = null;
        target.llTel = null;
        target.llDetail = null;
        target.swipeRefreshLayout = null;
        target.llOrderApproval = null;
        target.llCheckReason = null;
        target.ivPriceDetail = null;
        target.tvCustomerBooking = null;
        target.tvNewAddRemark = null;
        target.llNewAddRemark = null;
        target.rlOrderReason = null;
        target.tvCancelApprovalOrder = null;
        target.ll_order_remark = null;
        target.tv_order_remark = null;
        target.tvChangeName = null;
        target.llOrderCustomField = null;
        target.llGo2endorseDetail = null;
        target.tvRebook = null;
        target.tvGo2returnOrder = null;
        target.llGo2returnOrder = null;
        target.ivFlightTrip = null;
        target.llControlInformation = null;
        target.tvContactType = null;
        target.tvStop = null;
        target.llShuttle = null;
        target.rlFlightCheckIn = null;
        target.ivChangeIcon = null;
        target.tvRealCarrier = null;
        target.ivCarrierCompanyIcon = null;
        target.tvCarrierComAndNo = null;
        target.llRealCarrier = null;
        // tvDateSpan ends the list, matching the last field bind assigns. A field added to bind
        // must also be added here, or it keeps its view reference after unbind.
        target.tvDateSpan = null;
    }
}
