/*
 * Connects SaveReportDetailActivity to its layout. bind finds the report recycler view and the
 * amount, title and tag text views by id in source, casting each into the matching field and
 * throwing if any id is missing. unbind sets those four fields back to null.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.talnelia.fenbeitong.R;

public class SaveReportDetailActivity$$ViewBinder<T extends SaveReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_save_report_company, "field 'recyclerSaveReportCompany'");
    target.recyclerSaveReportCompany = finder.castView(view, R.id.recycler_save_report_company, "field 'recyclerSaveReportCompany'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_tag, "field 'textTag'");
    target.textTag = finder.castView(view, R.id.text_tag, "field 'textTag'");
  }

  /**
   * The swipe refresh layout is not bound here; the activity sets it up by id through
   * initSwipeRefreshLayout.
   */
  @Override public void unbind(T target) {
    target.recyclerSaveReportCompany = null;
    target.textAmount = null;
    target.textTitle = null;
    target.textTag = null;
  }
}
