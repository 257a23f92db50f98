/*
 * Binds NewMallClassifyActivity's two lists through ButterKnife. Clicks on the back button and
 * keyword box go to onViewClicked(View), which tells them apart by id. The two clickable views are
 * only looked up, not stored, so unbind clears only listviewLeft and listviewRight.
 */
package com.talnelia.fenbeitong.ui.newmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class NewMallClassifyActivity$$ViewBinder<T extends NewMallClassifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_left, "field 'listviewLeft'");
    target.listviewLeft = finder.castView(view, R.id.listview_left, "field 'listviewLeft'");
    // The view is cast to the field's RecyclerView type, so the layout must declare a RecyclerView
    // under this id or binding fails.
    view = finder.findRequiredView(source, R.id.listview_right, "field 'listviewRight'");
    target.listviewRight = finder.castView(view, R.id.listview_right, "field 'listviewRight'");
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_keyword, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listviewLeft = null;
    target.listviewRight = null;
  }
}
