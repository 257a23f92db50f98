/*
 * Binds the bind-Alipay screen's notice text field and routes taps on the go-to-bind button to the
 * activity's onClick; unbind clears the one stored field.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealGotoBindAliPayActivity$$ViewBinder<T extends MealGotoBindAliPayActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_binding_alipay2, "field 'tvBindingAlipay2'");
        target.tvBindingAlipay2 = finder.castView(view, R.id.tv_binding_alipay2, "field 'tvBindingAlipay2'");
        // The button is looked up only to attach a debouncing click listener; it is not stored on
        // the target.
        view = finder.findRequiredView(source, R.id.btn_goto_bind, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.tvBindingAlipay2 = null;
    }
}
