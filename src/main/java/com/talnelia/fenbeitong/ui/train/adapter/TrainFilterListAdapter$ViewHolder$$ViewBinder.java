/*
 * Binds the checkbox and the name text of TrainFilterListAdapter.ViewHolder by id with
 * findRequiredView, and unbind sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainFilterListAdapter$ViewHolder$$ViewBinder<T extends TrainFilterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  @Override
  public void unbind(T target) {
    target.textName = null;
    target.checkbox = null;
  }
}
