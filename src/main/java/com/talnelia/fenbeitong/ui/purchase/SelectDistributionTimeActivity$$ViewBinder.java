/*
 * Binds SelectDistributionTimeActivity's fields to its layout. bind looks up each required view by
 * id, casts it to the field's declared type and stores it on the activity. Three panels also get
 * debounced click listeners that forward to the activity's onClick: the small-goods time panel,
 * the big-goods delivery-date panel and the big-goods install panel. The activity's onClick then
 * uses the view id to pick the action. unbind nulls every field set here, so the activity must not
 * touch these views after unbinding, although the click listeners stay attached.
 */
package com.talnelia.fenbeitong.ui.purchase;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectDistributionTimeActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.purchase.SelectDistributionTimeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local variable is reused for every lookup, and each cast result goes straight into the
    // target field.
    View view;
    view = finder.findRequiredView(source, R.id.llSmallPanel, "field 'mLlSmallPanel'");
    target.mLlSmallPanel = finder.castView(view, R.id.llSmallPanel, "field 'mLlSmallPanel'");
    // The description names both the field and the click method, so a missing view's error reports
    // both uses of the id.
    view = finder.findRequiredView(source, R.id.rlSGSelectTimePanel, "field 'mRlSGSelectTimePanel' and method 'onClick'");
    target.mRlSGSelectTimePanel = finder.castView(view, R.id.rlSGSelectTimePanel, "field 'mRlSGSelectTimePanel'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one has been handled, so quick repeat taps open only one picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvSmallGoods, "field 'mRvSmallGoods'");
    target.mRvSmallGoods = finder.castView(view, R.id.rvSmallGoods, "field 'mRvSmallGoods'");
    view = finder.findRequiredView(source, R.id.tvSGTime, "field 'mTvSGTime'");
    target.mTvSGTime = finder.castView(view, R.id.tvSGTime, "field 'mTvSGTime'");
    view = finder.findRequiredView(source, R.id.tvSGChangeTime, "field 'mTvSGChangeTime'");
    target.mTvSGChangeTime = finder.castView(view, R.id.tvSGChangeTime, "field 'mTvSGChangeTime'");
    view = finder.findRequiredView(source, R.id.ivSGArrow, "field 'mIvSGArrow'");
    target.mIvSGArrow = finder.castView(view, R.id.ivSGArrow, "field 'mIvSGArrow'");
    view = finder.findRequiredView(source, R.id.llBigPanel, "field 'mLlBigPanel'");
    target.mLlBigPanel = finder.castView(view, R.id.llBigPanel, "field 'mLlBigPanel'");
    // This panel is bound the same way as the small-goods panel, holding a field and forwarding
    // its clicks to the same onClick.
    view = finder.findRequiredView(source, R.id.rlBGSelectDistributeTimePanel, "field 'mRlBGSelectDistributeTimePanel' and method 'onClick'");
    target.mRlBGSelectDistributeTimePanel = finder.castView(view, R.id.rlBGSelectDistributeTimePanel, "field 'mRlBGSelectDistributeTimePanel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rvBigGoods, "field 'mRvBigGoods'");
    target.mRvBigGoods = finder.castView(view, R.id.rvBigGoods, "field 'mRvBigGoods'");
    view = finder.findRequiredView(source, R.id.tvBGDTime, "field 'mTvBGDTime'");
    target.mTvBGDTime = finder.castView(view, R.id.tvBGDTime, "field 'mTvBGDTime'");
    view = finder.findRequiredView(source, R.id.tvBGDChangeTime, "field 'mTvBGDChangeTime'");
    target.mTvBGDChangeTime = finder.castView(view, R.id.tvBGDChangeTime, "field 'mTvBGDChangeTime'");
    view = finder.findRequiredView(source, R.id.ivBGDArrow, "field 'mIvBGDArrow'");
    target.mIvBGDArrow = finder.castView(view, R.id.ivBGDArrow, "field 'mIvBGDArrow'");
    // The install panel is bound and clickable even when the activity later hides it.
    view = finder.findRequiredView(source, R.id.rlBGSelectInstallTimePanel, "field 'mRlBGSelectInstallTimePanel' and method 'onClick'");
    target.mRlBGSelectInstallTimePanel = finder.castView(view, R.id.rlBGSelectInstallTimePanel, "field 'mRlBGSelectInstallTimePanel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBGITime, "field 'mTvBGITime'");
    target.mTvBGITime = finder.castView(view, R.id.tvBGITime, "field 'mTvBGITime'");
    // No castView is needed because the mMasker field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.masker, "field 'mMasker'");
    target.mMasker = view;
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field lets the views be released with the activity's layout.
    target.mLlSmallPanel = null;
    target.mRlSGSelectTimePanel = null;
    target.mRvSmallGoods = null;
    target.mTvSGTime = null;
    target.mTvSGChangeTime = null;
    target.mIvSGArrow = null;
    target.mLlBigPanel = null;
    target.mRlBGSelectDistributeTimePanel = null;
    target.mRvBigGoods = null;
    target.mTvBGDTime = null;
    target.mTvBGDChangeTime = null;
    target.mIvBGDArrow = null;
    target.mRlBGSelectInstallTimePanel = null;
    target.mTvBGITime = null;
    target.mMasker = null;
  }
}
