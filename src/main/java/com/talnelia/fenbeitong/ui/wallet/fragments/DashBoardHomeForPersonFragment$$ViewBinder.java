/*
 * Attaches the personal dashboard fragment's fields and click handlers to the views of its
 * inflated layout. bind looks up each view id in source, casts it to the field's declared type and
 * stores it on the target. Three of the views also get listeners that forward taps to the target's
 * single onClick method. unbind later drops the stored view references, so bind must run before
 * any field is read.
 */
package com.talnelia.fenbeitong.ui.wallet.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.github.mikephil.charting.charts.PieChart;

public class DashBoardHomeForPersonFragment$$ViewBinder<T extends DashBoardHomeForPersonFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id or a failed cast stops binding with an error naming
   * the quoted field or method instead of leaving the field null. Lookups run in order, so an
   * earlier failure leaves the later fields unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For example, the view with id frame_no_access is found under source, cast to FrameLayout and
    // stored in frameNoAccess. The same lookup-then-cast pair repeats for every stored field
    // below.
    view = finder.findRequiredView(source, R.id.frame_no_access, "field 'frameNoAccess'");
    target.frameNoAccess = finder.castView(view, R.id.frame_no_access, "field 'frameNoAccess'");
    // frame_not_login is both stored as a field and wired for clicks, so the same view reference
    // is reused for the listener.
    view = finder.findRequiredView(source, R.id.frame_not_login, "field 'frameNotLogin' and method 'onClick'");
    target.frameNotLogin = finder.castView(view, R.id.frame_not_login, "field 'frameNotLogin'");
    // The debouncing listener drops taps that follow too closely on an accepted one, so a double
    // tap cannot open the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.piechart_spend_personal, "field 'piechartSpendPersonal'");
    target.piechartSpendPersonal = finder.castView(view, R.id.piechart_spend_personal, "field 'piechartSpendPersonal'");
    view = finder.findRequiredView(source, R.id.linear_personal, "field 'linearPersonal'");
    target.linearPersonal = finder.castView(view, R.id.linear_personal, "field 'linearPersonal'");
    view = finder.findRequiredView(source, R.id.text_summary_person_amount, "field 'textSummaryPersonAmount'");
    target.textSummaryPersonAmount = finder.castView(view, R.id.text_summary_person_amount, "field 'textSummaryPersonAmount'");
    view = finder.findRequiredView(source, R.id.text_summary_person_title, "field 'textSummaryPersonTitle'");
    target.textSummaryPersonTitle = finder.castView(view, R.id.text_summary_person_title, "field 'textSummaryPersonTitle'");
    view = finder.findRequiredView(source, R.id.text_summary_person_tag, "field 'textSummaryPersonTag'");
    target.textSummaryPersonTag = finder.castView(view, R.id.text_summary_person_tag, "field 'textSummaryPersonTag'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionBar'");
    target.relActionBar = finder.castView(view, R.id.rel_actionbar, "field 'relActionBar'");
    view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
    target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarBtn'");
    target.actionbarBtn = finder.castView(view, R.id.actionbar_right, "field 'actionbarBtn'");
    view = finder.findRequiredView(source, R.id.company_spent_amount, "field 'companySpentAmount'");
    target.companySpentAmount = finder.castView(view, R.id.company_spent_amount, "field 'companySpentAmount'");
    view = finder.findRequiredView(source, R.id.tv_title_spend, "field 'tvTitleSpend'");
    target.tvTitleSpend = finder.castView(view, R.id.tv_title_spend, "field 'tvTitleSpend'");
    view = finder.findRequiredView(source, R.id.tv_tag_spent, "field 'tvTagSpentl'");
    target.tvTagSpentl = finder.castView(view, R.id.tv_tag_spent, "field 'tvTagSpentl'");
    // linear_spend_personal and actionbar_back are looked up only to attach listeners and are
    // never stored on the target. Their taps reach onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.linear_spend_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls all fifteen stored fields so the target no longer holds views of a destroyed layout.
   * Listeners stay attached to the views themselves, and the two click-only views have no field to
   * clear.
   */
  @Override
  public void unbind(T target) {
    target.frameNoAccess = null;
    target.frameNotLogin = null;
    target.swipe = null;
    target.piechartSpendPersonal = null;
    target.linearPersonal = null;
    target.textSummaryPersonAmount = null;
    target.textSummaryPersonTitle = null;
    target.textSummaryPersonTag = null;
    target.relActionBar = null;
    target.flLine = null;
    target.actionbarTitle = null;
    target.actionbarBtn = null;
    target.companySpentAmount = null;
    target.tvTitleSpend = null;
    target.tvTagSpentl = null;
  }
}
