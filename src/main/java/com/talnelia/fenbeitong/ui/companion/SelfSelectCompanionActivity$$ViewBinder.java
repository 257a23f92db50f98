/*
 * Binds SelfSelectCompanionActivity's views: bind looks up the list view and the title text view
 * as required views and assigns them to the target's fields. It also attaches debouncing click
 * listeners to the back and right action-bar buttons, and both forward to target.onClick.
 * findRequiredView fails the bind if either id is absent from the inflated layout. unbind clears
 * only the two view fields and leaves the click listeners on their views.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelfSelectCompanionActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.companion.SelfSelectCompanionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.tv_title = null;
  }
}
