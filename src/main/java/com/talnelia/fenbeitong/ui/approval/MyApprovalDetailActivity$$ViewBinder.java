/*
 * Connects the approval detail activity to its layout: bind finds each required view in source by
 * resource id, casts it to the declared type of its field and stores it on target. For the
 * clickable views it also attaches a listener that forwards taps to the target's single onClick,
 * which tells the views apart by id. unbind later sets each stored field back to null. bind has to
 * run after the target's content view is set, since every lookup here is required and none may be
 * absent.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T can be the activity or a subclass of it; because the fields are written directly as
 * target.field, they must stay non-private and reachable from this package.
 */
public class MyApprovalDetailActivity$$ViewBinder<T extends MyApprovalDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Gets the finder and source that say where to search; when the activity binds itself, the
     * source is the activity, and its content view holds every id looked up here.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each view that needs both a field and a click listener, so that view is
        // looked up only once.
        View view;
        // findRequiredView throws rather than returning null when the id is missing; its
        // description text names the field and the method, so the error message says which binding
        // failed.
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        // castView checks the found view against the field's type, here ImageButton, and fails
        // with the same description if the layout holds a different kind of view.
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All clickable views share the one onClick, and the target's switch on view id
                // picks the action; a view bound here without a matching case there does nothing.
                target.onClick(v);
            }
        });
        // Views with no click binding are found and cast in one expression and get no listener.
        target.llTrip = finder.castView((View) finder.findRequiredView(source, R.id.ll_trip, "field 'llTrip'"), R.id.ll_trip, "field 'llTrip'");

        target.tvPartners = finder.castView((View) finder.findRequiredView(source, R.id.tv_partners, "field 'tvPartners'"), R.id.tv_partners, "field 'tvPartners'");
        view = finder.findRequiredView(source, R.id.ll_partners, "field 'llPartners' and method 'onClick'");
        target.llPartners = finder.castView(view, R.id.ll_partners, "field 'llPartners'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvExpectedCost = finder.castView((View) finder.findRequiredView(source, R.id.tv_expected_cost, "field 'tvExpectedCost'"), R.id.tv_expected_cost, "field 'tvExpectedCost'");
        // Only the reference is stored here; the activity sets the adapter and layout manager
        // after the form loads.
        target.recyclerviewAprovalLog = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'"), R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'");
        target.llApplicationDetail = finder.castView((View) finder.findRequiredView(source, R.id.ll_application_detail, "field 'llApplicationDetail'"), R.id.ll_application_detail, "field 'llApplicationDetail'");
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvApplicant = finder.castView((View) finder.findRequiredView(source, R.id.tv_applicant, "field 'tvApplicant'"), R.id.tv_applicant, "field 'tvApplicant'");
        target.tvApplicationReason = finder.castView((View) finder.findRequiredView(source, R.id.tv_application_reason, "field 'tvApplicationReason'"), R.id.tv_application_reason, "field 'tvApplicationReason'");
        target.tvApplicationId = finder.castView((View) finder.findRequiredView(source, R.id.tv_application_id, "field 'tvApplicationId'"), R.id.tv_application_id, "field 'tvApplicationId'");
        view = finder.findRequiredView(source, R.id.tv_turn_down, "field 'tvTurnDown' and method 'onClick'");
        target.tvTurnDown = finder.castView(view, R.id.tv_turn_down, "field 'tvTurnDown'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onClick'");
        target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
        target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llOperating = finder.castView((View) finder.findRequiredView(source, R.id.ll_operating, "field 'llOperating'"), R.id.ll_operating, "field 'llOperating'");
        target.llExpectedCost = finder.castView((View) finder.findRequiredView(source, R.id.ll_expected_cost, "field 'llExpectedCost'"), R.id.ll_expected_cost, "field 'llExpectedCost'");
        target.ivPartners = finder.castView((View) finder.findRequiredView(source, R.id.iv_partners, "field 'ivPartners'"), R.id.iv_partners, "field 'ivPartners'");
        target.tvApprovelers = finder.castView((View) finder.findRequiredView(source, R.id.tv_approvelers, "field 'tvApprovelers'"), R.id.tv_approvelers, "field 'tvApprovelers'");
        target.ivApproveler = finder.castView((View) finder.findRequiredView(source, R.id.iv_approveler, "field 'ivApproveler'"), R.id.iv_approveler, "field 'ivApproveler'");
        view = finder.findRequiredView(source, R.id.ll_approveler, "field 'llApproveler' and method 'onClick'");
        target.llApproveler = finder.castView(view, R.id.ll_approveler, "field 'llApproveler'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCopySomeone = finder.castView((View) finder.findRequiredView(source, R.id.tv_copy_someone, "field 'tvCopySomeone'"), R.id.tv_copy_someone, "field 'tvCopySomeone'");
        target.ivSomeone = finder.castView((View) finder.findRequiredView(source, R.id.iv_someone, "field 'ivSomeone'"), R.id.iv_someone, "field 'ivSomeone'");
        view = finder.findRequiredView(source, R.id.ll_copy_someone, "field 'llCopySomeone' and method 'onClick'");
        target.llCopySomeone = finder.castView(view, R.id.ll_copy_someone, "field 'llCopySomeone'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The activity sets the label and visibility of this button after each load, from the
        // permission bits of the form.
        view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onClick'");
        target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
        target.recyclerRelatedOrders = finder.castView((View) finder.findRequiredView(source, R.id.recycler_related_orders, "field 'recyclerRelatedOrders'"), R.id.recycler_related_orders, "field 'recyclerRelatedOrders'");
        target.llRelatedOrders = finder.castView((View) finder.findRequiredView(source, R.id.ll_related_orders, "field 'llRelatedOrders'"), R.id.ll_related_orders, "field 'llRelatedOrders'");
        view = finder.findRequiredView(source, R.id.tv_show_all_orders, "field 'tvShowAllOrders' and method 'onClick'");
        target.tvShowAllOrders = finder.castView(view, R.id.tv_show_all_orders, "field 'tvShowAllOrders'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llCostCenter is declared as a plain View, so the found view is assigned without
        // castView.
        target.llCostCenter = finder.findRequiredView(source, R.id.llCostCenter, "field 'llCostCenter'");
        target.tvCostCenter = finder.castView((View) finder.findRequiredView(source, R.id.tv_cost_center, "field 'tvCostCenter'"), R.id.tv_cost_center, "field 'tvCostCenter'");
        view = finder.findRequiredView(source, R.id.ll_history_approval, "field 'llHistoryApproval' and method 'onClick'");
        target.llHistoryApproval = finder.castView(view, R.id.ll_history_approval, "field 'llHistoryApproval'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_application_travel_time, "field 'tvApplicationTravelTime' and method 'onClick'");
        target.tvApplicationTravelTime = finder.castView(view, R.id.tv_application_travel_time, "field 'tvApplicationTravelTime'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvApplicantDepartment = finder.castView((View) finder.findRequiredView(source, R.id.tv_applicant_department, "field 'tvApplicantDepartment'"), R.id.tv_applicant_department, "field 'tvApplicantDepartment'");
        target.line1 = finder.castView((View) finder.findRequiredView(source, R.id.line1, "field 'line1'"), R.id.line1, "field 'line1'");
        // ll_budget_info has a click binding but no field, so the found view is used only to
        // attach the listener and is then dropped.
        view = finder.findRequiredView(source, R.id.ll_budget_info, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same for tv_go2Calendar: it has no field, and the target handles it in onClick together
        // with the travel-time text.
        view = finder.findRequiredView(source, R.id.tv_go2Calendar, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Releases the view references that bind set, so the target no longer holds its views; the
     * listeners stay on the views, and the two click-only views have no field to clear.
     */
    @Override
    public void unbind(T target) {
        target.actionbarBack = null;
        target.llTrip = null;
        target.tvPartners = null;
        target.llPartners = null;
        target.tvExpectedCost = null;
        target.recyclerviewAprovalLog = null;
        target.llApplicationDetail = null;
        target.tvCommit = null;
        target.tvApplicant = null;
        target.tvApplicationReason = null;
        target.tvApplicationId = null;
        target.tvTurnDown = null;
        target.tvTransfer = null;
        target.tvAgree = null;
        target.llOperating = null;
        target.llExpectedCost = null;
        target.ivPartners = null;
        target.tvApprovelers = null;
        target.ivApproveler = null;
        target.llApproveler = null;
        target.tvCopySomeone = null;
        target.ivSomeone = null;
        target.llCopySomeone = null;
        target.actionbarRight = null;
        target.tvStatus = null;
        target.recyclerRelatedOrders = null;
        target.llRelatedOrders = null;
        target.tvShowAllOrders = null;
        target.llCostCenter = null;
        target.tvCostCenter = null;
        target.llHistoryApproval = null;
        target.tvApplicationTravelTime = null;
        target.tvApplicantDepartment = null;
        target.line1 = null;
    }
}
