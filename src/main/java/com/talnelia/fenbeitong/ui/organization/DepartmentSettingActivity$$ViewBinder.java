/*
 * Connects DepartmentSettingActivity's seven view fields to views looked up by id in the inflated
 * layout. Clicks on four of them (manager label, parent label, action-bar right button, delete
 * button) go to the activity's single onClick, which tells them apart by view id. unbind nulls all
 * seven fields.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DepartmentSettingActivity$$ViewBinder<T extends DepartmentSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a missing id throws instead of leaving a field null, and the
    // layout must contain all seven views.
    View view;
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.text_charge_name, "field 'textChargeName' and method 'onClick'");
    target.textChargeName = finder.castView(view, R.id.text_charge_name, "field 'textChargeName'");
    // Debounced, so taps in rapid succession do not open the manager picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_department_name, "field 'textDepartmentName' and method 'onClick'");
    target.textDepartmentName = finder.castView(view, R.id.text_department_name, "field 'textDepartmentName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_department_name, "field 'editDepartmentName'");
    target.editDepartmentName = finder.castView(view, R.id.edit_department_name, "field 'editDepartmentName'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    // Debouncing applies here too, where a double tap would otherwise open the confirmation dialog
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The parent-department row gets no listener. It is bound only so the activity can hide it for
    // the root department.
    view = finder.findRequiredView(source, R.id.ll_department_name, "field 'llDepartmentName'");
    target.llDepartmentName = finder.castView(view, R.id.ll_department_name, "field 'llDepartmentName'");
  }

  @Override
  public void unbind(T target) {
    target.relActionbar = null;
    target.textChargeName = null;
    target.textDepartmentName = null;
    target.editDepartmentName = null;
    target.actionbarRight = null;
    target.btnDelete = null;
    target.llDepartmentName = null;
  }
}
