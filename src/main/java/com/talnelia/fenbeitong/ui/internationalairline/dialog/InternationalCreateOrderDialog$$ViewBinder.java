/*
 * Wires the order-confirmation dialog's container field to the layout's llFlight view on bind and
 * clears it on unbind, so the dialog can fill that container with rows.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class InternationalCreateOrderDialog$$ViewBinder<T extends InternationalCreateOrderDialog> implements ButterKnife.ViewBinder<T> {
    public InternationalCreateOrderDialog$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The lookup uses R.id.llFlight, though the field is named llOrderInfoContainer; if the
        // view is missing, this required lookup fails.
        target.llOrderInfoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llFlight, "field 'llOrderInfoContainer'"), R.id.llFlight, "field 'llOrderInfoContainer'");
    }

    public void unbind(T target) {
        target.llOrderInfoContainer = null;
    }
}
