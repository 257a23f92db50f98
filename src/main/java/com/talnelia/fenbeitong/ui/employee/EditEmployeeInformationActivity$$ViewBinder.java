/*
 * Binds the action-bar buttons, tab indicator, view pager, progress bar and shadow overlay of the
 * edit-employee screen to the activity's fields by id, with no click listeners; unbind sets all
 * six fields back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import com.talnelia.fenbeitong.R;

public class EditEmployeeInformationActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.EditEmployeeInformationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if its id is missing from the bound layout.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.indicator_employee, "field 'indicatorEmployee'");
    target.indicatorEmployee = finder.castView(view, R.id.indicator_employee, "field 'indicatorEmployee'");
    view = finder.findRequiredView(source, R.id.viewpager_employee, "field 'viewpagerEmployee'");
    target.viewpagerEmployee = finder.castView(view, R.id.viewpager_employee, "field 'viewpagerEmployee'");
    view = finder.findRequiredView(source, R.id.pbar_request, "field 'pbarRequest'");
    target.pbarRequest = finder.castView(view, R.id.pbar_request, "field 'pbarRequest'");
    // The shadow is stored as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'mShadowView'");
    target.mShadowView = view;
  }

  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarRight = null;
    target.indicatorEmployee = null;
    target.viewpagerEmployee = null;
    target.pbarRequest = null;
    target.mShadowView = null;
  }
}
