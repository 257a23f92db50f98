/*
 * Connects the views of an EditTravelApprovalFormActivity layout to the activity's fields and
 * sends clicks on seven of them to its onClick, then releases the fields again. bind first lets
 * the parent binder handle the base-class views. Then, for each id, it looks the view up in
 * source, casts it to the field's type and stores it on target. unbind clears the parent's fields
 * and then each field bound here, so bind must run before the activity touches any of these
 * fields, and they read null after unbind.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditTravelApprovalFormActivity$$ViewBinder<T extends EditTravelApprovalFormActivity> extends BaseEditApprovalFormActivity$$ViewBinder<T> {
  /**
   * Runs super.bind first so the fields declared in BaseEditApprovalFormActivity are filled before
   * this class's. A required id that is absent from the layout makes ButterKnife fail here; the
   * quoted text names the field, and the method when a listener is attached, for that error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before the next findRequiredView replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.ll_journey_container, "field 'mLlJourneyContainer'");
    target.mLlJourneyContainer = finder.castView(view, R.id.ll_journey_container, "field 'mLlJourneyContainer'");
    view = finder.findRequiredView(source, R.id.ll_edit_companion, "field 'mLlEditCompanion' and method 'onClick'");
    target.mLlEditCompanion = finder.castView(view, R.id.ll_edit_companion, "field 'mLlEditCompanion'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one on
    // through doClick. All seven listeners here forward the view to the same target.onClick, which
    // branches on the view's id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_companion_container, "field 'mLlCompanionContainer'");
    target.mLlCompanionContainer = finder.castView(view, R.id.ll_companion_container, "field 'mLlCompanionContainer'");
    view = finder.findRequiredView(source, R.id.tvBudget, "field 'mTvBudget'");
    target.mTvBudget = finder.castView(view, R.id.tvBudget, "field 'mTvBudget'");
    view = finder.findRequiredView(source, R.id.tv_apply_reason, "field 'mTvApplyReason' and method 'onClick'");
    target.mTvApplyReason = finder.castView(view, R.id.tv_apply_reason, "field 'mTvApplyReason'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The btn_save view is stored in mBtnRuleDelete and btn_submit in mBtnRuleEdit. onClick
    // dispatches on the id, so the save and submit actions follow the ids rather than the field
    // names.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnRuleDelete' and method 'onClick'");
    target.mBtnRuleDelete = finder.castView(view, R.id.btn_save, "field 'mBtnRuleDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnRuleEdit' and method 'onClick'");
    target.mBtnRuleEdit = finder.castView(view, R.id.btn_submit, "field 'mBtnRuleEdit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // recyclerCcer holds the cc row; its adapter, layout manager and touch listener are set later
    // by the activity's setupCcList, not here.
    view = finder.findRequiredView(source, R.id.recyclerCcer, "field 'mRecyclerCcer'");
    target.mRecyclerCcer = finder.castView(view, R.id.recyclerCcer, "field 'mRecyclerCcer'");
    view = finder.findRequiredView(source, R.id.ll_companion_title_bar, "field 'mLLCompanionTitleBar'");
    target.mLLCompanionTitleBar = finder.castView(view, R.id.ll_companion_title_bar, "field 'mLLCompanionTitleBar'");
    view = finder.findRequiredView(source, R.id.tvCCNotifyType, "field 'mTvCCNotifyType'");
    target.mTvCCNotifyType = finder.castView(view, R.id.tvCCNotifyType, "field 'mTvCCNotifyType'");
    view = finder.findRequiredView(source, R.id.llButtonPanel, "field 'mLLButtonPanel'");
    target.mLLButtonPanel = finder.castView(view, R.id.llButtonPanel, "field 'mLLButtonPanel'");
    view = finder.findRequiredView(source, R.id.tvApprovalFlowTip, "field 'mTvApprovalFlowTip' and method 'onClick'");
    target.mTvApprovalFlowTip = finder.castView(view, R.id.tvApprovalFlowTip, "field 'mTvApprovalFlowTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSelectCostCenter, "field 'mTvSelectCostCenter' and method 'onClick'");
    target.mTvSelectCostCenter = finder.castView(view, R.id.tvSelectCostCenter, "field 'mTvSelectCostCenter'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // castView types the found view to the field, so a layout that uses a widget other than
    // SwitchCompat for stCostCenterIsProject fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.stCostCenterIsProject, "field 'mStCostCenterIsProject'");
    target.mStCostCenterIsProject = finder.castView(view, R.id.stCostCenterIsProject, "field 'mStCostCenterIsProject'");
    view = finder.findRequiredView(source, R.id.llSelectCostCenter, "field 'mLlSelectCostCenter'");
    target.mLlSelectCostCenter = finder.castView(view, R.id.llSelectCostCenter, "field 'mLlSelectCostCenter'");
    view = finder.findRequiredView(source, R.id.ll_budget, "field 'llBudget'");
    target.llBudget = finder.castView(view, R.id.ll_budget, "field 'llBudget'");
    // Only the reference is bound here; the checked-change listener of switchSelfTravel is
    // attached by the activity's bindForm once form data has loaded.
    view = finder.findRequiredView(source, R.id.switch_self_travel, "field 'switchSelfTravel'");
    target.switchSelfTravel = finder.castView(view, R.id.switch_self_travel, "field 'switchSelfTravel'");
    view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
    target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
    view = finder.findRequiredView(source, R.id.tv_travel_time, "field 'tvTravelTime'");
    target.tvTravelTime = finder.castView(view, R.id.tv_travel_time, "field 'tvTravelTime'");
    view = finder.findRequiredView(source, R.id.ll_travel_time, "field 'llTravelTime' and method 'onClick'");
    target.llTravelTime = finder.castView(view, R.id.ll_travel_time, "field 'llTravelTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivDel, "field 'ivDel'");
    target.ivDel = finder.castView(view, R.id.ivDel, "field 'ivDel'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_travel_application, "field 'rlTravelApplication'");
    target.rlTravelApplication = finder.castView(view, R.id.rl_travel_application, "field 'rlTravelApplication'");
    view = finder.findRequiredView(source, R.id.tv_travel_approval_tip, "field 'tvTravelApprovalTip'");
    target.tvTravelApprovalTip = finder.castView(view, R.id.tv_travel_approval_tip, "field 'tvTravelApprovalTip'");
    view = finder.findRequiredView(source, R.id.ll_costcenter_type, "field 'llCostcenterType'");
    target.llCostcenterType = finder.castView(view, R.id.ll_costcenter_type, "field 'llCostcenterType'");
  }

  /**
   * Clears the parent's fields first, then drops each reference set in bind so the activity holds
   * none of these views afterwards; any code that reads them after unbind gets null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLlJourneyContainer = null;
    target.mLlEditCompanion = null;
    target.mLlCompanionContainer = null;
    target.mTvBudget = null;
    target.mTvApplyReason = null;
    target.mBtnRuleDelete = null;
    target.mBtnRuleEdit = null;
    target.mRecyclerCcer = null;
    target.mLLCompanionTitleBar = null;
    target.mTvCCNotifyType = null;
    target.mLLButtonPanel = null;
    target.mTvApprovalFlowTip = null;
    target.mTvSelectCostCenter = null;
    target.mStCostCenterIsProject = null;
    target.mLlSelectCostCenter = null;
    target.llBudget = null;
    target.switchSelfTravel = null;
    target.flLine15 = null;
    target.tvTravelTime = null;
    target.llTravelTime = null;
    target.ivDel = null;
    target.swipeRefreshLayout = null;
    target.rlTravelApplication = null;
    target.tvTravelApprovalTip = null;
    target.llCostcenterType = null;
  }
}
