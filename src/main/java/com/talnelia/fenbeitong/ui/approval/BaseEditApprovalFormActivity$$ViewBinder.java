/*
 * Connects the approval form activity's views to its fields. bind looks up each view by resource
 * id in the source, casts it to the field's type and stores it on the target. It also sends clicks
 * on the profile image to target.onClick. unbind clears the same seven fields, so the target no
 * longer holds the views. bind must run after the layout is set, because every lookup is required
 * and a missing id makes it fail.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BaseEditApprovalFormActivity$$ViewBinder<T extends BaseEditApprovalFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llApproverPanel, "field 'mLlApproverPanel'");
    target.mLlApproverPanel = finder.castView(view, R.id.llApproverPanel, "field 'mLlApproverPanel'");
    // ivProfile is both a bound field and a click source. The description string names both, so a
    // failed lookup reports each use.
    view = finder.findRequiredView(source, R.id.ivProfile, "field 'mIvProfile' and method 'onClick'");
    target.mIvProfile = finder.castView(view, R.id.ivProfile, "field 'mIvProfile'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ivMore, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.ivMore, "field 'mIvMore'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvApproverName'");
    target.mTvApproverName = finder.castView(view, R.id.tvName, "field 'mTvApproverName'");
    view = finder.findRequiredView(source, R.id.tvRole, "field 'mTvApproverRole'");
    target.mTvApproverRole = finder.castView(view, R.id.tvRole, "field 'mTvApproverRole'");
    view = finder.findRequiredView(source, R.id.recycler_approver, "field 'mRecyclerApprover'");
    target.mRecyclerApprover = finder.castView(view, R.id.recycler_approver, "field 'mRecyclerApprover'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mLlApproverPanel = null;
    target.mIvProfile = null;
    target.mIvMore = null;
    target.mTvApproverName = null;
    target.mTvApproverRole = null;
    target.mRecyclerApprover = null;
    target.mScrollView = null;
  }
}
