/*
 * Looks up each view of ModifyPwdActivity's layout by id and stores it in the matching field of
 * the target. It also routes confirm-button clicks to the target's onClick. bind must run before
 * the activity touches any of these fields, and unbind clears them again.
 */
package com.talnelia.fenbeitong.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, rather than leaving the field
    // null. The quoted text names the member in that error message.
    view = finder.findRequiredView(source, R.id.edit_pwd_origin, "field 'editPwdOrigin'");
    target.editPwdOrigin = finder.castView(view, R.id.edit_pwd_origin, "field 'editPwdOrigin'");
    view = finder.findRequiredView(source, R.id.linear_pwd_origin, "field 'linearPwdOrigin'");
    target.linearPwdOrigin = finder.castView(view, R.id.linear_pwd_origin, "field 'linearPwdOrigin'");
    view = finder.findRequiredView(source, R.id.edit_pwd_new, "field 'editPwdNew'");
    target.editPwdNew = finder.castView(view, R.id.edit_pwd_new, "field 'editPwdNew'");
    view = finder.findRequiredView(source, R.id.linear_pwd_new, "field 'linearPwdNew'");
    target.linearPwdNew = finder.castView(view, R.id.linear_pwd_new, "field 'linearPwdNew'");
    view = finder.findRequiredView(source, R.id.edit_pwd_new2, "field 'editPwdNew2'");
    target.editPwdNew2 = finder.castView(view, R.id.edit_pwd_new2, "field 'editPwdNew2'");
    view = finder.findRequiredView(source, R.id.linear_pwd_new2, "field 'linearPwdNew2'");
    target.linearPwdNew2 = finder.castView(view, R.id.linear_pwd_new2, "field 'linearPwdNew2'");
    // The description names both the field and the method because this one view fills btnConfirm
    // and also carries the click handler.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // The debouncing listener fires once and ignores further clicks until the main thread resets
    // it, so a fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are nulled here, and the click listener set in bind stays attached to the
   * button.
   */
  @Override public void unbind(T target) {
    target.editPwdOrigin = null;
    target.linearPwdOrigin = null;
    target.editPwdNew = null;
    target.linearPwdNew = null;
    target.editPwdNew2 = null;
    target.linearPwdNew2 = null;
    target.btnConfirm = null;
  }
}
