/*
 * Wires CanBookForUnemployeeActivity to its layout. bind looks up each view by id, casts it into
 * the matching activity field and attaches click forwarding; unbind clears those fields again.
 * Lookups use findRequiredView, so a missing id fails at bind time with an error naming the field
 * or method, rather than leaving a null field. Because fields are assigned directly, each bound
 * field in the activity must stay non-private and reachable from this package.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class CanBookForUnemployeeActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.employee.CanBookForUnemployeeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each value is used before the next lookup replaces
        // it.
        View view;
        // The third argument only describes the binding in the error raised if the view is absent.
        view = finder.findRequiredView(source, R.id.iv_can_book_for_unemployee, "field 'ivCanBookForUnemployee'");
        // castView casts to the field's type, so the view under this id must be an ImageView or
        // the bind fails.
        target.ivCanBookForUnemployee = finder.castView(view, R.id.iv_can_book_for_unemployee, "field 'ivCanBookForUnemployee'");
        view = finder.findRequiredView(source, R.id.ll_can_book_for_unemployee, "field 'llCanBookForUnemployee' and method 'onClick'");
        target.llCanBookForUnemployee = finder.castView(view, R.id.ll_can_book_for_unemployee, "field 'llCanBookForUnemployee'");
        // Listeners go on the row layouts, not on the check icons inside them, so a tap anywhere
        // on the row counts. The debouncing wrapper filters rapid repeat taps before calling the
        // activity's single onClick, which tells the rows apart by id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                        return;
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.fl_line_15, "field 'flLine15'");
        target.flLine15 = finder.castView(view, R.id.fl_line_15, "field 'flLine15'");
        view = finder.findRequiredView(source, R.id.iv_can_not_book_for_unemployee, "field 'ivCanNotBookForUnemployee'");
        target.ivCanNotBookForUnemployee = finder.castView(view, R.id.iv_can_not_book_for_unemployee, "field 'ivCanNotBookForUnemployee'");
        view = finder.findRequiredView(source, R.id.ll_can_not_book_for_unemployee, "field 'llCanNotBookForUnemployee' and method 'onClick'");
        target.llCanNotBookForUnemployee = finder.castView(view, R.id.ll_can_not_book_for_unemployee, "field 'llCanNotBookForUnemployee'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                        return;
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_can_book_for_other_employee, "field 'ivCanBookForOtherEmployee'");
        target.ivCanBookForOtherEmployee = finder.castView(view, R.id.iv_can_book_for_other_employee, "field 'ivCanBookForOtherEmployee'");
        view = finder.findRequiredView(source, R.id.ll_can_book_for_other_employee, "field 'llCanBookForOtherEmployee' and method 'onClick'");
        target.llCanBookForOtherEmployee = finder.castView(view, R.id.ll_can_book_for_other_employee, "field 'llCanBookForOtherEmployee'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                        return;
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_can_not_book_for_other_employee, "field 'ivCanNotBookForOtherEmployee'");
        target.ivCanNotBookForOtherEmployee = finder.castView(view, R.id.iv_can_not_book_for_other_employee, "field 'ivCanNotBookForOtherEmployee'");
        view = finder.findRequiredView(source, R.id.ll_can_not_book_for_other_employee, "field 'llCanNotBookForOtherEmployee' and method 'onClick'");
        target.llCanNotBookForOtherEmployee = finder.castView(view, R.id.ll_can_not_book_for_other_employee, "field 'llCanNotBookForOtherEmployee'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                        return;
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_can_unemployee, "field 'tvCanUnemployee'");
        target.tvCanUnemployee = finder.castView(view, R.id.tv_can_unemployee, "field 'tvCanUnemployee'");
        view = finder.findRequiredView(source, R.id.tv_can_not_unemployee, "field 'tvCanNotUnemployee'");
        target.tvCanNotUnemployee = finder.castView(view, R.id.tv_can_not_unemployee, "field 'tvCanNotUnemployee'");
        // The back button has no field, so only its listener is attached and unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                        return;
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {

        target.ivCanBookForUnemployee = null;
        target.llCanBookForUnemployee = null;
        target.flLine15 = null;
        target.ivCanNotBookForUnemployee = null;
        target.llCanNotBookForUnemployee = null;
        target.ivCanBookForOtherEmployee = null;
        target.llCanBookForOtherEmployee = null;
        target.ivCanNotBookForOtherEmployee = null;
        target.llCanNotBookForOtherEmployee = null;
        target.tvCanUnemployee = null;
        target.tvCanNotUnemployee = null;
    }
}
