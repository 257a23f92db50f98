/*
 * Wires the inflated search layout to InternationalSearchFragment. bind looks up each required
 * view by its resource id, casts it to the type of the matching field on the target, and stores it
 * there. Every click listener it attaches forwards to the target's single onClick, which then
 * switches on the view id. unbind clears the view fields again. bind must run before the fragment
 * touches any of these fields, and unbind once the view is torn down.
 */
package com.talnelia.fenbeitong.ui.internationalairline.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * Generic over the fragment and its subclasses; ButterKnife.bind(this, parentView) in the fragment
 * reaches this class through the ViewBinder interface.
 */
public class InternationalSearchFragment$$ViewBinder<T extends InternationalSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each findRequiredView replaces it before the cast
        // or listener that follows.
        View view;
        // findRequiredView throws, with the quoted description in the message, when the id is
        // absent from the source layout, so dropping any of these ids from the layout breaks
        // binding immediately instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.text_aboard, "field 'textAboard'");
        // castView converts the found view to the declared field type; a mismatch between the
        // layout widget and the field type also fails here with the same description.
        target.textAboard = finder.castView(view, R.id.text_aboard, "field 'textAboard'");
        view = finder.findRequiredView(source, R.id.text_destination, "field 'textDestination'");
        target.textDestination = finder.castView(view, R.id.text_destination, "field 'textDestination'");
        view = finder.findRequiredView(source, R.id.ivExchange, "field 'ivExchange' and method 'onClick'");
        target.ivExchange = finder.castView(view, R.id.ivExchange, "field 'ivExchange'");
        // DebouncingOnClickListener suppresses rapid repeated taps and calls doClick only for the
        // first, so one double tap does not run the swap twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvDepartureDate, "field 'tvDepartureDate'");
        target.tvDepartureDate = finder.castView(view, R.id.tvDepartureDate, "field 'tvDepartureDate'");
        view = finder.findRequiredView(source, R.id.tvReturnDate, "field 'tvReturnDate'");
        target.tvReturnDate = finder.castView(view, R.id.tvReturnDate, "field 'tvReturnDate'");
        view = finder.findRequiredView(source, R.id.ll_departure_date, "field 'mLlDepartureDate'");
        target.mLlDepartureDate = finder.castView(view, R.id.ll_departure_date, "field 'mLlDepartureDate'");
        view = finder.findRequiredView(source, R.id.ll_return_date, "field 'mLlReturnDate'");
        target.mLlReturnDate = finder.castView(view, R.id.ll_return_date, "field 'mLlReturnDate'");
        view = finder.findRequiredView(source, R.id.ll_center_day, "field 'mLlCenterDay'");
        target.mLlCenterDay = finder.castView(view, R.id.ll_center_day, "field 'mLlCenterDay'");
        view = finder.findRequiredView(source, R.id.hw_days, "field 'mHwDays'");
        target.mHwDays = finder.castView(view, R.id.hw_days, "field 'mHwDays'");
        view = finder.findRequiredView(source, R.id.tv_return_week, "field 'mTvReturnWeek'");
        target.mTvReturnWeek = finder.castView(view, R.id.tv_return_week, "field 'mTvReturnWeek'");
        view = finder.findRequiredView(source, R.id.tv_departure_week, "field 'mTvDepartureWeek'");
        target.mTvDepartureWeek = finder.castView(view, R.id.tv_departure_week, "field 'mTvDepartureWeek'");
        view = finder.findRequiredView(source, R.id.outDateTv, "field 'outDateTv'");
        target.outDateTv = finder.castView(view, R.id.outDateTv, "field 'outDateTv'");
        // This row both fills a field, which the fragment uses to show or hide it, and gets a
        // click listener that reaches onClick.
        view = finder.findRequiredView(source, R.id.customer_order, "field 'customer_order' and method 'onClick'");
        target.customer_order = finder.castView(view, R.id.customer_order, "field 'customer_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.all_layout, "field 'allLayout'");
        target.allLayout = finder.castView(view, R.id.all_layout, "field 'allLayout'");
        // The next four views are bound only for clicks and have no field, so unbind has nothing
        // to clear for them; the departure row, destination row, date row and search button all
        // reach the same onClick.
        view = finder.findRequiredView(source, R.id.linear_departure, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_destination, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rlPickDate, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Nulls each of the fourteen view fields set in bind; the click listeners are not removed here
     * and stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.textAboard = null;
        target.textDestination = null;
        target.ivExchange = null;
        target.tvDepartureDate = null;
        target.tvReturnDate = null;
        target.mLlDepartureDate = null;
        target.mLlReturnDate = null;
        target.mLlCenterDay = null;
        target.mHwDays = null;
        target.mTvReturnWeek = null;
        target.mTvDepartureWeek = null;
        target.outDateTv = null;
        target.customer_order = null;
        target.allLayout = null;
    }
}
