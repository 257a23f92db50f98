/*
 * Connects TrainCommitGrabVotesOrderActivity's view fields to the views of its layout and wires
 * three of those views to the activity's click handler. bind looks up each id in the source, casts
 * the found view to the field's type and stores it on the target. unbind later clears those same
 * fields so the activity no longer holds the views. The ids here must stay in step with the @Bind
 * and @OnClick annotations in the activity and with its layout, because every lookup is required.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.PayView;

public class TrainCommitGrabVotesOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainCommitGrabVotesOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView on the same id. The quoted text names the
   * field, and for click targets also the method, so a missing view or a wrong type reports which
   * binding failed. Because every lookup is required, a layout without any one of the thirty ids
   * makes binding fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener below is attached right after its
    // own lookup, before view is reassigned, so it lands on the intended view.
    View view;
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.tv_train_date, "field 'tvTrainDate'");
    target.tvTrainDate = finder.castView(view, R.id.tv_train_date, "field 'tvTrainDate'");
    view = finder.findRequiredView(source, R.id.tv_grab_train_code, "field 'tvGrabTrainCode'");
    target.tvGrabTrainCode = finder.castView(view, R.id.tv_grab_train_code, "field 'tvGrabTrainCode'");
    view = finder.findRequiredView(source, R.id.tv_grab_train_seat_type, "field 'tvGrabTrainSeatType'");
    target.tvGrabTrainSeatType = finder.castView(view, R.id.tv_grab_train_seat_type, "field 'tvGrabTrainSeatType'");
    view = finder.findRequiredView(source, R.id.ll_grab_commit_passengers, "field 'llGrabCommitPassengers'");
    target.llGrabCommitPassengers = finder.castView(view, R.id.ll_grab_commit_passengers, "field 'llGrabCommitPassengers'");
    view = finder.findRequiredView(source, R.id.tv_train_contacts, "field 'tvTrainContacts'");
    target.tvTrainContacts = finder.castView(view, R.id.tv_train_contacts, "field 'tvTrainContacts'");
    view = finder.findRequiredView(source, R.id.tv_train_approval_id, "field 'tvTrainApprovalId'");
    target.tvTrainApprovalId = finder.castView(view, R.id.tv_train_approval_id, "field 'tvTrainApprovalId'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_cost_center, "field 'tvTrainGrabCostCenter'");
    target.tvTrainGrabCostCenter = finder.castView(view, R.id.tv_train_grab_cost_center, "field 'tvTrainGrabCostCenter'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_remarks, "field 'tvTrainGrabRemarks'");
    target.tvTrainGrabRemarks = finder.castView(view, R.id.tv_train_grab_remarks, "field 'tvTrainGrabRemarks'");
    view = finder.findRequiredView(source, R.id.tv_train_price, "field 'tvTrainPrice'");
    target.tvTrainPrice = finder.castView(view, R.id.tv_train_price, "field 'tvTrainPrice'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_cost, "field 'tvTrainGrabCost'");
    target.tvTrainGrabCost = finder.castView(view, R.id.tv_train_grab_cost, "field 'tvTrainGrabCost'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_coupon, "field 'tvTrainGrabCoupon'");
    target.tvTrainGrabCoupon = finder.castView(view, R.id.tv_train_grab_coupon, "field 'tvTrainGrabCoupon'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_total_price, "field 'tvTrainGrabTotalPrice'");
    target.tvTrainGrabTotalPrice = finder.castView(view, R.id.tv_train_grab_total_price, "field 'tvTrainGrabTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_train_commit_grab_order, "field 'tvTrainCommitGrabOrder' and method 'onViewClicked'");
    target.tvTrainCommitGrabOrder = finder.castView(view, R.id.tv_train_commit_grab_order, "field 'tvTrainCommitGrabOrder'");
    // The submit button forwards clicks to onViewClicked, which starts the order request. The
    // debouncing listener ignores a click that comes right after one was handled, so a quick
    // double tap does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_grab_approval, "field 'llTrainGrabApproval'");
    target.llTrainGrabApproval = finder.castView(view, R.id.ll_train_grab_approval, "field 'llTrainGrabApproval'");
    view = finder.findRequiredView(source, R.id.ll_train_grab_coupon, "field 'llTrainGrabCoupon'");
    target.llTrainGrabCoupon = finder.castView(view, R.id.ll_train_grab_coupon, "field 'llTrainGrabCoupon'");
    view = finder.findRequiredView(source, R.id.train_pay_view, "field 'trainPayView'");
    target.trainPayView = finder.castView(view, R.id.train_pay_view, "field 'trainPayView'");
    view = finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'");
    target.pbSaveProgress = finder.castView(view, R.id.pb_save_progress, "field 'pbSaveProgress'");
    view = finder.findRequiredView(source, R.id.tv_grab_start, "field 'tvGrabStart'");
    target.tvGrabStart = finder.castView(view, R.id.tv_grab_start, "field 'tvGrabStart'");
    view = finder.findRequiredView(source, R.id.tv_grab_arrival, "field 'tvGrabArrival'");
    target.tvGrabArrival = finder.castView(view, R.id.tv_grab_arrival, "field 'tvGrabArrival'");
    view = finder.findRequiredView(source, R.id.tv_train_contacts_num, "field 'tvTrainContactsNum'");
    target.tvTrainContactsNum = finder.castView(view, R.id.tv_train_contacts_num, "field 'tvTrainContactsNum'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_remarks_comment, "field 'tvTrainGrabRemarksComment'");
    target.tvTrainGrabRemarksComment = finder.castView(view, R.id.tv_train_grab_remarks_comment, "field 'tvTrainGrabRemarksComment'");
    // The shadow field is declared as a plain View, so the found view is stored directly without
    // castView.
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    // The price-detail text uses the same onViewClicked as the other two click targets; that
    // method tells them apart by view id and toggles the price panel for this one.
    view = finder.findRequiredView(source, R.id.tv_grab_train_price_detail, "field 'tvGrabTrainPriceDetail' and method 'onViewClicked'");
    target.tvGrabTrainPriceDetail = finder.castView(view, R.id.tv_grab_train_price_detail, "field 'tvGrabTrainPriceDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price_info, "field 'llPriceInfo'");
    target.llPriceInfo = finder.castView(view, R.id.ll_price_info, "field 'llPriceInfo'");
    view = finder.findRequiredView(source, R.id.tv_grab_coupon, "field 'tvGrabCoupon'");
    target.tvGrabCoupon = finder.castView(view, R.id.tv_grab_coupon, "field 'tvGrabCoupon'");
    view = finder.findRequiredView(source, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    target.ivMoreCoupon = finder.castView(view, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    // The coupon row is the third click target, and onViewClicked opens the coupon picker from it.
    // Whether the row is enabled is decided later by the activity, not here.
    view = finder.findRequiredView(source, R.id.ll_grab_coupon, "field 'llGrabCoupon' and method 'onViewClicked'");
    target.llGrabCoupon = finder.castView(view, R.id.ll_grab_coupon, "field 'llGrabCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops holding layout views.
   * The click listeners set on the views themselves are left in place.
   */
  @Override public void unbind(T target) {
    target.textTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
    target.tvTrainDate = null;
    target.tvGrabTrainCode = null;
    target.tvGrabTrainSeatType = null;
    target.llGrabCommitPassengers = null;
    target.tvTrainContacts = null;
    target.tvTrainApprovalId = null;
    target.tvTrainGrabCostCenter = null;
    target.tvTrainGrabRemarks = null;
    target.tvTrainPrice = null;
    target.tvTrainGrabCost = null;
    target.tvTrainGrabCoupon = null;
    target.tvTrainGrabTotalPrice = null;
    target.tvTrainCommitGrabOrder = null;
    target.llTrainGrabApproval = null;
    target.llTrainGrabCoupon = null;
    target.trainPayView = null;
    target.pbSaveProgress = null;
    target.tvGrabStart = null;
    target.tvGrabArrival = null;
    target.tvTrainContactsNum = null;
    target.tvTrainGrabRemarksComment = null;
    target.viewShadow = null;
    target.tvGrabTrainPriceDetail = null;
    target.llPriceInfo = null;
    target.tvGrabCoupon = null;
    target.ivMoreCoupon = null;
    target.llGrabCoupon = null;
  }
}
