/*
 * Fills the view fields of AttentionApprovalAdapter.ViewHolder from one inflated row, and clears
 * them again. bind looks up each resource id under the source view, casts the match to the field's
 * declared type and stores it on the holder. unbind sets the same 24 fields back to null. The
 * ViewHolder constructor calls ButterKnife.bind, so bind runs once for each newly inflated row,
 * and the adapter reads the fields only after it returns.
 */
package com.talnelia.fenbeitong.ui.attention.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * The binder sits in the holder's package because the holder fields have no access modifier. T
 * lets the binder accept the holder or any subclass of it.
 */
public class AttentionApprovalAdapter$ViewHolder$$ViewBinder<T extends AttentionApprovalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout. A
    // row layout missing any of these ids therefore stops binding at that field instead of leaving
    // a null for the adapter to hit later.
    view = finder.findRequiredView(source, R.id.tv_approveler, "field 'tvApproveler'");
    // castView converts the view to the field's declared type. A different widget class under this
    // id makes the cast fail here, with the same field description in the message.
    target.tvApproveler = finder.castView(view, R.id.tv_approveler, "field 'tvApproveler'");
    view = finder.findRequiredView(source, R.id.tv_approvel_type, "field 'tvApprovelType'");
    target.tvApprovelType = finder.castView(view, R.id.tv_approvel_type, "field 'tvApprovelType'");
    view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.ll_journey, "field 'llJourney'");
    target.llJourney = finder.castView(view, R.id.ll_journey, "field 'llJourney'");
    view = finder.findRequiredView(source, R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'");
    target.tvApprovalPurchaseNum = finder.castView(view, R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'");
    view = finder.findRequiredView(source, R.id.ll_approval_list_image, "field 'llApprovalListImage'");
    target.llApprovalListImage = finder.castView(view, R.id.ll_approval_list_image, "field 'llApprovalListImage'");
    view = finder.findRequiredView(source, R.id.hs_approval_purchase, "field 'hsApprovalPurchase'");
    target.hsApprovalPurchase = finder.castView(view, R.id.hs_approval_purchase, "field 'hsApprovalPurchase'");
    view = finder.findRequiredView(source, R.id.ll_approval_purchase, "field 'llApprovalPurchase'");
    target.llApprovalPurchase = finder.castView(view, R.id.ll_approval_purchase, "field 'llApprovalPurchase'");
    view = finder.findRequiredView(source, R.id.tv_jouny_count, "field 'tvJounyCount'");
    target.tvJounyCount = finder.castView(view, R.id.tv_jouny_count, "field 'tvJounyCount'");
    view = finder.findRequiredView(source, R.id.iv_approver_status, "field 'ivApproverStatus'");
    target.ivApproverStatus = finder.castView(view, R.id.iv_approver_status, "field 'ivApproverStatus'");
    view = finder.findRequiredView(source, R.id.tv_approver_name, "field 'tvApproverName'");
    target.tvApproverName = finder.castView(view, R.id.tv_approver_name, "field 'tvApproverName'");
    view = finder.findRequiredView(source, R.id.tv_approver_status, "field 'tvApproverStatus'");
    target.tvApproverStatus = finder.castView(view, R.id.tv_approver_status, "field 'tvApproverStatus'");
    view = finder.findRequiredView(source, R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'");
    target.tvApproverStatusComment = finder.castView(view, R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'");
    view = finder.findRequiredView(source, R.id.tv_commit_time, "field 'tvCommitTime'");
    target.tvCommitTime = finder.castView(view, R.id.tv_commit_time, "field 'tvCommitTime'");
    view = finder.findRequiredView(source, R.id.ll_approval_status, "field 'llApprovalStatus'");
    target.llApprovalStatus = finder.castView(view, R.id.ll_approval_status, "field 'llApprovalStatus'");
    view = finder.findRequiredView(source, R.id.tv_application_dalete, "field 'tvApplicationDalete'");
    target.tvApplicationDalete = finder.castView(view, R.id.tv_application_dalete, "field 'tvApplicationDalete'");
    view = finder.findRequiredView(source, R.id.tv_approval_type_name, "field 'tvApprovalTypeName'");
    target.tvApprovalTypeName = finder.castView(view, R.id.tv_approval_type_name, "field 'tvApprovalTypeName'");
    view = finder.findRequiredView(source, R.id.tv_approval_num, "field 'tvApprovalNum'");
    target.tvApprovalNum = finder.castView(view, R.id.tv_approval_num, "field 'tvApprovalNum'");
    view = finder.findRequiredView(source, R.id.tv_create_travel_approval, "field 'tvCreateTravelApproval'");
    target.tvCreateTravelApproval = finder.castView(view, R.id.tv_create_travel_approval, "field 'tvCreateTravelApproval'");
    view = finder.findRequiredView(source, R.id.tv_create_car_approval, "field 'tvCreateCarApproval'");
    target.tvCreateCarApproval = finder.castView(view, R.id.tv_create_car_approval, "field 'tvCreateCarApproval'");
    // These three empty-state views are toggled against llApprovalContent by the adapter, so they
    // must exist in the layout even for rows that show content.
    view = finder.findRequiredView(source, R.id.rl_approval_empty, "field 'rlApprovalEmpty'");
    target.rlApprovalEmpty = finder.castView(view, R.id.rl_approval_empty, "field 'rlApprovalEmpty'");
    view = finder.findRequiredView(source, R.id.rl_create_approval, "field 'rlCreateApproval'");
    target.rlCreateApproval = finder.castView(view, R.id.rl_create_approval, "field 'rlCreateApproval'");
    view = finder.findRequiredView(source, R.id.tv_empty_comment, "field 'tvEmptyComment'");
    target.tvEmptyComment = finder.castView(view, R.id.tv_empty_comment, "field 'tvEmptyComment'");
    view = finder.findRequiredView(source, R.id.ll_approval_content, "field 'llApprovalContent'");
    target.llApprovalContent = finder.castView(view, R.id.ll_approval_content, "field 'llApprovalContent'");
  }

  /**
   * Reverses bind field by field so the holder stops referencing the row's views. Any holder read
   * after this call sees nulls, so it must run only once the row is no longer bound.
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
    target.tvApprovalTypeName = null;
    target.tvApprovalNum = null;
    target.tvCreateTravelApproval = null;
    target.tvCreateCarApproval = null;
    target.rlApprovalEmpty = null;
    target.rlCreateApproval = null;
    target.tvEmptyComment = null;
    target.llApprovalContent = null;
  }
}
