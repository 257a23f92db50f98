/*
 * Binds a CarInsuranceListAdapter.ViewHolder for ButterKnife. bind looks up six views by id in the
 * row and assigns them to the holder's fields, and unbind clears those same fields. The holder
 * constructor triggers bind through ButterKnife.bind.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarInsuranceListAdapter$ViewHolder$$ViewBinder<T extends CarInsuranceListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the row
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.ll_arrow, "field 'mLlArrow'");
    target.mLlArrow = finder.castView(view, R.id.ll_arrow, "field 'mLlArrow'");
    view = finder.findRequiredView(source, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
    target.mLlLackOfIDCardHintPanel = finder.castView(view, R.id.llLackOfIDCardHintPanel, "field 'mLlLackOfIDCardHintPanel'");
    view = finder.findRequiredView(source, R.id.tvLackInfoHint, "field 'mTvLackInfoHint'");
    target.mTvLackInfoHint = finder.castView(view, R.id.tvLackInfoHint, "field 'mTvLackInfoHint'");
    // The divider is kept as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_line, "field 'line'");
    target.line = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the view references held by the holder.
    target.mIvCheckbox = null;
    target.mTvName = null;
    target.mLlArrow = null;
    target.mLlLackOfIDCardHintPanel = null;
    target.mTvLackInfoHint = null;
    target.line = null;
  }
}
