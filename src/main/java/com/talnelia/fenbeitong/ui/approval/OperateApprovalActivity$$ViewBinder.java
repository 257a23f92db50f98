/*
 * Wires OperateApprovalActivity's action bar, reason field and swipe-refresh layout. bind finds
 * each required view by id and casts it into the target field. Only the right action-bar button
 * gets a click listener, which calls the no-argument onViewClicked. unbind clears all seven
 * fields. The activity binds right after setContentView, so every id must exist in that layout or
 * the lookup fails.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OperateApprovalActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.OperateApprovalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_x, "field 'actionbarX'");
    target.actionbarX = finder.castView(view, R.id.actionbar_x, "field 'actionbarX'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    // A second tap that arrives while the first is still being debounced is dropped before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.etReason, "field 'etReason'");
    target.etReason = finder.castView(view, R.id.etReason, "field 'etReason'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  /**
   * Only the fields are cleared; the listener on actionbarRight stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarX = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.etReason = null;
    target.swipeRefreshLayout = null;
  }
}
