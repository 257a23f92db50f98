/*
 * Connects the spend-analysis activity's views to its fields and click handler. bind looks up each
 * view by id in the source and casts it into the matching target field. It also routes clicks from
 * the top-right label and the save-report row to the activity's onClick. unbind clears every field
 * that bind set.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SpendAnalyzeCompanyActivity$$ViewBinder<T extends SpendAnalyzeCompanyActivity>
    implements ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the field when the id is absent from the
   * source, so the layout must contain all nine field views and the save-report row.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_date, "field 'spinnerDate'");
    target.spinnerDate = finder.castView(view, R.id.spinner_date, "field 'spinnerDate'");
    view = finder.findRequiredView(source, R.id.spinner_object, "field 'spinnerObject'");
    target.spinnerObject = finder.castView(view, R.id.spinner_object, "field 'spinnerObject'");
    view = finder.findRequiredView(source, R.id.piechart, "field 'piechart'");
    target.piechart = finder.castView(view, R.id.piechart, "field 'piechart'");
    view = finder.findRequiredView(source, R.id.recycler_category, "field 'recyclerCategory'");
    target.recyclerCategory = finder.castView(view, R.id.recycler_category, "field 'recyclerCategory'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_amount, "field 'textAmount'");
    target.textAmount = finder.castView(view, R.id.text_amount, "field 'textAmount'");
    view = finder.findRequiredView(source, R.id.recycler_long_top, "field 'recyclerLongTop'");
    target.recyclerLongTop = finder.castView(view, R.id.recycler_long_top, "field 'recyclerLongTop'");
    // This view is used twice: cast into tv_right and given the click handler, so its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    // ButterKnife's debouncing listener drops repeated clicks that come before it resets, so a
    // fast double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    // Only a click handler is bound here, with no field, which is why unbind has nothing to clear
    // for this view.
    view = finder.findRequiredView(source, R.id.linear_detail_save_report_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the same nine fields bind filled, so the activity stops holding views after unbinding;
   * the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.spinnerDate = null;
    target.spinnerObject = null;
    target.piechart = null;
    target.recyclerCategory = null;
    target.textTitle = null;
    target.textAmount = null;
    target.recyclerLongTop = null;
    target.tv_right = null;
    target.tv_save = null;
  }
}
