/*
 * Connects the currency result dialog's views to its fields: four text views, the next button, the
 * rule link, the close icon and the background layout. The button, rule link and close icon share
 * one debounced click handler, onViewClicked, which receives the tapped view and switches on its
 * id. Every lookup uses findRequiredView, so a layout missing any of these ids fails at bind time
 * with an exception rather than leaving a null field.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class ReturnFBCurrencyDialog$$ViewBinder<T extends ReturnFBCurrencyDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    // The view variable is reused for each lookup, so every listener must be attached before the
    // variable is reassigned to the next view.
    view = finder.findRequiredView(source, R.id.btn_go_next, "field 'btnGoNext' and method 'onViewClicked'");
    target.btnGoNext = finder.castView(view, R.id.btn_go_next, "field 'btnGoNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show_rule, "field 'tvShowRule' and method 'onViewClicked'");
    target.tvShowRule = finder.castView(view, R.id.tv_show_rule, "field 'tvShowRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
  }

  @Override
  public void unbind(T target) {
    // Clears all eight fields bound above so the dialog no longer references its views after
    // unbinding.
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTip = null;
    target.tvBottom = null;
    target.btnGoNext = null;
    target.tvShowRule = null;
    target.ivClose = null;
    target.llBg = null;
  }
}
