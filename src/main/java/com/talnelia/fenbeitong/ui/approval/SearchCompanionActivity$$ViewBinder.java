/*
 * Wires SearchCompanionActivity's views. bind looks up the keyword box, the result list and the
 * empty-result panel by id and stores them in the activity's fields. It then attaches a debouncing
 * click listener to the back button that forwards to the activity's onClick. unbind clears the
 * same three fields but leaves the click listener in place.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SearchCompanionActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.SearchCompanionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, so each of these ids
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.edit_keyword, "field 'mEtKeyword'");
    target.mEtKeyword = finder.castView(view, R.id.edit_keyword, "field 'mEtKeyword'");
    view = finder.findRequiredView(source, R.id.ListView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ListView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'");
    target.llSearchEmpty = finder.castView(view, R.id.ll_search_empty, "field 'llSearchEmpty'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtKeyword = null;
    target.mListView = null;
    target.llSearchEmpty = null;
  }
}
