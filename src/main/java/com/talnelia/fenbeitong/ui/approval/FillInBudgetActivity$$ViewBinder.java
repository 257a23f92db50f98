/*
 * Binds FillInBudgetActivity's RecyclerView into mRecycler, failing when the recycler id is
 * missing from the layout, and nulls the field again in unbind.
 */
package com.talnelia.fenbeitong.ui.approval;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FillInBudgetActivity$$ViewBinder<T extends FillInBudgetActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'mRecycler'"), R.id.recycler, "field 'mRecycler'");
    }

    @Override public void unbind(T target) {
        target.mRecycler = null;
    }
}
