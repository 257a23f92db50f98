/*
 * Fills each view field of an ApprovalListAdapter row holder from its inflated layout, and clears
 * those fields again afterwards. bind looks up every view by its resource id in the source, casts
 * it to the field's declared type and stores it on the target. unbind sets the same sixteen fields
 * back to null. ApprovalListAdapter.ViewHolder reaches this binder through ButterKnife.bind in its
 * constructor, so bind runs once for each newly inflated row.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets the same binder serve ViewHolder or any subclass of it, because only the
 * fields declared on ViewHolder are touched.
 */
public class ApprovalListAdapter$ViewHolder$$ViewBinder<T extends ApprovalListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every view is required: findRequiredView fails with an error that names the quoted field
     * string when the id is missing from the source, so a layout lacking any of these ids cannot
     * be bound. castView then casts the found View to the type of the field it is assigned to.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvApproveler = finder.castView((View) finder.findRequiredView(source, R.id.tv_approveler, "field 'tvApproveler'"), R.id.tv_approveler, "field 'tvApproveler'");
        target.tvApprovelType = finder.castView((View) finder.findRequiredView(source, R.id.tv_approvel_type, "field 'tvApprovelType'"), R.id.tv_approvel_type, "field 'tvApprovelType'");
        target.tvCost = finder.castView((View) finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'"), R.id.tv_cost, "field 'tvCost'");
        target.llJourney = finder.castView((View) finder.findRequiredView(source, R.id.ll_journey, "field 'llJourney'"), R.id.ll_journey, "field 'llJourney'");
        target.tvApprovalPurchaseNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'"), R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'");
        target.llApprovalListImage = finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_list_image, "field 'llApprovalListImage'"), R.id.ll_approval_list_image, "field 'llApprovalListImage'");
        target.hsApprovalPurchase = finder.castView((View) finder.findRequiredView(source, R.id.hs_approval_purchase, "field 'hsApprovalPurchase'"), R.id.hs_approval_purchase, "field 'hsApprovalPurchase'");
        target.llApprovalPurchase = finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_purchase, "field 'llApprovalPurchase'"), R.id.ll_approval_purchase, "field 'llApprovalPurchase'");
        target.tvJounyCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_jouny_count, "field 'tvJounyCount'"), R.id.tv_jouny_count, "field 'tvJounyCount'");
        target.ivApproverStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_approver_status, "field 'ivApproverStatus'"), R.id.iv_approver_status, "field 'ivApproverStatus'");
        target.tvApproverName = finder.castView((View) finder.findRequiredView(source, R.id.tv_approver_name, "field 'tvApproverName'"), R.id.tv_approver_name, "field 'tvApproverName'");
        target.tvApproverStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_approver_status, "field 'tvApproverStatus'"), R.id.tv_approver_status, "field 'tvApproverStatus'");
        target.tvApproverStatusComment = finder.castView((View) finder.findRequiredView(source, R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'"), R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'");
        target.tvCommitTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_commit_time, "field 'tvCommitTime'"), R.id.tv_commit_time, "field 'tvCommitTime'");
        target.llApprovalStatus = finder.castView((View) finder.findRequiredView(source, R.id.ll_approval_status, "field 'llApprovalStatus'"), R.id.ll_approval_status, "field 'llApprovalStatus'");
        target.tvApplicationDalete = finder.castView((View) finder.findRequiredView(source, R.id.tv_application_dalete, "field 'tvApplicationDalete'"), R.id.tv_application_dalete, "field 'tvApplicationDalete'");
    }

    /**
     * Nulls every field that bind set, so the holder stops referring to the row's views; any use
     * of a field after this sees null.
     */
    @Override
    public void unbind(T target) {
        target.tvApproveler = null;
        target.tvApprovelType = null;
        target.tvCost = null;
        target.llJourney = null;
        target.tvApprovalPurchaseNum = null;
        target.llApprovalListImage = null;
        target.hsApprovalPurchase = null;
        target.llApprovalPurchase = null;
        target.tvJounyCount = null;
        target.ivApproverStatus = null;
        target.tvApproverName = null;
        target.tvApproverStatus = null;
        target.tvApproverStatusComment = null;
        target.tvCommitTime = null;
        target.llApprovalStatus = null;
        target.tvApplicationDalete = null;
    }
}
