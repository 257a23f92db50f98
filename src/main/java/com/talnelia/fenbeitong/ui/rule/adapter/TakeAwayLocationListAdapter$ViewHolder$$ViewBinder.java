/*
 * Fills the five view fields of a TakeAwayLocationListAdapter.ViewHolder from a row and clears
 * them again. bind looks up each id as a required view and casts it to the field's type; a missing
 * view or a wrong type makes ButterKnife throw with the quoted field name in its message. unbind
 * sets every field to null so the holder no longer references the row's views.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TakeAwayLocationListAdapter$ViewHolder$$ViewBinder<T extends TakeAwayLocationListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; only the cast result is kept on the target.
        View view;
        view = finder.findRequiredView(source, R.id.iv_checkbox, "field \'mIvCheckbox\'");
        target.mIvCheckbox = (ImageView) finder.castView(view, R.id.iv_checkbox, "field \'mIvCheckbox\'");
        view = finder.findRequiredView(source, R.id.tv_position, "field \'mTvPosition\'");
        target.mTvPosition = (TextView) finder.castView(view, R.id.tv_position, "field \'mTvPosition\'");
        view = finder.findRequiredView(source, R.id.tv_range, "field \'mTvRange\'");
        target.mTvRange = (TextView) finder.castView(view, R.id.tv_range, "field \'mTvRange\'");
        view = finder.findRequiredView(source, R.id.ivDelete, "field \'mIvDelete\'");
        target.mIvDelete = (ImageView) finder.castView(view, R.id.ivDelete, "field \'mIvDelete\'");
        view = finder.findRequiredView(source, R.id.tvRemark, "field \'mTvRemark\'");
        target.mTvRemark = (TextView) finder.castView(view, R.id.tvRemark, "field \'mTvRemark\'");
    }

    @Override
    public void unbind(T target) {
        target.mIvCheckbox = null;
        target.mTvPosition = null;
        target.mTvRange = null;
        target.mIvDelete = null;
        target.mTvRemark = null;
    }
}
