/*
 * Looks up the rank screen's list and two header text views in the given source and stores them in
 * the activity's fields, then clears those same fields on unbind.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class DashboardViewRankActivity$$ViewBinder<T extends DashboardViewRankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and carries a description naming the field, so a layout lacking any of
   * the three ids fails at bind time with that field named; castView then converts the found view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_rank, "field 'recyclerRank'");
    target.recyclerRank = finder.castView(view, R.id.recycler_rank, "field 'recyclerRank'");
    view = finder.findRequiredView(source, R.id.text_header1, "field 'textHeader1'");
    target.textHeader1 = finder.castView(view, R.id.text_header1, "field 'textHeader1'");
    view = finder.findRequiredView(source, R.id.text_header2, "field 'textHeader2'");
    target.textHeader2 = finder.castView(view, R.id.text_header2, "field 'textHeader2'");
  }

  /**
   * After this the activity no longer holds the three views.
   */
  @Override public void unbind(T target) {
    target.recyclerRank = null;
    target.textHeader1 = null;
    target.textHeader2 = null;
  }
}
