/*
 * Connects InterAirTicketFillInOrderActivity's view fields to the views in its layout and sends
 * their clicks to one handler. bind first lets the parent binder set the fields that
 * ServiceBaseActivity declares. It then looks up each view by id in source, casts it to the
 * field's type and assigns it. Views tied to onViewClicked also get a DebouncingOnClickListener
 * that passes the clicked view on. unbind runs the parent unbind and then sets each field that
 * bind assigned back to null, so the activity's fields are only usable between bind and unbind.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder;

/**
 * T is bounded by the activity type, so any subclass of the activity can use this binder.
 * Extending the parent binder puts the base activity's bindings in the same bind and unbind chain.
 */
public class InterAirTicketFillInOrderActivity$$ViewBinder<T extends InterAirTicketFillInOrderActivity> extends ServiceBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the inherited fields are already set before this class
    // assigns its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error when source has no view with this id, and the
    // description string names the field in that error. A layout change that removes an id
    // therefore stops binding at once instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.single_date_time, "field 'singleDateTime'");
    // castView checks the found view against the field's declared type, here TextView, so a layout
    // that uses another widget type for this id fails during binding rather than later.
    target.singleDateTime = finder.castView(view, R.id.single_date_time, "field 'singleDateTime'");
    view = finder.findRequiredView(source, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
    target.singleTrainDepArr = finder.castView(view, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
    view = finder.findRequiredView(source, R.id.single_cabin_name, "field 'singleCabinName'");
    target.singleCabinName = finder.castView(view, R.id.single_cabin_name, "field 'singleCabinName'");
    view = finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'");
    target.singlePrice = finder.castView(view, R.id.single_price, "field 'singlePrice'");
    // The description names both the field and the method because this one view is stored on the
    // activity and also given a click listener.
    view = finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout' and method 'onViewClicked'");
    target.singleLayout = finder.castView(view, R.id.single_layout, "field 'singleLayout'");
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this method calls the same onViewClicked, which tells the sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // The views from here through gobackLayout belong to the round-trip summary; the activity
    // shows that block or the single-trip block above, depending on the booking mode.
    view = finder.findRequiredView(source, R.id.goback_dep, "field 'gobackDep'");
    target.gobackDep = finder.castView(view, R.id.goback_dep, "field 'gobackDep'");
    view = finder.findRequiredView(source, R.id.goback_arr, "field 'gobackArr'");
    target.gobackArr = finder.castView(view, R.id.goback_arr, "field 'gobackArr'");
    view = finder.findRequiredView(source, R.id.tvOutOrIn, "field 'tvOutOrIn'");
    target.tvOutOrIn = finder.castView(view, R.id.tvOutOrIn, "field 'tvOutOrIn'");
    view = finder.findRequiredView(source, R.id.go_date, "field 'goDate'");
    target.goDate = finder.castView(view, R.id.go_date, "field 'goDate'");
    view = finder.findRequiredView(source, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
    target.backTvOutOrIn = finder.castView(view, R.id.back_tvOutOrIn, "field 'backTvOutOrIn'");
    view = finder.findRequiredView(source, R.id.back_date, "field 'backDate'");
    target.backDate = finder.castView(view, R.id.back_date, "field 'backDate'");
    view = finder.findRequiredView(source, R.id.goback_cabin_name, "field 'gobackCabinName'");
    target.gobackCabinName = finder.castView(view, R.id.goback_cabin_name, "field 'gobackCabinName'");
    view = finder.findRequiredView(source, R.id.goback_price, "field 'gobackPrice'");
    target.gobackPrice = finder.castView(view, R.id.goback_price, "field 'gobackPrice'");
    view = finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout' and method 'onViewClicked'");
    target.gobackLayout = finder.castView(view, R.id.goback_layout, "field 'gobackLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cost-center and remark views bound next are the ones the activity rewrites when a picker
    // screen returns a result.
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'tv_cost_center_name'");
    target.tv_cost_center_name = finder.castView(view, R.id.tv_cost_center_name, "field 'tv_cost_center_name'");
    view = finder.findRequiredView(source, R.id.tv_cost_center_exist, "field 'tv_cost_center_exist'");
    target.tv_cost_center_exist = finder.castView(view, R.id.tv_cost_center_exist, "field 'tv_cost_center_exist'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'text_remark'");
    target.text_remark = finder.castView(view, R.id.text_remark, "field 'text_remark'");
    view = finder.findRequiredView(source, R.id.text_remark_exist, "field 'text_remark_exist'");
    target.text_remark_exist = finder.castView(view, R.id.text_remark_exist, "field 'text_remark_exist'");
    view = finder.findRequiredView(source, R.id.remark_detail, "field 'remark_detail'");
    target.remark_detail = finder.castView(view, R.id.remark_detail, "field 'remark_detail'");
    view = finder.findRequiredView(source, R.id.tvNameV, "field 'tvNameV'");
    target.tvNameV = finder.castView(view, R.id.tvNameV, "field 'tvNameV'");
    view = finder.findRequiredView(source, R.id.tvTelV, "field 'tvTelV'");
    target.tvTelV = finder.castView(view, R.id.tvTelV, "field 'tvTelV'");
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    view = finder.findRequiredView(source, R.id.clAddSelf, "field 'clAddSelf'");
    target.clAddSelf = finder.castView(view, R.id.clAddSelf, "field 'clAddSelf'");
    view = finder.findRequiredView(source, R.id.tv_approval, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, R.id.tv_approval, "field 'tvApproval'");
    view = finder.findRequiredView(source, R.id.iv_more_approval, "field 'ivMoreApproval'");
    target.ivMoreApproval = finder.castView(view, R.id.iv_more_approval, "field 'ivMoreApproval'");
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'llApproval' and method 'onViewClicked'");
    target.llApproval = finder.castView(view, R.id.ll_approval, "field 'llApproval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnNext is kept as a field because the activity turns it off while a cost-center check is in
    // progress, and its click starts order validation.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are looked up only to attach a click listener. No field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.luggage_remark, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ticket_remark, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cost_center, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_remark, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.addPassengerPanel, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlContact, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets to null each field that bind assigned, after the parent clears its own. The click-only
   * views were never stored, so they are not listed.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.singleDateTime = null;
    target.singleTrainDepArr = null;
    target.singleCabinName = null;
    target.singlePrice = null;
    target.singleLayout = null;
    target.gobackDep = null;
    target.gobackArr = null;
    target.tvOutOrIn = null;
    target.goDate = null;
    target.backTvOutOrIn = null;
    target.backDate = null;
    target.gobackCabinName = null;
    target.gobackPrice = null;
    target.gobackLayout = null;
    target.tv_cost_center_name = null;
    target.tv_cost_center_exist = null;
    target.text_remark = null;
    target.text_remark_exist = null;
    target.remark_detail = null;
    target.tvNameV = null;
    target.tvTelV = null;
    target.recyclerCustom = null;
    target.mLlPassengersContainer = null;
    target.clAddSelf = null;
    target.tvApproval = null;
    target.ivMoreApproval = null;
    target.llApproval = null;
    target.btnNext = null;
  }
}
