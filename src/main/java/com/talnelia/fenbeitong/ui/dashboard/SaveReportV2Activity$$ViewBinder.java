/*
 * Connects SaveReportV2Activity to its inflated layout. bind looks up each id in the source and
 * casts it into the matching target field, and it routes three clickable views to the target's
 * single onClick. unbind reverses only the field assignments by nulling them, so it belongs after
 * bind, once the views are no longer needed.
 */
package com.talnelia.fenbeitong.ui.dashboard;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SaveReportV2Activity$$ViewBinder<T extends SaveReportV2Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, so a layout
        // missing any of these views stops binding there instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
        // DebouncingOnClickListener passes one click to doClick and ignores further clicks until
        // it re-enables itself on the next main-thread pass, so a quick double tap opens one
        // action sheet, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onClick'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.tv_save_type_title = finder.castView(finder.findRequiredView(source, R.id.tv_save_type_title, "field 'tv_save_type_title'"), R.id.tv_save_type_title, "field 'tv_save_type_title'");
        target.tvSaveLeft = finder.castView(finder.findRequiredView(source, R.id.tv_save_left, "field 'tvSaveLeft'"), R.id.tv_save_left, "field 'tvSaveLeft'");
        target.tvSaveRight = finder.castView(finder.findRequiredView(source, R.id.tv_save_right, "field 'tvSaveRight'"), R.id.tv_save_right, "field 'tvSaveRight'");
        target.linear_emptyview = finder.castView(finder.findRequiredView(source, R.id.linear_emptyview, "field 'linear_emptyview'"), R.id.linear_emptyview, "field 'linear_emptyview'");
        target.ll_save = finder.castView(finder.findRequiredView(source, R.id.ll_save, "field 'll_save'"), R.id.ll_save, "field 'll_save'");
        // ll_select_date gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.ll_select_date, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only views held in fields are nulled here; the click listeners set in bind stay attached
        // to their views.
        target.tv_right = null;
        target.tv_date = null;
        target.tv_type = null;
        target.recycler = null;
        target.tv_save_type_title = null;
        target.tvSaveLeft = null;
        target.tvSaveRight = null;
        target.linear_emptyview = null;
        target.ll_save = null;
    }
}
