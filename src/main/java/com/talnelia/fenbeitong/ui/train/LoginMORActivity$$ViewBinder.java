/*
 * Binds the ten views of the 12306 login screen into the activity's fields by id, and sends taps
 * on the login row and the sign-out text to the activity's onClick. Every lookup is required, so
 * the layout that source holds must contain all of these ids or binding fails at the first one
 * that is missing. unbind clears the same ten fields.
 */
package com.talnelia.fenbeitong.ui.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class LoginMORActivity$$ViewBinder<T extends LoginMORActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The two input fields get no listener here, because the activity attaches its own
    // TextWatchers to them after binding.
    view = finder.findRequiredView(source, R.id.edit_phone_login, "field 'editPhoneLogin'");
    target.editPhoneLogin = finder.castView(view, R.id.edit_phone_login, "field 'editPhoneLogin'");
    view = finder.findRequiredView(source, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
    target.editAuthcodeLogin = finder.castView(view, R.id.edit_authcode_login, "field 'editAuthcodeLogin'");
    // The description names both the field and the method, because this view is also wired to
    // onClick below.
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onClick'");
    target.llLogin = finder.castView(view, R.id.ll_login, "field 'llLogin'");
    // Debouncing keeps a fast double tap on the login row from starting two login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // textLogin is the label inside the login row, and the activity swaps its text while a request
    // is running.
    view = finder.findRequiredView(source, R.id.text_login, "field 'textLogin'");
    target.textLogin = finder.castView(view, R.id.text_login, "field 'textLogin'");
    view = finder.findRequiredView(source, R.id.ll_login_more, "field 'llLoginMore'");
    target.llLoginMore = finder.castView(view, R.id.ll_login_more, "field 'llLoginMore'");
    view = finder.findRequiredView(source, R.id.tv_current_account, "field 'tvCurrentAccount'");
    target.tvCurrentAccount = finder.castView(view, R.id.tv_current_account, "field 'tvCurrentAccount'");
    // The sign-out text shares the same onClick as the login row, and the activity tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.tv_sing_out, "field 'tvSingOut' and method 'onClick'");
    target.tvSingOut = finder.castView(view, R.id.tv_sing_out, "field 'tvSingOut'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_train_current_account, "field 'llTrainCurrentAccount'");
    target.llTrainCurrentAccount = finder.castView(view, R.id.ll_train_current_account, "field 'llTrainCurrentAccount'");
    // Only the recycler view is bound here; the activity sets its layout manager and adapter
    // later, and only when saved accounts exist.
    view = finder.findRequiredView(source, R.id.recycler_already_exist_account, "field 'recyclerAlreadyExistAccount'");
    target.recyclerAlreadyExistAccount = finder.castView(view, R.id.recycler_already_exist_account, "field 'recyclerAlreadyExistAccount'");
    view = finder.findRequiredView(source, R.id.ll_account_list, "field 'llAccountList'");
    target.llAccountList = finder.castView(view, R.id.ll_account_list, "field 'llAccountList'");
  }

  /**
   * Clearing every bound field releases the views, so any field access after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.editPhoneLogin = null;
    target.editAuthcodeLogin = null;
    target.llLogin = null;
    target.textLogin = null;
    target.llLoginMore = null;
    target.tvCurrentAccount = null;
    target.tvSingOut = null;
    target.llTrainCurrentAccount = null;
    target.recyclerAlreadyExistAccount = null;
    target.llAccountList = null;
  }
}
