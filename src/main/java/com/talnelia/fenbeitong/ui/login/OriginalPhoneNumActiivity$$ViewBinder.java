/*
 * Wires the original-phone screen. bind stores tv_contact_customer and phone_num in the activity's
 * fields, and it routes debounced clicks from tv_contact_customer and btn_send_original_phone_num
 * to onViewClicked, which tells them apart by id. The send button has a listener but no field, so
 * unbind clears only the two fields.
 */
package com.talnelia.fenbeitong.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OriginalPhoneNumActiivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.login.OriginalPhoneNumActiivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_customer, "field 'tvContactCustomer' and method 'onViewClicked'");
    target.tvContactCustomer = finder.castView(view, R.id.tv_contact_customer, "field 'tvContactCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = finder.castView(view, R.id.phone_num, "field 'tvPhoneNum'");
    // Looked up only to attach the click listener; the view is not stored on the target.
    view = finder.findRequiredView(source, R.id.btn_send_original_phone_num, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvContactCustomer = null;
    target.tvPhoneNum = null;
  }
}
