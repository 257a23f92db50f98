/*
 * Binds the `recycler` field of `OrganizationListFragment` to the view with id `recycler` when the
 * fragment's layout is bound. Unbinding sets that field back to null.
 */
package com.talnelia.fenbeitong.ui.organization.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class OrganizationListFragment$$ViewBinder<T extends OrganizationListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails if the layout has no view with this id, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
