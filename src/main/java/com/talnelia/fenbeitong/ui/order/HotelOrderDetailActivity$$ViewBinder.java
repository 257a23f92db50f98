/*
 * Connects the hotel order detail activity's view fields to the views in its layout and sends
 * clicks on 15 of those views to the activity's onClick. bind looks each view up by resource id
 * with findRequiredView, narrows it to the field's declared type with castView, stores it on
 * target, and for click-wired views attaches a DebouncingOnClickListener that passes the tapped
 * view on. unbind sets the same fields back to null. bind must run after the layout has been
 * inflated into source, because every lookup is required and a missing id stops the bind with an
 * error.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by HotelOrderDetailActivity so bind can write the activity's package-private fields
 * and call its onClick directly; the binder keeps no state of its own between bind and unbind.
 */
public class HotelOrderDetailActivity$$ViewBinder<T extends HotelOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched and target is where they are stored; the activity's
   * ButterKnife.bind(this) call passes the activity as both. The quoted description string only
   * feeds the error raised when an id is missing or a cast fails, so it should name the field it
   * belongs to.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it; moving a setOnClickListener call below the following lookup
    // would attach it to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    // castView narrows the found View to the field's type; if the layout element is of another
    // class, for example a TextView where an ImageView is declared, binding fails here and names
    // ivOrderDetailStatus, instead of failing later at first use.
    target.ivOrderDetailStatus = finder.castView(view, R.id.iv_order_detail_status, "field 'ivOrderDetailStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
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
    // Descriptions ending in "and method 'onClick'" mark views that get both a field and a click
    // listener; the single lookup serves both.
    view = finder.findRequiredView(source, R.id.ll_price_detail, "field 'llPriceDetail' and method 'onClick'");
    target.llPriceDetail = finder.castView(view, R.id.ll_price_detail, "field 'llPriceDetail'");
    // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
    // next main-thread pass, which keeps a double tap from opening two price dialogs; that guard
    // is shared by every listener of this kind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onClick dispatches on its id, so this one method serves every
        // wired view, and a tap here reaches the ll_price_detail case, which calls
        // showPriceDetail.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price_detail, "field 'ivPriceDetail'");
    target.ivPriceDetail = finder.castView(view, R.id.iv_price_detail, "field 'ivPriceDetail'");
    // Taps on tv_go2refund reach the case that opens HotelCheckOutActivity with the order id,
    // price rule and other refund text from the loaded order.
    view = finder.findRequiredView(source, R.id.tv_go2refund, "field 'tvGo2refund' and method 'onClick'");
    target.tvGo2refund = finder.castView(view, R.id.tv_go2refund, "field 'tvGo2refund'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvGo2change is bound as a field only; no listener is attached, so taps on it never reach
    // onClick.
    view = finder.findRequiredView(source, R.id.tv_go2change, "field 'tvGo2change'");
    target.tvGo2change = finder.castView(view, R.id.tv_go2change, "field 'tvGo2change'");
    // The tv_go2costdetail case starts the approval detail screen only when the order carries
    // during-apply info with an apply object; otherwise the tap does nothing.
    view = finder.findRequiredView(source, R.id.tv_go2costdetail, "field 'tvGo2costdetail' and method 'onClick'");
    target.tvGo2costdetail = finder.castView(view, R.id.tv_go2costdetail, "field 'tvGo2costdetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_take_photo shares its onClick case with ll_info_detail: both build a hotel search request
    // from the loaded order and open the hotel detail screen.
    view = finder.findRequiredView(source, R.id.tv_take_photo, "field 'tvTakePhoto' and method 'onClick'");
    target.tvTakePhoto = finder.castView(view, R.id.tv_take_photo, "field 'tvTakePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    target.llRefundChangeApprovel = finder.castView(view, R.id.ll_refund_change_approvel, "field 'llRefundChangeApprovel'");
    // tv_cancel_order and tv_cancel_approval_order lead to the same confirmation dialog and then
    // to cancelOrder.
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = finder.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_pay_order case picks the private cashier, the public pay screen or a direct payOrder
    // request from order_type and the person-pay flag.
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    target.llCancleOrPayOrder = finder.castView(view, R.id.ll_cancle_or_pay_order, "field 'llCancleOrPayOrder'");
    // Resource ids here mix camelCase and snake_case as the layout defines them; each must match
    // the layout exactly, since a misspelled id is a missing required view.
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tvPhoneNum, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.tvPhoneNum, "field 'tvPhoneNum'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvHotelName, "field 'tvHotelName'");
    target.tvHotelName = finder.castView(view, R.id.tvHotelName, "field 'tvHotelName'");
    view = finder.findRequiredView(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'");
    target.tvHotelDesc = finder.castView(view, R.id.tv_hotel_desc, "field 'tvHotelDesc'");
    view = finder.findRequiredView(source, R.id.tvCheckInDateLabel, "field 'tvCheckInDateLabel'");
    target.tvCheckInDateLabel = finder.castView(view, R.id.tvCheckInDateLabel, "field 'tvCheckInDateLabel'");
    view = finder.findRequiredView(source, R.id.tvCancelRuleLabel, "field 'tvCancelRuleLabel'");
    target.tvCancelRuleLabel = finder.castView(view, R.id.tvCancelRuleLabel, "field 'tvCancelRuleLabel'");
    view = finder.findRequiredView(source, R.id.tvCheckInDate, "field 'tvCheckInDate'");
    target.tvCheckInDate = finder.castView(view, R.id.tvCheckInDate, "field 'tvCheckInDate'");
    view = finder.findRequiredView(source, R.id.tvCancelRule, "field 'tvCancelRule'");
    target.tvCancelRule = finder.castView(view, R.id.tvCancelRule, "field 'tvCancelRule'");
    view = finder.findRequiredView(source, R.id.tvRefundHint, "field 'tvRefundHint'");
    target.tvRefundHint = finder.castView(view, R.id.tvRefundHint, "field 'tvRefundHint'");
    view = finder.findRequiredView(source, R.id.tvCheckInPersonNameLabel, "field 'tvCheckInPersonNameLabel'");
    target.tvCheckInPersonNameLabel = finder.castView(view, R.id.tvCheckInPersonNameLabel, "field 'tvCheckInPersonNameLabel'");
    view = finder.findRequiredView(source, R.id.ll_hotel_passenger, "field 'llHotelPassenger'");
    target.llHotelPassenger = finder.castView(view, R.id.ll_hotel_passenger, "field 'llHotelPassenger'");
    view = finder.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact'");
    target.tvOrderContact = finder.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'");
    // ll_insurance_container opens InsuranceDetailActivity with the order's insurance list and
    // hotel name.
    view = finder.findRequiredView(source, R.id.ll_insurance_container, "field 'llInsuranceContainer' and method 'onClick'");
    target.llInsuranceContainer = finder.castView(view, R.id.ll_insurance_container, "field 'llInsuranceContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    target.tvOrderBookDate = finder.castView(view, R.id.tv_order_book_date, "field 'tvOrderBookDate'");
    view = finder.findRequiredView(source, R.id.ll_book_date, "field 'llBookDate'");
    target.llBookDate = finder.castView(view, R.id.ll_book_date, "field 'llBookDate'");
    view = finder.findRequiredView(source, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    target.tvOrderBookInfo = finder.castView(view, R.id.tv_order_book_info, "field 'tvOrderBookInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    target.tvOrderApprovalId = finder.castView(view, R.id.tv_order_approval_id, "field 'tvOrderApprovalId'");
    // ll_order_approval opens MyApprovalDetailActivity for the order's apply id; showOrderDetail
    // hides this row when that id is empty.
    view = finder.findRequiredView(source, R.id.ll_order_approval, "field 'llOrderApproval' and method 'onClick'");
    target.llOrderApproval = finder.castView(view, R.id.ll_order_approval, "field 'llOrderApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    target.tvOrderCostCenter = finder.castView(view, R.id.tv_order_cost_center, "field 'tvOrderCostCenter'");
    view = finder.findRequiredView(source, R.id.tv_reason_left, "field 'tvReasonLeft'");
    target.tvReasonLeft = finder.castView(view, R.id.tv_reason_left, "field 'tvReasonLeft'");
    view = finder.findRequiredView(source, R.id.tv_order_reason, "field 'tvOrderReason'");
    target.tvOrderReason = finder.castView(view, R.id.tv_order_reason, "field 'tvOrderReason'");
    view = finder.findRequiredView(source, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    target.tvOrderReasonComment = finder.castView(view, R.id.tv_order_reason_comment, "field 'tvOrderReasonComment'");
    // tv_show_all_control_information reveals the exceed, check and custom-field sections that
    // have data, then hides itself.
    view = finder.findRequiredView(source, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation' and method 'onClick'");
    target.tvShowAllControlInformation = finder.castView(view, R.id.tv_show_all_control_information, "field 'tvShowAllControlInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    // ll_tel opens the service dialog; showOrderDetail hides this row when the activity was
    // started with showButtons false.
    view = finder.findRequiredView(source, R.id.ll_tel, "field 'llTel' and method 'onClick'");
    target.llTel = finder.castView(view, R.id.ll_tel, "field 'llTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_order_refund_amount, "field 'textOrderRefundAmount'");
    target.textOrderRefundAmount = finder.castView(view, R.id.text_order_refund_amount, "field 'textOrderRefundAmount'");
    view = finder.findRequiredView(source, R.id.text_order_refund_fee, "field 'textOrderRefundFee'");
    target.textOrderRefundFee = finder.castView(view, R.id.text_order_refund_fee, "field 'textOrderRefundFee'");
    view = finder.findRequiredView(source, R.id.text_order_refund_total, "field 'textOrderRefundTotal'");
    target.textOrderRefundTotal = finder.castView(view, R.id.text_order_refund_total, "field 'textOrderRefundTotal'");
    view = finder.findRequiredView(source, R.id.linear_order_refund, "field 'linearOrderRefund'");
    target.linearOrderRefund = finder.castView(view, R.id.linear_order_refund, "field 'linearOrderRefund'");
    view = finder.findRequiredView(source, R.id.tv_check_out_tip, "field 'tvCheckOutTip'");
    target.tvCheckOutTip = finder.castView(view, R.id.tv_check_out_tip, "field 'tvCheckOutTip'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
    target.imgTopNotice = finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    // tv_cancel_approval_order is made visible only for status 2150, by updateStatusIcon.
    view = finder.findRequiredView(source, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder' and method 'onClick'");
    target.tvCancelApprovalOrder = finder.castView(view, R.id.tv_cancel_approval_order, "field 'tvCancelApprovalOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    target.tvCustomerBooking = finder.castView(view, R.id.tv_customer_booking, "field 'tvCustomerBooking'");
    view = finder.findRequiredView(source, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
    target.tvNewAddRemark = finder.castView(view, R.id.tv_new_add_remark, "field 'tvNewAddRemark'");
    view = finder.findRequiredView(source, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
    target.llNewAddRemark = finder.castView(view, R.id.ll_new_add_remark, "field 'llNewAddRemark'");
    view = finder.findRequiredView(source, R.id.rl_order_reason, "field 'rlOrderReason'");
    target.rlOrderReason = finder.castView(view, R.id.rl_order_reason, "field 'rlOrderReason'");
    view = finder.findRequiredView(source, R.id.iv_label_hotel_qiye, "field 'ivLabelHotelQiye'");
    target.ivLabelHotelQiye = finder.castView(view, R.id.iv_label_hotel_qiye, "field 'ivLabelHotelQiye'");
    view = finder.findRequiredView(source, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    target.llOrderCustomField = finder.castView(view, R.id.ll_order_custom_field, "field 'llOrderCustomField'");
    // ll_special is shown only when the order's special requests flag a text remark or a special
    // invoice.
    view = finder.findRequiredView(source, R.id.ll_special, "field 'll_special'");
    target.ll_special = finder.castView(view, R.id.ll_special, "field 'll_special'");
    view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special'");
    target.tv_special = finder.castView(view, R.id.tv_special, "field 'tv_special'");
    view = finder.findRequiredView(source, R.id.ll_control_information, "field 'llControlInformation'");
    target.llControlInformation = finder.castView(view, R.id.ll_control_information, "field 'llControlInformation'");
    view = finder.findRequiredView(source, R.id.tv_contact_type, "field 'tvContactType'");
    target.tvContactType = finder.castView(view, R.id.tv_contact_type, "field 'tvContactType'");
    view = finder.findRequiredView(source, R.id.tv_refund_desc, "field 'tvRefundDesc'");
    target.tvRefundDesc = finder.castView(view, R.id.tv_refund_desc, "field 'tvRefundDesc'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_refund_total_desc, "field 'tvRefundTotalDesc'");
    target.tvRefundTotalDesc = finder.castView(view, R.id.tv_refund_total_desc, "field 'tvRefundTotalDesc'");
    // ll_shuttle is shown only for status 2501 with the public taxi preference on; its case logs
    // an analytics event and opens CarActivity.
    view = finder.findRequiredView(source, R.id.ll_shuttle, "field 'llShuttle' and method 'onClick'");
    target.llShuttle = finder.castView(view, R.id.ll_shuttle, "field 'llShuttle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tip_xiang, "field 'tvTipXiang'");
    target.tvTipXiang = finder.castView(view, R.id.tv_tip_xiang, "field 'tvTipXiang'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // ll_info_detail shares the tv_take_photo case.
    view = finder.findRequiredView(source, R.id.ll_info_detail, "field 'llInfoDetail' and method 'onClick'");
    target.llInfoDetail = finder.castView(view, R.id.ll_info_detail, "field 'llInfoDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_breakfest, "field 'tvBreakfest'");
    target.tvBreakfest = finder.castView(view, R.id.tv_breakfest, "field 'tvBreakfest'");
    view = finder.findRequiredView(source, R.id.ll_company_refund, "field 'llCompanyRefund'");
    target.llCompanyRefund = finder.castView(view, R.id.ll_company_refund, "field 'llCompanyRefund'");
    // recyclerRefundPersonal gets a new layout manager and adapter from showOrderDetail each time
    // a refunded order that is not type 1 is drawn.
    view = finder.findRequiredView(source, R.id.recycler_refund_personal, "field 'recyclerRefundPersonal'");
    target.recyclerRefundPersonal = finder.castView(view, R.id.recycler_refund_personal, "field 'recyclerRefundPersonal'");
    // viewLineTop is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.viewLineTop = view;
    view = finder.findRequiredView(source, R.id.iv_campaign, "field 'ivCampaign'");
    target.ivCampaign = finder.castView(view, R.id.iv_campaign, "field 'ivCampaign'");
    view = finder.findRequiredView(source, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    target.tvCampaignDesc = finder.castView(view, R.id.tv_campaign_desc, "field 'tvCampaignDesc'");
    view = finder.findRequiredView(source, R.id.ll_hotel_campaign, "field 'llHotelCampaign'");
    target.llHotelCampaign = finder.castView(view, R.id.ll_hotel_campaign, "field 'llHotelCampaign'");
    // actionbar_back and linear_guarantee_1 have no field and get only a listener, but the lookup
    // is still required, so the layout must contain both ids.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The linear_guarantee_1 case shows the hotel guarantee dialog.
    view = finder.findRequiredView(source, R.id.linear_guarantee_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears each field assigned in bind, in the same order; it does not remove click
   * listeners, and those anonymous listeners still reach target through the captured final
   * parameter.
   */
  @Override
  public void unbind(T target) {
    target.ivOrderDetailStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderSupplement = null;
    target.tvOrderPrice = null;
    target.tvOrderPriceDetail = null;
    target.tvOrderPricePerson = null;
    target.tvOrderPriceCompany = null;
    target.llPersonPay = null;
    target.llPriceDetail = null;
    target.ivPriceDetail = null;
    target.tvGo2refund = null;
    target.tvGo2change = null;
    target.tvGo2costdetail = null;
    target.tvTakePhoto = null;
    target.llRefundChangeApprovel = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.llCancleOrPayOrder = null;
    target.tvStoreName = null;
    target.tvPhoneNum = null;
    target.tvAddress = null;
    target.tvHotelName = null;
    target.tvHotelDesc = null;
    target.tvCheckInDateLabel = null;
    target.tvCancelRuleLabel = null;
    target.tvCheckInDate = null;
    target.tvCancelRule = null;
    target.tvRefundHint = null;
    target.tvCheckInPersonNameLabel = null;
    target.llHotelPassenger = null;
    target.tvOrderContact = null;
    target.llInsuranceContainer = null;
    target.tvOrderId = null;
    target.tvOrderBookDate = null;
    target.llBookDate = null;
    target.tvOrderBookInfo = null;
    target.tvOrderApprovalId = null;
    target.llOrderApproval = null;
    target.tvOrderCostCenter = null;
    target.tvReasonLeft = null;
    target.tvOrderReason = null;
    target.tvOrderReasonComment = null;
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
    target.textOrderRefundAmount = null;
    target.textOrderRefundFee = null;
    target.textOrderRefundTotal = null;
    target.linearOrderRefund = null;
    target.tvCheckOutTip = null;
    target.textTopNotice = null;
    target.imgTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
    target.tvCancelApprovalOrder = null;
    target.tvCustomerBooking = null;
    target.tvNewAddRemark = null;
    target.llNewAddRemark = null;
    target.rlOrderReason = null;
    target.ivLabelHotelQiye = null;
    target.llOrderCustomField = null;
    target.ll_special = null;
    target.tv_special = null;
    target.llControlInformation = null;
    target.tvContactType = null;
    target.tvRefundDesc = null;
    target.llPrice = null;
    target.tvRefundTotalDesc = null;
    target.llShuttle = null;
    target.tvTipXiang = null;
    target.ivMore = null;
    target.llInfoDetail = null;
    target.tvBreakfest = null;
    target.llCompanyRefund = null;
    target.recyclerRefundPersonal = null;
    // viewLineTop is cleared like the cast fields; actionbar_back and linear_guarantee_1 need no
    // entry because bind stored no field for them.
    target.viewLineTop = null;
    target.ivCampaign = null;
    target.tvCampaignDesc = null;
    target.llHotelCampaign = null;
  }
}
