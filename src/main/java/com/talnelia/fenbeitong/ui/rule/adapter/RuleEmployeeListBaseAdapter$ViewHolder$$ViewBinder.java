/*
 * Binds the profile image, name and department views of a rule employee row to
 * RuleEmployeeListBaseAdapter.ViewHolder, and nulls them on unbind. Each lookup fails with the
 * quoted field description if the layout lacks that id.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class RuleEmployeeListBaseAdapter$ViewHolder$$ViewBinder<T extends RuleEmployeeListBaseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_rule_person_profile, "field 'mIvRulePersonProfile'");
    target.mIvRulePersonProfile = finder.castView(view, R.id.iv_rule_person_profile, "field 'mIvRulePersonProfile'");
    view = finder.findRequiredView(source, R.id.tv_rule_person_name, "field 'mTvRulePersonName'");
    target.mTvRulePersonName = finder.castView(view, R.id.tv_rule_person_name, "field 'mTvRulePersonName'");
    view = finder.findRequiredView(source, R.id.tv_rule_person_department, "field 'mTvRulePersonDepartment'");
    target.mTvRulePersonDepartment = finder.castView(view, R.id.tv_rule_person_department, "field 'mTvRulePersonDepartment'");
  }

  /**
   * Clearing the fields drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.mIvRulePersonProfile = null;
    target.mTvRulePersonName = null;
    target.mTvRulePersonDepartment = null;
  }
}
