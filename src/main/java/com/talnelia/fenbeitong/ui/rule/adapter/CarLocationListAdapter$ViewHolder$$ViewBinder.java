/*
 * Binds the row views of a car location list item to the fields of
 * CarLocationListAdapter.ViewHolder and releases them again. bind looks up each of the five ids in
 * the source view and casts it to its field's type, and unbind clears the same five fields.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CarLocationListAdapter$ViewHolder$$ViewBinder<T extends CarLocationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the layout lacks the id, so
    // the layout and the holder fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_checkbox, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.iv_checkbox, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_range, "field 'mTvRange'");
    target.mTvRange = finder.castView(view, R.id.tv_range, "field 'mTvRange'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.ivDelete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'mTvRemark'");
    target.mTvRemark = finder.castView(view, R.id.tvRemark, "field 'mTvRemark'");
  }

  @Override public void unbind(T target) {
    target.mIvCheckbox = null;
    target.mTvPosition = null;
    target.mTvRange = null;
    target.mIvDelete = null;
    target.mTvRemark = null;
  }
}
