/*
 * Connects each view field of a CandidateViewHolder to its view in a row and releases those views
 * again. bind looks up twelve views by resource id through the ButterKnife Finder and assigns
 * them. unbind sets the same twelve fields to null. The quoted strings such as "field 'mTvName'"
 * are the descriptions the Finder reports when a view cannot be found or cast.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CandidateViewHolder$$ViewBinder<T extends CandidateViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup first requires the id to exist under source and then casts the view to the field's
   * declared type. A layout that lacks any of these ids, or has one on a view of another type,
   * therefore fails here instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view local is reused for every lookup and only carries each result from findRequiredView
    // to castView.
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.iv_profile, "field 'mIvProfile'");
    target.mIvProfile = finder.castView(view, R.id.iv_profile, "field 'mIvProfile'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvTagEmployee, "field 'mTvTagEmployee'");
    target.mTvTagEmployee = finder.castView(view, R.id.tvTagEmployee, "field 'mTvTagEmployee'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.tv_desc, "field 'mTvDesc'");
    view = finder.findRequiredView(source, R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'");
    target.mTvTagFromOrganization = finder.castView(view, R.id.tvTagFromOrganization, "field 'mTvTagFromOrganization'");
    view = finder.findRequiredView(source, R.id.ll_arrow, "field 'mLlArrow'");
    target.mLlArrow = finder.castView(view, R.id.ll_arrow, "field 'mLlArrow'");
    view = finder.findRequiredView(source, R.id.tv_card_type, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.tv_card_type, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tv_card_num, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
    target.mLlLackOfIDCardHintPanel = finder.castView(view, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
    view = finder.findRequiredView(source, R.id.llIDCardPanel, "field 'mLlIDCardPanel'");
    target.mLlIDCardPanel = finder.castView(view, R.id.llIDCardPanel, "field 'mLlIDCardPanel'");
    view = finder.findRequiredView(source, R.id.tv_passed_verification, "field 'tvPassedVerification'");
    target.tvPassedVerification = finder.castView(view, R.id.tv_passed_verification, "field 'tvPassedVerification'");
  }

  /**
   * Mirrors bind one for one so the holder no longer keeps the row's views reachable; a field
   * added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.mIvCheckbox = null;
    target.mIvProfile = null;
    target.mTvName = null;
    target.mTvTagEmployee = null;
    target.mTvDesc = null;
    target.mTvTagFromOrganization = null;
    target.mLlArrow = null;
    target.mTvCardType = null;
    target.mTvCardNum = null;
    target.mLlLackOfIDCardHintPanel = null;
    target.mLlIDCardPanel = null;
    target.tvPassedVerification = null;
  }
}
