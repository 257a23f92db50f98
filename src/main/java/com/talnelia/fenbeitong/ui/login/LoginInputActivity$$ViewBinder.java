/*
 * Connects LoginInputActivity's layout to its fields. bind looks up each of 19 view ids in source
 * through the Finder, casts each view to its field's type and stores it on target. It also puts a
 * debounced click listener on 8 of those views, and each listener forwards to
 * target.onViewClicked. unbind clears the same 19 fields. Every lookup is required, so bind must
 * run after the layout has been set, and the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Typed to T so the binder also serves subclasses of the activity. It writes the activity's
 * package-private fields directly, so it has to stay in the same package.
 */
public class LoginInputActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.login.LoginInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is found, cast into its field and, for
    // clickable ids, given its listener before the next lookup overwrites the local.
    View view;
    // The description string is only the text of the error raised when the id is missing from the
    // layout. Renaming a field needs a matching change here for that message to stay accurate.
    view = finder.findRequiredView(source, R.id.skip, "field 'skip' and method 'onViewClicked'");
    target.skip = finder.castView(view, R.id.skip, "field 'skip'");
    // The debounced listener collapses rapid repeated taps, which helps keep a double tap on a
    // button from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, and onViewClicked tells the views apart
        // by getId().
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_actionbar_back, "field 'llActionbarBack'");
    target.llActionbarBack = finder.castView(view, R.id.ll_actionbar_back, "field 'llActionbarBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.edit_phone_num, "field 'editPhoneNum'");
    target.editPhoneNum = finder.castView(view, R.id.edit_phone_num, "field 'editPhoneNum'");
    view = finder.findRequiredView(source, R.id.clear_phone_num, "field 'clearPhoneNum' and method 'onViewClicked'");
    target.clearPhoneNum = finder.castView(view, R.id.clear_phone_num, "field 'clearPhoneNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input_phone_num, "field 'llInputPhoneNum'");
    target.llInputPhoneNum = finder.castView(view, R.id.ll_input_phone_num, "field 'llInputPhoneNum'");
    view = finder.findRequiredView(source, R.id.phone_line, "field 'phoneLine'");
    // phone_line and pwd_line are declared as plain View, so the found view is assigned without a
    // cast.
    target.phoneLine = view;
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.clear_pwd, "field 'clearPwd' and method 'onViewClicked'");
    target.clearPwd = finder.castView(view, R.id.clear_pwd, "field 'clearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.show_pwd, "field 'showPwd' and method 'onViewClicked'");
    target.showPwd = finder.castView(view, R.id.show_pwd, "field 'showPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_input_pwd, "field 'llInputPwd'");
    target.llInputPwd = finder.castView(view, R.id.ll_input_pwd, "field 'llInputPwd'");
    view = finder.findRequiredView(source, R.id.pwd_line, "field 'pwdLine'");
    target.pwdLine = view;
    view = finder.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.service_agreement, "field 'serviceAgreement' and method 'onViewClicked'");
    target.serviceAgreement = finder.castView(view, R.id.service_agreement, "field 'serviceAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agreement, "field 'llAgreement'");
    target.llAgreement = finder.castView(view, R.id.ll_agreement, "field 'llAgreement'");
    view = finder.findRequiredView(source, R.id.back_arrow, "field 'backArrow' and method 'onViewClicked'");
    target.backArrow = finder.castView(view, R.id.back_arrow, "field 'backArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_replace_phone, "field 'tvReplacePhone'");
    target.tvReplacePhone = finder.castView(view, R.id.tv_replace_phone, "field 'tvReplacePhone'");
    // The description strings mirror the field names exactly, including this field's underscore
    // name.
    view = finder.findRequiredView(source, R.id.ll_cancel_fix, "field 'll_cancel_fix' and method 'onViewClicked'");
    target.ll_cancel_fix = finder.castView(view, R.id.ll_cancel_fix, "field 'll_cancel_fix'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bottom_desc, "field 'tvBottomDesc'");
    target.tvBottomDesc = finder.castView(view, R.id.tv_bottom_desc, "field 'tvBottomDesc'");
  }

  /**
   * Clears the 19 fields set in bind. The click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.skip = null;
    target.llActionbarBack = null;
    target.title = null;
    target.editPhoneNum = null;
    target.clearPhoneNum = null;
    target.llInputPhoneNum = null;
    target.phoneLine = null;
    target.editPwd = null;
    target.clearPwd = null;
    target.showPwd = null;
    target.llInputPwd = null;
    target.pwdLine = null;
    target.next = null;
    target.serviceAgreement = null;
    target.llAgreement = null;
    target.backArrow = null;
    target.tvReplacePhone = null;
    target.ll_cancel_fix = null;
    target.tvBottomDesc = null;
  }
}
