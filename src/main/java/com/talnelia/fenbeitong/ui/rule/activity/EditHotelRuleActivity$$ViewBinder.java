/*
 * Connects the views of the hotel rule editing screen to the activity's fields through
 * ButterKnife, and releases them again. bind lets the parent binder attach the shared views first,
 * then looks up each view by id in the given source and casts it to the type of the matching
 * field. unbind runs the parent unbind and then clears the same fields. A click on the city-level
 * entry is routed to the activity's onClick.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditHotelRuleActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.rule.activity.EditHotelRuleActivity> extends com.talnelia.fenbeitong.ui.rule.activity.BaseEditRuleActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any of these ids, binding fails
   * with the quoted field name in the error instead of leaving a null field. The super call comes
   * first, so views owned by the base editing screen are bound before the ones for this screen.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'");
    target.mEtRuleName = finder.castView(view, R.id.et_rule_name, "field 'mEtRuleName'");
    view = finder.findRequiredView(source, R.id.tvTwoStar, "field 'mTvTwoStar'");
    target.mTvTwoStar = finder.castView(view, R.id.tvTwoStar, "field 'mTvTwoStar'");
    view = finder.findRequiredView(source, R.id.tvThreeStar, "field 'mTvThreeStar'");
    target.mTvThreeStar = finder.castView(view, R.id.tvThreeStar, "field 'mTvThreeStar'");
    view = finder.findRequiredView(source, R.id.tvFourStar, "field 'mTvFourStar'");
    target.mTvFourStar = finder.castView(view, R.id.tvFourStar, "field 'mTvFourStar'");
    view = finder.findRequiredView(source, R.id.tvFiveStar, "field 'mTvFiveStar'");
    target.mTvFiveStar = finder.castView(view, R.id.tvFiveStar, "field 'mTvFiveStar'");
    view = finder.findRequiredView(source, R.id.etLevel1CityPrice, "field 'mEtLevel1CityPrice'");
    target.mEtLevel1CityPrice = finder.castView(view, R.id.etLevel1CityPrice, "field 'mEtLevel1CityPrice'");
    view = finder.findRequiredView(source, R.id.etLevel2CityPrice, "field 'mEtLevel2CityPrice'");
    target.mEtLevel2CityPrice = finder.castView(view, R.id.etLevel2CityPrice, "field 'mEtLevel2CityPrice'");
    view = finder.findRequiredView(source, R.id.etLevel3CityPrice, "field 'mEtLevel3CityPrice'");
    target.mEtLevel3CityPrice = finder.castView(view, R.id.etLevel3CityPrice, "field 'mEtLevel3CityPrice'");
    view = finder.findRequiredView(source, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
    target.mEtLeastPreBookDay = finder.castView(view, R.id.etLeastPreBookDay, "field 'mEtLeastPreBookDay'");
    view = finder.findRequiredView(source, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
    target.mEtLargestPreBookDay = finder.castView(view, R.id.etLargestPreBookDay, "field 'mEtLargestPreBookDay'");
    view = finder.findRequiredView(source, R.id.tv_standard, "field 'tv_standard'");
    target.tv_standard = finder.castView(view, R.id.tv_standard, "field 'tv_standard'");
    view = finder.findRequiredView(source, R.id.tv_senior, "field 'tv_senior'");
    target.tv_senior = finder.castView(view, R.id.tv_senior, "field 'tv_senior'");
    view = finder.findRequiredView(source, R.id.ll_senior_msg, "field 'll_senior_msg'");
    target.ll_senior_msg = finder.castView(view, R.id.ll_senior_msg, "field 'll_senior_msg'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    // The city-level entry is looked up only to attach a listener and is not stored in a field.
    // The debouncing listener drops a repeat click that comes before it re-enables, then forwards
    // the click to the activity's onClick.
    view = finder.findRequiredView(source, R.id.tvSetCityLevel, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind, after the parent has cleared its own, so the activity
   * stops holding these views once unbound. The click listener on the city-level entry stays
   * attached to its view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mEtRuleName = null;
    target.mTvTwoStar = null;
    target.mTvThreeStar = null;
    target.mTvFourStar = null;
    target.mTvFiveStar = null;
    target.mEtLevel1CityPrice = null;
    target.mEtLevel2CityPrice = null;
    target.mEtLevel3CityPrice = null;
    target.mEtLeastPreBookDay = null;
    target.mEtLargestPreBookDay = null;
    target.tv_standard = null;
    target.tv_senior = null;
    target.ll_senior_msg = null;
    target.ll_type = null;
  }
}
