/*
 * Finds the list and the swipe-refresh views of the target activity by resource id, casts them
 * into its fields in bind, and nulls those fields in unbind.
 */
package com.talnelia.fenbeitong.ui.bemore;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class BemoreCategoryActivity$$ViewBinder<T extends BemoreCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is absent from
    // source.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.swipeRefreshLayout = null;
  }
}
