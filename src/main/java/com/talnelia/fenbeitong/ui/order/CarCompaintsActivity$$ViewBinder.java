/*
 * Binds the complaint screen's RecyclerView into the activity's compaintsRecyclerView field
 * through ButterKnife's Finder, and unbind clears that field again. No click handlers are set up
 * here.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarCompaintsActivity$$ViewBinder<T extends CarCompaintsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.compaints_recycler_view, "field 'compaintsRecyclerView'");
    target.compaintsRecyclerView = finder.castView(view, R.id.compaints_recycler_view, "field 'compaintsRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.compaintsRecyclerView = null;
  }
}
