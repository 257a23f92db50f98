/*
 * Connects an InternatonalChangeAirTicketDateView to the views of its inflated layout. bind looks
 * up each view by id in source, casts it into the matching target field, and sends clicks on the
 * three date containers to target.onClick. unbind clears the same eight fields. findRequiredView
 * is used for every id, so an id absent from the layout makes binding fail instead of leaving a
 * null field.
 */
package com.talnelia.fenbeitong.view.compound;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class InternatonalChangeAirTicketDateView$$ViewBinder<T extends InternatonalChangeAirTicketDateView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the click method, so a failure message says
        // what needed this view.
        view = finder.findRequiredView(source, R.id.llLastDate, "field 'llLastDate' and method 'onClick'");
        target.llLastDate = finder.castView(view, R.id.llLastDate, "field 'llLastDate'");
        // DebouncingOnClickListener ignores further clicks until its re-enable posted to the main
        // thread has run, so a quick double tap moves the date only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvLastDate, "field 'tvLastDate'");
        target.tvLastDate = finder.castView(view, R.id.tvLastDate, "field 'tvLastDate'");
        view = finder.findRequiredView(source, R.id.tvLastPrice, "field 'tvLastPrice'");
        target.tvLastPrice = finder.castView(view, R.id.tvLastPrice, "field 'tvLastPrice'");
        view = finder.findRequiredView(source, R.id.tvCurDate, "field 'tvCurDate'");
        target.tvCurDate = finder.castView(view, R.id.tvCurDate, "field 'tvCurDate'");
        view = finder.findRequiredView(source, R.id.tvCurPrice, "field 'tvCurPrice'");
        target.tvCurPrice = finder.castView(view, R.id.tvCurPrice, "field 'tvCurPrice'");
        view = finder.findRequiredView(source, R.id.llNextDate, "field 'llNextDate' and method 'onClick'");
        target.llNextDate = finder.castView(view, R.id.llNextDate, "field 'llNextDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvNextDate, "field 'tvNextDate'");
        target.tvNextDate = finder.castView(view, R.id.tvNextDate, "field 'tvNextDate'");
        view = finder.findRequiredView(source, R.id.tvNextPrice, "field 'tvNextPrice'");
        target.tvNextPrice = finder.castView(view, R.id.tvNextPrice, "field 'tvNextPrice'");
        // llCurDate has no field on the target; only its click listener is attached, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.llCurDate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only fields are nulled; the listeners set in bind stay on the views and keep a reference to
     * target.
     */
    @Override public void unbind(T target) {
        target.llLastDate = null;
        target.tvLastDate = null;
        target.tvLastPrice = null;
        target.tvCurDate = null;
        target.tvCurPrice = null;
        target.llNextDate = null;
        target.tvNextDate = null;
        target.tvNextPrice = null;
    }
}
