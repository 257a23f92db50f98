/*
 * Binds the order-detail screen's layout views to fields of InternationalFlightOrderDetailActivity
 * and routes clicks on nine of them to its onViewClicked method. bind runs one find-and-cast step
 * per field, in layout order, and attaches a debounced listener only to the views that are also
 * named in the activity's @OnClick list. unbind clears those same fields. bind must run after the
 * activity's content view is set, and unbind should run when the activity no longer needs its
 * views, so the fields do not keep the view tree alive.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * ButterKnife.ViewBinder for the activity type or any subclass of it, so a subclass can reuse this
 * binding without declaring its own field lookups.
 */
public class InternationalFlightOrderDetailActivity$$ViewBinder<T extends InternationalFlightOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each required view in source, casts it to the field's declared type and stores it on
   * target. The first view that is missing or has the wrong class throws, so the fields bound
   * before it stay set and the fields after it stay null. Click listeners capture target, so they
   * call back into the same activity instance that was bound.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each listener is attached to the raw view
    // right after its field is cast.
    View view;
    // findRequiredView fails with an exception whose message includes the quoted description when
    // the id is absent from source. The screen therefore cannot open with a layout that lacks any
    // of these views.
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    // castView casts to the type of ivOrderDetailStatus, which is ImageView. If the layout
    // declares another class under this id, the cast fails and reports the same field description.
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_left_time, "field 'tvLeftTime'");
    target.tvLeftTime = finder.castView(view, R.id.tv_left_time, "field 'tvLeftTime'");
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    view = finder.findRequiredView(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    target.tvOrderSupplement = finder.castView(view, R.id.tv_order_supplement, "field 'tvOrderSupplement'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    target.tvOrderPriceDetail = finder.castView(view, R.id.tv_order_price_detail, "field 'tvOrderPriceDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
    target.tvOrderPricePerson = finder.castView(view, R.id.tv_order_price_person, "field 'tvOrderPricePerson'");
    view = finder.findRequiredView(source, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
    target.tvOrderPriceCompany = finder.castView(view, R.id.tv_order_price_company, "field 'tvOrderPriceCompany'");
    view = finder.findRequiredView(source, R.id.ll_person_pay, "field 'llPersonPay'");
    target.llPersonPay = finder.castView(view, R.id.ll_person_pay, "field 'llPersonPay'");
    view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
    target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
    // The description names both the field and onViewClicked, so a missing view reports that the
    // click binding is lost as well as the field.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onViewClicked'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap does not open the price dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onViewClicked can tell the nine wired views apart by
        // their ids in a single switch.
        target.onViewClicked(p0);
      }
    });
    // The refund and change links are bound as fields only. Their visibility is set by the
    // activity, but no click listener is attached here.
    view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund'");
    target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
    view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
    target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
    // The cancel-approval button shares onViewClicked with the plain cancel button, and the
    // activity's switch lets the two cases fall through to the same code.
    view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder' and method 'onViewClicked'");
    target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Opens the in-trip approval detail through onViewClicked. The activity only shows this view
    // when the order carries apply info.
    view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail' and method 'onViewClicked'");
    target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo and confirm-purchase views are bound for visibility handling only; this binder
    // attaches no listener to either.
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    target.tvCongirmPurchase = finder.castView(view, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button's debounced listener matters here, because each tap on it opens a new pay
    // dialog.
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onViewClicked'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    // Bound as RecyclerView; the activity sets its layout manager and adapter on every successful
    // load.
    view = finder.findRequiredView(source, R.id.recycler_international_flight, "field 'recyclerInternationalFlight'");
    target.recyclerInternationalFlight = finder.castView(view, R.id.recycler_international_flight, "field 'recyclerInternationalFlight'");
    view = finder.findRequiredView(source, R.id.ll_Linkage_tip, "field 'llLinkageTip'");
    target.llLinkageTip = finder.castView(view, R.id.ll_Linkage_tip, "field 'llLinkageTip'");
    // The baggage and refund-change rule links both open dialogs through onViewClicked, and those
    // dialogs read the last loaded order detail.
    view = finder.findRequiredView(source, R.id.tv_baggage_rule, "field 'tvBaggageRule' and method 'onViewClicked'");
    target.tvBaggageRule = finder.castView(view, R.id.tv_baggage_rule, "field 'tvBaggageRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refund_change_rule, "field 'tvRefundChangeRule' and method 'onViewClicked'");
    target.tvRefundChangeRule = finder.castView(view, R.id.tv_refund_change_rule, "field 'tvRefundChangeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_passenger_type, "field 'tvPassengerType'");
    target.tvPassengerType = finder.castView(view, R.id.tv_passenger_type, "field 'tvPassengerType'");
    view = finder.findRequiredView(source, R.id.ll_order_passenger, "field 'llOrderPassenger'");
    target.llOrderPassenger = finder.castView(view, R.id.ll_order_passenger, "field 'llOrderPassenger'");
    view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact'");
    target.tvOrderContact = finder.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_booking_time, "field 'tvBookingTime'");
    target.tvBookingTime = finder.castView(view, R.id.tv_booking_time, "field 'tvBookingTime'");
    view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    view = finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
    target.llBookDate = finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    target.tvOrderBookInfoType = finder.castView(view, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    target.llOrderBookInfo = finder.castView(view, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    view = finder.findRequiredView(source, R.id.iv_approval_right, "field 'ivApprovalRight'");
    target.ivApprovalRight = finder.castView(view, R.id.iv_approval_right, "field 'ivApprovalRight'");
    view = finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval'");
    target.llOrderApproval = finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
    view = finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    target.tvOrderCostCenter = finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    view = finder.findRequiredView(source, R.id.tv_reason_left, "field 'tvReasonLeft'");
    target.tvReasonLeft = finder.castView(view, R.id.tv_reason_left, "field 'tvReasonLeft'");
    view = finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
    target.tvOrderReason = finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
    view = finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    target.tvOrderReasonComment = finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    view = finder.findRequiredView(source, R.id.rl_order_reason, "field 'rlOrderReason'");
    target.rlOrderReason = finder.castView(view, R.id.rl_order_reason, "field 'rlOrderReason'");
    // The show-all link hides itself when clicked, so its debounced listener fires at most once
    // while the view stays gone.
    view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onViewClicked'");
    target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_exceed_left, "field 'tvExceedLeft'");
    target.tvExceedLeft = finder.castView(view, R.id.tv_exceed_left, "field 'tvExceedLeft'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    target.tvOrderExceedReason = finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    target.tvOrderExceedComment = finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    view = finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    target.rlExceedReason = finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    view = finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
    target.llCheckReason = finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // The click goes on the whole telephone row rather than on the icon bound just above, so
    // tapping anywhere on the row opens the service dialog.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onViewClicked'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // Bound as the support SwipeRefreshLayout. The activity also passes this same id to its base
    // class to set up pull-to-refresh.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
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
    view = finder.findRequiredView(source, R.id.tv_order_change_title, "field 'tvOrderChangeTitle'");
    target.tvOrderChangeTitle = finder.castView(view, R.id.tv_order_change_title, "field 'tvOrderChangeTitle'");
    view = finder.findRequiredView(source, R.id.ll_luggage_refund_change_rule, "field 'llLuggageRefundChangeRule'");
    target.llLuggageRefundChangeRule = finder.castView(view, R.id.ll_luggage_refund_change_rule, "field 'llLuggageRefundChangeRule'");
    view = finder.findRequiredView(source, R.id.tv_change_name, "field 'tvChangeName'");
    target.tvChangeName = finder.castView(view, R.id.tv_change_name, "field 'tvChangeName'");
    // The custom-field container is filled with inflated rows by the activity, so only the
    // container is bound here.
    view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
  }

  /**
   * Nulls each view field that bind assigned, so the activity stops holding references to its view
   * tree. Click listeners set on the views are not removed here; they still point to target and
   * are released along with the views.
   */
  @Override
  public void unbind(T target) {
    // Clearing order does not matter here, since each assignment is independent and no listener
    // reads these fields during unbind.
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvLeftTime = null;
    target.tvCustomerBooking = null;
    target.tvOrderSupplement = null;
    target.tvOrderPrice = null;
    target.tvOrderPriceDetail = null;
    target.tvOrderPricePerson = null;
    target.tvOrderPriceCompany = null;
    target.llPersonPay = null;
    target.ivPriceDetail = null;
    target.llPriceDetail = null;
    target.tvGo2refund = null;
    target.tvGo2change = null;
    target.tvCancelApprovalOrder = null;
    target.tvGo2costdetail = null;
    target.tvTakePhoto = null;
    target.tvCongirmPurchase = null;
    target.llRefundChangeApprovel = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.llCancleOrPayOrder = null;
    target.recyclerInternationalFlight = null;
    target.llLinkageTip = null;
    target.tvBaggageRule = null;
    target.tvRefundChangeRule = null;
    target.tvPassengerType = null;
    target.llOrderPassenger = null;
    target.tvOrderContact = null;
    target.tvOrderId = null;
    target.tvBookingTime = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfoType = null;
    target.tvOrderBookInfo = null;
    target.llOrderBookInfo = null;
    target.tvOrderApprovalId = null;
    target.ivApprovalRight = null;
    target.llOrderApproval = null;
    target.tvOrderCostCenter = null;
    target.tvReasonLeft = null;
    target.tvOrderReason = null;
    target.tvOrderReasonComment = null;
    target.rlOrderReason = null;
    target.tvShowAllControlInformation = null;
    target.tvExceedLeft = null;
    target.tvOrderExceedReason = null;
    target.tvOrderExceedComment = null;
    target.rlExceedReason = null;
    target.llCheckReason = null;
    target.ivTel = null;
    target.llTel = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
    target.tvRefundAmount = null;
    target.tvRefundFee = null;
    target.tvRefundTotalAmount = null;
    target.llOrderRefund = null;
    target.tvChangeAmount = null;
    target.tvChangeFee = null;
    target.tvChangeTotalAmount = null;
    target.llOrderChange = null;
    target.tvOrderChangeTitle = null;
    target.llLuggageRefundChangeRule = null;
    target.tvChangeName = null;
    target.llOrderCustomField = null;
  }
}
