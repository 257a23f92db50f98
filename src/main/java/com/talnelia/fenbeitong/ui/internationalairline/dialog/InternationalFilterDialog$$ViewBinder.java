/*
 * Binds the filter dialog's filterAirTicketView field to the layout view with the same id when the
 * dialog is bound, and clears it on unbind.
 */
package com.talnelia.fenbeitong.ui.internationalairline.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.compound.InternationalFilterAirTicketView;

public class InternationalFilterDialog$$ViewBinder<T extends InternationalFilterDialog> implements ButterKnife.ViewBinder<T> {
    public InternationalFilterDialog$$ViewBinder() {
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // This is a required lookup: if the layout lacks filterAirTicketView, binding fails
        // instead of leaving the field null.
        target.filterAirTicketView = (InternationalFilterAirTicketView) finder.castView((View) finder.findRequiredView(source, R.id.filterAirTicketView, "field 'filterAirTicketView'"), R.id.filterAirTicketView, "field 'filterAirTicketView'");
    }

    public void unbind(T target) {
        target.filterAirTicketView = null;
    }
}
