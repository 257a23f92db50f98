/*
 * Looks up a RightOptionViewHolder's check icon and name text by id, failing on a missing or
 * mistyped view. unbind sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class RightOptionViewHolder$$ViewBinder<T extends RightOptionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'ivCheck'");
    target.ivCheck = finder.castView(view, R.id.ivCheck, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivCheck = null;
    target.tvName = null;
  }
}
