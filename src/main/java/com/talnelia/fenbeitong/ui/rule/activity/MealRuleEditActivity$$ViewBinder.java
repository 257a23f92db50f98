/*
 * Wires MealRuleEditActivity's annotated view fields to views found in the given source by
 * resource id, and sends debounced clicks on the add-duration view to the activity's onClick. bind
 * must run before any of these fields are read. Each lookup uses findRequiredView, so a layout
 * missing one of these ids fails at bind time with a message naming the field or method. unbind
 * sets the seven view fields back to null.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MealRuleEditActivity$$ViewBinder<T extends MealRuleEditActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's declared type, so an id that points
        // at a different widget class fails here instead of at first use.
        target.mEtRuleName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_rule_name, "field 'mEtRuleName'"), R.id.et_rule_name, "field 'mEtRuleName'");
        target.mEtLimitPerTime = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLimitPerTime, "field 'mEtLimitPerTime'"), R.id.etLimitPerTime, "field 'mEtLimitPerTime'");
        target.mEtLimitPerDay = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etLimitPerDay, "field 'mEtLimitPerDay'"), R.id.etLimitPerDay, "field 'mEtLimitPerDay'");
        target.mNestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'"), R.id.nested_scroll_view, "field 'mNestedScrollView'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mRvTakeOffPeriod = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'"), R.id.rvTakeOffPeriod, "field 'mRvTakeOffPeriod'");
        target.tvTakeOffHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTakeOffHint, "field 'tvTakeOffHint'"), R.id.tvTakeOffHint, "field 'tvTakeOffHint'");
        ((View) finder.findRequiredView(source, R.id.tvAddDuration, "method 'onClick'"))
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Each field is cleared on its own, so the order of these assignments does not matter.
        target.mEtRuleName = null;
        target.mEtLimitPerTime = null;
        target.mEtLimitPerDay = null;
        target.mNestedScrollView = null;
        target.mSwipeRefreshLayout = null;
        target.mRvTakeOffPeriod = null;

        target.tvTakeOffHint = null;
    }
}
