/*
 * Binds the views of one companion list row to a ViewHolder's fields by resource id, and clears
 * them again. bind looks up each id in the given source, and unbind sets every field back to null.
 */
package com.talnelia.fenbeitong.ui.approval.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class AddApprovalCompanionAdapter$ViewHolder$$ViewBinder<T extends AddApprovalCompanionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and uses the quoted
   * field name in its message. castView then converts the view to the field's ImageView or
   * TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvProfile = finder.castView((View) finder.findRequiredView(source, R.id.iv_profile, "field 'mIvProfile'"), R.id.iv_profile, "field 'mIvProfile'");
    target.mTvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvTagEmployee = finder.castView((View) finder.findRequiredView(source, R.id.tvTagEmployee, "field 'mTvTagEmployee'"), R.id.tvTagEmployee, "field 'mTvTagEmployee'");
    target.mTvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'"), R.id.tv_desc, "field 'mTvDesc'");
    // llDelete is declared as a plain View, so no cast is needed here.
    target.llDelete = (View) finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
  }

  /**
   * Dropping the references stops the holder from keeping this row's views alive.
   */
  @Override public void unbind(T target) {
    target.mIvProfile = null;
    target.mTvName = null;
    target.mTvTagEmployee = null;
    target.mTvDesc = null;
    target.llDelete = null;
  }
}
