/*
 * Wires the views of the approval screen into the fields of its activity and later detaches them.
 * bind looks up each required view by resource id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. Two of the views also get click listeners
 * that forward to the target's onClick. unbind sets each of those same fields back to null. bind
 * must run only after the layout exists in source, and the fields cleared in unbind must stay in
 * step with those assigned in bind.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * The binder is typed on the activity so it can write the activity's package-private view fields
 * directly. T may be the activity or a subclass of it.
 */
public class EditMidApprovalActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.approval.EditMidApprovalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the Finder searches, such as the activity or a root view, and target
   * receives the fields. Lookups run in a fixed order. The first id that cannot be found throws
   * from findRequiredView, which ends binding and leaves every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds the view, then casts it
    // and assigns it.
    View view;
    // The quoted description only feeds the error message raised when the id is missing from the
    // layout. It names the field so the failure points at the right binding.
    view = finder.findRequiredView(source, R.id.actionbar_back, "field 'mActionbarBack'");
    // castView casts to the field's declared type, ImageButton here. A layout view of a different
    // class fails at this point rather than later, when the field is used.
    target.mActionbarBack = finder.castView(view, R.id.actionbar_back, "field 'mActionbarBack'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'mRelActionbar'");
    target.mRelActionbar = finder.castView(view, R.id.rel_actionbar, "field 'mRelActionbar'");
    view = finder.findRequiredView(source, R.id.ivSubmit, "field 'mIvSubmit'");
    target.mIvSubmit = finder.castView(view, R.id.ivSubmit, "field 'mIvSubmit'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit'");
    target.mTvSubmit = finder.castView(view, R.id.tvSubmit, "field 'mTvSubmit'");
    view = finder.findRequiredView(source, R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
    target.mLlSubmitPanel = finder.castView(view, R.id.llSubmitPanel, "field 'mLlSubmitPanel'");
    view = finder.findRequiredView(source, R.id.ivWait, "field 'mIvWait'");
    target.mIvWait = finder.castView(view, R.id.ivWait, "field 'mIvWait'");
    view = finder.findRequiredView(source, R.id.tvWait, "field 'mTvWait'");
    target.mTvWait = finder.castView(view, R.id.tvWait, "field 'mTvWait'");
    view = finder.findRequiredView(source, R.id.llWaitPanel, "field 'mLlWaitPanel'");
    target.mLlWaitPanel = finder.castView(view, R.id.llWaitPanel, "field 'mLlWaitPanel'");
    view = finder.findRequiredView(source, R.id.ivPayed, "field 'mIvPayed'");
    target.mIvPayed = finder.castView(view, R.id.ivPayed, "field 'mIvPayed'");
    view = finder.findRequiredView(source, R.id.tvPayed, "field 'mTvPayed'");
    target.mTvPayed = finder.castView(view, R.id.tvPayed, "field 'mTvPayed'");
    view = finder.findRequiredView(source, R.id.llPayedPanel, "field 'mLlPayedPanel'");
    target.mLlPayedPanel = finder.castView(view, R.id.llPayedPanel, "field 'mLlPayedPanel'");
    view = finder.findRequiredView(source, R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanle'");
    target.mRlApprovalFormStatePanle = finder.castView(view, R.id.rlApprovalFormStatePanel, "field 'mRlApprovalFormStatePanle'");
    view = finder.findRequiredView(source, R.id.tvOrderType, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tvOrderType, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
    target.mTvExceedSpecify = finder.castView(view, R.id.tvExceedSpecify, "field 'mTvExceedSpecify'");
    view = finder.findRequiredView(source, R.id.tvTravelInfoLabel, "field 'mTvTravelInfoLabel'");
    target.mTvTravelInfoLabel = finder.castView(view, R.id.tvTravelInfoLabel, "field 'mTvTravelInfoLabel'");
    view = finder.findRequiredView(source, R.id.tvTravelInfo, "field 'mTvTravelInfo'");
    target.mTvTravelInfo = finder.castView(view, R.id.tvTravelInfo, "field 'mTvTravelInfo'");
    view = finder.findRequiredView(source, R.id.tvTravelTimeLabel, "field 'mTvTravelTimeLabel'");
    target.mTvTravelTimeLabel = finder.castView(view, R.id.tvTravelTimeLabel, "field 'mTvTravelTimeLabel'");
    view = finder.findRequiredView(source, R.id.tvTraveTime, "field 'mTvTraveTime'");
    target.mTvTraveTime = finder.castView(view, R.id.tvTraveTime, "field 'mTvTraveTime'");
    view = finder.findRequiredView(source, R.id.llTimePanel2, "field 'mLlTimePanel2'");
    target.mLlTimePanel2 = finder.castView(view, R.id.llTimePanel2, "field 'mLlTimePanel2'");
    view = finder.findRequiredView(source, R.id.tvTravelTimeLabel2, "field 'mTvTravelTimeLabel2'");
    target.mTvTravelTimeLabel2 = finder.castView(view, R.id.tvTravelTimeLabel2, "field 'mTvTravelTimeLabel2'");
    view = finder.findRequiredView(source, R.id.tvTraveTime2, "field 'mTvTraveTime2'");
    target.mTvTraveTime2 = finder.castView(view, R.id.tvTraveTime2, "field 'mTvTraveTime2'");
    view = finder.findRequiredView(source, R.id.lineTime2, "field 'mLineTime2'");
    // This field is declared as a plain View, so the found view is stored as it is, without
    // castView.
    target.mLineTime2 = view;
    view = finder.findRequiredView(source, R.id.tvTravelPassengerLabel, "field 'mTvTravelPassengerLabel'");
    target.mTvTravelPassengerLabel = finder.castView(view, R.id.tvTravelPassengerLabel, "field 'mTvTravelPassengerLabel'");
    view = finder.findRequiredView(source, R.id.tvTravelPassenger, "field 'mTvTravelPassenger'");
    target.mTvTravelPassenger = finder.castView(view, R.id.tvTravelPassenger, "field 'mTvTravelPassenger'");
    view = finder.findRequiredView(source, R.id.fl_line_15, "field 'mFlLine15'");
    target.mFlLine15 = finder.castView(view, R.id.fl_line_15, "field 'mFlLine15'");
    view = finder.findRequiredView(source, R.id.tvPriceLabel, "field 'mTvPriceLabel'");
    target.mTvPriceLabel = finder.castView(view, R.id.tvPriceLabel, "field 'mTvPriceLabel'");
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tvPrice, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    target.mTvPriceDetail = finder.castView(view, R.id.tvPriceDetail, "field 'mTvPriceDetail'");
    view = finder.findRequiredView(source, R.id.tvApproverLabel, "field 'mTvApproverLabel'");
    target.mTvApproverLabel = finder.castView(view, R.id.tvApproverLabel, "field 'mTvApproverLabel'");
    view = finder.findRequiredView(source, R.id.tvApprover, "field 'mTvApprover'");
    target.mTvApprover = finder.castView(view, R.id.tvApprover, "field 'mTvApprover'");
    view = finder.findRequiredView(source, R.id.tvApproverRole, "field 'mTvApproverRole'");
    target.mTvApproverRole = finder.castView(view, R.id.tvApproverRole, "field 'mTvApproverRole'");
    // The description names both the field and the click method, because a missing panel breaks
    // both bindings at once.
    view = finder.findRequiredView(source, R.id.llApproverPanel, "field 'mLlApproverPanel' and method 'onClick'");
    target.mLlApproverPanel = finder.castView(view, R.id.llApproverPanel, "field 'mLlApproverPanel'");
    // The listener goes on the same view just stored in mLlApproverPanel.
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both click bindings forward to the activity's single onClick(View), which tells the two
        // views apart by id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etExplain, "field 'mEtExplain'");
    target.mEtExplain = finder.castView(view, R.id.etExplain, "field 'mEtExplain'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    target.mNestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'mNestedScrollView'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    // The submit button gets the same debounced forwarding, so a fast double tap reaches onClick
    // only once through this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.llButtonPanel, "field 'mLlButtonPanel'");
    target.mLlButtonPanel = finder.castView(view, R.id.llButtonPanel, "field 'mLlButtonPanel'");
    view = finder.findRequiredView(source, R.id.ivApproverArrow, "field 'mIvApproverArrow'");
    target.mIvApproverArrow = finder.castView(view, R.id.ivApproverArrow, "field 'mIvApproverArrow'");
    view = finder.findRequiredView(source, R.id.tvHint, "field 'mTvHint'");
    target.mTvHint = finder.castView(view, R.id.tvHint, "field 'mTvHint'");
    // This field has no m prefix, unlike the others. The description string follows the field
    // name, not the id.
    view = finder.findRequiredView(source, R.id.tvCostBelong, "field 'tvCostBelong'");
    target.tvCostBelong = finder.castView(view, R.id.tvCostBelong, "field 'tvCostBelong'");
  }

  /**
   * Drops every view reference that bind set, so the activity no longer holds its views after
   * unbinding. The click listeners set in bind are not removed here and stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarBack = null;
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mRelActionbar = null;
    target.mIvSubmit = null;
    target.mTvSubmit = null;
    target.mLlSubmitPanel = null;
    target.mIvWait = null;
    target.mTvWait = null;
    target.mLlWaitPanel = null;
    target.mIvPayed = null;
    target.mTvPayed = null;
    target.mLlPayedPanel = null;
    target.mRlApprovalFormStatePanle = null;
    target.mTvOrderType = null;
    target.mTvExceedSpecify = null;
    target.mTvTravelInfoLabel = null;
    target.mTvTravelInfo = null;
    target.mTvTravelTimeLabel = null;
    target.mTvTraveTime = null;
    target.mLlTimePanel2 = null;
    target.mTvTravelTimeLabel2 = null;
    target.mTvTraveTime2 = null;
    target.mLineTime2 = null;
    target.mTvTravelPassengerLabel = null;
    target.mTvTravelPassenger = null;
    target.mFlLine15 = null;
    target.mTvPriceLabel = null;
    target.mTvPrice = null;
    target.mTvPriceDetail = null;
    target.mTvApproverLabel = null;
    target.mTvApprover = null;
    target.mTvApproverRole = null;
    target.mLlApproverPanel = null;
    target.mEtExplain = null;
    target.mNestedScrollView = null;
    target.mBtnSubmit = null;
    target.mLlButtonPanel = null;
    target.mIvApproverArrow = null;
    target.mTvHint = null;
    target.tvCostBelong = null;
  }
}
