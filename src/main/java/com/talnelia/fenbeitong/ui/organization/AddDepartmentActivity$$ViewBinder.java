/*
 * Connects AddDepartmentActivity's view fields to views looked up by id in its inflated layout. It
 * also routes clicks on the parent-department label and on the action-bar right button to the
 * activity's onClick. bind must run after the content view is set, and unbind clears the fields
 * again.
 */
package com.talnelia.fenbeitong.ui.organization;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AddDepartmentActivity$$ViewBinder<T extends AddDepartmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each required lookup throws instead of returning null
    // when the id is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.text_department_name, "field 'textDepartmentName' and method 'onClick'");
    target.textDepartmentName = finder.castView(view, R.id.text_department_name, "field 'textDepartmentName'");
    // The listener is debounced, so a quick second tap is dropped before it reaches onClick, for
    // instance a double submit.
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
  }

  @Override
  public void unbind(T target) {
    target.relActionbar = null;
    target.textDepartmentName = null;
    target.editDepartmentName = null;
    target.actionbarRight = null;
  }
}
