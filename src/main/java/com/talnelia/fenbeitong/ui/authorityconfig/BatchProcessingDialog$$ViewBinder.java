/*
 * Connects BatchProcessingDialog to its layout. bind looks up the two batch buttons by id, stores
 * them in the dialog's fields and sends both buttons' clicks to the dialog's single onClick.
 * unbind clears those fields again.
 */
package com.talnelia.fenbeitong.ui.authorityconfig;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BatchProcessingDialog$$ViewBinder<T extends BatchProcessingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description goes into the exception findRequiredView throws when the layout lacks
    // this id.
    view = finder.findRequiredView(source, R.id.tv_batch_modify, "field 'tvBatchModify' and method 'onClick'");
    target.tvBatchModify = finder.castView(view, R.id.tv_batch_modify, "field 'tvBatchModify'");
    // The debouncing listener ignores a second tap that arrives before its posted re-enable runs,
    // so one quick double press reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_batch_add, "field 'tvBatchAdd' and method 'onClick'");
    target.tvBatchAdd = finder.castView(view, R.id.tv_batch_add, "field 'tvBatchAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvBatchModify = null;
    target.tvBatchAdd = null;
  }
}
