/*
 * Binds MsgCenterActivity's views for ButterKnife. bind looks up four required views, stores them
 * in the target's fields, and routes clicks on the back button and the type selector to
 * target.onClick. unbind nulls the four fields again and leaves the click listeners on their
 * views.
 */
package com.talnelia.fenbeitong.ui.MsgCenter.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class MsgCenterActivity$$ViewBinder<T extends MsgCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error ButterKnife raises when a required id is
        // absent from source.
        view = finder.findRequiredView(source, R.id.rvSelectMsg, "field 'mRvSelectMsg'");
        target.mRvSelectMsg = finder.castView(view, R.id.rvSelectMsg, "field 'mRvSelectMsg'");
        view = finder.findRequiredView(source, R.id.tvMsgType, "field 'mTvMsgType'");
        target.mTvMsgType = finder.castView(view, R.id.tvMsgType, "field 'mTvMsgType'");
        view = finder.findRequiredView(source, R.id.ivExpandArrow, "field 'mIvExpandArrow'");
        target.mIvExpandArrow = finder.castView(view, R.id.ivExpandArrow, "field 'mIvExpandArrow'");
        view = finder.findRequiredView(source, R.id.masker, "field 'mMasker'");
        // mMasker is declared as a plain View, so no cast is needed.
        target.mMasker = view;
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onClick'");
        // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, then
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llSelectMsgType, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mRvSelectMsg = null;
        target.mTvMsgType = null;
        target.mIvExpandArrow = null;
        target.mMasker = null;
    }
}
