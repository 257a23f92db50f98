/*
 * Binds the purchase-order approval screen's views with ButterKnife. bind first lets the
 * superclass bind the shared form views. It then finds each required view in source by resource
 * id, casts it to the target field's type and stores it on target. The price hint icon, the
 * product list row and the submit button also get click listeners that forward to target.onClick.
 * unbind runs the superclass first and then sets every field bound here back to null, so the
 * activity no longer holds these views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class EditPurchaseOrderApprovalActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.EditPurchaseOrderApprovalActivity> extends com.talnelia.fenbeitong.ui.approval.BaseEditApprovalFormActivity$$ViewBinder<T> {

  /**
   * findRequiredView fails when the id is missing from source, and the quoted description names
   * the field in that error; castView uses the same description when the view's type does not
   * match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class fields are bound before this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_cc_type, "field 'tv_cc_type'");
    target.tv_cc_type = finder.castView(view, R.id.tv_cc_type, "field 'tv_cc_type'");
    view = finder.findRequiredView(source, R.id.tvOrderType, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tvOrderType, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tvBuyer, "field 'mTvBuyer'");
    target.mTvBuyer = finder.castView(view, R.id.tvBuyer, "field 'mTvBuyer'");
    view = finder.findRequiredView(source, R.id.tvDistributionInfoLabel, "field 'mTvDistributionInfoLabel'");
    target.mTvDistributionInfoLabel = finder.castView(view, R.id.tvDistributionInfoLabel, "field 'mTvDistributionInfoLabel'");
    view = finder.findRequiredView(source, R.id.tvReceiverName, "field 'mTvReceiverName'");
    target.mTvReceiverName = finder.castView(view, R.id.tvReceiverName, "field 'mTvReceiverName'");
    view = finder.findRequiredView(source, R.id.tvReceiverPhone, "field 'mTvReceiverPhone'");
    target.mTvReceiverPhone = finder.castView(view, R.id.tvReceiverPhone, "field 'mTvReceiverPhone'");
    view = finder.findRequiredView(source, R.id.tvReceiverAddress, "field 'mTvReceiverAddress'");
    target.mTvReceiverAddress = finder.castView(view, R.id.tvReceiverAddress, "field 'mTvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tvOrderTotalPriceLabel, "field 'mTvOrderTotalPriceLabel'");
    target.mTvOrderTotalPriceLabel = finder.castView(view, R.id.tvOrderTotalPriceLabel, "field 'mTvOrderTotalPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tvTotalPrice, "field 'mTvTotalPrice'");
    // The description also names onClick because this view gets a click listener below as well as
    // a field.
    view = finder.findRequiredView(source, R.id.ivPricePrompt, "field 'mIvPricePrompt' and method 'onClick'");
    target.mIvPricePrompt = finder.castView(view, R.id.ivPricePrompt, "field 'mIvPricePrompt'");
    // DebouncingOnClickListener ignores clicks that come in quick succession and passes the rest
    // to doClick, which calls the activity's single onClick handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    target.mTvPriceDetail = finder.castView(view, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    view = finder.findRequiredView(source, R.id.rvProducts, "field 'mRvProducts'");
    target.mRvProducts = finder.castView(view, R.id.rvProducts, "field 'mRvProducts'");
    // Like the price hint, this row is bound both as a field and as a source of onClick calls.
    view = finder.findRequiredView(source, R.id.lookProductList, "field 'mLLLookProductList' and method 'onClick'");
    target.mLLLookProductList = finder.castView(view, R.id.lookProductList, "field 'mLLLookProductList'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCostBelong, "field 'mTvCostBelong'");
    target.mTvCostBelong = finder.castView(view, R.id.tvCostBelong, "field 'mTvCostBelong'");
    view = finder.findRequiredView(source, R.id.tvCommonReason, "field 'mTvCommonReason'");
    target.mTvCommonReason = finder.castView(view, R.id.tvCommonReason, "field 'mTvCommonReason'");
    view = finder.findRequiredView(source, R.id.tvExceedReason, "field 'mTvExceedReason'");
    target.mTvExceedReason = finder.castView(view, R.id.tvExceedReason, "field 'mTvExceedReason'");
    view = finder.findRequiredView(source, R.id.ivDel, "field 'mIvDel'");
    target.mIvDel = finder.castView(view, R.id.ivDel, "field 'mIvDel'");
    view = finder.findRequiredView(source, R.id.etApplyReason, "field 'mEtApplyReason'");
    target.mEtApplyReason = finder.castView(view, R.id.etApplyReason, "field 'mEtApplyReason'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // These two fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.llExceedReason, "field 'mLLExceedReason'");
    target.mLLExceedReason = view;
    view = finder.findRequiredView(source, R.id.lineExceedReason, "field 'mLineExceedReason'");
    target.mLineExceedReason = view;
    view = finder.findRequiredView(source, R.id.tvProductCount, "field 'mTvProductCount'");
    target.mTvProductCount = finder.castView(view, R.id.tvProductCount, "field 'mTvProductCount'");
    view = finder.findRequiredView(source, R.id.recyclerCcer, "field 'mRecyclerCcer'");
    target.mRecyclerCcer = finder.castView(view, R.id.recyclerCcer, "field 'mRecyclerCcer'");
  }

  /**
   * Clearing the fields after super.unbind means the activity keeps none of this layout's views
   * once it is unbound.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_cc_type = null;
    target.mTvOrderType = null;
    target.mTvBuyer = null;
    target.mTvDistributionInfoLabel = null;
    target.mTvReceiverName = null;
    target.mTvReceiverPhone = null;
    target.mTvReceiverAddress = null;
    target.mTvOrderTotalPriceLabel = null;
    target.mTvTotalPrice = null;
    target.mIvPricePrompt = null;
    target.mTvPriceDetail = null;
    target.mRvProducts = null;
    target.mLLLookProductList = null;
    target.mTvCostBelong = null;
    target.mTvCommonReason = null;
    target.mTvExceedReason = null;
    target.mIvDel = null;
    target.mEtApplyReason = null;
    target.mBtnSubmit = null;
    target.mLLExceedReason = null;
    target.mLineExceedReason = null;
    target.mTvProductCount = null;
    target.mRecyclerCcer = null;
  }
}
