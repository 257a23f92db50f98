/*
 * Connects a SelectedProjectActivity's action-bar and list views to their layout ids through the
 * Finder. It also sends taps on the back and right buttons to the single onViewClicked method,
 * which tells the two apart by view id. unbind sets all five view fields to null.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectedProjectActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.budget.activity.SelectedProjectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, because this id carries a view binding
    // and a click binding.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
    target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
    // Taps are debounced, so a rapid double tap on back calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // The right button shares the same handler as back. onViewClicked branches on the view id.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
    target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
    view = finder.findRequiredView(source, R.id.recycler_selected_project, "field 'recyclerSelectedProject'");
    target.recyclerSelectedProject = finder.castView(view, R.id.recycler_selected_project, "field 'recyclerSelectedProject'");
  }

  /**
   * The listeners set in bind stay attached to their views. Only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.actionbarBack = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.relActionbar = null;
    target.recyclerSelectedProject = null;
  }
}
