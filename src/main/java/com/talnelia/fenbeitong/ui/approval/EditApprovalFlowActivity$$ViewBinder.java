/*
 * Connects EditApprovalFlowActivity to its inflated layout. bind looks up each view id in source
 * through the Finder, casts the view to the type of the target field and stores it there. It also
 * hooks four clickable views to the activity's single onClick through debouncing listeners. unbind
 * clears the same fields and is meant to follow bind on the same target; it leaves the click
 * listeners attached to the views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by the activity type, so the binder can write straight into the activity's
 * package-visible fields and call its onClick.
 */
public class EditApprovalFlowActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.EditApprovalFlowActivity>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If the layout lacks an id, findRequiredView fails, and the
     * quoted description (field or method name) is what appears in that failure. Keep it matching
     * the activity member when renaming.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView does the cast to the field's declared type. A layout view of another class
        // therefore makes bind fail at this point rather than later.
        target.mTvFlowType = finder.castView((View) finder.findRequiredView(source, R.id.tvFlowType, "field 'mTvFlowType'"), R.id.tvFlowType, "field 'mTvFlowType'");
        target.mRecyclerApprover = finder.castView((View) finder.findRequiredView(source, R.id.recyclerApprover, "field 'mRecyclerApprover'"), R.id.recyclerApprover, "field 'mRecyclerApprover'");
        target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'"), R.id.scroll_view, "field 'mScrollView'");
        target.mEtFlowName = finder.castView((View) finder.findRequiredView(source, R.id.etFlowName, "field 'mEtFlowName'"), R.id.etFlowName, "field 'mEtFlowName'");
        target.mTvFlowPrompt = finder.castView((View) finder.findRequiredView(source, R.id.tvPrompt, "field 'mTvFlowPrompt'"), R.id.tvPrompt, "field 'mTvFlowPrompt'");
        target.mRecyclerCCer = finder.castView((View) finder.findRequiredView(source, R.id.recyclerCC, "field 'mRecyclerCCer'"), R.id.recyclerCC, "field 'mRecyclerCCer'");
        target.mTvNotifyType = finder.castView((View) finder.findRequiredView(source, R.id.tvNotifyType, "field 'mTvNotifyType'"), R.id.tvNotifyType, "field 'mTvNotifyType'");
        // Reused for the views that need both a field and a click listener, and for those that
        // need only a listener.
        View view;
        // tvSetCondition is both stored and clickable, so one lookup serves both and its
        // description names the field and the method together.
        view = (View) finder.findRequiredView(source, R.id.tvSetCondition, "field 'mTvSetCondition' and method 'onClick'");
        target.mTvSetCondition = finder.castView(view, R.id.tvSetCondition, "field 'mTvSetCondition'");
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step
        // runs, across all debounced views, so doClick forwards at most one of several rapid taps
        // to target.onClick. The activity then filters again with its own ClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLlFlowTypePanel = finder.castView((View) finder.findRequiredView(source, R.id.llFlowTypePanel, "field 'mLlFlowTypePanel'"), R.id.llFlowTypePanel, "field 'mLlFlowTypePanel'");
        target.mLlSelectCCPanel = finder.castView((View) finder.findRequiredView(source, R.id.llSelectCCPanel, "field 'mLlSelectCCPanel'"), R.id.llSelectCCPanel, "field 'mLlSelectCCPanel'");
        target.mLlNotifyTypePanel = finder.castView((View) finder.findRequiredView(source, R.id.llNotifyTypePanel, "field 'mLlNotifyTypePanel'"), R.id.llNotifyTypePanel, "field 'mLlNotifyTypePanel'");
        target.mLlFlowNamePanel = finder.castView((View) finder.findRequiredView(source, R.id.llFlowNamePanel, "field 'mLlFlowNamePanel'"), R.id.llFlowNamePanel, "field 'mLlFlowNamePanel'");
        target.overRuleLayout = finder.castView((View) finder.findRequiredView(source, R.id.over_rule_layout, "field 'overRuleLayout'"), R.id.over_rule_layout, "field 'overRuleLayout'");
        target.overRuleTip = finder.castView((View) finder.findRequiredView(source, R.id.overRuleTip, "field 'overRuleTip'"), R.id.overRuleTip, "field 'overRuleTip'");
        target.overRuleSetting = finder.castView((View) finder.findRequiredView(source, R.id.over_rule_setting, "field 'overRuleSetting'"), R.id.over_rule_setting, "field 'overRuleSetting'");
        target.overRuleSwitch = finder.castView((View) finder.findRequiredView(source, R.id.overRuleSwitch, "field 'overRuleSwitch'"), R.id.overRuleSwitch, "field 'overRuleSwitch'");
        target.arrow = finder.castView((View) finder.findRequiredView(source, R.id.arrow, "field 'arrow'"), R.id.arrow, "field 'arrow'");
        target.overRuleApprover = finder.castView((View) finder.findRequiredView(source, R.id.overRule_approver, "field 'overRuleApprover'"), R.id.overRule_approver, "field 'overRuleApprover'");
        target.overRuleCc = finder.castView((View) finder.findRequiredView(source, R.id.overRule_CC, "field 'overRuleCc'"), R.id.overRule_CC, "field 'overRuleCc'");
        target.tvApprovalFlowType = finder.castView((View) finder.findRequiredView(source, R.id.tv_approval_flow_type, "field 'tvApprovalFlowType'"), R.id.tv_approval_flow_type, "field 'tvApprovalFlowType'");
        target.tvRemindUnnormalApprovalFlow = finder.castView((View) finder.findRequiredView(source, R.id.tv_remind_unnormal_approval_flow, "field 'tvRemindUnnormalApprovalFlow'"), R.id.tv_remind_unnormal_approval_flow, "field 'tvRemindUnnormalApprovalFlow'");
        // llFlowType, llNotifyType and ll_approval_flow_type have no field; they are looked up
        // only to attach the listener. onClick tells them apart by v.getId().
        view = (View) finder.findRequiredView(source, R.id.llFlowType, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llNotifyType, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_approval_flow_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls exactly the 21 fields set in bind so the activity stops referencing the view tree. The
     * listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.mTvFlowType = null;
        target.mRecyclerApprover = null;
        target.mScrollView = null;
        target.mEtFlowName = null;
        target.mTvFlowPrompt = null;
        target.mRecyclerCCer = null;
        target.mTvNotifyType = null;
        target.mTvSetCondition = null;
        target.mLlFlowTypePanel = null;
        target.mLlSelectCCPanel = null;
        target.mLlNotifyTypePanel = null;
        target.mLlFlowNamePanel = null;
        target.overRuleLayout = null;
        target.overRuleTip = null;
        target.overRuleSetting = null;
        target.overRuleSwitch = null;
        target.arrow = null;
        target.overRuleApprover = null;
        target.overRuleCc = null;
        target.tvApprovalFlowType = null;
        target.tvRemindUnnormalApprovalFlow = null;
    }
}
