/*
 * Binds the required RecyclerView list_view into the target's listView, failing with the quoted
 * field description if it is absent. Unbind nulls the field.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarTIpsActivity$$ViewBinder<T extends CarTIpsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (RecyclerView) finder.castView(view, R.id.list_view, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
