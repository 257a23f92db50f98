/*
 * Binds ReportNotifySettingActivity to its layout. The two report switches, the shadow and the
 * progress bar are looked up by id and stored in the activity's fields. The back and done buttons
 * only get debounced listeners that forward to onClick, and unbind clears the four stored fields.
 */
package com.talnelia.fenbeitong.ui.singleconfig;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ReportNotifySettingActivity$$ViewBinder<T extends ReportNotifySettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its description string if the id is missing from the layout.
    target.switchWeeklyReport = finder.castView((View) finder.findRequiredView(source, R.id.switch_weekly_report, "field 'switchWeeklyReport'"), R.id.switch_weekly_report, "field 'switchWeeklyReport'");
    target.switchMonthlyReport = finder.castView((View) finder.findRequiredView(source, R.id.switch_monthly_report, "field 'switchMonthlyReport'"), R.id.switch_monthly_report, "field 'switchMonthlyReport'");
    target.mViewShadow = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mPbarRequest = finder.castView((View) finder.findRequiredView(source, R.id.pbar_request, "field 'mPbarRequest'"), R.id.pbar_request, "field 'mPbarRequest'");
    // These two ids are needed only for click handling, so no field is stored for them and unbind
    // has nothing to clear.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.switchWeeklyReport = null;
    target.switchMonthlyReport = null;
    target.mViewShadow = null;
    target.mPbarRequest = null;
  }
}
