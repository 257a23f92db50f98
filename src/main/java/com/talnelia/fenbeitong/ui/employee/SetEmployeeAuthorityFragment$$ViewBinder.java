/*
 * Binds the fragment's RecyclerView field to the view with id recycler_travel inside the given
 * source, and clears that field again on unbind.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SetEmployeeAuthorityFragment$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.SetEmployeeAuthorityFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes the lookup fail with this field description instead of returning null.
    view = finder.findRequiredView(source, R.id.recycler_travel, "field 'recyclerTravel'");
    target.recyclerTravel = finder.castView(view, R.id.recycler_travel, "field 'recyclerTravel'");
  }

  @Override public void unbind(T target) {
    target.recyclerTravel = null;
  }
}
