/*
 * Binds the purchase order-writing screen's views to the fields of a
 * BasePurchaseWriteOrderActivity and routes their clicks to it. bind looks up each view by id in
 * the given source, casts it to the field's type and stores it on the target. Seven of the views
 * also get a listener that forwards to the target's single onClick(View). unbind clears the same
 * fields, so bind must run before any field is read, and after unbind the fields are null again.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

// Generated code from Butter Knife. Do not modify!
public class BasePurchaseWriteOrderActivity$$ViewBinder<T extends BasePurchaseWriteOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in the activity's onCreate, after setContentView. Every view
   * here is required: findRequiredView fails with the quoted description if the id is absent from
   * the layout, so a layout used by a subclass must contain all of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; it only carries the found view from findRequiredView to
    // castView and, where needed, to setOnClickListener.
    View view;
    // castView checks the found view against the field's declared type, here TextView, and reports
    // the description if the types do not match.
    view = finder.findRequiredView(source, R.id.tv_detail_addresses_name, "field 'tvDetailAddressesName'");
    target.tvDetailAddressesName = finder.castView(view, R.id.tv_detail_addresses_name, "field 'tvDetailAddressesName'");
    view = finder.findRequiredView(source, R.id.tv_detail_addresses_phone, "field 'tvDetailAddressesPhone'");
    target.tvDetailAddressesPhone = finder.castView(view, R.id.tv_detail_addresses_phone, "field 'tvDetailAddressesPhone'");
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'tvDetailAddress'");
    target.tvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'tvDetailAddress'");
    view = finder.findRequiredView(source, R.id.llPurchases, "field 'llPurchases'");
    target.llPurchases = finder.castView(view, R.id.llPurchases, "field 'llPurchases'");
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    target.tvPurchasePrice = finder.castView(view, R.id.tv_purchase_price, "field 'tvPurchasePrice'");
    view = finder.findRequiredView(source, R.id.tv_purchase_freight, "field 'tvPurchaseFreight'");
    target.tvPurchaseFreight = finder.castView(view, R.id.tv_purchase_freight, "field 'tvPurchaseFreight'");
    view = finder.findRequiredView(source, R.id.text_price_total, "field 'textPriceTotal'");
    target.textPriceTotal = finder.castView(view, R.id.text_price_total, "field 'textPriceTotal'");
    // The description names both the field and the onClick method, because this view is stored and
    // also wired for clicks.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // Butter Knife's DebouncingOnClickListener drops a click that comes while an earlier one is
    // still being handled, which guards against double taps on back, submit and pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        // Every click listener forwards to the same target.onClick, which tells the views apart by
        // id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_choose_address, "field 'rlOrderChooseAddress'");
    target.rlOrderChooseAddress = finder.castView(view, R.id.rl_order_choose_address, "field 'rlOrderChooseAddress'");
    // The submit button is bound to the field btnSubmitOrder although its id is
    // btn_purchase_create_order.
    view = finder.findRequiredView(source, R.id.btn_purchase_create_order, "field 'btnSubmitOrder' and method 'onClick'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_purchase_create_order, "field 'btnSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_hotel_pay_cancel, "field 'textHotelPayCancel' and method 'onClick'");
    target.textHotelPayCancel = finder.castView(view, R.id.text_hotel_pay_cancel, "field 'textHotelPayCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_hotel_order_price_total, "field 'textHotelOrderPriceTotal'");
    target.textHotelOrderPriceTotal = finder.castView(view, R.id.text_hotel_order_price_total, "field 'textHotelOrderPriceTotal'");
    // The pay button in the bottom pay panel; its click leads the activity to payOrder.
    view = finder.findRequiredView(source, R.id.btn_hotel_pay, "field 'btnHotelPay' and method 'onClick'");
    target.btnHotelPay = finder.castView(view, R.id.btn_hotel_pay, "field 'btnHotelPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_hotel_pay, "field 'linearHotelPay'");
    target.linearHotelPay = finder.castView(view, R.id.linear_hotel_pay, "field 'linearHotelPay'");
    // No castView here, because the field is declared as a plain View and no cast is needed.
    view = finder.findRequiredView(source, R.id.view_page_bg, "field 'viewPageBg'");
    target.viewPageBg = view;
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_purchase_coupon_num, "field 'tvPurchaseCouponNum'");
    target.tvPurchaseCouponNum = finder.castView(view, R.id.tv_purchase_coupon_num, "field 'tvPurchaseCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_purchase_coupon_price, "field 'tvPurchaseCouponPrice'");
    target.tvPurchaseCouponPrice = finder.castView(view, R.id.tv_purchase_coupon_price, "field 'tvPurchaseCouponPrice'");
    // This id is spelled ll_puchase_coupon, and the field name follows that spelling.
    view = finder.findRequiredView(source, R.id.ll_puchase_coupon, "field 'llPuchaseCoupon' and method 'onClick'");
    target.llPuchaseCoupon = finder.castView(view, R.id.ll_puchase_coupon, "field 'llPuchaseCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_purchase_used_coupon, "field 'tvPurchaseUsedCoupon'");
    target.tvPurchaseUsedCoupon = finder.castView(view, R.id.tv_purchase_used_coupon, "field 'tvPurchaseUsedCoupon'");
    view = finder.findRequiredView(source, R.id.ll_purchase_used_coupon, "field 'llPurchaseUsedCoupon'");
    target.llPurchaseUsedCoupon = finder.castView(view, R.id.ll_purchase_used_coupon, "field 'llPurchaseUsedCoupon'");
    view = finder.findRequiredView(source, R.id.iv_more_coupon_purchase, "field 'ivMoreCouponPurchase'");
    target.ivMoreCouponPurchase = finder.castView(view, R.id.iv_more_coupon_purchase, "field 'ivMoreCouponPurchase'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.linear_remark, "field 'linearRemark'");
    target.linearRemark = finder.castView(view, R.id.linear_remark, "field 'linearRemark'");
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    target.tvCostCenterName = finder.castView(view, R.id.tv_cost_center_name, "field 'tvCostCenterName'");
    view = finder.findRequiredView(source, R.id.ll_cost_center, "field 'llCostCenter'");
    target.llCostCenter = finder.castView(view, R.id.ll_cost_center, "field 'llCostCenter'");
    view = finder.findRequiredView(source, R.id.tvLabel1, "field 'mTvLabel1'");
    target.mTvLabel1 = finder.castView(view, R.id.tvLabel1, "field 'mTvLabel1'");
    view = finder.findRequiredView(source, R.id.tvLabel2, "field 'mTvLabel2'");
    target.mTvLabel2 = finder.castView(view, R.id.tvLabel2, "field 'mTvLabel2'");
    view = finder.findRequiredView(source, R.id.tvTime1, "field 'mTvTime1'");
    target.mTvTime1 = finder.castView(view, R.id.tvTime1, "field 'mTvTime1'");
    view = finder.findRequiredView(source, R.id.tvTime2, "field 'mTvTime2'");
    target.mTvTime2 = finder.castView(view, R.id.tvTime2, "field 'mTvTime2'");
    view = finder.findRequiredView(source, R.id.tvTime3, "field 'mTvTime3'");
    target.mTvTime3 = finder.castView(view, R.id.tvTime3, "field 'mTvTime3'");
    // The delivery-time row gets a click listener, but the activity only opens the time picker
    // under its own conditions.
    view = finder.findRequiredView(source, R.id.RLDistributionTime, "field 'mRLDistributionTime' and method 'onClick'");
    target.mRLDistributionTime = finder.castView(view, R.id.RLDistributionTime, "field 'mRLDistributionTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // mIvArrow and mNestedScrollView are plain View fields, so they are assigned without a cast,
    // like viewPageBg.
    view = finder.findRequiredView(source, R.id.ivDistributeArrow, "field 'mIvArrow'");
    target.mIvArrow = view;
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = view;
  }

  /**
   * Only the field references are set to null here. The listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tvDetailAddressesName = null;
    target.tvDetailAddressesPhone = null;
    target.tvDetailAddress = null;
    target.llPurchases = null;
    target.tvPurchasePrice = null;
    target.tvPurchaseFreight = null;
    target.textPriceTotal = null;
    target.actionbarBack = null;
    target.rlOrderChooseAddress = null;
    target.btnSubmitOrder = null;
    target.textHotelPayCancel = null;
    target.textHotelOrderPriceTotal = null;
    target.btnHotelPay = null;
    target.linearHotelPay = null;
    target.viewPageBg = null;
    target.llPrice = null;
    target.tvPurchaseCouponNum = null;
    target.tvPurchaseCouponPrice = null;
    target.llPuchaseCoupon = null;
    target.tvPurchaseUsedCoupon = null;
    target.llPurchaseUsedCoupon = null;
    target.ivMoreCouponPurchase = null;
    target.frameTopNotice = null;
    target.textRemark = null;
    target.linearRemark = null;
    target.tvCostCenterName = null;
    target.llCostCenter = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvTime1 = null;
    target.mTvTime2 = null;
    target.mTvTime3 = null;
    target.mRLDistributionTime = null;
    target.mIvArrow = null;
    target.mNestedScrollView = null;
  }
}
