/*
 * Wires the companion-adding screen's views into the activity. It looks up the list view and the
 * two buttons by id, stores them in the target's fields, and routes clicks on both buttons to the
 * target's single onClick(View). unbind clears the three fields but leaves the listeners set on
 * the views.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class AddApprovalCompanionActivity$$ViewBinder<T extends AddApprovalCompanionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout. The quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btnAddNonEmployee, "field 'mBtnAddNonEmployee' and method 'onClick'");
        target.mBtnAddNonEmployee = finder.castView(view, R.id.btnAddNonEmployee, "field 'mBtnAddNonEmployee'");
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled on the main thread, then forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btnAddEmployee, "field 'mBtnAddEmployee' and method 'onClick'");
        target.mBtnAddEmployee = finder.castView(view, R.id.btnAddEmployee, "field 'mBtnAddEmployee'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mListView = null;
        target.mBtnAddNonEmployee = null;
        target.mBtnAddEmployee = null;
    }
}
