/*
 * Binds seven views of MyBudgetFragment's inflated layout to the fragment's package-visible
 * fields, and clears them again. bind finds each id in the source with findRequiredView and casts
 * it to the field's declared type. The quoted field name is passed along for the error ButterKnife
 * reports when an id is missing or of the wrong type. unbind nulls the same seven fields, so the
 * fragment holds no reference to a destroyed view tree. The fragment calls ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView to drive both.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MyBudgetFragment$$ViewBinder<T extends MyBudgetFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The order of lookups does not matter, because each pair only reads from source and writes
     * one field on target.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_budget_name, "field 'tvBudgetName'");
        target.tvBudgetName = (TextView) finder.castView(view, R.id.tv_budget_name, "field 'tvBudgetName'");
        view = finder.findRequiredView(source, R.id.iv_execution, "field 'ivExecution'");
        target.ivExecution = (ImageView) finder.castView(view, R.id.iv_execution, "field 'ivExecution'");
        view = finder.findRequiredView(source, R.id.iv_execution_project, "field 'ivExecutionProject'");
        target.ivExecutionProject = (ImageView) finder.castView(view, R.id.iv_execution_project, "field 'ivExecutionProject'");
        view = finder.findRequiredView(source, R.id.ll_budget_info, "field 'llBudgetInfo'");
        target.llBudgetInfo = (LinearLayout) finder.castView(view, R.id.ll_budget_info, "field 'llBudgetInfo'");
        view = finder.findRequiredView(source, R.id.ll_search_info, "field 'llSearchInfo'");
        target.llSearchInfo = (LinearLayout) finder.castView(view, R.id.ll_search_info, "field 'llSearchInfo'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
        target.llNoData = (LinearLayout) finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    }

    /**
     * Clears exactly the fields that bind set, and nothing else; any field added to bind needs a
     * matching line here.
     */
    @Override public void unbind(T target) {
        target.tvBudgetName = null;
        target.ivExecution = null;
        target.ivExecutionProject = null;
        target.llBudgetInfo = null;
        target.llSearchInfo = null;
        target.swipeRefreshLayout = null;
        target.llNoData = null;
    }
}
