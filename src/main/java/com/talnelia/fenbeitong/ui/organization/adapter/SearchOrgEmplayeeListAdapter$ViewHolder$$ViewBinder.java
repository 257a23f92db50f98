/*
 * Connects the five fields of the employee search row holder to views in its layout by resource
 * id, for use when the holder calls ButterKnife.bind.
 */
package com.talnelia.fenbeitong.ui.organization.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SearchOrgEmplayeeListAdapter$ViewHolder$$ViewBinder<T extends SearchOrgEmplayeeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails when its id is missing from the layout. castView gives the field's
   * declared view type, and the quoted text names the field in the failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected_org, "field 'ivSelectedOrg'");
    target.ivSelectedOrg = finder.castView(view, R.id.iv_selected_org, "field 'ivSelectedOrg'");
    view = finder.findRequiredView(source, R.id.img_department, "field 'imgDepartment'");
    target.imgDepartment = finder.castView(view, R.id.img_department, "field 'imgDepartment'");
    view = finder.findRequiredView(source, R.id.text_staff_name, "field 'textStaffName'");
    target.textStaffName = finder.castView(view, R.id.text_staff_name, "field 'textStaffName'");
    view = finder.findRequiredView(source, R.id.text_department_name, "field 'textDepartmentName'");
    target.textDepartmentName = finder.castView(view, R.id.text_department_name, "field 'textDepartmentName'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_content, "field 'flContent'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row views.
   */
  @Override public void unbind(T target) {
    target.ivSelectedOrg = null;
    target.imgDepartment = null;
    target.textStaffName = null;
    target.textDepartmentName = null;
    target.flContent = null;
  }
}
