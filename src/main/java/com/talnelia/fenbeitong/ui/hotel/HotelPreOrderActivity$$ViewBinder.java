/*
 * Wires every view field of HotelPreOrderActivity to its layout view and routes clicks on four
 * views to the activity's onClick. bind looks up each view by id in the given source, casts it to
 * the field's type and stores it on the target; unbind later clears those same fields. The views
 * must already be inflated when bind runs, because each lookup is required and a missing id stops
 * binding with an error that names the field. bind must run before the activity reads any of these
 * fields.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Typed on the activity or a subclass, so one binder serves both and can write the package-private
 * fields directly.
 */
public class HotelPreOrderActivity$$ViewBinder<T extends HotelPreOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup reuses the single local view before casting and storing it. The quoted text in
     * each call is the description ButterKnife puts into its error when the id is missing or the
     * view has the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout without text_hotel_name
        // fails here instead of giving a null field later.
        view = finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'");
        target.textHotelName = finder.castView(view, R.id.text_hotel_name, "field 'textHotelName'");
        view = finder.findRequiredView(source, R.id.text_room_info, "field 'textRoomInfo'");
        target.textRoomInfo = finder.castView(view, R.id.text_room_info, "field 'textRoomInfo'");
        view = finder.findRequiredView(source, R.id.text_date_info, "field 'textDateInfo'");
        target.textDateInfo = finder.castView(view, R.id.text_date_info, "field 'textDateInfo'");
        view = finder.findRequiredView(source, R.id.text_guests_name, "field 'textGuestsName'");
        target.textGuestsName = finder.castView(view, R.id.text_guests_name, "field 'textGuestsName'");
        view = finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'");
        target.textContactName = finder.castView(view, R.id.text_contact_name, "field 'textContactName'");
        view = finder.findRequiredView(source, R.id.text_coupon_count, "field 'textCouponCount'");
        target.textCouponCount = finder.castView(view, R.id.text_coupon_count, "field 'textCouponCount'");
        view = finder.findRequiredView(source, R.id.text_discount_coupon, "field 'textDiscountCoupon'");
        target.textDiscountCoupon = finder.castView(view, R.id.text_discount_coupon, "field 'textDiscountCoupon'");
        view = finder.findRequiredView(source, R.id.innerlist_price, "field 'innerlistPrice'");
        target.innerlistPrice = finder.castView(view, R.id.innerlist_price, "field 'innerlistPrice'");
        view = finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPrice = finder.castView(view, R.id.text_total_price, "field 'textTotalPrice'");
        view = finder.findRequiredView(source, R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'");
        target.textTotalPriceAfterDiscount = finder.castView(view, R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'");
        // This view is used twice, as the btnHotelCreateOrder field and as an onClick source, so
        // its description names both.
        view = finder.findRequiredView(source, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder' and method 'onClick'");
        target.btnHotelCreateOrder = finder.castView(view, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder'");
        // DebouncingOnClickListener sets a flag shared by all its instances and clears it in a
        // runnable posted to the view. A second debounced click that arrives before that runnable
        // runs is dropped, so a quick double tap on the submit button reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            // Every bound click ends in the target's single onClick, which tells the views apart
            // by getId.
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.view_hotel_pay, "field 'viewHotelPay'");
        target.viewHotelPay = finder.castView(view, R.id.view_hotel_pay, "field 'viewHotelPay'");
        view = finder.findRequiredView(source, R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'");
        target.frameCouponPriceDetail = finder.castView(view, R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'");
        view = finder.findRequiredView(source, R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'");
        target.textCouponPriceDetail = finder.castView(view, R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'");
        view = finder.findRequiredView(source, R.id.text_remark_reason, "field 'textRemarkReason'");
        target.textRemarkReason = finder.castView(view, R.id.text_remark_reason, "field 'textRemarkReason'");
        view = finder.findRequiredView(source, R.id.text_remark_detail, "field 'textRemarkDetail'");
        target.textRemarkDetail = finder.castView(view, R.id.text_remark_detail, "field 'textRemarkDetail'");
        view = finder.findRequiredView(source, R.id.tv_approval_id, "field 'textApprovalId'");
        target.textApprovalId = finder.castView(view, R.id.tv_approval_id, "field 'textApprovalId'");
        view = finder.findRequiredView(source, R.id.ll_hotel_approcal, "field 'linearHotelApproval'");
        target.linearHotelApproval = finder.castView(view, R.id.ll_hotel_approcal, "field 'linearHotelApproval'");
        view = finder.findRequiredView(source, R.id.view_approval_divider, "field 'viewApprovalDivider'");
        // viewApprovalDivider is a plain View field, so the found view is stored without castView.
        target.viewApprovalDivider = view;
        view = finder.findRequiredView(source, R.id.frame_insurance_price, "field 'frameInsurancePrice'");
        target.frameInsurancePrice = finder.castView(view, R.id.frame_insurance_price, "field 'frameInsurancePrice'");
        view = finder.findRequiredView(source, R.id.text_insurance_price, "field 'textInsurancePrice'");
        target.textInsurancePrice = finder.castView(view, R.id.text_insurance_price, "field 'textInsurancePrice'");
        view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        // viewShadow is also a plain View, so no cast is needed; the activity reads its alpha to
        // tell whether the shadow is showing.
        target.viewShadow = view;
        view = finder.findRequiredView(source, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
        target.llDetailsChargesList = finder.castView(view, R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
        view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'");
        target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
        view = finder.findRequiredView(source, R.id.tv_rule_desc, "field 'tvRuleDesc'");
        target.tvRuleDesc = finder.castView(view, R.id.tv_rule_desc, "field 'tvRuleDesc'");
        view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        view = finder.findRequiredView(source, R.id.iv_more_application, "field 'ivMoreApplication'");
        target.ivMoreApplication = finder.castView(view, R.id.iv_more_application, "field 'ivMoreApplication'");
        view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        view = finder.findRequiredView(source, R.id.text_company, "field 'text_company'");
        target.text_company = finder.castView(view, R.id.text_company, "field 'text_company'");
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
        view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
        target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
        view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
        target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
        view = finder.findRequiredView(source, R.id.ll_special, "field 'll_special'");
        target.ll_special = finder.castView(view, R.id.ll_special, "field 'll_special'");
        view = finder.findRequiredView(source, R.id.tv_special, "field 'tv_special'");
        target.tv_special = finder.castView(view, R.id.tv_special, "field 'tv_special'");
        // linear_coupon, ll_details_charges and linear_guarantee have no fields. They are looked
        // up only to attach click listeners, but the lookup is still required, so the layout must
        // contain them.
        view = finder.findRequiredView(source, R.id.linear_coupon, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.linear_guarantee, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View v
          ) {
            target.onClick(v);
          }
        });
      }

  /**
   * Nulls every field that bind set, so the target no longer holds the views. The click listeners
   * stay on the views, and the four click-only views have no fields to clear.
   */
  @Override public void unbind(T target) {
    target.textHotelName = null;
    target.textRoomInfo = null;
    target.textDateInfo = null;
    target.textGuestsName = null;
    target.textContactName = null;
    target.textCouponCount = null;
    target.textDiscountCoupon = null;
    target.innerlistPrice = null;
    target.textTotalPrice = null;
    target.textTotalPriceAfterDiscount = null;
    target.btnHotelCreateOrder = null;
    target.viewHotelPay = null;
    target.frameCouponPriceDetail = null;
    target.textCouponPriceDetail = null;
    target.textRemarkReason = null;
    target.textRemarkDetail = null;
    target.textApprovalId = null;
    target.linearHotelApproval = null;
    target.viewApprovalDivider = null;
    target.frameInsurancePrice = null;
    target.textInsurancePrice = null;
    target.viewShadow = null;
    target.llDetailsChargesList = null;
    target.ivArrowDown = null;
    target.tvRuleDesc = null;
    target.mTvRemark4HaiTian = null;
    target.mLlRemark4HaiTian = null;
    target.ivMoreApplication = null;
    target.mLlPassengersContainer = null;
    target.text_company = null;
    target.frameTopNotice = null;
    target.textTopNotice = null;
    target.recyclerCustom = null;
    target.ll_special = null;
    target.tv_special = null;
  }
}
