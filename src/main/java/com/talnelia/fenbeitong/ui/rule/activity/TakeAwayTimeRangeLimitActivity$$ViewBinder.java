/*
 * Wires TakeAwayTimeRangeLimitActivity to its layout. bind looks up four required views in source
 * and casts them into the activity's fields. It then gives three clickable views debouncing
 * listeners that all call onViewClicked, which tells them apart by view id. unbind nulls the four
 * fields again but leaves the click listeners on their views.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TakeAwayTimeRangeLimitActivity$$ViewBinder<T extends TakeAwayTimeRangeLimitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.et_orderLimit, "field 'etOrderLimit'");
    target.etOrderLimit = finder.castView(view, R.id.et_orderLimit, "field 'etOrderLimit'");
    view = finder.findRequiredView(source, R.id.et_frequencyLimit, "field 'etFrequencyLimit'");
    target.etFrequencyLimit = finder.castView(view, R.id.et_frequencyLimit, "field 'etFrequencyLimit'");
    view = finder.findRequiredView(source, R.id.et_accumulativeLimit, "field 'etAccumulativeLimit'");
    target.etAccumulativeLimit = finder.castView(view, R.id.et_accumulativeLimit, "field 'etAccumulativeLimit'");
    view = finder.findRequiredView(source, R.id.rv_timie_limit_list, "field 'rvTimieLimitList'");
    target.rvTimieLimitList = finder.castView(view, R.id.rv_timie_limit_list, "field 'rvTimieLimitList'");
    view = finder.findRequiredView(source, R.id.tv_reset_default, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap on a button runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_limit_time, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared here.
   */
  @Override public void unbind(T target) {
    target.etOrderLimit = null;
    target.etFrequencyLimit = null;
    target.etAccumulativeLimit = null;
    target.rvTimieLimitList = null;
  }
}
