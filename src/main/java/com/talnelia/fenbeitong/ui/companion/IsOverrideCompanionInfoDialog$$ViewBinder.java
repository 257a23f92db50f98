/*
 * Binds the companion-override dialog's three text views and two buttons. ButterKnife's
 * findRequiredView requires each one to exist in the layout. No click listeners are set here; the
 * dialog wires the buttons itself in initDialog. unbind nulls all five fields so the target no
 * longer holds its views.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class IsOverrideCompanionInfoDialog$$ViewBinder<T extends IsOverrideCompanionInfoDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in ButterKnife's error message if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.tvName, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tvName, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tvCardType, "field 'mTvCardType'");
    target.mTvCardType = finder.castView(view, R.id.tvCardType, "field 'mTvCardType'");
    view = finder.findRequiredView(source, R.id.tvCardNum, "field 'mTvCardNum'");
    target.mTvCardNum = finder.castView(view, R.id.tvCardNum, "field 'mTvCardNum'");
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btnOverride, "field 'mBtnOverride'");
    target.mBtnOverride = finder.castView(view, R.id.btnOverride, "field 'mBtnOverride'");
  }

  @Override
  public void unbind(T target) {
    target.mTvName = null;
    target.mTvCardType = null;
    target.mTvCardNum = null;
    target.mBtnCancel = null;
    target.mBtnOverride = null;
  }
}
