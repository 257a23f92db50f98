/*
 * Wires the non-employee screen. It stores the recycler view in the target and sends clicks on the
 * add button to onClick(View) through a debouncing listener. The button itself is not kept in a
 * field, so unbind clears only the recycler view.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AddNonEmployeeActivity$$ViewBinder<T extends AddNonEmployeeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.btnAdd, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
