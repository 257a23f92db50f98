/*
 * Connects a TrainOrderDetailActivity to its inflated layout through ButterKnife's ViewBinder
 * contract. bind looks up each view by resource id in the given source, casts it to the field's
 * declared type and stores it on the activity. For the clickable views it also attaches a
 * debouncing listener that passes the click to the activity's single onClick, where a switch on
 * the view id picks the action. unbind clears the same fields, so the activity must not use them
 * afterwards. bind must run after the layout is set, because every lookup is required and fails
 * when its id is absent.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter accepts the activity or a subclass, so the field writes and onClick calls
 * below compile against that class. The activity's view fields have no access modifier, so this
 * binder has to stay in the same package to assign them.
 */
public class TrainOrderDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.TrainOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each assignment replaces the previous view only after
    // that view has been stored in its field or given its listener.
    View view;
    // The description string only feeds error messages. It names the field, and also the method
    // 'onClick' when a listener is attached, so a failure points at the member that needs the
    // missing view.
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    // castView converts the found view to the field's declared type, ImageView here. On a mismatch
    // it reports the same description instead of a bare cast failure.
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    target.tvOrderSupplement = finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    target.tvOrderPriceDetail = finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    // This view gets both a field and a listener. The activity's onClick answers its id by opening
    // the price breakdown dialog, and updateStatusView disables it for statuses 3703 and 3801.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onClick'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // Each clickable view gets its own DebouncingOnClickListener. ButterKnife's debouncing drops
    // rapid repeat clicks, so a double tap does not start two screens or two server requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Every listener in bind forwards to the same target.onClick with the clicked view, and
          // the switch on its id tells the sources apart. target is captured by these anonymous
          // classes, which is why the parameter is declared final.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
    target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
    // A click here starts the refund precheck in onClick. updateStatusView shows this button only
    // for some status keys.
    view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund' and method 'onClick'");
    target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // A click starts the change precheck and then a server time fetch, after which
    // handleChangeRequest decides whether the change screen may open.
    view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change' and method 'onClick'");
    target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This button is visible only when the order carries during-apply info. Its click opens the
    // mid-travel approval detail when that info holds an apply.
    view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail' and method 'onClick'");
    target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This row holds the refund and change buttons. The activity hides it for external orders,
    // when the show-button extra is false, or when the order cannot be processed.
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // onClick handles this id together with tvCancelApprovalOrder, and both lead to
    // showCancelDialog. For status 3204 the activity relabels this button.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // A click may first ask for a 12306 login. After that it runs the order precheck, and only
    // then does payment start.
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This row holds cancel and pay. updateStatusView shows or hides it per status, and later
    // rules in showOrderDetail can hide it again.
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    // These route fields are filled only when the order has no grab info; otherwise their parent
    // rlDetail is hidden.
    view = finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'");
    target.tvStartStation = finder.castView(view, R.id.tv_start_station, "field 'tvStartStation'");
    view = finder.findRequiredView(source, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
    target.tvDetailTrainNo = finder.castView(view, R.id.tv_detail_train_no, "field 'tvDetailTrainNo'");
    view = finder.findRequiredView(source, R.id.tv_arrive_station, "field 'tvArriveStation'");
    target.tvArriveStation = finder.castView(view, R.id.tv_arrive_station, "field 'tvArriveStation'");
    view = finder.findRequiredView(source, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    target.tvDepartureTime = finder.castView(view, R.id.tvDepartureTime, "field 'tvDepartureTime'");
    view = finder.findRequiredView(source, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    target.tvArriviationTime = finder.castView(view, R.id.tvArriviationTime, "field 'tvArriviationTime'");
    view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
    target.tvStartDate = finder.castView(view, R.id.tv_start_date, "field 'tvStartDate'");
    view = finder.findRequiredView(source, R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'");
    target.tvTrainDetailDuration = finder.castView(view, R.id.tv_train_detail_duration, "field 'tvTrainDetailDuration'");
    view = finder.findRequiredView(source, R.id.tv_arrive_date, "field 'tvArriveDate'");
    target.tvArriveDate = finder.castView(view, R.id.tv_arrive_date, "field 'tvArriveDate'");
    view = finder.findRequiredView(source, R.id.tv_passenger_type, "field 'tvPassengerType'");
    target.tvPassengerType = finder.castView(view, R.id.tv_passenger_type, "field 'tvPassengerType'");
    view = finder.findRequiredView(source, R.id.ll_order_passenger, "field 'llOrderPassenger'");
    target.llOrderPassenger = finder.castView(view, R.id.ll_order_passenger, "field 'llOrderPassenger'");
    view = finder.findRequiredView(source, R.id.tv_notice_random_seat, "field 'tvNoticeRandomSeat'");
    target.tvNoticeRandomSeat = finder.castView(view, R.id.tv_notice_random_seat, "field 'tvNoticeRandomSeat'");
    view = finder.findRequiredView(source, R.id.ll_notice_random_seat, "field 'llNoticeRandomSeat'");
    target.llNoticeRandomSeat = finder.castView(view, R.id.ll_notice_random_seat, "field 'llNoticeRandomSeat'");
    view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact'");
    target.tvOrderContact = finder.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'");
    // The activity shows this row only when insurance info is present. Its click opens insurance
    // details, taking the stations from grab info or from route info.
    view = finder.findRequiredView(source, R.id.ll_insurance_container, "field 'llInsuranceContainer' and method 'onClick'");
    target.llInsuranceContainer = finder.castView(view, R.id.ll_insurance_container, "field 'llInsuranceContainer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The order id, booking time, booker and approval id below come from the order's basic info in
    // showOrderDetail.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    // The activity hides this row when the apply id is empty. Its click opens the approval detail
    // for that apply id.
    view = finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval' and method 'onClick'");
    target.llOrderApproval = finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    target.tvOrderCostCenter = finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    view = finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
    target.tvOrderReason = finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
    view = finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    target.tvOrderReasonComment = finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    // Its click reveals the control sections that have content and then hides this link. For
    // external orders the link itself is hidden.
    view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onClick'");
    target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    target.tvOrderExceedReason = finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    target.tvOrderExceedComment = finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    view = finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    target.rlExceedReason = finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    view = finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
    target.llCheckReason = finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
    // The refund amount fields are filled only for status 3801 when refund price info exists; the
    // change fields below follow the same pattern for status 3703.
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
    view = finder.findRequiredView(source, R.id.text_change_notice, "field 'textChangeNotice'");
    target.textChangeNotice = finder.castView(view, R.id.text_change_notice, "field 'textChangeNotice'");
    // Its click opens the change order detail for the same order id.
    view = finder.findRequiredView(source, R.id.tv_train_check_change_detail, "field 'tvTrainCheckChangeDetail' and method 'onClick'");
    target.tvTrainCheckChangeDetail = finder.castView(view, R.id.tv_train_check_change_detail, "field 'tvTrainCheckChangeDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_trian_order_show_check_change, "field 'llTrianOrderShowCheckChange'");
    target.llTrianOrderShowCheckChange = finder.castView(view, R.id.ll_trian_order_show_check_change, "field 'llTrianOrderShowCheckChange'");
    // Its click opens the service dialog. The activity hides this row when the show-button extra
    // is false.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // The activity keeps this field, and onCreate also passes the same id to
    // initSwipeRefreshLayout.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_duration_days, "field 'tvDurationDays'");
    target.tvDurationDays = finder.castView(view, R.id.tv_duration_days, "field 'tvDurationDays'");
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    view = finder.findRequiredView(source, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
    target.tvNewAddRemark = finder.castView(view, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
    view = finder.findRequiredView(source, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
    target.llNewAddRemark = finder.castView(view, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
    // The activity disables this row for some external orders with an empty or '*' station code.
    // The listener stays attached, but a disabled view delivers no clicks.
    view = finder.findRequiredView(source, R.id.show_station_list, "field 'showStationList' and method 'onClick'");
    target.showStationList = finder.castView(view, R.id.show_station_list, "field 'showStationList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlDetail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rlDetail, "field 'rlDetail'");
    // These grab fields are filled when the order has grab info, and in that case rlDetail is
    // hidden.
    view = finder.findRequiredView(source, R.id.tv_train_grab_order_city, "field 'tvTrainGrabOrderCity'");
    target.tvTrainGrabOrderCity = finder.castView(view, R.id.tv_train_grab_order_city, "field 'tvTrainGrabOrderCity'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_order_date, "field 'tvTrainGrabOrderDate'");
    target.tvTrainGrabOrderDate = finder.castView(view, R.id.tv_train_grab_order_date, "field 'tvTrainGrabOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_order_train_code, "field 'tvTrainGrabOrderTrainCode'");
    target.tvTrainGrabOrderTrainCode = finder.castView(view, R.id.tv_train_grab_order_train_code, "field 'tvTrainGrabOrderTrainCode'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_order_seat, "field 'tvTrainGrabOrderSeat'");
    target.tvTrainGrabOrderSeat = finder.castView(view, R.id.tv_train_grab_order_seat, "field 'tvTrainGrabOrderSeat'");
    view = finder.findRequiredView(source, R.id.ll_trian_grab_order, "field 'llTrianGrabOrder'");
    target.llTrianGrabOrder = finder.castView(view, R.id.ll_trian_grab_order, "field 'llTrianGrabOrder'");
    view = finder.findRequiredView(source, R.id.rl_order_reason, "field 'rlOrderReason'");
    target.rlOrderReason = finder.castView(view, R.id.rl_order_reason, "field 'rlOrderReason'");
    // This button is shown by updateStatusView only for status 3050. It shares the cancel path
    // with tvCancelOrder.
    view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder' and method 'onClick'");
    target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_order_arrow, "field 'ivOrderArrow'");
    target.ivOrderArrow = finder.castView(view, R.id.iv_order_arrow, "field 'ivOrderArrow'");
    view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    view = finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
    target.llControlInformation = finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
    target.llOrderGrabType = finder.castView(view, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
    view = finder.findRequiredView(source, R.id.tv_num_of_grab_vote, "field 'tvNumOfGrabVote'");
    target.tvNumOfGrabVote = finder.castView(view, R.id.tv_num_of_grab_vote, "field 'tvNumOfGrabVote'");
    // This view is bound for its click only and has no field, so unbind has nothing to clear for
    // it. onClick finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This view is also click-only. onClick opens the refund and change rules page for this id.
    view = finder.findRequiredView(source, R.id.tv_train_order_desc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderSupplement = null;
    target.tvOrderPrice = null;
    target.tvOrderPriceDetail = null;
    target.llPriceDetail = null;
    target.ivPriceDetail = null;
    target.tvGo2refund = null;
    target.tvGo2change = null;
    target.tvGo2costdetail = null;
    target.llRefundChangeApprovel = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.llCancleOrPayOrder = null;
    target.tvStartStation = null;
    target.tvDetailTrainNo = null;
    target.tvArriveStation = null;
    target.tvDepartureTime = null;
    target.tvArriviationTime = null;
    target.tvStartDate = null;
    target.tvTrainDetailDuration = null;
    target.tvArriveDate = null;
    target.tvPassengerType = null;
    target.llOrderPassenger = null;
    target.tvNoticeRandomSeat = null;
    target.llNoticeRandomSeat = null;
    target.tvOrderContact = null;
    target.llInsuranceContainer = null;
    target.tvOrderId = null;
    target.tvOrderBookDate = null;
    target.tvOrderBookInfo = null;
    target.tvOrderApprovalId = null;
    target.llOrderApproval = null;
    target.tvOrderCostCenter = null;
    target.tvOrderReason = null;
    target.tvOrderReasonComment = null;
    target.tvShowAllControlInformation = null;
    target.tvOrderExceedReason = null;
    target.tvOrderExceedComment = null;
    target.rlExceedReason = null;
    target.llCheckReason = null;
    target.tvRefundAmount = null;
    target.tvRefundFee = null;
    target.tvRefundTotalAmount = null;
    target.llOrderRefund = null;
    target.tvChangeAmount = null;
    target.tvChangeFee = null;
    target.tvChangeTotalAmount = null;
    target.llOrderChange = null;
    target.textChangeNotice = null;
    target.tvTrainCheckChangeDetail = null;
    target.llTrianOrderShowCheckChange = null;
    target.llTel = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
    target.tvDurationDays = null;
    target.tvCustomerBooking = null;
    target.tvNewAddRemark = null;
    target.llNewAddRemark = null;
    target.showStationList = null;
    target.rlDetail = null;
    target.tvTrainGrabOrderCity = null;
    target.tvTrainGrabOrderDate = null;
    target.tvTrainGrabOrderTrainCode = null;
    target.tvTrainGrabOrderSeat = null;
    target.llTrianGrabOrder = null;
    target.rlOrderReason = null;
    target.tvCancelApprovalOrder = null;
    target.ivOrderArrow = null;
    target.llOrderCustomField = null;
    target.llControlInformation = null;
    target.tvOrderType = null;
    target.llOrderGrabType = null;
    target.tvNumOfGrabVote = null;
  }
}
