/*
 * Binds ten views of BreakRuleNewDialog's layout into its fields. Four of them, btnKnow,
 * tvLeftButton, tvRightButton and go_myrules, are wired to the dialog's single onClick, which
 * tells them apart by view id. Each of these listeners debounces, so a quick second tap is
 * ignored. Every lookup is required, so a layout missing any of these ids makes bind fail and name
 * the field. unbind nulls each field so the dialog no longer holds the views.
 */
package com.talnelia.fenbeitong.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class BreakRuleNewDialog$$ViewBinder<T extends BreakRuleNewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.rvContent, "field 'mRvContent'");
    target.mRvContent = finder.castView(view, R.id.rvContent, "field 'mRvContent'");
    view = finder.findRequiredView(source, R.id.btnKnow, "field 'mBtnKnow' and method 'onClick'");
    target.mBtnKnow = finder.castView(view, R.id.btnKnow, "field 'mBtnKnow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two button rows get no listener; the dialog only toggles their visibility.
    view = finder.findRequiredView(source, R.id.double_btn_layout, "field 'doubleBtnLayout'");
    target.doubleBtnLayout = finder.castView(view, R.id.double_btn_layout, "field 'doubleBtnLayout'");
    view = finder.findRequiredView(source, R.id.single_btn_layout, "field 'singleBtnLayout'");
    target.singleBtnLayout = finder.castView(view, R.id.single_btn_layout, "field 'singleBtnLayout'");
    view = finder.findRequiredView(source, R.id.tvLeftButton, "field 'tvLeftButton' and method 'onClick'");
    target.tvLeftButton = finder.castView(view, R.id.tvLeftButton, "field 'tvLeftButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRightButton, "field 'tvRightButton' and method 'onClick'");
    target.tvRightButton = finder.castView(view, R.id.tvRightButton, "field 'tvRightButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is stored as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_line = view;
    view = finder.findRequiredView(source, R.id.go_myrules, "field 'go_myrules' and method 'onClick'");
    target.go_myrules = finder.castView(view, R.id.go_myrules, "field 'go_myrules'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvContent has no click handler; the dialog only hides it.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Clears the same ten fields that bind set.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRvContent = null;
    target.mBtnKnow = null;
    target.doubleBtnLayout = null;
    target.singleBtnLayout = null;
    target.tvLeftButton = null;
    target.tvRightButton = null;
    target.view_line = null;
    target.go_myrules = null;
    target.tvContent = null;
  }
}
