/*
 * Finds the recyclerView view on bind and stores it in mRecyclerView, failing if the layout lacks
 * it; unbind clears the reference so the activity no longer holds the view.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class MidApprovalSelectApproverActivity$$ViewBinder<T extends MidApprovalSelectApproverActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mRecyclerView = null;
    }
}
