/*
 * Binds the checkbox view (view_checkbox) and the text view of a commodity category row to
 * SelectCommodityCategoryAdapter.ViewHolder, and unbind nulls both. Each lookup fails with the
 * quoted field description if the layout lacks the id.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class SelectCommodityCategoryAdapter$ViewHolder$$ViewBinder<T extends SelectCommodityCategoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_checkbox, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.view_checkbox, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.tv_item_text, "field 'mTvItemText'");
    target.mTvItemText = finder.castView(view, R.id.tv_item_text, "field 'mTvItemText'");
  }

  @Override public void unbind(T target) {
    target.mIvCheckbox = null;
    target.mTvItemText = null;
  }
}
