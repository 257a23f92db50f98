/*
 * Connects each @Bind field of SelectApprovalFormAdapter.ViewHolder to its view in an inflated
 * row, and releases them again. bind looks up every id in the source view through the Finder and
 * casts it to the field's declared type, in the order the fields are declared; unbind sets every
 * one of those fields back to null. The ViewHolder constructor's ButterKnife.bind call reaches
 * this class, so its ids and field names must stay in step with the ViewHolder declarations and
 * the row layout.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SelectApprovalFormAdapter$ViewHolder$$ViewBinder<T extends SelectApprovalFormAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: findRequiredView fails with an error naming the quoted field when the
   * id is absent from the row, so a layout that lacks any of these fifteen views cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the field in error messages; it plays no part in finding the
    // view.
    view = finder.findRequiredView(source, R.id.tv_approveler, "field 'tvApproveler'");
    // castView takes its target type from the field being assigned, so the same call gives a
    // TextView here and a LinearLayout for llJourney below.
    target.tvApproveler = finder.castView(view, R.id.tv_approveler, "field 'tvApproveler'");
    view = finder.findRequiredView(source, R.id.tv_commit_time, "field 'tvCommitTime'");
    target.tvCommitTime = finder.castView(view, R.id.tv_commit_time, "field 'tvCommitTime'");
    view = finder.findRequiredView(source, R.id.ll_journey, "field 'llJourney'");
    target.llJourney = finder.castView(view, R.id.ll_journey, "field 'llJourney'");
    view = finder.findRequiredView(source, R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'");
    target.tvApprovalPurchaseNum = finder.castView(view, R.id.tv_approval_purchase_num, "field 'tvApprovalPurchaseNum'");
    view = finder.findRequiredView(source, R.id.tv_approval_purchase, "field 'tvApprovalPurchase'");
    target.tvApprovalPurchase = finder.castView(view, R.id.tv_approval_purchase, "field 'tvApprovalPurchase'");
    view = finder.findRequiredView(source, R.id.ll_approval_purchase, "field 'llApprovalPurchase'");
    target.llApprovalPurchase = finder.castView(view, R.id.ll_approval_purchase, "field 'llApprovalPurchase'");
    view = finder.findRequiredView(source, R.id.tv_jouny_count, "field 'tvJounyCount'");
    target.tvJounyCount = finder.castView(view, R.id.tv_jouny_count, "field 'tvJounyCount'");
    view = finder.findRequiredView(source, R.id.tv_approval_costcenter, "field 'tvApprovalCostcenter'");
    target.tvApprovalCostcenter = finder.castView(view, R.id.tv_approval_costcenter, "field 'tvApprovalCostcenter'");
    view = finder.findRequiredView(source, R.id.ll_approval_costcenter, "field 'llApprovalCostcenter'");
    target.llApprovalCostcenter = finder.castView(view, R.id.ll_approval_costcenter, "field 'llApprovalCostcenter'");
    view = finder.findRequiredView(source, R.id.iv_approver_status, "field 'ivApproverStatus'");
    target.ivApproverStatus = finder.castView(view, R.id.iv_approver_status, "field 'ivApproverStatus'");
    view = finder.findRequiredView(source, R.id.tv_approver_name, "field 'tvApproverName'");
    target.tvApproverName = finder.castView(view, R.id.tv_approver_name, "field 'tvApproverName'");
    view = finder.findRequiredView(source, R.id.tv_approver_status, "field 'tvApproverStatus'");
    target.tvApproverStatus = finder.castView(view, R.id.tv_approver_status, "field 'tvApproverStatus'");
    view = finder.findRequiredView(source, R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'");
    target.tvApproverStatusComment = finder.castView(view, R.id.tv_approver_status_comment, "field 'tvApproverStatusComment'");
    view = finder.findRequiredView(source, R.id.ll_approval_status, "field 'llApprovalStatus'");
    target.llApprovalStatus = finder.castView(view, R.id.ll_approval_status, "field 'llApprovalStatus'");
    view = finder.findRequiredView(source, R.id.tv_application_dalete, "field 'tvApplicationDalete'");
    target.tvApplicationDalete = finder.castView(view, R.id.tv_application_dalete, "field 'tvApplicationDalete'");
  }

  /**
   * Clearing every field drops the holder's references to the row's views, in the same fifteen
   * fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.tvApproveler = null;
    target.tvCommitTime = null;
    target.llJourney = null;
    target.tvApprovalPurchaseNum = null;
    target.tvApprovalPurchase = null;
    target.llApprovalPurchase = null;
    target.tvJounyCount = null;
    target.tvApprovalCostcenter = null;
    target.llApprovalCostcenter = null;
    target.ivApproverStatus = null;
    target.tvApproverName = null;
    target.tvApproverStatus = null;
    target.tvApproverStatusComment = null;
    target.llApprovalStatus = null;
    target.tvApplicationDalete = null;
  }
}
