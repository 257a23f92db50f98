/*
 * Connects the activity's three bound view fields to the inflated layout and clears them again.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. unbind sets the same three fields back to null.
 */
package com.talnelia.fenbeitong.ui.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MyRuleAuthorityActivity$$ViewBinder<T extends MyRuleAuthorityActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onClick'");
        target.actionbarBack = finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // The back button's clicks go through the library's debouncing listener to the target's
        // onClick, so a burst of rapid taps produces a single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pbProgress = finder.castView(finder.findRequiredView(source, R.id.pb_progress, "field 'pbProgress'"), R.id.pb_progress, "field 'pbProgress'");
        target.recyclerMyAuthorityDetail = finder.castView(finder.findRequiredView(source, R.id.recycler_my_authority_detail, "field 'recyclerMyAuthorityDetail'"), R.id.recycler_my_authority_detail, "field 'recyclerMyAuthorityDetail'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference set in bind, so the target keeps no views after it is unbound.
        target.actionbarBack = null;
        target.pbProgress = null;
        target.recyclerMyAuthorityDetail = null;
    }
}
