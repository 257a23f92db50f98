/*
 * Fills the configure-condition activity's four view fields by looking up each required view by id
 * in the source and casting it. It sends clicks on the add-amount button to target.onClick through
 * a debouncing listener that drops rapid repeat taps. unbind nulls the four fields, but the click
 * listener stays on the button.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.LabelWall;

public class ConfigureApprovalConditionActivity$$ViewBinder<T extends ConfigureApprovalConditionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.labelWall, "field 'mLabelWall'");
    target.mLabelWall = finder.castView(view, R.id.labelWall, "field 'mLabelWall'");
    view = finder.findRequiredView(source, R.id.btnAddMoney, "field 'mBtnAddMoney' and method 'onClick'");
    target.mBtnAddMoney = finder.castView(view, R.id.btnAddMoney, "field 'mBtnAddMoney'");
    // Only this button is wired here. The action bar's right button reaches the same onClick
    // through setRightClickHander in the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rvCondition, "field 'mRvCondition'");
    target.mRvCondition = finder.castView(view, R.id.rvCondition, "field 'mRvCondition'");
    view = finder.findRequiredView(source, R.id.tvTips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tvTips, "field 'mTvTips'");
  }

  @Override public void unbind(T target) {
    target.mLabelWall = null;
    target.mBtnAddMoney = null;
    target.mRvCondition = null;
    target.mTvTips = null;
  }
}
