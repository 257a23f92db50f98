/*
 * Finds the required approval_list view in the given source and stores it, as a ListView, in the
 * activity's approvalList field; unbind sets that field back to null.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class ApprovalFlowManageListActivity$$ViewBinder<T extends ApprovalFlowManageListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the layout lacks this id, and puts the quoted field
        // description in its message.
        view = finder.findRequiredView(source, R.id.approval_list, "field \'approvalList\'");
        target.approvalList = finder.castView(view, R.id.approval_list, "field \'approvalList\'");
    }

    @Override
    public void unbind(T target) {
        target.approvalList = null;
    }
}
