/*
 * Connects the activity's layout to its view fields and click handlers, and drops those field
 * references again on unbind. bind lets the parent binder run first, then finds each required view
 * by id, casts it to the field's type and stores it on the target. For clickable ids it attaches a
 * DebouncingOnClickListener that forwards to the target's onClick or onViewClicked. unbind calls
 * the parent, then sets every field assigned here back to null. bind must run before any of these
 * fields is read, and after unbind they are null again.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AirTicketFillInOrderActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.activity.AirTicketFillInOrderActivity> extends com.talnelia.fenbeitong.ui.airline.activity.ServiceBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder handles the fields declared in ServiceBaseActivity, so they are in place
    // before this class binds its own.
    super.bind(finder, target, source);

    // One local holds each looked-up view until it is cast and stored, or until a listener is
    // attached to it.
    View view;
    // findRequiredView throws when the id is absent from the source hierarchy. The quoted
    // description names the field so the error points at it, and castView uses the same text if
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'mTvPrompt'");
    target.mTvPrompt = finder.castView(view, R.id.tv_prompt, "field 'mTvPrompt'");
    view = finder.findRequiredView(source, R.id.ll_tickets_info_container, "field 'mLlTicketsInfoContainer'");
    target.mLlTicketsInfoContainer = finder.castView(view, R.id.ll_tickets_info_container, "field 'mLlTicketsInfoContainer'");
    view = finder.findRequiredView(source, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    target.mLlPassengersContainer = finder.castView(view, R.id.ll_passengers_container, "field 'mLlPassengersContainer'");
    view = finder.findRequiredView(source, R.id.tv_insurance, "field 'mTvInsurance'");
    target.mTvInsurance = finder.castView(view, R.id.tv_insurance, "field 'mTvInsurance'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.tv_cost_center_name, "field 'mTvCostCenterName'");
    target.mTvCostCenterName = finder.castView(view, R.id.tv_cost_center_name, "field 'mTvCostCenterName'");
    view = finder.findRequiredView(source, R.id.tvNameV, "field 'tvNameV'");
    target.tvNameV = finder.castView(view, R.id.tvNameV, "field 'tvNameV'");
    view = finder.findRequiredView(source, R.id.tvTelV, "field 'tvTelV'");
    target.tvTelV = finder.castView(view, R.id.tvTelV, "field 'tvTelV'");
    view = finder.findRequiredView(source, R.id.text_top_notice, "field 'tvTextTopNotice'");
    target.tvTextTopNotice = finder.castView(view, R.id.text_top_notice, "field 'tvTextTopNotice'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    target.mTvRemark4HaiTian = finder.castView(view, R.id.tvRemark4HaiTian, "field 'mTvRemark4HaiTian'");
    view = finder.findRequiredView(source, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    target.mLlRemark4HaiTian = finder.castView(view, R.id.llRemark4HaiTian, "field 'mLlRemark4HaiTian'");
    // btn_next is both stored in a field and given a click handler, so its description names both
    // uses.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
        // double tap reaches target.onClick once. The clicked view is passed on, and the activity
        // switches on its id.
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_approval, "field 'tvApproval'");
    target.tvApproval = finder.castView(view, R.id.tv_approval, "field 'tvApproval'");
    view = finder.findRequiredView(source, R.id.iv_more_approval, "field 'ivMoreApproval'");
    target.ivMoreApproval = finder.castView(view, R.id.iv_more_approval, "field 'ivMoreApproval'");
    view = finder.findRequiredView(source, R.id.ll_approval, "field 'llApproval' and method 'onClick'");
    target.llApproval = finder.castView(view, R.id.ll_approval, "field 'llApproval'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler_custom, "field 'recyclerCustom'");
    target.recyclerCustom = finder.castView(view, R.id.recycler_custom, "field 'recyclerCustom'");
    view = finder.findRequiredView(source, R.id.tv_single_dep_city, "field 'tvSingleDepCity'");
    target.tvSingleDepCity = finder.castView(view, R.id.tv_single_dep_city, "field 'tvSingleDepCity'");
    view = finder.findRequiredView(source, R.id.tv_single_arr_city, "field 'tvSingleArrCity'");
    target.tvSingleArrCity = finder.castView(view, R.id.tv_single_arr_city, "field 'tvSingleArrCity'");
    view = finder.findRequiredView(source, R.id.single_dep_time, "field 'singleDepTime'");
    target.singleDepTime = finder.castView(view, R.id.single_dep_time, "field 'singleDepTime'");
    view = finder.findRequiredView(source, R.id.single_price, "field 'singlePrice'");
    target.singlePrice = finder.castView(view, R.id.single_price, "field 'singlePrice'");
    // The two summary layouts go to onViewClicked rather than onClick, matching the activity's
    // second @OnClick method.
    view = finder.findRequiredView(source, R.id.single_layout, "field 'singleLayout' and method 'onViewClicked'");
    target.singleLayout = finder.castView(view, R.id.single_layout, "field 'singleLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.back_price, "field 'backPrice'");
    target.backPrice = finder.castView(view, R.id.back_price, "field 'backPrice'");
    view = finder.findRequiredView(source, R.id.goback_layout, "field 'gobackLayout' and method 'onViewClicked'");
    target.gobackLayout = finder.castView(view, R.id.goback_layout, "field 'gobackLayout'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_show_price_back, "field 'tvShowPriceBack'");
    target.tvShowPriceBack = finder.castView(view, R.id.tv_show_price_back, "field 'tvShowPriceBack'");
    // These five ids have no field. Only their listeners are attached, so the activity never holds
    // a reference to these views.
    view = finder.findRequiredView(source, R.id.addPassengerPanel, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rlContact, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_insurance, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_remark, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_cost_center, "method 'onClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind lets the parent clear its fields first. The listeners set in bind stay on the views;
   * only the target's references are dropped.
   */
  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mTvPrompt = null;
    target.mLlTicketsInfoContainer = null;
    target.mLlPassengersContainer = null;
    target.mTvInsurance = null;
    target.textRemark = null;
    target.mTvCostCenterName = null;
    target.tvNameV = null;
    target.tvTelV = null;
    target.tvTextTopNotice = null;
    target.mNestedScrollView = null;
    target.mTvRemark4HaiTian = null;
    target.mLlRemark4HaiTian = null;
    target.btnNext = null;
    target.tvApproval = null;
    target.ivMoreApproval = null;
    target.llApproval = null;
    target.recyclerCustom = null;
    target.tvSingleDepCity = null;
    target.tvSingleArrCity = null;
    target.singleDepTime = null;
    target.singlePrice = null;
    target.singleLayout = null;
    target.gobackDep = null;
    target.gobackArr = null;
    target.tvOutOrIn = null;
    target.goDate = null;
    target.backTvOutOrIn = null;
    target.backDate = null;
    target.backPrice = null;
    target.gobackLayout = null;
    target.tvShowPriceBack = null;
  }
}
