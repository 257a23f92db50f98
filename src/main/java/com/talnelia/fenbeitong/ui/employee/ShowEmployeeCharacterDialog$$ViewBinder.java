/*
 * Sets ShowEmployeeCharacterDialog's characterRecyclerView to the view with that id, cast to
 * RecyclerView. The Finder fails if the view is missing. unbind sets the field back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ShowEmployeeCharacterDialog$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.ShowEmployeeCharacterDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.character_recyclerView, "field 'characterRecyclerView'");
    target.characterRecyclerView = (RecyclerView) finder.castView(view, R.id.character_recyclerView, "field 'characterRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.characterRecyclerView = null;
  }
}
