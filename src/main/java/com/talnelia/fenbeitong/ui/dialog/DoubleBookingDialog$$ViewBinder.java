/*
 * Binds six views of DoubleBookingDialog's layout into its fields and sends taps on btnCancel,
 * btnSubmit and btnKnow to the dialog's onClick through debouncing listeners. Every lookup is
 * required, so a layout lacking any of these ids makes bind fail and name the field. unbind nulls
 * the six fields again.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DoubleBookingDialog$$ViewBinder<T extends DoubleBookingDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rvContent, "field 'mRvContent'");
    // The btnCancel view is stored in the field mBtnKnow, while the separate btnKnow view below
    // goes into btnKnow. These are two different buttons.
    view = finder.findRequiredView(source, R.id.btnCancel, "field 'mBtnKnow' and method 'onClick'");
    target.mBtnKnow = finder.castView(view, R.id.btnCancel, "field 'mBtnKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btnSubmit, "field 'mBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnKnow, "field 'btnKnow' and method 'onClick'");
    target.btnKnow = finder.castView(view, R.id.btnKnow, "field 'btnKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // normalLayout gets no listener; the dialog only switches its visibility against btnKnow.
    view = finder.findRequiredView(source, R.id.normal_layout, "field 'normalLayout'");
    target.normalLayout = finder.castView(view, R.id.normal_layout, "field 'normalLayout'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRvContent = null;
    target.mBtnKnow = null;
    target.mBtnSubmit = null;
    target.btnKnow = null;
    target.normalLayout = null;
  }
}
