/*
 * Wires the return-express dialog's layout views into its fields and clears them again: bind looks
 * up each id in source and assigns it to the matching field on target, and unbind sets the same
 * thirteen fields back to null. bind needs the layout to be in place first, because every lookup
 * is required and fails if an id is absent from source.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talnelia.fenbeitong.R;

public class  FillInReturnExpressInfoDialog$$ViewBinder<T extends FillInReturnExpressInfoDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error ButterKnife raises when the id is missing
    // or the view does not match the field's type.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvExpressCompanyName, "field 'mTvExpressCompanyName'");
    target.mTvExpressCompanyName = finder.castView(view, R.id.tvExpressCompanyName, "field 'mTvExpressCompanyName'");
    view = finder.findRequiredView(source, R.id.etExpressCompanyName, "field 'mEtExpressCompanyName'");
    target.mEtExpressCompanyName = finder.castView(view, R.id.etExpressCompanyName, "field 'mEtExpressCompanyName'");
    view = finder.findRequiredView(source, R.id.lineBelowName, "field 'mLineBelowName'");
    // Divider lines and the mask are plain View fields, so the found view is assigned directly
    // without castView.
    target.mLineBelowName = view;
    view = finder.findRequiredView(source, R.id.tvExpressNum, "field 'mTvExpressNum'");
    target.mTvExpressNum = finder.castView(view, R.id.tvExpressNum, "field 'mTvExpressNum'");
    view = finder.findRequiredView(source, R.id.etExpressNum, "field 'mEtExpressNum'");
    target.mEtExpressNum = finder.castView(view, R.id.etExpressNum, "field 'mEtExpressNum'");
    view = finder.findRequiredView(source, R.id.lineBelowNum, "field 'mLineBelowNum'");
    target.mLineBelowNum = view;
    view = finder.findRequiredView(source, R.id.lineAboveButton, "field 'mLineAboveButton'");
    target.mLineAboveButton = view;
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btnCancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.lineBetweenButton, "field 'mLineBetweenButton'");
    target.mLineBetweenButton = view;
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mMask = view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
  }

  /**
   * Nulling the fields drops the dialog's references to its views; bind attached no listeners, so
   * there is nothing else to undo here.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvExpressCompanyName = null;
    target.mEtExpressCompanyName = null;
    target.mLineBelowName = null;
    target.mTvExpressNum = null;
    target.mEtExpressNum = null;
    target.mLineBelowNum = null;
    target.mLineAboveButton = null;
    target.mBtnCancel = null;
    target.mLineBetweenButton = null;
    target.mBtnSubmit = null;
    target.mMask = null;
    target.mProgressBar = null;
  }
}
