/*
 * Wires the purchase approval detail screen's views into the activity's fields and its click
 * handling. bind looks up each id in source through the finder, casts the found view to the
 * field's declared type, and assigns it directly onto target. For clickable ids it also attaches a
 * debounced listener that forwards to target.onViewClicked. unbind later sets every assigned field
 * back to null. bind must run after the layout holding these ids is inflated, because every lookup
 * is a required one.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it. Fields are
 * assigned directly, so they must stay accessible from this package rather than private.
 */
public class PurchaseApprovalDetailActivity$$ViewBinder<T extends PurchaseApprovalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_approval_id, "field 'tvPurchaseApprovalId'");
    // castView checks the found view against the field's type, here a TextView, and reports the
    // same id and description if it does not match.
    target.tvPurchaseApprovalId = finder.castView(view, R.id.tv_purchase_approval_id, "field 'tvPurchaseApprovalId'");
    view = finder.findRequiredView(source, R.id.tv_purcase_approval_status, "field 'tvPurcaseApprovalStatus'");
    target.tvPurcaseApprovalStatus = finder.castView(view, R.id.tv_purcase_approval_status, "field 'tvPurcaseApprovalStatus'");
    view = finder.findRequiredView(source, R.id.tvOrderType, "field 'tvOrderType'");
    target.tvOrderType = finder.castView(view, R.id.tvOrderType, "field 'tvOrderType'");
    view = finder.findRequiredView(source, R.id.tvBuyer, "field 'tvBuyer'");
    target.tvBuyer = finder.castView(view, R.id.tvBuyer, "field 'tvBuyer'");
    view = finder.findRequiredView(source, R.id.tvDistributionInfoLabel, "field 'tvDistributionInfoLabel'");
    target.tvDistributionInfoLabel = finder.castView(view, R.id.tvDistributionInfoLabel, "field 'tvDistributionInfoLabel'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    target.tvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'tvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tvOrderTotalPriceLabel, "field 'tvOrderTotalPriceLabel'");
    target.tvOrderTotalPriceLabel = finder.castView(view, R.id.tvOrderTotalPriceLabel, "field 'tvOrderTotalPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'tvTotalPrice'");
    // The description names both the field and the handler because this one lookup serves both:
    // the cast view goes into ivPricePrompt, and the listener is set on the same view object.
    view = finder.findRequiredView(source, R.id.ivPricePrompt, "field 'ivPricePrompt' and method 'onViewClicked'");
    target.ivPricePrompt = finder.castView(view, R.id.ivPricePrompt, "field 'ivPricePrompt'");
    // The debouncing base class suppresses repeat clicks that arrive before it re-enables itself,
    // so a fast double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method calls the same onViewClicked, which tells the sources
        // apart by v.getId(). A new clickable id added here also needs a matching case there, or
        // the click falls into its default branch.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPriceDetail, "field 'tvPriceDetail'");
    target.tvPriceDetail = finder.castView(view, R.id.tvPriceDetail, "field 'tvPriceDetail'");
    view = finder.findRequiredView(source, R.id.rvProducts, "field 'rvProducts'");
    target.rvProducts = finder.castView(view, R.id.rvProducts, "field 'rvProducts'");
    view = finder.findRequiredView(source, R.id.lookProductList, "field 'lookProductList' and method 'onViewClicked'");
    target.lookProductList = finder.castView(view, R.id.lookProductList, "field 'lookProductList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCostBelong, "field 'tvCostBelong'");
    target.tvCostBelong = finder.castView(view, R.id.tvCostBelong, "field 'tvCostBelong'");
    view = finder.findRequiredView(source, R.id.tvCommonReason, "field 'tvCommonReason'");
    target.tvCommonReason = finder.castView(view, R.id.tvCommonReason, "field 'tvCommonReason'");
    view = finder.findRequiredView(source, R.id.tvExceedReason, "field 'tvExceedReason'");
    target.tvExceedReason = finder.castView(view, R.id.tvExceedReason, "field 'tvExceedReason'");
    view = finder.findRequiredView(source, R.id.tv_apply_desc, "field 'tvApplyDesc'");
    target.tvApplyDesc = finder.castView(view, R.id.tv_apply_desc, "field 'tvApplyDesc'");
    view = finder.findRequiredView(source, R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'");
    target.recyclerviewAprovalLog = finder.castView(view, R.id.recyclerview_aproval_log, "field 'recyclerviewAprovalLog'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_turn_down, "field 'tvTurnDown' and method 'onViewClicked'");
    target.tvTurnDown = finder.castView(view, R.id.tv_turn_down, "field 'tvTurnDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_transfer, "field 'tvTransfer' and method 'onViewClicked'");
    target.tvTransfer = finder.castView(view, R.id.tv_transfer, "field 'tvTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = finder.castView(view, R.id.tv_agree, "field 'tvAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operating, "field 'llOperating'");
    target.llOperating = finder.castView(view, R.id.ll_operating, "field 'llOperating'");
    view = finder.findRequiredView(source, R.id.ll_purchase_approval_detail, "field 'llPurchaseApprovalDetail'");
    target.llPurchaseApprovalDetail = finder.castView(view, R.id.ll_purchase_approval_detail, "field 'llPurchaseApprovalDetail'");
    // The action bar button is bound like any other view of this layout; the activity later sets
    // its text and visibility from the loaded form.
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight' and method 'onViewClicked'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvProductCount, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tvProductCount, "field 'tvProductCount'");
    view = finder.findRequiredView(source, R.id.tv_detial_time_counter, "field 'tvDetialTimeCounter'");
    target.tvDetialTimeCounter = finder.castView(view, R.id.tv_detial_time_counter, "field 'tvDetialTimeCounter'");
    view = finder.findRequiredView(source, R.id.ll_approval_exceed, "field 'llApprovalExceed'");
    target.llApprovalExceed = finder.castView(view, R.id.ll_approval_exceed, "field 'llApprovalExceed'");
    view = finder.findRequiredView(source, R.id.ll_copy_someone, "field 'llCopySomeone'");
    target.llCopySomeone = finder.castView(view, R.id.ll_copy_someone, "field 'llCopySomeone'");
    view = finder.findRequiredView(source, R.id.tv_copy_someone, "field 'tvCopySomeone'");
    target.tvCopySomeone = finder.castView(view, R.id.tv_copy_someone, "field 'tvCopySomeone'");
    view = finder.findRequiredView(source, R.id.iv_someone, "field 'ivSomeone'");
    target.ivSomeone = finder.castView(view, R.id.iv_someone, "field 'ivSomeone'");
    // ll_budget_info has no field in the activity, only a click handler, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_budget_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPurchaseApprovalId = null;
    target.tvPurcaseApprovalStatus = null;
    target.tvOrderType = null;
    target.tvBuyer = null;
    target.tvDistributionInfoLabel = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.tvOrderTotalPriceLabel = null;
    target.tvTotalPrice = null;
    target.ivPricePrompt = null;
    target.tvPriceDetail = null;
    target.rvProducts = null;
    target.lookProductList = null;
    target.tvCostBelong = null;
    target.tvCommonReason = null;
    target.tvExceedReason = null;
    target.tvApplyDesc = null;
    target.recyclerviewAprovalLog = null;
    target.tvCommit = null;
    target.tvTurnDown = null;
    target.tvTransfer = null;
    target.tvAgree = null;
    target.llOperating = null;
    target.llPurchaseApprovalDetail = null;
    target.actionbarRight = null;
    target.tvProductCount = null;
    target.tvDetialTimeCounter = null;
    target.llApprovalExceed = null;
    target.llCopySomeone = null;
    target.tvCopySomeone = null;
    target.ivSomeone = null;
  }
}
