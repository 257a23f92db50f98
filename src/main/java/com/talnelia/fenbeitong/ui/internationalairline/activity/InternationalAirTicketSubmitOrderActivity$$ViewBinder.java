/*
 * Connects the submit-order screen's layout views to the activity's fields and sends clicks to its
 * single onViewClicked handler. bind looks up each id with findRequiredView, so a layout missing
 * any of these ids fails at bind time, and the quoted field description names the missing view.
 * castView then assigns the view to the matching field. Six views get a debouncing click listener:
 * the two trip layouts, the luggage and ticket remark rows, the submit button and the price detail
 * bar. unbind clears every field that bind set.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Generic over T, so any subclass of the activity can use the same binder. Every target field is
 * assigned directly, so none of them can be private in the activity.
 */
public class InternationalAirTicketSubmitOrderActivity$$ViewBinder<T extends InternationalAirTicketSubmitOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks the view up by id and then casts it to the field's declared type.
    // The quoted string is used only in the error message when the view is absent or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.single_date_time, "field 'singleDateTime'");
    target.singleDateTime = finder.castView(view, R.id.single_date_time, "field 'singleDateTime'");
    view = finder.findRequiredView(source, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
    target.singleTrainDepArr = finder.castView(view, R.id.single_train_dep_arr, "field 'singleTrainDepArr'");
    view = finder.findRequiredView(source, R.id.single_cabin_name, "field 'singleCabinName'");
    target.singleCabinName = finder.castView(view, R.id.single_cabin_name, "field 'singleCabinName'");
    view = finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'");
    target.singlePrice = finder.castView(view, R.id.single_price, "field 'singlePrice'");
    // The description names both a field and a method because this view also gets a click listener
    // below. The same lookup result serves both.
    view = finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout' and method 'onViewClicked'");
    target.singleLayout = finder.castView(view, R.id.single_layout, "field 'singleLayout'");
    // A debouncing listener ignores clicks that arrive before its posted reset runs, so a rapid
    // double tap reaches onViewClicked once. The handler tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goback_dep, "field 'gobackDep'");
    target.gobackDep = finder.castView(view, R.id.goback_dep, "field 'gobackDep'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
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
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
    view = finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout' and method 'onViewClicked'");
    target.gobackLayout = finder.castView(view, R.id.goback_layout, "field 'gobackLayout'");
    // The return-trip layout shares the one-way layout's handler; both open the same flight
    // timeline dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.luggage_remark, "field 'luggageRemark' and method 'onViewClicked'");
    target.luggageRemark = finder.castView(view, R.id.luggage_remark, "field 'luggageRemark'");
    // Luggage and ticket remark rows only open dialogs, so debouncing here just avoids stacking
    // duplicates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ticket_remark, "field 'ticketRemark' and method 'onViewClicked'");
    target.ticketRemark = finder.castView(view, R.id.ticket_remark, "field 'ticketRemark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.passenger_list, "field 'passengerList'");
    target.passengerList = finder.castView(view, R.id.passenger_list, "field 'passengerList'");
    view = finder.findRequiredView(source, R.id.name_phone, "field 'namePhone'");
    target.namePhone = finder.castView(view, R.id.name_phone, "field 'namePhone'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.remark_detail, "field 'remarkDetail'");
    target.remarkDetail = finder.castView(view, R.id.remark_detail, "field 'remarkDetail'");
    view = finder.findRequiredView(source, R.id.submit_order, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = finder.castView(view, R.id.submit_order, "field 'submitOrder'");
    // Debouncing matters most here, since each accepted submit click starts a network request and
    // a loading dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.department, "field 'department'");
    target.department = finder.castView(view, R.id.department, "field 'department'");
    // Opens the price breakdown popup anchored on this same bar.
    view = finder.findRequiredView(source, R.id.rl_price_detail, "field 'rlPriceDetail' and method 'onViewClicked'");
    target.rlPriceDetail = finder.castView(view, R.id.rl_price_detail, "field 'rlPriceDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field names need not match ids: the tv_flight_pre_order_total_price view is stored in
    // mTvTotalPrice, and the scrollview view in mScrollView.
    view = finder.findRequiredView(source, R.id.tv_flight_pre_order_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_flight_pre_order_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollview, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.tv_approval_form, "field 'tvApprovalForm'");
    target.tvApprovalForm = finder.castView(view, R.id.tv_approval_form, "field 'tvApprovalForm'");
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
  }

  /**
   * Drops every reference that bind set so the views are not held through these fields. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.singleDateTime = null;
    target.singleTrainDepArr = null;
    target.singleCabinName = null;
    target.singlePrice = null;
    target.singleLayout = null;
    target.gobackDep = null;
    target.img = null;
    target.gobackArr = null;
    target.tvOutOrIn = null;
    target.goDate = null;
    target.backTvOutOrIn = null;
    target.backDate = null;
    target.gobackCabinName = null;
    target.gobackPrice = null;
    target.textView7 = null;
    target.gobackLayout = null;
    target.luggageRemark = null;
    target.ticketRemark = null;
    target.passengerList = null;
    target.namePhone = null;
    target.remark = null;
    target.remarkDetail = null;
    target.submitOrder = null;
    target.department = null;
    target.rlPriceDetail = null;
    target.mTvTotalPrice = null;
    target.mScrollView = null;
    target.tvApprovalForm = null;
    target.recyclerCustom = null;
  }
}
