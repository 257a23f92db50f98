/*
 * Wires the edit screen's widgets for ButterKnife. bind looks up each required view id in the
 * source, casts it to the target field's type and stores it. Clicks on the tips row and the
 * add-duration view go through a debouncing listener into the target's onClick. unbind clears
 * every stored field so the activity no longer holds its views, but it leaves the click listeners
 * attached to those views.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by CarRuleEditActivity so this class can write that activity's package-private
 * fields directly instead of using reflection.
 */
public class CarRuleEditActivity$$ViewBinder<T extends CarRuleEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view in turn and is reassigned before every cast, so each
    // field receives the view found for its own id.
    View view;
    // findRequiredView throws when the id is missing from the source, so a layout without any of
    // these views fails at bind time instead of leaving a null field. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'");
    // castView casts to the declared field type and reports a wrong widget type using the same
    // field description.
    target.mEtRuleName = finder.castView(view, R.id.et_rule_name, "field 'mEtRuleName'");
    view = finder.findRequiredView(source, R.id.tv_car_use_period_left_tab, "field 'mTvCarUsePeriodLeftTab'");
    target.mTvCarUsePeriodLeftTab = finder.castView(view, R.id.tv_car_use_period_left_tab, "field 'mTvCarUsePeriodLeftTab'");
    view = finder.findRequiredView(source, R.id.tv_car_use_period_right_tab, "field 'mTvCarUsePeriodRightTab'");
    target.mTvCarUsePeriodRightTab = finder.castView(view, R.id.tv_car_use_period_right_tab, "field 'mTvCarUsePeriodRightTab'");
    view = finder.findRequiredView(source, R.id.ll_car_usable_period_chb_container, "field 'mLlCarUsablePeriodChbContainer'");
    target.mLlCarUsablePeriodChbContainer = finder.castView(view, R.id.ll_car_usable_period_chb_container, "field 'mLlCarUsablePeriodChbContainer'");
    view = finder.findRequiredView(source, R.id.ll_car_usable_period_panel, "field 'mLlCarUsablePeriodPanel'");
    target.mLlCarUsablePeriodPanel = finder.castView(view, R.id.ll_car_usable_period_panel, "field 'mLlCarUsablePeriodPanel'");
    view = finder.findRequiredView(source, R.id.tv_car_get_on_position, "field 'mTvCarGetOnPosition'");
    target.mTvCarGetOnPosition = finder.castView(view, R.id.tv_car_get_on_position, "field 'mTvCarGetOnPosition'");
    view = finder.findRequiredView(source, R.id.ll_car_usable_type_container, "field 'mLlCarUsableTypeContainer'");
    target.mLlCarUsableTypeContainer = finder.castView(view, R.id.ll_car_usable_type_container, "field 'mLlCarUsableTypeContainer'");
    view = finder.findRequiredView(source, R.id.pbar_car_usable_type, "field 'mPbarCarUsableType'");
    target.mPbarCarUsableType = finder.castView(view, R.id.pbar_car_usable_type, "field 'mPbarCarUsableType'");
    view = finder.findRequiredView(source, R.id.tv_car_usable_type_failure, "field 'mTvCarUsableTypeFailure'");
    target.mTvCarUsableTypeFailure = finder.castView(view, R.id.tv_car_usable_type_failure, "field 'mTvCarUsableTypeFailure'");
    view = finder.findRequiredView(source, R.id.fl_car_usable_type_pbar_container, "field 'mFlCarUsableTypePbarContainer'");
    target.mFlCarUsableTypePbarContainer = finder.castView(view, R.id.fl_car_usable_type_pbar_container, "field 'mFlCarUsableTypePbarContainer'");
    view = finder.findRequiredView(source, R.id.fl_car_usable_type_panel, "field 'mFlCarUsableTypePanel'");
    target.mFlCarUsableTypePanel = finder.castView(view, R.id.fl_car_usable_type_panel, "field 'mFlCarUsableTypePanel'");
    view = finder.findRequiredView(source, R.id.et_car_single_amount, "field 'mEtCarSingleAmount'");
    target.mEtCarSingleAmount = finder.castView(view, R.id.et_car_single_amount, "field 'mEtCarSingleAmount'");
    view = finder.findRequiredView(source, R.id.et_car_single_day_price, "field 'mEtCarSingleDayPrice'");
    target.mEtCarSingleDayPrice = finder.castView(view, R.id.et_car_single_day_price, "field 'mEtCarSingleDayPrice'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.swt_pick_up, "field 'mSwtCarPickUp'");
    target.mSwtCarPickUp = finder.castView(view, R.id.swt_pick_up, "field 'mSwtCarPickUp'");
    view = finder.findRequiredView(source, R.id.rvCarLocation, "field 'mRvCarLocation'");
    target.mRvCarLocation = finder.castView(view, R.id.rvCarLocation, "field 'mRvCarLocation'");
    view = finder.findRequiredView(source, R.id.tv_car_get_position_tips, "field 'mTvCarGetOnPositionTips'");
    target.mTvCarGetOnPositionTips = finder.castView(view, R.id.tv_car_get_position_tips, "field 'mTvCarGetOnPositionTips'");
    view = finder.findRequiredView(source, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
    target.mRvTakeOffPeriod = finder.castView(view, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
    view = finder.findRequiredView(source, R.id.tvTakeOffHint, "field 'tvTakeOffHint'");
    target.tvTakeOffHint = finder.castView(view, R.id.tvTakeOffHint, "field 'tvTakeOffHint'");
    view = finder.findRequiredView(source, R.id.sc_allow_same_city, "field 'scAllowSameCity'");
    target.scAllowSameCity = finder.castView(view, R.id.sc_allow_same_city, "field 'scAllowSameCity'");
    view = finder.findRequiredView(source, R.id.sc_allow_called_other, "field 'scAllowCalledOther'");
    target.scAllowCalledOther = finder.castView(view, R.id.sc_allow_called_other, "field 'scAllowCalledOther'");
    // This id feeds both a field and a click handler, so the description mentions both, and the
    // view found here is the one that gets the listener below.
    view = finder.findRequiredView(source, R.id.ll_car_tips, "field 'llCarTips' and method 'onClick'");
    target.llCarTips = finder.castView(view, R.id.ll_car_tips, "field 'llCarTips'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both click targets share the activity's single onClick, which tells them apart by view
        // id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_tips, "field 'tvCarTips'");
    target.tvCarTips = finder.castView(view, R.id.tv_car_tips, "field 'tvCarTips'");
    // tvAddDuration has a click handler but no field, so it is not stored on the target and unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvAddDuration, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order they were bound. After this the activity must not touch them,
    // because any access would throw a NullPointerException.
    target.mEtRuleName = null;
    target.mTvCarUsePeriodLeftTab = null;
    target.mTvCarUsePeriodRightTab = null;
    target.mLlCarUsablePeriodChbContainer = null;
    target.mLlCarUsablePeriodPanel = null;
    target.mTvCarGetOnPosition = null;
    target.mLlCarUsableTypeContainer = null;
    target.mPbarCarUsableType = null;
    target.mTvCarUsableTypeFailure = null;
    target.mFlCarUsableTypePbarContainer = null;
    target.mFlCarUsableTypePanel = null;
    target.mEtCarSingleAmount = null;
    target.mEtCarSingleDayPrice = null;
    target.mNestedScrollView = null;
    target.mSwtCarPickUp = null;
    target.mRvCarLocation = null;
    target.mTvCarGetOnPositionTips = null;
    target.mRvTakeOffPeriod = null;
    target.tvTakeOffHint = null;
    target.scAllowSameCity = null;
    target.scAllowCalledOther = null;
    target.llCarTips = null;
    target.tvCarTips = null;
  }
}
