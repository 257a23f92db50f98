/*
 * Connects the organization screen's layout to its fields and click handling. bind finds ten
 * views, casts each to its field's type and stores it on the target. It gives eight views a
 * debouncing click listener that forwards to the target's single onClick, which branches on the
 * view id. Three of those eight (the selected-count bar, the back button and the move-staff
 * button) get only a listener and are never stored. unbind clears the stored fields but leaves the
 * listeners on the views.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OrganizationActivity$$ViewBinder<T extends OrganizationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so removing or renaming an id in the layout breaks bind instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    // castView converts to the field's declared type; a view of another class in the layout fails
    // here with the same description.
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.recycler_title, "field 'recyclerTitle'");
    target.recyclerTitle = finder.castView(view, R.id.recycler_title, "field 'recyclerTitle'");
    view = finder.findRequiredView(source, R.id.linear_add_staff, "field 'linearAddStaff' and method 'onClick'");
    target.linearAddStaff = finder.castView(view, R.id.linear_add_staff, "field 'linearAddStaff'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_add_department, "field 'linearAddDepartment' and method 'onClick'");
    target.linearAddDepartment = finder.castView(view, R.id.linear_add_department, "field 'linearAddDepartment'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_department_setting, "field 'linearDepartmentSetting' and method 'onClick'");
    target.linearDepartmentSetting = finder.castView(view, R.id.linear_department_setting, "field 'linearDepartmentSetting'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bottom, "field 'linearBottom'");
    target.linearBottom = finder.castView(view, R.id.linear_bottom, "field 'linearBottom'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'onClick'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_selected_list, "field 'linearSelectedList'");
    target.linearSelectedList = finder.castView(view, R.id.linear_selected_list, "field 'linearSelectedList'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_count_selected, "field 'textCountSelected'");
    target.textCountSelected = finder.castView(view, R.id.text_count_selected, "field 'textCountSelected'");
    // Bound only for its click; the activity keeps no field for this view, so the description
    // names only the method.
    view = finder.findRequiredView(source, R.id.linear_count_selected, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_move_staff, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the ten fields so the activity drops its view references. The click listeners stay on
   * the views and still capture the target.
   */
  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.recyclerTitle = null;
    target.linearAddStaff = null;
    target.linearAddDepartment = null;
    target.linearDepartmentSetting = null;
    target.linearBottom = null;
    target.linearSearch = null;
    target.linearSelectedList = null;
    target.actionbarRight = null;
    target.textCountSelected = null;
  }
}
