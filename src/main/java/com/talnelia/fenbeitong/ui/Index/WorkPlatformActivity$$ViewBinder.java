/*
 * Binds WorkPlatformActivity's fields to views in its layout and wires click listeners onto a set
 * of views, all routed to the activity's single onClick handler. bind runs once per binding and
 * walks a fixed list of resource ids, looking each one up through the finder. Some ids are stored
 * in fields, some only receive a listener, and some get both. unbind later clears the stored
 * fields so the activity no longer points at those views. The field names and the handler name
 * here must match the @Bind fields and the @OnClick method declared in WorkPlatformActivity.
 */
package com.talnelia.fenbeitong.ui.Index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded to WorkPlatformActivity so that bind and unbind can write the activity's fields
 * directly. Those fields have no access modifier, so this only compiles because the binder sits in
 * the same package.
 */
public class WorkPlatformActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.Index.WorkPlatformActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how views are found inside source. Lookups run in the order written, and
   * the first required id that cannot be found stops the binding. Fields assigned before that
   * point keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView overwrites it before it is cast,
    // stored or given a listener.
    View view;
    // The quoted text is only a description that ButterKnife puts into its error message when the
    // id is missing or has the wrong type. It does not affect a successful bind.
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    // The description names both the field and the method because this id is declared in the field
    // list and in the @OnClick id list of the activity.
    view = finder.findRequiredView(source, R.id.iv_company_next, "field 'ivCompanyNext' and method 'onClick'");
    target.ivCompanyNext = finder.castView(view, R.id.iv_company_next, "field 'ivCompanyNext'");
    // The listener is attached to the same view that was just stored in ivCompanyNext.
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // Every listener in this method forwards to the same target.onClick. That method tells
          // the sources apart only by v.getId(), so a new clickable id also needs a case there to
          // do anything beyond super.onClick.
          target.onClick(p0);
        }
      });
    // The id tv_go2company_info is stored in the field tvCompanyInfo. Its clicks land in the same
    // onClick case as iv_company_next.
    view = finder.findRequiredView(source, R.id.tv_go2company_info, "field 'tvCompanyInfo' and method 'onClick'");
    target.tvCompanyInfo = finder.castView(view, R.id.tv_go2company_info, "field 'tvCompanyInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // From here on, the ids listed only as fields are stored without a listener. The activity
    // reads them when it fills in the workbench response.
    view = finder.findRequiredView(source, R.id.iv_company_mode_icon, "field 'ivCompanyModeIcon'");
    target.ivCompanyModeIcon = finder.castView(view, R.id.iv_company_mode_icon, "field 'ivCompanyModeIcon'");
    view = finder.findRequiredView(source, R.id.tv_company_mode, "field 'tvCompanyMode'");
    target.tvCompanyMode = finder.castView(view, R.id.tv_company_mode, "field 'tvCompanyMode'");
    view = finder.findRequiredView(source, R.id.tv_available_left, "field 'tvAvailableLeft'");
    target.tvAvailableLeft = finder.castView(view, R.id.tv_available_left, "field 'tvAvailableLeft'");
    view = finder.findRequiredView(source, R.id.tv_available_right, "field 'tvAvailableRight'");
    target.tvAvailableRight = finder.castView(view, R.id.tv_available_right, "field 'tvAvailableRight'");
    // castView narrows to the field's declared type, here ProgressBar. A view of another type
    // under this id makes binding fail rather than assigning a wrong object.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.text_bill_title, "field 'textBillTitle'");
    target.textBillTitle = finder.castView(view, R.id.text_bill_title, "field 'textBillTitle'");
    view = finder.findRequiredView(source, R.id.iv_bill_state_tag, "field 'ivBillStateTag'");
    target.ivBillStateTag = finder.castView(view, R.id.iv_bill_state_tag, "field 'ivBillStateTag'");
    view = finder.findRequiredView(source, R.id.tv_bill_left, "field 'tvBillLeft'");
    target.tvBillLeft = finder.castView(view, R.id.tv_bill_left, "field 'tvBillLeft'");
    view = finder.findRequiredView(source, R.id.tv_bill_right, "field 'tvBillRight'");
    target.tvBillRight = finder.castView(view, R.id.tv_bill_right, "field 'tvBillRight'");
    view = finder.findRequiredView(source, R.id.text_bill_date, "field 'textBillDate'");
    target.textBillDate = finder.castView(view, R.id.text_bill_date, "field 'textBillDate'");
    view = finder.findRequiredView(source, R.id.include_work_tools, "field 'includeWorkTools'");
    target.includeWorkTools = finder.castView(view, R.id.include_work_tools, "field 'includeWorkTools'");
    view = finder.findRequiredView(source, R.id.include_work_order, "field 'includeWorkOrder'");
    target.includeWorkOrder = finder.castView(view, R.id.include_work_order, "field 'includeWorkOrder'");
    // ll_analysis_info is both stored and clickable. onClick handles it in the same case as
    // linear_analysis_info, which is bound further down with a listener only.
    view = finder.findRequiredView(source, R.id.ll_analysis_info, "field 'llAnalysisInfo' and method 'onClick'");
    target.llAnalysisInfo = finder.castView(view, R.id.ll_analysis_info, "field 'llAnalysisInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_use_available, "field 'tvUseAvailable'");
    target.tvUseAvailable = finder.castView(view, R.id.tv_use_available, "field 'tvUseAvailable'");
    view = finder.findRequiredView(source, R.id.rl_bill_info_top, "field 'rlBillInfoTop'");
    target.rlBillInfoTop = finder.castView(view, R.id.rl_bill_info_top, "field 'rlBillInfoTop'");
    view = finder.findRequiredView(source, R.id.fl_bill_empty, "field 'flBillEmpty'");
    target.flBillEmpty = finder.castView(view, R.id.fl_bill_empty, "field 'flBillEmpty'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.ll_available_info, "field 'llAvailableInfo'");
    target.llAvailableInfo = finder.castView(view, R.id.ll_available_info, "field 'llAvailableInfo'");
    view = finder.findRequiredView(source, R.id.ll_parent_bill_info, "field 'llParentBillInfo'");
    target.llParentBillInfo = finder.castView(view, R.id.ll_parent_bill_info, "field 'llParentBillInfo'");
    view = finder.findRequiredView(source, R.id.img_bill_question, "field 'imgBillQuestion'");
    target.imgBillQuestion = finder.castView(view, R.id.img_bill_question, "field 'imgBillQuestion'");
    view = finder.findRequiredView(source, R.id.ll_parent_bill_info_line, "field 'llParentBillInfoLine'");
    // Fields declared as plain View need no narrowing, so the found view is assigned as it is,
    // without castView.
    target.llParentBillInfoLine = view;
    view = finder.findRequiredView(source, R.id.view_company_order_line, "field 'viewCompanyOrderLine'");
    target.viewCompanyOrderLine = view;
    view = finder.findRequiredView(source, R.id.ll_analysis_info_line, "field 'llAnalysisInfoLine'");
    target.llAnalysisInfoLine = view;
    view = finder.findRequiredView(source, R.id.view_organ_line, "field 'viewOrganLine'");
    target.viewOrganLine = view;
    // rl_compay_info is stored and given a listener, but onClick has no case for this id. A tap on
    // it therefore only reaches super.onClick.
    view = finder.findRequiredView(source, R.id.rl_compay_info, "field 'rl_compay_info' and method 'onClick'");
    target.rl_compay_info = finder.castView(view, R.id.rl_compay_info, "field 'rl_compay_info'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // tvAvailableTitle is the view whose text the activity switches between its two labels
    // depending on the company's cooperation mode.
    view = finder.findRequiredView(source, R.id.tv_available_title, "field 'tvAvailableTitle'");
    target.tvAvailableTitle = finder.castView(view, R.id.tv_available_title, "field 'tvAvailableTitle'");
    view = finder.findRequiredView(source, R.id.ll_available_ues, "field 'llAvailableUes'");
    target.llAvailableUes = finder.castView(view, R.id.ll_available_ues, "field 'llAvailableUes'");
    view = finder.findRequiredView(source, R.id.iv_unnormal_approval, "field 'ivUnnormalApproval'");
    target.ivUnnormalApproval = finder.castView(view, R.id.iv_unnormal_approval, "field 'ivUnnormalApproval'");
    view = finder.findRequiredView(source, R.id.view_budget_line, "field 'viewBudgetLine'");
    target.viewBudgetLine = view;
    // linear_budget is stored so the activity can hide or show it, and clicks on it open the
    // budget schedule screen.
    view = finder.findRequiredView(source, R.id.linear_budget, "field 'linearBudget' and method 'onClick'");
    target.linearBudget = finder.castView(view, R.id.linear_budget, "field 'linearBudget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_yellow, "field 'ivYellow'");
    target.ivYellow = finder.castView(view, R.id.iv_yellow, "field 'ivYellow'");
    view = finder.findRequiredView(source, R.id.iv_blue, "field 'ivBlue'");
    target.ivBlue = finder.castView(view, R.id.iv_blue, "field 'ivBlue'");
    // iv_fbq_detail is stored and clickable. A tap makes onClick open a one-button explanation
    // dialog instead of starting a screen.
    view = finder.findRequiredView(source, R.id.iv_fbq_detail, "field 'ivFbqDetail' and method 'onClick'");
    target.ivFbqDetail = finder.castView(view, R.id.iv_fbq_detail, "field 'ivFbqDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_available_fbq_left, "field 'tvAvailableFbqLeft'");
    target.tvAvailableFbqLeft = finder.castView(view, R.id.tv_available_fbq_left, "field 'tvAvailableFbqLeft'");
    view = finder.findRequiredView(source, R.id.tv_available_fbq_right, "field 'tvAvailableFbqRight'");
    target.tvAvailableFbqRight = finder.castView(view, R.id.tv_available_fbq_right, "field 'tvAvailableFbqRight'");
    view = finder.findRequiredView(source, R.id.ll_avaliable_fbq, "field 'llAvaliableFbq'");
    target.llAvaliableFbq = finder.castView(view, R.id.ll_avaliable_fbq, "field 'llAvaliableFbq'");
    view = finder.findRequiredView(source, R.id.fl_line_vertical, "field 'flLineVertical'");
    target.flLineVertical = finder.castView(view, R.id.fl_line_vertical, "field 'flLineVertical'");
    view = finder.findRequiredView(source, R.id.tv_save_left, "field 'tvSaveLeft'");
    target.tvSaveLeft = finder.castView(view, R.id.tv_save_left, "field 'tvSaveLeft'");
    view = finder.findRequiredView(source, R.id.tv_save_right, "field 'tvSaveRight'");
    target.tvSaveRight = finder.castView(view, R.id.tv_save_right, "field 'tvSaveRight'");
    // From here to the end of bind, the ids get only a listener and are not kept in any field.
    // unbind therefore has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.linear_analysis_info, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // linear_bill_info opens the bill screen with the activity's billType. That value is only
    // updated after a workbench response has been bound.
    view = finder.findRequiredView(source, R.id.linear_bill_info, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The order rows from here on each open their own order list screen, all handled in onClick by
    // id.
    view = finder.findRequiredView(source, R.id.linear_airline_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_hotel_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_car_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_train_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_meal_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_purchase_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // linear_organ, linear_center and linear_authority lead to screens that onClick opens only
    // when the matching UserPrefs permission check passes.
    view = finder.findRequiredView(source, R.id.linear_organ, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_center, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_authority, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // linear_approval_setting passes the last abnormal-approval result the activity received to
    // the next screen.
    view = finder.findRequiredView(source, R.id.linear_approval_setting, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_rule, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_budget_manage, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_remind_recommend, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_message_receiver, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linear_dashboard_config, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // This last listener makes linear_takeaway_order the final id bound. If an earlier required id
    // is missing, binding stops before this point.
    view = finder.findRequiredView(source, R.id.linear_takeaway_order, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind sets to null every field that bind assigned, in the same order. It does not remove the
   * click listeners, which stay on their views.
   */
  @Override public void unbind(T target) {
    // After unbind, any code in the activity that dereferences these fields, for example a late
    // network callback writing into the views, would hit a null field.
    target.tvCompanyName = null;
    target.ivCompanyNext = null;
    target.tvCompanyInfo = null;
    target.ivCompanyModeIcon = null;
    target.tvCompanyMode = null;
    target.tvAvailableLeft = null;
    target.tvAvailableRight = null;
    target.progressBar = null;
    target.textBillTitle = null;
    target.ivBillStateTag = null;
    target.tvBillLeft = null;
    target.tvBillRight = null;
    target.textBillDate = null;
    target.includeWorkTools = null;
    target.includeWorkOrder = null;
    target.llAnalysisInfo = null;
    target.tvUseAvailable = null;
    target.rlBillInfoTop = null;
    target.flBillEmpty = null;
    target.scrollView = null;
    target.llAvailableInfo = null;
    target.llParentBillInfo = null;
    target.imgBillQuestion = null;
    target.llParentBillInfoLine = null;
    target.viewCompanyOrderLine = null;
    target.llAnalysisInfoLine = null;
    target.viewOrganLine = null;
    target.rl_compay_info = null;
    target.tvAvailableTitle = null;
    target.llAvailableUes = null;
    target.ivUnnormalApproval = null;
    target.viewBudgetLine = null;
    target.linearBudget = null;
    target.ivYellow = null;
    target.ivBlue = null;
    target.ivFbqDetail = null;
    target.tvAvailableFbqLeft = null;
    target.tvAvailableFbqRight = null;
    target.llAvaliableFbq = null;
    target.flLineVertical = null;
    target.tvSaveLeft = null;
    // tvSaveRight is the last field bind assigns, so clearing it completes the reverse of the
    // field bindings.
    target.tvSaveRight = null;
  }
}
