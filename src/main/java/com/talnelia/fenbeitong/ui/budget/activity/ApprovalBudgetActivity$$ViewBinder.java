/*
 * Butter Knife binder for the approval budget screen. It finds the RecyclerView by id in the
 * source, assigns it to the activity's recyclerview field, and sets that reference to null on
 * unbind.
 */
package com.talnelia.fenbeitong.ui.budget.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ApprovalBudgetActivity$$ViewBinder<T extends ApprovalBudgetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
  }
}
