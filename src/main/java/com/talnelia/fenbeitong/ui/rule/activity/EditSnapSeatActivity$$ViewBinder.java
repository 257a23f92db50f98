/*
 * Wires EditSnapSeatActivity's four view fields to their layout views through ButterKnife's Finder
 * and clears them again on unbind. The tvSame view is both stored and given a debouncing click
 * listener that forwards to the activity's onClick, so that method receives taps on it. The other
 * three views are only looked up and cast.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class EditSnapSeatActivity$$ViewBinder<T extends EditSnapSeatActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method that need this view, so a lookup
        // failure can point at them.
        view = (View) finder.findRequiredView(source, R.id.tvSame, "field 'mTvSame' and method 'onClick'");
        target.mTvSame = finder.castView(view, R.id.tvSame, "field 'mTvSame'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvHighSpeedRail = finder.castView(finder.findRequiredView(source, R.id.rvHighSpeedRail, "field 'mRvHighSpeedRail'"),
                R.id.rvHighSpeedRail, "field 'mRvHighSpeedRail'");
        target.mRvTrain = finder.castView(finder.findRequiredView(source, R.id.rvTrain, "field 'mRvTrain'"),
                R.id.rvTrain, "field 'mRvTrain'");
        target.mNestedScrollView = finder.castView(finder.findRequiredView(source, R.id.nested_scroll_view, "field 'mNestedScrollView'"),
                R.id.nested_scroll_view, "field 'mNestedScrollView'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the activity no longer holds its views after
        // unbinding.
        target.mTvSame = null;
        target.mRvHighSpeedRail = null;
        target.mRvTrain = null;
        target.mNestedScrollView = null;
    }
}
