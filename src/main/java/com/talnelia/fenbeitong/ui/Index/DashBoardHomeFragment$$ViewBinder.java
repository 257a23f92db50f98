/*
 * Connects a DashBoardHomeFragment to the views of its inflated layout and later releases them.
 * bind looks up each view by resource id in source through the Finder, casts it to the type of the
 * matching fragment field and stores it there. For the clickable ids it also installs a debouncing
 * listener that forwards the click to the fragment's single onClick, which tells the sources apart
 * by view id. unbind clears every field that bind assigned, and those fields stay null until bind
 * runs again.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.github.mikephil.charting.charts.PieChart;

/**
 * The binder lives in the fragment's package because it writes the fragment's package-private
 * fields directly and calls its public onClick, with no reflection.
 */
public class DashBoardHomeFragment$$ViewBinder<T extends DashBoardHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with an exception that carries the quoted description, instead of leaving a field null. In
   * this program the fragment passes its inflated root view as source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its own lookup,
    // so reordering these statements would put a listener on the wrong view.
    View view;
    // The quoted description strings only feed error messages; they do not affect which view is
    // found.
    view = finder.findRequiredView(source, R.id.frame_no_access, "field 'frameNoAccess'");
    target.frameNoAccess = finder.castView(view, R.id.frame_no_access, "field 'frameNoAccess'");
    // This view is both stored and clickable, and the description names both roles so a failure
    // shows which binding needed it.
    view = finder.findRequiredView(source, R.id.frame_not_login, "field 'frameNotLogin' and method 'onClick'");
    target.frameNotLogin = finder.castView(view, R.id.frame_not_login, "field 'frameNotLogin'");
    // DebouncingOnClickListener ignores clicks on any debounced view until a runnable it posts to
    // the view's queue re-enables them. A fast double tap therefore starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollContent is bound here so the fragment can attach its scroll listener to it in
    // initView.
    view = finder.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.scrollContent = finder.castView(view, R.id.scroll_content, "field 'scrollContent'");
    view = finder.findRequiredView(source, R.id.spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe_refresh_layout_dashboard, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.recycler_save_report_company, "field 'recyclerSaveReportCompany'");
    target.recyclerSaveReportCompany = finder.castView(view, R.id.recycler_save_report_company, "field 'recyclerSaveReportCompany'");
    view = finder.findRequiredView(source, R.id.piechart_spend_company, "field 'piechartSpendCompany'");
    target.piechartSpendCompany = finder.castView(view, R.id.piechart_spend_company, "field 'piechartSpendCompany'");
    // The field name does not follow the id here (chart_limit_company into piechartLimitCompany),
    // so search by id when tracing this chart.
    view = finder.findRequiredView(source, R.id.chart_limit_company, "field 'piechartLimitCompany'");
    target.piechartLimitCompany = finder.castView(view, R.id.chart_limit_company, "field 'piechartLimitCompany'");
    view = finder.findRequiredView(source, R.id.linear_company, "field 'linearCompany'");
    target.linearCompany = finder.castView(view, R.id.linear_company, "field 'linearCompany'");
    view = finder.findRequiredView(source, R.id.recycler_personal, "field 'recyclerPersonal'");
    target.recyclerPersonal = finder.castView(view, R.id.recycler_personal, "field 'recyclerPersonal'");
    view = finder.findRequiredView(source, R.id.piechart_spend_personal, "field 'piechartSpendPersonal'");
    target.piechartSpendPersonal = finder.castView(view, R.id.piechart_spend_personal, "field 'piechartSpendPersonal'");
    view = finder.findRequiredView(source, R.id.linear_personal, "field 'linearPersonal'");
    target.linearPersonal = finder.castView(view, R.id.linear_personal, "field 'linearPersonal'");
    view = finder.findRequiredView(source, R.id.text_summary_amount, "field 'textSummaryAmount'");
    target.textSummaryAmount = finder.castView(view, R.id.text_summary_amount, "field 'textSummaryAmount'");
    view = finder.findRequiredView(source, R.id.text_summary_title, "field 'textSummaryTitle'");
    target.textSummaryTitle = finder.castView(view, R.id.text_summary_title, "field 'textSummaryTitle'");
    view = finder.findRequiredView(source, R.id.text_summary_tag, "field 'textSummaryTag'");
    target.textSummaryTag = finder.castView(view, R.id.text_summary_tag, "field 'textSummaryTag'");
    view = finder.findRequiredView(source, R.id.text_bill_title, "field 'textBillTitle'");
    target.textBillTitle = finder.castView(view, R.id.text_bill_title, "field 'textBillTitle'");
    view = finder.findRequiredView(source, R.id.text_bill_amount, "field 'textBillAmount'");
    target.textBillAmount = finder.castView(view, R.id.text_bill_amount, "field 'textBillAmount'");
    view = finder.findRequiredView(source, R.id.text_bill_lastday, "field 'textBillLastday'");
    target.textBillLastday = finder.castView(view, R.id.text_bill_lastday, "field 'textBillLastday'");
    view = finder.findRequiredView(source, R.id.img_bill_question, "field 'imgBillQuestion'");
    target.imgBillQuestion = finder.castView(view, R.id.img_bill_question, "field 'imgBillQuestion'");
    view = finder.findRequiredView(source, R.id.text_bill_state_tag, "field 'textBillStateTag'");
    target.textBillStateTag = finder.castView(view, R.id.text_bill_state_tag, "field 'textBillStateTag'");
    view = finder.findRequiredView(source, R.id.text_limit_temp, "field 'textLimitTemp'");
    target.textLimitTemp = finder.castView(view, R.id.text_limit_temp, "field 'textLimitTemp'");
    view = finder.findRequiredView(source, R.id.text_summary_person_amount, "field 'textSummaryPersonAmount'");
    target.textSummaryPersonAmount = finder.castView(view, R.id.text_summary_person_amount, "field 'textSummaryPersonAmount'");
    view = finder.findRequiredView(source, R.id.text_summary_person_title, "field 'textSummaryPersonTitle'");
    target.textSummaryPersonTitle = finder.castView(view, R.id.text_summary_person_title, "field 'textSummaryPersonTitle'");
    view = finder.findRequiredView(source, R.id.text_summary_person_tag, "field 'textSummaryPersonTag'");
    target.textSummaryPersonTag = finder.castView(view, R.id.text_summary_person_tag, "field 'textSummaryPersonTag'");
    view = finder.findRequiredView(source, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    target.textCooperationMode = finder.castView(view, R.id.text_cooperation_mode, "field 'textCooperationMode'");
    view = finder.findRequiredView(source, R.id.linear_recharge, "field 'linearRecharge'");
    target.linearRecharge = finder.castView(view, R.id.linear_recharge, "field 'linearRecharge'");
    view = finder.findRequiredView(source, R.id.text_recharge_balance, "field 'textRechargeBalance'");
    target.textRechargeBalance = finder.castView(view, R.id.text_recharge_balance, "field 'textRechargeBalance'");
    view = finder.findRequiredView(source, R.id.fl_bill_empty, "field 'flBillEmpty'");
    target.flBillEmpty = finder.castView(view, R.id.fl_bill_empty, "field 'flBillEmpty'");
    view = finder.findRequiredView(source, R.id.fl_action_bar, "field 'flActionBar'");
    target.flActionBar = finder.castView(view, R.id.fl_action_bar, "field 'flActionBar'");
    // rel_actionbar is the action bar the fragment makes visible in initView, while fl_action_bar
    // above is the one it hides.
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionBar'");
    target.relActionBar = finder.castView(view, R.id.rel_actionbar, "field 'relActionBar'");
    view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
    target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
    // This detail link is both a field, so initView can hide or show it per report mode, and a
    // click source for the company save report screen.
    view = finder.findRequiredView(source, R.id.linear_detail_save_report_company, "field 'linarDetailSaveReportCompany' and method 'onClick'");
    target.linarDetailSaveReportCompany = finder.castView(view, R.id.linear_detail_save_report_company, "field 'linarDetailSaveReportCompany'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The personal counterpart of the link above; it is hidden in the personal-only mode but keeps
    // its listener.
    view = finder.findRequiredView(source, R.id.linear_detail_save_report_person, "field 'linear_detail_save_report_person' and method 'onClick'");
    target.linear_detail_save_report_person = finder.castView(view, R.id.linear_detail_save_report_person, "field 'linear_detail_save_report_person'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    // actionbar_right is bound as a Button, so the layout must declare that id with a Button or
    // subclass, or castView fails.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarBtn'");
    target.actionbarBtn = finder.castView(view, R.id.actionbar_right, "field 'actionbarBtn'");
    // company_spent_amount is written only by the fragment's company info request, which runs in
    // the personal-only mode.
    view = finder.findRequiredView(source, R.id.company_spent_amount, "field 'companySpentAmount'");
    target.companySpentAmount = finder.castView(view, R.id.company_spent_amount, "field 'companySpentAmount'");
    // This and the next three ids are only click sources: no field holds them, so the fragment
    // cannot change them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_spend_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_bill_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_spend_personal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // actionbar_back lets the fragment finish its hosting activity through the same onClick
    // switch.
    view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each stored view so the fragment stops referencing views of a destroyed layout.
   * Listeners stay attached to the views themselves. Fragment code that touches these fields
   * before the next bind dereferences null.
   */
  @Override
  public void unbind(T target) {
    target.frameNoAccess = null;
    target.frameNotLogin = null;
    target.scrollContent = null;
    target.spinner = null;
    target.imgArrow = null;
    target.swipe = null;
    target.recyclerSaveReportCompany = null;
    target.piechartSpendCompany = null;
    target.piechartLimitCompany = null;
    target.linearCompany = null;
    target.recyclerPersonal = null;
    target.piechartSpendPersonal = null;
    target.linearPersonal = null;
    target.textSummaryAmount = null;
    target.textSummaryTitle = null;
    target.textSummaryTag = null;
    target.textBillTitle = null;
    target.textBillAmount = null;
    target.textBillLastday = null;
    target.imgBillQuestion = null;
    target.textBillStateTag = null;
    target.textLimitTemp = null;
    target.textSummaryPersonAmount = null;
    target.textSummaryPersonTitle = null;
    target.textSummaryPersonTag = null;
    target.textCooperationMode = null;
    target.linearRecharge = null;
    target.textRechargeBalance = null;
    target.flBillEmpty = null;
    target.flActionBar = null;
    target.relActionBar = null;
    target.flLine = null;
    target.linarDetailSaveReportCompany = null;
    target.linear_detail_save_report_person = null;
    target.actionbarTitle = null;
    target.actionbarBtn = null;
    target.companySpentAmount = null;
  }
}
