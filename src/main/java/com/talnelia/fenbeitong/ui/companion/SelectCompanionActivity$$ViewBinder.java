/*
 * Binds the companion screen's views by resource ID. bind looks up five views into the activity's
 * fields and hooks four clickable views to its one onClick method. unbind clears those fields
 * again. findRequiredView fails when an ID is missing from the inflated layout, so every ID used
 * here must exist there.
 */
package com.talnelia.fenbeitong.ui.companion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SelectCompanionActivity$$ViewBinder<T extends SelectCompanionActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.tvAllRecentUse, "field 'mTvAllRecentUse' and method 'onClick'");
        target.mTvAllRecentUse = finder.castView(view, R.id.tvAllRecentUse, "field 'mTvAllRecentUse'");
        // DebouncingOnClickListener drops clicks that follow in quick succession before calling
        // doClick, so target.onClick is guarded twice: here and by ClickUtil inside it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llPanel, "field 'mPanel'");
        // llPanel is kept as a plain View, so no cast is needed.
        target.mPanel = view;
        view = finder.findRequiredView(source, R.id.tvNonEmployee, "field 'mTvNonEmployee'");
        target.mTvNonEmployee = finder.castView(view, R.id.tvNonEmployee, "field 'mTvNonEmployee'");
        view = finder.findRequiredView(source, R.id.recent_layout, "field 'recent_layout'");
        target.recent_layout = finder.castView(view, R.id.recent_layout, "field 'recent_layout'");
        // The back button and the two source rows are looked up only to get click listeners; no
        // field keeps them.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llFromEmployee, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.llFromNonEmployee, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.mListView = null;
        target.mTvAllRecentUse = null;
        target.mPanel = null;
        target.mTvNonEmployee = null;
        target.recent_layout = null;
    }
}
