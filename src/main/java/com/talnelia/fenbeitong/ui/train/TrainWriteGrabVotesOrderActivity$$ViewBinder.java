/*
 * Connects the grab-ticket order screen's layout views to the activity's fields and sends clicks
 * on eleven of those views to the activity's single onViewClicked handler. bind first lets the
 * superclass binder attach the views it owns. It then looks up each required id in source, casts
 * the view to the field's declared type and stores it, adding a debounced click listener where the
 * activity declared one. unbind runs the same way in reverse: the superclass clears its fields
 * first, then each field bound here is set back to null.
 */
package com.talnelia.fenbeitong.ui.train;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by the activity so the binder can write its package-private view fields and call
 * onViewClicked directly; the superclass type argument lets the base binder handle the inherited
 * fields on the same target.
 */
public class TrainWriteGrabVotesOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.train.TrainWriteGrabVotesOrderActivity> extends com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder<T> {
  /**
   * finder hides whether source is an Activity or a View. findRequiredView fails with the given
   * description when the id is absent from the inflated layout, so every id listed here must exist
   * in the activity's content view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs before the lookups below so the base activity's views are bound first, in the same
    // pass.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each block reassigns it before casting or attaching a
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'textTopNotice'");
    // castView casts to the target field's type, so a layout element of a different class fails
    // here and the description string names the field.
    target.textTopNotice = finder.castView(view, R.id.text_top_notice, "field 'textTopNotice'");
    view = finder.findRequiredView(source, R.id.img_top_notice, "field 'imgTopNotice'");
    target.imgTopNotice = finder.castView(view, R.id.img_top_notice, "field 'imgTopNotice'");
    view = finder.findRequiredView(source, R.id.linear_top_notice, "field 'linearTopNotice'");
    target.linearTopNotice = finder.castView(view, R.id.linear_top_notice, "field 'linearTopNotice'");
    view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
    target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    view = finder.findRequiredView(source, R.id.tv_grab_start_date, "field 'tvGrabStartDate'");
    target.tvGrabStartDate = finder.castView(view, R.id.tv_grab_start_date, "field 'tvGrabStartDate'");
    view = finder.findRequiredView(source, R.id.tv_train_code_multiple, "field 'tvTrainCodeMultiple'");
    target.tvTrainCodeMultiple = finder.castView(view, R.id.tv_train_code_multiple, "field 'tvTrainCodeMultiple'");
    view = finder.findRequiredView(source, R.id.tv_grab_train_code, "field 'tvGrabTrainCode'");
    target.tvGrabTrainCode = finder.castView(view, R.id.tv_grab_train_code, "field 'tvGrabTrainCode'");
    view = finder.findRequiredView(source, R.id.tv_train_seat_type_multiple, "field 'tvTrainSeatTypeMultiple'");
    target.tvTrainSeatTypeMultiple = finder.castView(view, R.id.tv_train_seat_type_multiple, "field 'tvTrainSeatTypeMultiple'");
    view = finder.findRequiredView(source, R.id.tv_grab_train_seat_type, "field 'tvGrabTrainSeatType'");
    target.tvGrabTrainSeatType = finder.castView(view, R.id.tv_grab_train_seat_type, "field 'tvGrabTrainSeatType'");
    view = finder.findRequiredView(source, R.id.iv_add_passenger, "field 'ivAddPassenger'");
    target.ivAddPassenger = finder.castView(view, R.id.iv_add_passenger, "field 'ivAddPassenger'");
    // The description names both the field and the click method, so a missing view reports both
    // bindings that depend on it.
    view = finder.findRequiredView(source, R.id.ll_grab_approval, "field 'llGrabApproval' and method 'onViewClicked'");
    target.llGrabApproval = finder.castView(view, R.id.ll_grab_approval, "field 'llGrabApproval'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been released, which keeps a double tap from starting the same screen twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // Every listener forwards the clicked view unchanged, so onViewClicked must tell the
        // sources apart by view.getId().
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_grab_cost_center, "field 'llGrabCostCenter' and method 'onViewClicked'");
    target.llGrabCostCenter = finder.castView(view, R.id.ll_grab_cost_center, "field 'llGrabCostCenter'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_grab_reason, "field 'llGrabReason' and method 'onViewClicked'");
    target.llGrabReason = finder.castView(view, R.id.ll_grab_reason, "field 'llGrabReason'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The next button is bound both as a field and for clicks; its click leads to order submission
    // in the activity.
    view = finder.findRequiredView(source, R.id.btn_grab_next, "field 'btnGrabNext' and method 'onViewClicked'");
    target.btnGrabNext = finder.castView(view, R.id.btn_grab_next, "field 'btnGrabNext'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The passenger container has no listener here; the activity fills it with rows at runtime,
    // and each row attaches its own handlers.
    view = finder.findRequiredView(source, R.id.ll_grab_passengers, "field 'llGrabPassengers'");
    target.llGrabPassengers = finder.castView(view, R.id.ll_grab_passengers, "field 'llGrabPassengers'");
    view = finder.findRequiredView(source, R.id.tv_grab_contact, "field 'tvGrabContact'");
    target.tvGrabContact = finder.castView(view, R.id.tv_grab_contact, "field 'tvGrabContact'");
    view = finder.findRequiredView(source, R.id.tv_grab_approval, "field 'tvGrabApproval'");
    target.tvGrabApproval = finder.castView(view, R.id.tv_grab_approval, "field 'tvGrabApproval'");
    view = finder.findRequiredView(source, R.id.tv_grab_cost_center, "field 'tvGrabCostCenter'");
    target.tvGrabCostCenter = finder.castView(view, R.id.tv_grab_cost_center, "field 'tvGrabCostCenter'");
    view = finder.findRequiredView(source, R.id.tv_grab_reason, "field 'tvGrabReason'");
    target.tvGrabReason = finder.castView(view, R.id.tv_grab_reason, "field 'tvGrabReason'");
    view = finder.findRequiredView(source, R.id.tv_grab_start, "field 'tvGrabStart'");
    target.tvGrabStart = finder.castView(view, R.id.tv_grab_start, "field 'tvGrabStart'");
    view = finder.findRequiredView(source, R.id.tv_grab_arrival, "field 'tvGrabArrival'");
    target.tvGrabArrival = finder.castView(view, R.id.tv_grab_arrival, "field 'tvGrabArrival'");
    view = finder.findRequiredView(source, R.id.train_choose_seat_view, "field 'trainChooseSeatView'");
    target.trainChooseSeatView = finder.castView(view, R.id.train_choose_seat_view, "field 'trainChooseSeatView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_more_application, "field 'ivMoreApplication'");
    target.ivMoreApplication = finder.castView(view, R.id.iv_more_application, "field 'ivMoreApplication'");
    view = finder.findRequiredView(source, R.id.fl_detail, "field 'flDetail'");
    target.flDetail = finder.castView(view, R.id.fl_detail, "field 'flDetail'");
    view = finder.findRequiredView(source, R.id.tv_grab_contact_num, "field 'tvGrabContactNum'");
    target.tvGrabContactNum = finder.castView(view, R.id.tv_grab_contact_num, "field 'tvGrabContactNum'");
    view = finder.findRequiredView(source, R.id.tv_grab_insurance, "field 'tvGrabInsurance'");
    target.tvGrabInsurance = finder.castView(view, R.id.tv_grab_insurance, "field 'tvGrabInsurance'");
    view = finder.findRequiredView(source, R.id.iv_more_insurance, "field 'ivMoreInsurance'");
    target.ivMoreInsurance = finder.castView(view, R.id.iv_more_insurance, "field 'ivMoreInsurance'");
    // The insurance row gets both a field and a click binding, like the approval, cost-center and
    // reason rows above.
    view = finder.findRequiredView(source, R.id.ll_grab_insurance, "field 'llGrabInsurance' and method 'onViewClicked'");
    target.llGrabInsurance = finder.castView(view, R.id.ll_grab_insurance, "field 'llGrabInsurance'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grab_coupon, "field 'tvGrabCoupon'");
    target.tvGrabCoupon = finder.castView(view, R.id.tv_grab_coupon, "field 'tvGrabCoupon'");
    view = finder.findRequiredView(source, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    target.ivMoreCoupon = finder.castView(view, R.id.iv_more_coupon, "field 'ivMoreCoupon'");
    view = finder.findRequiredView(source, R.id.ll_grab_coupon, "field 'llGrabCoupon' and method 'onViewClicked'");
    target.llGrabCoupon = finder.castView(view, R.id.ll_grab_coupon, "field 'llGrabCoupon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_grab_train_fee, "field 'tvGrabTrainFee'");
    target.tvGrabTrainFee = finder.castView(view, R.id.tv_grab_train_fee, "field 'tvGrabTrainFee'");
    view = finder.findRequiredView(source, R.id.tv_grab_train_dicount, "field 'tvGrabTrainDicount'");
    target.tvGrabTrainDicount = finder.castView(view, R.id.tv_grab_train_dicount, "field 'tvGrabTrainDicount'");
    view = finder.findRequiredView(source, R.id.tv_train_grab_fee_tip, "field 'tvTrainGrabFeeTip'");
    target.tvTrainGrabFeeTip = finder.castView(view, R.id.tv_train_grab_fee_tip, "field 'tvTrainGrabFeeTip'");
    view = finder.findRequiredView(source, R.id.ll_grab_train_fee, "field 'llGrabTrainFee' and method 'onViewClicked'");
    target.llGrabTrainFee = finder.castView(view, R.id.ll_grab_train_fee, "field 'llGrabTrainFee'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The next four ids are bound only for their clicks: no field keeps them, so unbind has
    // nothing to clear for them and their listeners stay attached.
    view = finder.findRequiredView(source, R.id.ll_grab_train_code, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_grab_train_seat_type, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_passenger, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    // The contacts row sits in its own container, but its click goes to the same handler as the
    // other rows.
    view = finder.findRequiredView(source, R.id.rl_train_grab_contacts, "method 'onViewClicked'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the fields that bind assigned, so after unbind the activity holds no view
   * references from this binder; listeners set on the views themselves are not removed.
   */
  @Override public void unbind(T target) {
    // The superclass clears its own fields first, mirroring the order used in bind.
    super.unbind(target);

    target.textTopNotice = null;
    target.imgTopNotice = null;
    target.linearTopNotice = null;
    target.frameTopNotice = null;
    target.tvGrabStartDate = null;
    target.tvTrainCodeMultiple = null;
    target.tvGrabTrainCode = null;
    target.tvTrainSeatTypeMultiple = null;
    target.tvGrabTrainSeatType = null;
    target.ivAddPassenger = null;
    target.llGrabApproval = null;
    target.llGrabCostCenter = null;
    target.llGrabReason = null;
    target.btnGrabNext = null;
    target.llGrabPassengers = null;
    target.tvGrabContact = null;
    target.tvGrabApproval = null;
    target.tvGrabCostCenter = null;
    target.tvGrabReason = null;
    target.tvGrabStart = null;
    target.tvGrabArrival = null;
    target.trainChooseSeatView = null;
    target.swipeRefreshLayout = null;
    target.ivMoreApplication = null;
    target.flDetail = null;
    target.tvGrabContactNum = null;
    target.tvGrabInsurance = null;
    target.ivMoreInsurance = null;
    target.llGrabInsurance = null;
    target.tvGrabCoupon = null;
    target.ivMoreCoupon = null;
    target.llGrabCoupon = null;
    target.tvGrabTrainFee = null;
    target.tvGrabTrainDicount = null;
    target.tvTrainGrabFeeTip = null;
    target.llGrabTrainFee = null;
  }
}
