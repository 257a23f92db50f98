/*
 * Binds UserInfoCompanyActivity's five view fields by id. Clicks on the user name, the company
 * name and the logout button are routed to target.onClick through debouncing listeners. unbind
 * nulls all five fields, and the listeners stay attached to the views.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class UserInfoCompanyActivity$$ViewBinder<T extends UserInfoCompanyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string appears in the failure raised when an id is missing, so the layout
    // must contain every view bound here.
    view = finder.findRequiredView(source, R.id.text_user_name, "field 'textUserName' and method 'onClick'");
    target.textUserName = finder.castView(view, R.id.text_user_name, "field 'textUserName'");
    // The debouncing listener drops rapid repeat taps, so the handler sees one click per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_com_name, "field 'textComName' and method 'onClick'");
    target.textComName = finder.castView(view, R.id.text_com_name, "field 'textComName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textPhone = finder.castView(finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'"), R.id.text_phone, "field 'textPhone'");
    // The view with id tv_department is stored in the field named department.
    target.department = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'department'"), R.id.tv_department, "field 'department'");
    view = finder.findRequiredView(source, R.id.btn_logout_company, "field 'btnLogoutCompany' and method 'onClick'");
    target.btnLogoutCompany = finder.castView(view, R.id.btn_logout_company, "field 'btnLogoutCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; no listener is removed.
    target.textUserName = null;
    target.textComName = null;
    target.textPhone = null;
    target.department = null;
    target.btnLogoutCompany = null;
  }
}
