/*
 * Assigns a CommunicatorViewHolder's name and telephone views from its row by id, failing if
 * either is missing or of another type. unbind sets both fields back to null.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CommunicatorViewHolder$$ViewBinder<T extends CommunicatorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tvTel, "field 'tvTel'");
  }

  /**
   * Mirrors bind, clearing both fields.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTel = null;
  }
}
