/*
 * Links each view field the activity marks with @Bind to the view with the matching layout id, and
 * sends clicks on four views to the activity's onClick. bind looks up every id as a required view
 * and casts it to the field's declared type. The create-order button is looked up once and used
 * both for its field and for its click listener. unbind clears the same fields, so the activity no
 * longer holds the views, but the click listeners set in bind stay on the views.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The bound on T lets this binder fill the fields of HotelPreOrderApplyNewActivity or any subclass
 * of it.
 */
public class HotelPreOrderApplyNewActivity$$ViewBinder<T extends HotelPreOrderApplyNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches source for the views, and target receives them; target is final because
     * the anonymous click listeners below capture it.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the four views that get a click listener, so each one is looked up only once.
        View view;
        // ButterKnife's required lookup throws when the id is not in source, and its message
        // includes the quoted field description; castView then converts the view to the field's
        // type, so a layout view of a different class fails here.
        target.textHotelName = finder.castView((View) finder.findRequiredView(source, R.id.text_hotel_name, "field 'textHotelName'"), R.id.text_hotel_name, "field 'textHotelName'");
        target.textRoomInfo = finder.castView((View) finder.findRequiredView(source, R.id.text_room_info, "field 'textRoomInfo'"), R.id.text_room_info, "field 'textRoomInfo'");
        target.textDateInfo = finder.castView((View) finder.findRequiredView(source, R.id.text_date_info, "field 'textDateInfo'"), R.id.text_date_info, "field 'textDateInfo'");
        target.textGuestsName = finder.castView((View) finder.findRequiredView(source, R.id.text_guests_name, "field 'textGuestsName'"), R.id.text_guests_name, "field 'textGuestsName'");
        target.textContactName = finder.castView((View) finder.findRequiredView(source, R.id.text_contact_name, "field 'textContactName'"), R.id.text_contact_name, "field 'textContactName'");
        target.textCouponCount = finder.castView((View) finder.findRequiredView(source, R.id.text_coupon_count, "field 'textCouponCount'"), R.id.text_coupon_count, "field 'textCouponCount'");
        target.textDiscountCoupon = finder.castView((View) finder.findRequiredView(source, R.id.text_discount_coupon, "field 'textDiscountCoupon'"), R.id.text_discount_coupon, "field 'textDiscountCoupon'");
        target.innerlistPrice = finder.castView((View) finder.findRequiredView(source, R.id.innerlist_price, "field 'innerlistPrice'"), R.id.innerlist_price, "field 'innerlistPrice'");
        target.textTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_total_price, "field 'textTotalPrice'"), R.id.text_total_price, "field 'textTotalPrice'");
        target.textTotalPriceAfterDiscount = finder.castView((View) finder.findRequiredView(source, R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'"), R.id.text_total_price_after_discount, "field 'textTotalPriceAfterDiscount'");
        // The description names both the field and the method because this one view is stored in a
        // field and also gets a click listener.
        view = (View) finder.findRequiredView(source, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder' and method 'onClick'");
        target.btnHotelCreateOrder = finder.castView(view, R.id.btn_hotel_create_order, "field 'btnHotelCreateOrder'");
        // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
        // main thread has run again, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onClick switches on v.getId(), so all four listeners can share the same target
                // method.
                target.onClick(v);
            }
        });
        target.viewHotelPay = finder.castView((View) finder.findRequiredView(source, R.id.view_hotel_pay, "field 'viewHotelPay'"), R.id.view_hotel_pay, "field 'viewHotelPay'");
        target.frameCouponPriceDetail = finder.castView((View) finder.findRequiredView(source, R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'"), R.id.frame_coupon_price_detail, "field 'frameCouponPriceDetail'");
        target.textCouponPriceDetail = finder.castView((View) finder.findRequiredView(source, R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'"), R.id.text_coupon_price_detail, "field 'textCouponPriceDetail'");
        target.textRemarkReason = finder.castView((View) finder.findRequiredView(source, R.id.text_remark_reason, "field 'textRemarkReason'"), R.id.text_remark_reason, "field 'textRemarkReason'");
        target.textRemarkDetail = finder.castView((View) finder.findRequiredView(source, R.id.text_remark_detail, "field 'textRemarkDetail'"), R.id.text_remark_detail, "field 'textRemarkDetail'");
        target.textApprovalId = finder.castView((View) finder.findRequiredView(source, R.id.tv_approval_id, "field 'textApprovalId'"), R.id.tv_approval_id, "field 'textApprovalId'");
        target.linearHotelApproval = finder.castView((View) finder.findRequiredView(source, R.id.ll_hotel_approcal, "field 'linearHotelApproval'"), R.id.ll_hotel_approcal, "field 'linearHotelApproval'");
        // viewApprovalDivider is declared as a plain View, so the found view is assigned directly
        // without castView.
        target.viewApprovalDivider = (View) finder.findRequiredView(source, R.id.view_approval_divider, "field 'viewApprovalDivider'");
        target.frameInsurancePrice = finder.castView((View) finder.findRequiredView(source, R.id.frame_insurance_price, "field 'frameInsurancePrice'"), R.id.frame_insurance_price, "field 'frameInsurancePrice'");
        target.textInsurancePrice = finder.castView((View) finder.findRequiredView(source, R.id.text_insurance_price, "field 'textInsurancePrice'"), R.id.text_insurance_price, "field 'textInsurancePrice'");
        // viewShadow is also a plain View and needs no cast.
        target.viewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.llDetailsChargesList = finder.castView((View) finder.findRequiredView(source, R.id.ll_details_charges_list, "field 'llDetailsChargesList'"), R.id.ll_details_charges_list, "field 'llDetailsChargesList'");
        target.ivArrowDown = finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'"), R.id.iv_arrow_down, "field 'ivArrowDown'");
        target.tvRuleDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_rule_desc, "field 'tvRuleDesc'"), R.id.tv_rule_desc, "field 'tvRuleDesc'");
        target.mTvRemark4HaiTian = finder.castView((View) finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'"), R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
        target.mLlRemark4HaiTian = finder.castView((View) finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'"), R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
        target.ivMoreApplication = finder.castView((View) finder.findRequiredView(source, R.id.iv_more_application, "field 'ivMoreApplication'"), R.id.iv_more_application, "field 'ivMoreApplication'");
        target.mLlPassengersContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'"), R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
        target.text_company = finder.castView((View) finder.findRequiredView(source, R.id.text_company, "field 'text_company'"), R.id.text_company, "field 'text_company'");
        target.frameTopNotice = finder.castView((View) finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'"), R.id.frame_top_notice, "field 'frameTopNotice'");
        target.textTopNotice = finder.castView((View) finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'"), R.id.text_top_notice, "field 'textTopNotice'");
        // linear_coupon has no field of its own; it is looked up only to attach the listener, and
        // the lookup is still required.
        view = (View) finder.findRequiredView(source, R.id.linear_coupon, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The charges header only toggles the price detail panel through onClick.
        view = (View) finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // linear_guarantee is bound like the others, and its branch in onClick is empty.
        view = (View) finder.findRequiredView(source, R.id.linear_guarantee, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every field that bind assigned to null, in the same order; views that only had a
     * listener need no entry here.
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
    }
}
