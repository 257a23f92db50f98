/*
 * Connects the views of the train pre-order screen to the fields of a TrainPreOrderActivity and
 * sends its clickable views to that activity's onClick. bind finds each view by resource id in the
 * source, casts it to the field's declared type and stores it, and attaches debounced click
 * listeners as it goes. unbind later clears the same fields. bind must run after the layout is
 * inflated, because every lookup is required; unbind only drops the field references and leaves
 * the listeners in place.
 */
package com.talnelia.fenbeitong.ui.train;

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
import com.talnelia.fenbeitong.view.PayView;

/**
 * The target is generic so a subclass of the activity can be bound with the same field set. The
 * fields are written directly as target.x, so the activity must keep them non-private.
 */
public class TrainPreOrderActivity$$ViewBinder<T extends TrainPreOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView throws an exception whose message includes the
   * quoted description when the id is not in the source. castView fails the same way when the view
   * is not of the field's type. A layout that drops or changes the type of any of these ids
   * therefore fails here, at bind time, and not later as a null field. The single view variable is
   * reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'");
    target.tvTrainPreOrderTime = finder.castView(view, R.id.tv_train_pre_order_time, "field 'tvTrainPreOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'");
    target.tvTrainPreOrderTrainNum = finder.castView(view, R.id.tv_train_pre_order_train_num, "field 'tvTrainPreOrderTrainNum'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'");
    target.tvTrainPreOrderStart = finder.castView(view, R.id.tv_train_pre_order_start, "field 'tvTrainPreOrderStart'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'");
    target.tvTrainPreOrderArrive = finder.castView(view, R.id.tv_train_pre_order_arrive, "field 'tvTrainPreOrderArrive'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_contact_name, "field 'tvTrainPreOrderContactName'");
    target.tvTrainPreOrderContactName = finder.castView(view, R.id.tv_train_pre_order_contact_name, "field 'tvTrainPreOrderContactName'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_contact_phone, "field 'tvTrainPreOrderContactPhone'");
    target.tvTrainPreOrderContactPhone = finder.castView(view, R.id.tv_train_pre_order_contact_phone, "field 'tvTrainPreOrderContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_train_coupon_num, "field 'tvTrainCouponNum'");
    target.tvTrainCouponNum = finder.castView(view, R.id.tv_train_coupon_num, "field 'tvTrainCouponNum'");
    view = finder.findRequiredView(source, R.id.tv_train_coupon_price, "field 'tvTrainCouponPrice'");
    target.tvTrainCouponPrice = finder.castView(view, R.id.tv_train_coupon_price, "field 'tvTrainCouponPrice'");
    // This view serves both as a field and as a click target, so the description names both uses
    // in case the lookup fails.
    view = finder.findRequiredView(source, R.id.ll_train_coupon, "field 'llTrainCoupon' and method 'onClick'");
    target.llTrainCoupon = finder.castView(view, R.id.ll_train_coupon, "field 'llTrainCoupon'");
    // ButterKnife's DebouncingOnClickListener passes a click on to doClick only when no earlier
    // click is still being dispatched. A burst of taps on the coupon row therefore reaches onClick
    // once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All four listeners forward to the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_info_num, "field 'tvTrainPreOrderInfoNum'");
    target.tvTrainPreOrderInfoNum = finder.castView(view, R.id.tv_train_pre_order_info_num, "field 'tvTrainPreOrderInfoNum'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_ticket_price, "field 'tvTrainPreOrderTicketPrice'");
    target.tvTrainPreOrderTicketPrice = finder.castView(view, R.id.tv_train_pre_order_ticket_price, "field 'tvTrainPreOrderTicketPrice'");
    view = finder.findRequiredView(source, R.id.tv_train_used_coupon, "field 'tvTrainUsedCoupon'");
    target.tvTrainUsedCoupon = finder.castView(view, R.id.tv_train_used_coupon, "field 'tvTrainUsedCoupon'");
    view = finder.findRequiredView(source, R.id.ll_train_used_coupon, "field 'llTrainUsedCoupon'");
    target.llTrainUsedCoupon = finder.castView(view, R.id.ll_train_used_coupon, "field 'llTrainUsedCoupon'");
    view = finder.findRequiredView(source, R.id.text_book_tips, "field 'textBookTips'");
    target.textBookTips = finder.castView(view, R.id.text_book_tips, "field 'textBookTips'");
    // The submit button also gets a debounced listener. The activity separately disables the
    // button while a booking request is running.
    view = finder.findRequiredView(source, R.id.btn_train_create_order, "field 'btnTrainCreateOrder' and method 'onClick'");
    target.btnTrainCreateOrder = finder.castView(view, R.id.btn_train_create_order, "field 'btnTrainCreateOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.train_pay_view, "field 'trainPayView'");
    target.trainPayView = finder.castView(view, R.id.train_pay_view, "field 'trainPayView'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.ll_passengers, "field 'llPassengers'");
    target.llPassengers = finder.castView(view, R.id.ll_passengers, "field 'llPassengers'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'");
    target.tvTrainPreOrderTotalPrice = finder.castView(view, R.id.tv_train_pre_order_total_price, "field 'tvTrainPreOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'");
    target.pbSaveProgress = finder.castView(view, R.id.pb_save_progress, "field 'pbSaveProgress'");
    view = finder.findRequiredView(source, R.id.ll_train_pre_order, "field 'llTrainPreOrder'");
    target.llTrainPreOrder = finder.castView(view, R.id.ll_train_pre_order, "field 'llTrainPreOrder'");
    view = finder.findRequiredView(source, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    target.ivMoreCoupon = finder.castView(view, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    view = finder.findRequiredView(source, R.id.text_remark_reason, "field 'textRemarkReason'");
    target.textRemarkReason = finder.castView(view, R.id.text_remark_reason, "field 'textRemarkReason'");
    view = finder.findRequiredView(source, R.id.text_remark_detail, "field 'textRemarkDetail'");
    target.textRemarkDetail = finder.castView(view, R.id.text_remark_detail, "field 'textRemarkDetail'");
    view = finder.findRequiredView(source, R.id.tv_train_application_id, "field 'tvTrainApplicationId'");
    target.tvTrainApplicationId = finder.castView(view, R.id.tv_train_application_id, "field 'tvTrainApplicationId'");
    view = finder.findRequiredView(source, R.id.ll_train_approcal, "field 'llTrainApprocal'");
    target.llTrainApprocal = finder.castView(view, R.id.ll_train_approcal, "field 'llTrainApprocal'");
    view = finder.findRequiredView(source, R.id.ll_train_insurance, "field 'llTrainInsurance'");
    target.llTrainInsurance = finder.castView(view, R.id.ll_train_insurance, "field 'llTrainInsurance'");
    view = finder.findRequiredView(source, R.id.iv_more_application, "field 'ivMoreApplication'");
    target.ivMoreApplication = finder.castView(view, R.id.iv_more_application, "field 'ivMoreApplication'");
    view = finder.findRequiredView(source, R.id.ll_show_insurance, "field 'llShowInsurance'");
    target.llShowInsurance = finder.castView(view, R.id.ll_show_insurance, "field 'llShowInsurance'");
    view = finder.findRequiredView(source, R.id.tv_insurance_notice, "field 'mTvInsuranceNotice'");
    target.mTvInsuranceNotice = finder.castView(view, R.id.tv_insurance_notice, "field 'mTvInsuranceNotice'");
    view = finder.findRequiredView(source, R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'");
    target.tvTrainPreOrderSeatType = finder.castView(view, R.id.tv_train_pre_order_seat_type, "field 'tvTrainPreOrderSeatType'");
    view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'ivArrowDown'");
    target.ivArrowDown = finder.castView(view, R.id.iv_arrow_down, "field 'ivArrowDown'");
    view = finder.findRequiredView(source, R.id.ll_price_info, "field 'll_price_info'");
    target.ll_price_info = finder.castView(view, R.id.ll_price_info, "field 'll_price_info'");
    // viewShadow is declared as a plain View, so it needs no cast and the found view is stored as
    // is.
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    view = finder.findRequiredView(source, R.id.text_company, "field 'text_company'");
    target.text_company = finder.castView(view, R.id.text_company, "field 'text_company'");
    view = finder.findRequiredView(source, R.id.ll_coupon_tag, "field 'll_coupon_tag'");
    target.ll_coupon_tag = finder.castView(view, R.id.ll_coupon_tag, "field 'll_coupon_tag'");
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    // These two ids have no field in the activity. Only their click listeners are attached, which
    // is why unbind clears nothing for them.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_details_charges, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field that bind set, so the activity stops holding the views and any later access
   * to them yields null. The anonymous listeners stay on the views and keep their captured
   * reference to target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.tvTrainPreOrderTime = null;
    target.tvTrainPreOrderTrainNum = null;
    target.tvTrainPreOrderStart = null;
    target.tvTrainPreOrderArrive = null;
    target.tvTrainPreOrderContactName = null;
    target.tvTrainPreOrderContactPhone = null;
    target.tvTrainCouponNum = null;
    target.tvTrainCouponPrice = null;
    target.llTrainCoupon = null;
    target.tvTrainPreOrderInfoNum = null;
    target.tvTrainPreOrderTicketPrice = null;
    target.tvTrainUsedCoupon = null;
    target.llTrainUsedCoupon = null;
    target.textBookTips = null;
    target.btnTrainCreateOrder = null;
    target.trainPayView = null;
    target.frameTopNotice = null;
    target.llPassengers = null;
    target.tvTrainPreOrderTotalPrice = null;
    target.pbSaveProgress = null;
    target.llTrainPreOrder = null;
    target.ivMoreCoupon = null;
    target.textRemarkReason = null;
    target.textRemarkDetail = null;
    target.tvTrainApplicationId = null;
    target.llTrainApprocal = null;
    target.llTrainInsurance = null;
    target.ivMoreApplication = null;
    target.llShowInsurance = null;
    target.mTvInsuranceNotice = null;
    target.tvTrainPreOrderSeatType = null;
    target.mTvRemark4HaiTian = null;
    target.mLlRemark4HaiTian = null;
    target.ivArrowDown = null;
    target.ll_price_info = null;
    target.viewShadow = null;
    target.text_company = null;
    target.ll_coupon_tag = null;
    target.recyclerCustom = null;
  }
}
