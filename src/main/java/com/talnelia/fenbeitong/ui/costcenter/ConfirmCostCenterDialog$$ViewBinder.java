/*
 * Connects the confirm dialog's message text, remind toggle and two buttons to its fields, and
 * routes the toggle and both buttons to its single onClick. bind must run before the dialog reads
 * any of these fields; unbind clears the four references, while the click listeners stay attached
 * to the views.
 */
package com.talnelia.fenbeitong.ui.costcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ConfirmCostCenterDialog$$ViewBinder<T extends ConfirmCostCenterDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_dialog_message, "field 'textDialogMessage'");
    target.textDialogMessage = finder.castView(view, R.id.text_dialog_message, "field 'textDialogMessage'");
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.checkbox_remind_costcenter, "field 'checkboxRemindCostcenter' and method 'onClick'");
    // castView checks the view against the field type, here ImageView, and fails if the layout
    // declares an incompatible widget.
    target.checkboxRemindCostcenter = finder.castView(view, R.id.checkbox_remind_costcenter, "field 'checkboxRemindCostcenter'");
    // The debounced listener drops a second tap that arrives before the first is handled, so a
    // quick double tap on a button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dialog_positive, "field 'btnDialogPositive' and method 'onClick'");
    target.btnDialogPositive = finder.castView(view, R.id.btn_dialog_positive, "field 'btnDialogPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dialog_negative, "field 'btnDialogNegative' and method 'onClick'");
    target.btnDialogNegative = finder.castView(view, R.id.btn_dialog_negative, "field 'btnDialogNegative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.textDialogMessage = null;
    target.checkboxRemindCostcenter = null;
    target.btnDialogPositive = null;
    target.btnDialogNegative = null;
  }
}
