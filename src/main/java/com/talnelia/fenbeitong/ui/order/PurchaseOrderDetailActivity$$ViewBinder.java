/*
 * Looks up each view that PurchaseOrderDetailActivity's layout must contain, casts it and stores
 * it in the matching field of the activity, then wires the clickable ones to the activity's single
 * onClick(View). ButterKnife.bind(this) in the activity's onCreate reaches this class by its name,
 * so bind runs after setContentView has inflated the layout, and unbind later clears the same
 * fields. The only state touched is the target's fields. One local View variable is reused for
 * every lookup, which is why each listener is attached right after its own lookup.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import com.talnelia.fenbeitong.R;

/**
 * Typed on T extends the activity so the binder also serves subclasses. It assigns the fields
 * directly, which needs this class in the activity's package and the fields not private.
 */
public class PurchaseOrderDetailActivity$$ViewBinder<T extends PurchaseOrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches; when an activity is bound it is the activity itself.
   * Every lookup is required: findRequiredView throws, with the description in its message, if the
   * id is absent, and castView throws if the view is not of the field's type. So a layout change
   * that removes or retypes one view stops the binding at that field, and the fields after it stay
   * unset.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Holds the most recently found view; a click listener must be attached before the next
    // assignment replaces it.
    View view;
    // The third argument only describes the target in a failure message and does not affect which
    // view is found; it names the field, and also the method when a click binding shares the view,
    // so an error points at the right member.
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    // castView returns the view typed to the field's declared class through generics, so no
    // explicit cast is written here.
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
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
    // This view is both stored and clicked, so the lookup description mentions the field and
    // onClick, while the cast uses the field-only description because only the field needs a type.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onClick'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // Attached to the view just found, before 'view' is reassigned. DebouncingOnClickListener
    // ignores a click that arrives before the previous one has been handled, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          // Every clickable view here calls the same activity onClick, which tells them apart by
          // v.getId(); an id wired here needs a matching case there or its click does nothing.
          target.onClick(view);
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
    // Container for the refund, change and approval actions; the activity hides it as a whole when
    // action buttons are turned off or the order cannot be processed.
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // Cancel and pay below are wired separately, but both end in the same onClick, which branches
    // on their ids.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    // Bar holding cancel and pay; the activity toggles this bar by order status rather than each
    // button.
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    view = finder.findRequiredView(source, R.id.iv_logistics, "field 'ivLogistics'");
    target.ivLogistics = finder.castView(view, R.id.iv_logistics, "field 'ivLogistics'");
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics'");
    target.tvLogistics = finder.castView(view, R.id.tv_logistics, "field 'tvLogistics'");
    view = finder.findRequiredView(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'");
    target.tvLogisticsTime = finder.castView(view, R.id.tv_logistics_time, "field 'tvLogisticsTime'");
    // The whole logistics row is clickable; onClick opens the logistics screen for the loaded
    // order's id.
    view = finder.findRequiredView(source, R.id.ll_logistics, "field 'llLogistics' and method 'onClick'");
    target.llLogistics = finder.castView(view, R.id.ll_logistics, "field 'llLogistics'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_position, "field 'ivPosition'");
    target.ivPosition = finder.castView(view, R.id.iv_position, "field 'ivPosition'");
    view = finder.findRequiredView(source, R.id.tv_detail_addresses_name, "field 'tvDetailAddressesName'");
    target.tvDetailAddressesName = finder.castView(view, R.id.tv_detail_addresses_name, "field 'tvDetailAddressesName'");
    view = finder.findRequiredView(source, R.id.tv_detail_addresses_phone, "field 'tvDetailAddressesPhone'");
    target.tvDetailAddressesPhone = finder.castView(view, R.id.tv_detail_addresses_phone, "field 'tvDetailAddressesPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    // Container for per-item rows; the activity clears it before each render so a refresh does not
    // duplicate items.
    view = finder.findRequiredView(source, R.id.ll_order_purchases, "field 'llOrderPurchases'");
    target.llOrderPurchases = finder.castView(view, R.id.ll_order_purchases, "field 'llOrderPurchases'");
    // The three numbered label, time and item views form a fixed set of delivery-time rows that
    // the activity fills and hides by number, so each id must keep its 1 to 3 pairing with the
    // others.
    view = finder.findRequiredView(source, R.id.tvDistributeTimeLabel1, "field 'mTvDistributeTimeLabel1'");
    target.mTvDistributeTimeLabel1 = finder.castView(view, R.id.tvDistributeTimeLabel1, "field 'mTvDistributeTimeLabel1'");
    view = finder.findRequiredView(source, R.id.tvDistributeTime1, "field 'mTvDistributeTime1'");
    target.mTvDistributeTime1 = finder.castView(view, R.id.tvDistributeTime1, "field 'mTvDistributeTime1'");
    view = finder.findRequiredView(source, R.id.llDistributeTimeItem1, "field 'mLlDistributeTimeItem1'");
    target.mLlDistributeTimeItem1 = finder.castView(view, R.id.llDistributeTimeItem1, "field 'mLlDistributeTimeItem1'");
    view = finder.findRequiredView(source, R.id.tvDistributeTimeLabel2, "field 'mTvDistributeTimeLabel2'");
    target.mTvDistributeTimeLabel2 = finder.castView(view, R.id.tvDistributeTimeLabel2, "field 'mTvDistributeTimeLabel2'");
    view = finder.findRequiredView(source, R.id.tvDistributeTime2, "field 'mTvDistributeTime2'");
    target.mTvDistributeTime2 = finder.castView(view, R.id.tvDistributeTime2, "field 'mTvDistributeTime2'");
    view = finder.findRequiredView(source, R.id.llDistributeTimeItem2, "field 'mLlDistributeTimeItem2'");
    target.mLlDistributeTimeItem2 = finder.castView(view, R.id.llDistributeTimeItem2, "field 'mLlDistributeTimeItem2'");
    view = finder.findRequiredView(source, R.id.tvDistributeTimeLabel3, "field 'mTvDistributeTimeLabel3'");
    target.mTvDistributeTimeLabel3 = finder.castView(view, R.id.tvDistributeTimeLabel3, "field 'mTvDistributeTimeLabel3'");
    view = finder.findRequiredView(source, R.id.tvDistributeTime3, "field 'mTvDistributeTime3'");
    target.mTvDistributeTime3 = finder.castView(view, R.id.tvDistributeTime3, "field 'mTvDistributeTime3'");
    view = finder.findRequiredView(source, R.id.llDistributeTimeItem3, "field 'mLlDistributeTimeItem3'");
    target.mLlDistributeTimeItem3 = finder.castView(view, R.id.llDistributeTimeItem3, "field 'mLlDistributeTimeItem3'");
    // Outer panel the activity hides as a whole when there is no delivery promise to show.
    view = finder.findRequiredView(source, R.id.llDistributeTimePanel, "field 'mLlDistributeTimePanel'");
    target.mLlDistributeTimePanel = finder.castView(view, R.id.llDistributeTimePanel, "field 'mLlDistributeTimePanel'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_booking_time, "field 'tvBookingTime'");
    target.tvBookingTime = finder.castView(view, R.id.tv_booking_time, "field 'tvBookingTime'");
    view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    view = finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
    target.llBookDate = finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    target.llOrderBookInfo = finder.castView(view, R.id.ll_order_book_info, "field 'llOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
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
    // Toggle that expands the control-information section; the activity hides this view after it
    // is tapped, so it acts once.
    view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onClick'");
    target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exceed_left, "field 'tvExceedLeft'");
    target.tvExceedLeft = finder.castView(view, R.id.tv_exceed_left, "field 'tvExceedLeft'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    target.tvOrderExceedReason = finder.castView(view, R.id.tv_order_exceed_reason, "field 'tvOrderExceedReason'");
    view = finder.findRequiredView(source, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    target.tvOrderExceedComment = finder.castView(view, R.id.tv_order_exceed_comment, "field 'tvOrderExceedComment'");
    // Exceed-reason row; only the show-all toggle makes it visible, and only when the loaded order
    // carries exceed info.
    view = finder.findRequiredView(source, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    target.rlExceedReason = finder.castView(view, R.id.rl_exceed_reason, "field 'rlExceedReason'");
    view = finder.findRequiredView(source, R.id.ll_check_reason, "field 'llCheckReason'");
    target.llCheckReason = finder.castView(view, R.id.ll_check_reason, "field 'llCheckReason'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    // Phone row whose click opens the service dialog; the activity hides it on a screen launched
    // without action buttons.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    // Opens the purchase agreement web page through onClick.
    view = finder.findRequiredView(source, R.id.tv_purchase_explanation, "field 'tvPurchaseExplanation' and method 'onClick'");
    target.tvPurchaseExplanation = finder.castView(view, R.id.tv_purchase_explanation, "field 'tvPurchaseExplanation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    // Content container the activity makes visible once an order has loaded.
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    // Stored as a field here, while the activity also passes this id to initSwipeRefreshLayout, so
    // both depend on the same id.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    // Confirm-receipt button; its click opens a yes/no dialog before any request is sent.
    view = finder.findRequiredView(source, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase' and method 'onClick'");
    target.tvCongirmPurchase = finder.castView(view, R.id.tv_congirm_purchase, "field 'tvCongirmPurchase'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_approval_right, "field 'ivApprovalRight'");
    target.ivApprovalRight = finder.castView(view, R.id.iv_approval_right, "field 'ivApprovalRight'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    target.tvOrderBookInfoType = finder.castView(view, R.id.tv_order_book_info_type, "field 'tvOrderBookInfoType'");
    // Container the activity clears and refills with one inflated row per custom field.
    view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    view = finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
    target.llControlInformation = finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
    // Fee section the activity shows only for type 2 orders whose fee info asks for it.
    view = finder.findRequiredView(source, R.id.ll_major_order, "field 'llMajorOrder'");
    target.llMajorOrder = finder.castView(view, R.id.ll_major_order, "field 'llMajorOrder'");
    // Both RecyclerViews get their layout manager and adapter only in the activity's
    // setupMajorOrder; binding just stores them.
    view = finder.findRequiredView(source, R.id.recycler_major_product, "field 'recyclerMajorProduct'");
    target.recyclerMajorProduct = finder.castView(view, R.id.recycler_major_product, "field 'recyclerMajorProduct'");
    view = finder.findRequiredView(source, R.id.tv_major_fee, "field 'tvMajorFee'");
    target.tvMajorFee = finder.castView(view, R.id.tv_major_fee, "field 'tvMajorFee'");
    view = finder.findRequiredView(source, R.id.tv_major_coupon, "field 'tvMajorCoupon'");
    target.tvMajorCoupon = finder.castView(view, R.id.tv_major_coupon, "field 'tvMajorCoupon'");
    view = finder.findRequiredView(source, R.id.tv_major_total_price, "field 'tvMajorTotalPrice'");
    target.tvMajorTotalPrice = finder.castView(view, R.id.tv_major_total_price, "field 'tvMajorTotalPrice'");
    // Coupon row inside the fee section, hidden by the activity when the coupon value is zero.
    view = finder.findRequiredView(source, R.id.ll_majou_coupon, "field 'llMajouCoupon'");
    target.llMajouCoupon = finder.castView(view, R.id.ll_majou_coupon, "field 'llMajouCoupon'");
    view = finder.findRequiredView(source, R.id.recycler_major_price, "field 'recyclerMajorPrice'");
    target.recyclerMajorPrice = finder.castView(view, R.id.recycler_major_price, "field 'recyclerMajorPrice'");
    // The back arrow has no field on the activity, only a click binding, so unbind has nothing to
    // clear for it; its onClick case finishes the activity.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  /**
   * Nulls every field set in bind so the activity no longer refers to the old views. The click
   * listeners stay on the views themselves, and any later code reading these fields sees null.
   */
  @Override
  public void unbind(T target) {
    target.frameTopNotice = null;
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
    target.llRefundChangeApprovel = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.llCancleOrPayOrder = null;
    target.ivLogistics = null;
    target.tvLogistics = null;
    target.tvLogisticsTime = null;
    target.llLogistics = null;
    target.ivPosition = null;
    target.tvDetailAddressesName = null;
    target.tvDetailAddressesPhone = null;
    target.tvDetailAddress = null;
    target.llOrderPurchases = null;
    target.mTvDistributeTimeLabel1 = null;
    target.mTvDistributeTime1 = null;
    target.mLlDistributeTimeItem1 = null;
    target.mTvDistributeTimeLabel2 = null;
    target.mTvDistributeTime2 = null;
    target.mLlDistributeTimeItem2 = null;
    target.mTvDistributeTimeLabel3 = null;
    target.mTvDistributeTime3 = null;
    target.mLlDistributeTimeItem3 = null;
    target.mLlDistributeTimePanel = null;
    target.tvOrderId = null;
    target.tvBookingTime = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfo = null;
    target.llOrderBookInfo = null;
    target.tvOrderApprovalId = null;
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
    target.tvPurchaseExplanation = null;
    target.llDetail = null;
    target.nestedScrollView = null;
    target.swipeRefreshLayout = null;
    target.tvCongirmPurchase = null;
    target.ivApprovalRight = null;
    target.tvOrderBookInfoType = null;
    target.llOrderCustomField = null;
    target.llControlInformation = null;
    target.llMajorOrder = null;
    target.recyclerMajorProduct = null;
    target.tvMajorFee = null;
    target.tvMajorCoupon = null;
    target.tvMajorTotalPrice = null;
    target.llMajouCoupon = null;
    target.recyclerMajorPrice = null;
  }
}
