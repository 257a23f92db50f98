/*
 * Fills an AppliedBaseAdapter.ViewHolder from a row view. bind looks up each required view by id
 * in the source, casts it to the field's type and stores it on the target. unbind sets the same
 * three fields back to null, so the holder no longer references the row's views.
 */
package com.talnelia.fenbeitong.ui.budget.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AppliedBaseAdapter$ViewHolder$$ViewBinder<T extends AppliedBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field when the layout lacks the id, so a
    // row layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.iv_rule_person_profile, "field 'mIvRulePersonProfile'");
    target.mIvRulePersonProfile = finder.castView(view, R.id.iv_rule_person_profile, "field 'mIvRulePersonProfile'");
    view = finder.findRequiredView(source, R.id.tv_rule_person_name, "field 'mTvRulePersonName'");
    target.mTvRulePersonName = finder.castView(view, R.id.tv_rule_person_name, "field 'mTvRulePersonName'");
    view = finder.findRequiredView(source, R.id.tv_rule_person_department, "field 'mTvRulePersonDepartment'");
    target.mTvRulePersonDepartment = finder.castView(view, R.id.tv_rule_person_department, "field 'mTvRulePersonDepartment'");
  }

  @Override
  public void unbind(T target) {
    target.mIvRulePersonProfile = null;
    target.mTvRulePersonName = null;
    target.mTvRulePersonDepartment = null;
  }
}
