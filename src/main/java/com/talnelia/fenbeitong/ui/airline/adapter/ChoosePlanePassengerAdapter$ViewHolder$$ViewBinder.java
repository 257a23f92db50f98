/*
 * Fills the seven view fields of ChoosePlanePassengerAdapter.ViewHolder from a passenger row and
 * clears them on unbind. ViewHolder's constructor calls ButterKnife.bind, which reaches bind here,
 * so each id below must exist in the passenger row layout or constructing the holder fails.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ChoosePlanePassengerAdapter$ViewHolder$$ViewBinder<T extends ChoosePlanePassengerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids: ivCheck goes to mIvCheckbox, tvNameV to mTvPassengerName,
    // tvCard to mTvCardType, tvCardV to mTvCardNum and rel_item to mRlItem, so match layout and
    // field by id.
    view = finder.findRequiredView(source, R.id.ivCheck, "field 'mIvCheckbox'");
    target.mIvCheckbox = finder.castView(view, R.id.ivCheck, "field 'mIvCheckbox'");
    view = finder.findRequiredView(source, R.id.tvNameV, "field 'mTvPassengerName'");
    target.mTvPassengerName = finder.castView(view, R.id.tvNameV, "field 'mTvPassengerName'");
    view = finder.findRequiredView(source, R.id.tvCard, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.tvCard, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.tvCardV, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tvCardV, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'mIvEdit'");
    target.mIvEdit = finder.castView(view, R.id.ivEdit, "field 'mIvEdit'");
    view = finder.findRequiredView(source, R.id.ivEmployee, "field 'mIvEmployee'");
    target.mIvEmployee = finder.castView(view, R.id.ivEmployee, "field 'mIvEmployee'");
    view = finder.findRequiredView(source, R.id.rel_item, "field 'mRlItem'");
    target.mRlItem = finder.castView(view, R.id.rel_item, "field 'mRlItem'");
  }

  /**
   * Only the view fields are cleared; the holder's three listener fields are untouched by both
   * bind and unbind.
   */
  @Override public void unbind(T target) {
    target.mIvCheckbox = null;
    target.mTvPassengerName = null;
    target.mTvCardType = null;
    target.mTvCardNum = null;
    target.mIvEdit = null;
    target.mIvEmployee = null;
    target.mRlItem = null;
  }
}
