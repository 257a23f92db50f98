/*
 * Generated ButterKnife binder for SelectRoleAdapter.ViewHolder: bind finds the required
 * tvApprovalRoleName view in the row, failing with that field named if it is absent, and casts it
 * to TextView, and unbind clears the field.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SelectRoleAdapter$ViewHolder$$ViewBinder<T extends SelectRoleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvApprovalRoleName, "field 'tvApprovalRoleName'");
    target.tvApprovalRoleName = finder.castView(view, R.id.tvApprovalRoleName, "field 'tvApprovalRoleName'");
  }

  @Override public void unbind(T target) {
    target.tvApprovalRoleName = null;
  }
}
