/*
 * Binds and releases the two views of a CheckableItemViewHolder: bind finds ivCheck and tvItemName
 * by id, failing if either is absent or of the wrong type.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CheckableItemViewHolder$$ViewBinder<T extends CheckableItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tvItemName, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tvItemName, "field 'tvItemName'");
  }

  /**
   * Clears the same two fields that bind set, dropping the references to the row views.
   */
  @Override public void unbind(T target) {
    target.ivCheck = null;
    target.tvItemName = null;
  }
}
