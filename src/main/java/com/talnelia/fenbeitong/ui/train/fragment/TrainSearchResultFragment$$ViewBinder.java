/*
 * Binds the four views of the search result layout into TrainSearchResultFragment's fields and
 * clears them again. bind looks up each id in source and casts it to the field's type, failing
 * with the quoted field name if the view is absent. unbind sets every one of those fields back to
 * null.
 */
package com.talnelia.fenbeitong.ui.train.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainSearchResultFragment$$ViewBinder<T extends TrainSearchResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'");
    target.swipeContainer = finder.castView(view, R.id.swipe_container, "field 'swipeContainer'");
    view = finder.findRequiredView(source, R.id.emptyview_tip, "field 'emptyviewTip'");
    target.emptyviewTip = finder.castView(view, R.id.emptyview_tip, "field 'emptyviewTip'");
    view = finder.findRequiredView(source, R.id.loaddingImg, "field 'loaddingImg'");
    target.loaddingImg = finder.castView(view, R.id.loaddingImg, "field 'loaddingImg'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView; after it the fields are
   * null, so delayed callbacks in the fragment must check them before use.
   */
  @Override public void unbind(T target) {
    target.swipeContainer = null;
    target.emptyviewTip = null;
    target.loaddingImg = null;
    target.listView = null;
  }
}
