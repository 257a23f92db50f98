/*
 * Binds the account text and the two notice text views of MealWaitingCheckAliPayActivity, and
 * sends clicks on the change-account view to its onClick. unbind clears the three stored
 * references.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealWaitingCheckAliPayActivity$$ViewBinder<T extends MealWaitingCheckAliPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description if the id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvAlipayAccount = finder.castView((View) finder.findRequiredView(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'"), R.id.tv_alipay_account, "field 'tvAlipayAccount'");
    target.tvBindingAlipay3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_binding_alipay3, "field 'tvBindingAlipay3'"), R.id.tv_binding_alipay3, "field 'tvBindingAlipay3'");
    target.tvBindingAlipay1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_binding_alipay1, "field 'tvBindingAlipay1'"), R.id.tv_binding_alipay1, "field 'tvBindingAlipay1'");
    View view;
    // The change-account view only gets a debounced click listener and is never stored on the
    // activity.
    view = (View) finder.findRequiredView(source, R.id.tv_chang_alipay_account, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listener from bind stays on its view; only the three fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvAlipayAccount = null;
    target.tvBindingAlipay3 = null;
    target.tvBindingAlipay1 = null;
  }
}
