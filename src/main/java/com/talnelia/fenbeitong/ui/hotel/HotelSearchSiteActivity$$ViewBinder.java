/*
 * Binds the views of a HotelSearchSiteActivity layout into the activity's fields and sends clicks
 * on the action bar's right button to its onClick. The activity calls bind before it uses these
 * fields. unbind clears only the two fields; the click listener stays on the view.
 */
package com.talnelia.fenbeitong.ui.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HotelSearchSiteActivity$$ViewBinder<T extends HotelSearchSiteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed id
    // fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    target.recyclerSelectedList = finder.castView(view, R.id.recycler_selected_list, "field 'recyclerSelectedList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    // The debouncing listener drops clicks that follow too quickly after one another, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerSelectedList = null;
    target.empty_view = null;
  }
}
