/*
 * Copies the recycler view with id recycler from the inflated layout into the target's
 * package-visible recyclerview field on bind, and clears it on unbind. findRequiredView fails and
 * reports the quoted field description when the id is absent.
 */
package com.talnelia.fenbeitong.ui.remark;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MultiReasonActivity$$ViewBinder<T extends MultiReasonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recycler, "field 'recyclerview'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
  }
}
