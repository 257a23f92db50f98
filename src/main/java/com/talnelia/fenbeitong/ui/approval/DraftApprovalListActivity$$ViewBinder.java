/*
 * Binds DraftApprovalListActivity's back button and content frame into its fields, sends
 * back-button clicks to onViewClicked, and clears both fields in unbind. Binding has to run after
 * the layout is set, because findRequiredView fails when an id is absent.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class DraftApprovalListActivity$$ViewBinder<T extends DraftApprovalListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.actionbar_back, "field 'actionbarBack' and method 'onViewClicked'");
        target.actionbarBack = (ImageButton) finder.castView(view, R.id.actionbar_back, "field 'actionbarBack'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.frameContent = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_content, "field 'frameContent'"), R.id.frame_content, "field 'frameContent'");
    }

    @Override public void unbind(T target) {
        target.actionbarBack = null;
        target.frameContent = null;
    }
}
