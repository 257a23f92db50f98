/*
 * Wires SelectInsuranceActivity's views. bind looks up the required RecyclerView and stores it in
 * mRecycler, and sends back-button clicks through a debouncing listener to target.onClick; unbind
 * only clears mRecycler.
 */
package com.talnelia.fenbeitong.ui.insurance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectInsuranceActivity$$ViewBinder<T extends SelectInsuranceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'");
    target.mRecycler = finder.castView(view, R.id.recycler, "field 'mRecycler'");
    // The back button gets a listener but is not kept in a field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mRecycler = null;

  }

}
