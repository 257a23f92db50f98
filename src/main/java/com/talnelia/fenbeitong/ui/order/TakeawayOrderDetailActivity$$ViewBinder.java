/*
 * Connects the view fields of TakeawayOrderDetailActivity to the widgets in its layout, and sends
 * clicks on seven of those widgets to the activity's single onViewClicked handler. bind handles
 * the layout IDs one at a time: Finder looks each view up in source, castView returns it typed for
 * the matching field, and each clickable ID also gets a debouncing listener on the same view.
 * unbind later sets every field that bind assigned back to null. bind has to run after the layout
 * has been set on the source, because the first lookup that fails throws and stops the binding.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import com.talnelia.fenbeitong.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type T. ButterKnife.bind(activity) finds
 * this class from the activity's class name plus the $$ViewBinder suffix, then calls bind with the
 * activity as both target and source.
 */
public class TakeawayOrderDetailActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.order.TakeawayOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Assigns 60 view fields in order of layout ID. Each step pairs findRequiredView, which throws
   * and quotes the description when the ID is missing from source, with castView, which types the
   * view for its field. A missing widget, or one of the wrong type, therefore fails here at bind
   * time rather than as a null or a bad cast later in the activity.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup. Only the views that get a listener use it after the cast,
    // because setOnClickListener is called on it right after.
    View view;
    // The third argument only feeds the error message. For IDs that also carry a click handler,
    // the text names both the field and onViewClicked.
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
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
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
    target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
    // This is the first of the seven clickable IDs. Its description names the method as well, so
    // if the view is missing the message shows that both the field and the click binding depend on
    // it.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onViewClicked'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // The listener is set on the found View, which is the same object as the cast field. It calls
    // through to the activity, so all seven IDs share one handler that switches on view.getId().
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // doClick runs only for clicks the debouncing base class lets through. After one click it
        // holds back further clicks on any such listener until a re-enable posted to the view's
        // message queue runs. A quick double tap on price detail therefore opens one dialog.
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is the final parameter captured by the anonymous class. The clicked view is
          // passed on unchanged so the handler can tell the IDs apart.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund'");
    target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
    view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
    target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
    view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view = finder.findRequiredView(source, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    target.tvCongirmPurchase = finder.castView(view, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // The cancel button gets the same listener shape as price detail. Its branch in the handler
    // opens a confirmation dialog before any cancel request is sent.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Pay button listener. Its branch in the handler opens the cashier screen with the order ID
    // taken from the loaded detail.
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onViewClicked'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // llCancleOrPayOrder is the row that updateStatusViews shows only for status 1, and that
    // showOrderDetail hides again for orders that cannot be processed.
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_rebook, "field 'tvRebook'");
    target.tvRebook = finder.castView(view, R.id.tv_rebook, "field 'tvRebook'");
    // The after-sale row keeps its listener at all times. showOrderDetail sets it to GONE when the
    // order has no refund order, and a GONE view receives no taps, so the handler is not reached
    // then.
    view = finder.findRequiredView(source, R.id.ll_after_sale, "field 'llAfterSale' and method 'onViewClicked'");
    target.llAfterSale = finder.castView(view, R.id.ll_after_sale, "field 'llAfterSale'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The supplier-order row listener stays attached even when showOrderDetail disables the row. A
    // disabled view does not deliver clicks, so the handler is not reached in that state.
    view = finder.findRequiredView(source, R.id.ll_ele_order, "field 'llEleOrder' and method 'onViewClicked'");
    target.llEleOrder = finder.castView(view, R.id.ll_ele_order, "field 'llEleOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These text fields are filled on each render from the consignee info and the order ID. Fields
    // bound without listeners only need to exist in the layout with a matching type.
    view = finder.findRequiredView(source, R.id.tv_send_address, "field 'tvSendAddress'");
    target.tvSendAddress = finder.castView(view, R.id.tv_send_address, "field 'tvSendAddress'");
    view = finder.findRequiredView(source, R.id.tv_send_person, "field 'tvSendPerson'");
    target.tvSendPerson = finder.castView(view, R.id.tv_send_person, "field 'tvSendPerson'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tv_order_type, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
    target.llOrderGrabType = finder.castView(view, R.id.ll_order_grab_type, "field 'llOrderGrabType'");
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
    view = finder.findRequiredView(source, R.id.tv_order_remark_type, "field 'tvOrderRemarkType'");
    target.tvOrderRemarkType = finder.castView(view, R.id.tv_order_remark_type, "field 'tvOrderRemarkType'");
    view = finder.findRequiredView(source, R.id.tv_order_remark, "field 'tvOrderRemark'");
    target.tvOrderRemark = finder.castView(view, R.id.tv_order_remark, "field 'tvOrderRemark'");
    view = finder.findRequiredView(source, R.id.ll_order_remark, "field 'llOrderRemark'");
    target.llOrderRemark = finder.castView(view, R.id.ll_order_remark, "field 'llOrderRemark'");
    view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    view = finder.findRequiredView(source, R.id.iv_approval_right, "field 'ivApprovalRight'");
    target.ivApprovalRight = finder.castView(view, R.id.iv_approval_right, "field 'ivApprovalRight'");
    // llOrderApproval is bound like the rest, but showOrderDetail sets it to GONE on every render.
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
    // The show-all link has a listener too. Its branch reveals the comment, exceed and
    // custom-field rows and then hides this same view, so it acts once per screen.
    view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onViewClicked'");
    target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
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
    view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    view = finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
    target.llControlInformation = finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // ivTel is bound without a listener; only the ll_tel view carries one, and its branch opens
    // the service dialog.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onViewClicked'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // swipeRefreshLayout is assigned here. The activity also passes the same ID to its base
    // class's initSwipeRefreshLayout after binding.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // This is the last lookup. If an earlier required view was missing, bind threw before reaching
    // it, and every field after the missing one stayed unassigned.
    view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
    target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
  }

  /**
   * Drops the target's references to all 60 views so the activity stops holding the widget tree.
   * Listeners attached in bind are not removed here and stay on the views.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigned them. Any field added to bind needs a
    // matching null here.
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvCustomerBooking = null;
    target.tvOrderSupplement = null;
    target.tvOrderPrice = null;
    target.tvOrderPriceDetail = null;
    target.tvOrderPricePerson = null;
    target.tvOrderPriceCompany = null;
    target.llPersonPay = null;
    target.llPrice = null;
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
    target.tvRebook = null;
    target.llAfterSale = null;
    target.llEleOrder = null;
    target.tvSendAddress = null;
    target.tvSendPerson = null;
    target.tvOrderId = null;
    target.tvOrderType = null;
    target.llOrderGrabType = null;
    target.tvBookingTime = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfoType = null;
    target.tvOrderBookInfo = null;
    target.llOrderBookInfo = null;
    target.tvOrderRemarkType = null;
    target.tvOrderRemark = null;
    target.llOrderRemark = null;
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
    target.llOrderCustomField = null;
    target.llControlInformation = null;
    target.ivTel = null;
    target.llTel = null;
    target.llDetail = null;
    target.swipeRefreshLayout = null;
    // Once this has run, the view fields must not be read. Every activity method that sets text,
    // visibility or an image assumes they are still bound.
    target.flLine15 = null;
  }
}
