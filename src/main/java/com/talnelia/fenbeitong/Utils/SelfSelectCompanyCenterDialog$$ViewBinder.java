/*
 * Butter Knife view binder for SelfSelectCompanyCenterDialog. bind looks up the checkbox, negative
 * button and message view by id, stores them in the dialog's fields and routes clicks on the
 * negative button to the dialog's onClick. unbind clears the same three fields.
 */
package com.talnelia.fenbeitong.Utils;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelfSelectCompanyCenterDialog$$ViewBinder<T extends SelfSelectCompanyCenterDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the layout, instead of
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.checkbox_remind_costcenter, "field 'checkboxRemindCostcenter'");
    target.checkboxRemindCostcenter = finder.castView(view, R.id.checkbox_remind_costcenter, "field 'checkboxRemindCostcenter'");
    view = finder.findRequiredView(source, R.id.btn_dialog_negative, "field 'btnDialogNegative' and method 'onClick'");
    target.btnDialogNegative = finder.castView(view, R.id.btn_dialog_negative, "field 'btnDialogNegative'");
    // A debouncing listener drops clicks that come very close together, so onClick is not run
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.text_dialog_message, "field 'text_dialog_message'");
    target.text_dialog_message = finder.castView(view, R.id.text_dialog_message, "field 'text_dialog_message'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the views are no longer held after unbinding.
    target.checkboxRemindCostcenter = null;
    target.btnDialogNegative = null;
    target.text_dialog_message = null;
  }
}
