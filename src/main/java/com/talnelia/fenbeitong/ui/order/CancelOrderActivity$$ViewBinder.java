/*
 * Wires the cancel-order screen's views into the activity's fields and sends taps on the submit
 * view to the activity's onClick. Each view is looked up by resource id through ButterKnife's
 * Finder. bind must run before the activity touches these fields, and unbind sets them back to
 * null.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CancelOrderActivity$$ViewBinder<T extends CancelOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // renamed id shows up when the screen opens rather than later.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The listener goes on the same view just stored in tvSubmit, so the field and the click
    // handler share one lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.etTel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.etTel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.lv_cancleReason, "field 'lvCancleReason'");
    target.lvCancleReason = finder.castView(view, R.id.lv_cancleReason, "field 'lvCancleReason'");
    view = finder.findRequiredView(source, R.id.pb_save_progress, "field 'pbSaveProgress'");
    target.pbSaveProgress = finder.castView(view, R.id.pb_save_progress, "field 'pbSaveProgress'");
  }

  @Override public void unbind(T target) {
    target.tvSubmit = null;
    target.etTel = null;
    target.lvCancleReason = null;
    target.pbSaveProgress = null;
  }
}
