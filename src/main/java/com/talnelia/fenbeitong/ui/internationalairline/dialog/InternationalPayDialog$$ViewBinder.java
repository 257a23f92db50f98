/*
 * Binds the payment dialog's pay button, cancel button and total-price text to their layout views.
 * Clicks on both buttons are routed to the dialog's onClick, and unbind drops all three
 * references.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class InternationalPayDialog$$ViewBinder<T extends InternationalPayDialog> implements ButterKnife.ViewBinder<T> {
    public InternationalPayDialog$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tvPay, "field 'tvPay' and method 'onClick'");
        target.tvPay = (TextView) finder.castView(view, R.id.tvPay, "field 'tvPay'");
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap on pay reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The price view only gets a field; no click handler is attached to it.
        target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalPrice, "field 'tvTotalPrice'"), R.id.tvTotalPrice, "field 'tvTotalPrice'");
    }

    /**
     * The click listeners stay set on the views; only the dialog's fields are cleared.
     */
    public void unbind(T target) {
        target.tvPay = null;
        target.tvCancel = null;
        target.tvTotalPrice = null;
    }
}
