/*
 * Wires the activity's layout views into its fields and routes taps to its onClick. bind looks up
 * each required view by id in source and casts it into the matching field. For five ids it also
 * attaches a DebouncingOnClickListener that forwards the tap to target.onClick. unbind clears the
 * five fields that bind set.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class PrivateSelectCompanionActivity$$ViewBinder<T extends PrivateSelectCompanionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description text if the id is not in the inflated
    // layout, so every id here must exist in it.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tvAllRecentUse, "field 'mTvAllRecentUse' and method 'onClick'");
    target.mTvAllRecentUse = finder.castView(view, R.id.tvAllRecentUse, "field 'mTvAllRecentUse'");
    // The debouncing listener drops rapid repeat taps before they reach the activity, which
    // filters again with ClickUtil.isRealClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNonEmployee, "field 'mTvNonEmployee'");
    target.mTvNonEmployee = finder.castView(view, R.id.tvNonEmployee, "field 'mTvNonEmployee'");
    view = finder.findRequiredView(source, R.id.recent_layout, "field 'recent_layout'");
    target.recent_layout = finder.castView(view, R.id.recent_layout, "field 'recent_layout'");
    view = finder.findRequiredView(source, R.id.tv_add_private, "field 'tvAddPrivate' and method 'onClick'");
    target.tvAddPrivate = finder.castView(view, R.id.tv_add_private, "field 'tvAddPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button and the two source rows have no field, so only a click listener is attached
    // to them.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llFromEmployee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llFromNonEmployee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mTvAllRecentUse = null;
    target.mTvNonEmployee = null;
    target.recent_layout = null;
    target.tvAddPrivate = null;
  }

}
