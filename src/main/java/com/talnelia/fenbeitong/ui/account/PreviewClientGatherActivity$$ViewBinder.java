/*
 * Looks up the three text fields of PreviewClientGatherActivity by id and wires its two buttons to
 * their handlers. The buttons are never stored in fields.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PreviewClientGatherActivity$$ViewBinder<T extends PreviewClientGatherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing from the layout, so a bound field is never left
    // null.
    view = finder.findRequiredView(source, R.id.edit_company_name, "field 'editCompanyName'");
    target.editCompanyName = finder.castView(view, R.id.edit_company_name, "field 'editCompanyName'");
    view = finder.findRequiredView(source, R.id.edit_contact_name, "field 'editContactName'");
    target.editContactName = finder.castView(view, R.id.edit_contact_name, "field 'editContactName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    // The description mentions only the method, because this button has no field in the activity.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onBtnCommitClicked'");
    // Debouncing ignores repeat taps until the main thread resets it, so one burst of taps submits
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBtnCommitClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ne_commit, "method 'onBtnNeCommitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onBtnNeCommitClicked();
      }
    });
  }

  /**
   * Only the three fields are nulled, and the button listeners stay attached.
   */
  @Override public void unbind(T target) {
    target.editCompanyName = null;
    target.editContactName = null;
    target.editPhone = null;
  }
}
