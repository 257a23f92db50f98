/*
 * Connects SearchLocationActivity to its layout. bind finds each required view in the source by
 * id, casts it and stores it in the matching target field. It then routes taps on the cancel
 * button and the city row to the target's onClick through debouncing listeners. unbind clears the
 * eight view fields again. bind must run before the activity reads any bound field.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class SearchLocationActivity$$ViewBinder<T extends SearchLocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the member in the error raised when the id is absent, so every one
        // of these views must exist in the layout that is passed in as the source.
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.head_list, "field 'headListView'");
        target.headListView = finder.castView(view, R.id.head_list, "field 'headListView'");
        view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
        target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
        view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
        target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
        view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
        target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
        view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
        target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
        view = finder.findRequiredView(source, R.id.progressbar_loading, "field 'progressbarLoading'");
        target.progressbarLoading = finder.castView(view, R.id.progressbar_loading, "field 'progressbarLoading'");
        // Both click targets share one target method, which tells them apart by view id. The
        // debouncing wrapper drops taps that follow too closely on an earlier one before they
        // reach it.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_city, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the view references are reset; the listeners set in bind stay on the views. After this,
     * the activity's bound fields are null, so its callbacks that touch the empty-view fields
     * check them first.
     */
    @Override public void unbind(T target) {
        target.editSearch = null;
        target.listview = null;
        target.headListView = null;
        target.textCity = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.linearEmptyview = null;
        target.progressbarLoading = null;
    }
}
