/*
 * Connects the search-address screen's views to a HomeComLocationActivity's fields and routes two
 * clicks to its onClick method. bind looks up each view by id in the given source through the
 * Finder, casts it to the field's type and stores it on the target. The quoted strings only name
 * the field or method in error messages. unbind clears the same eight view fields, while the click
 * listeners set on the views stay in place.
 */
package com.talnelia.fenbeitong.ui.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class HomeComLocationActivity$$ViewBinder<T extends HomeComLocationActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing from the
        // layout, so every bound field is non-null once bind returns.
        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
        view = finder.findRequiredView(source, R.id.text_city, "field 'textCity'");
        target.textCity = finder.castView(view, R.id.text_city, "field 'textCity'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.linear_home_com, "field 'linearHomeCom'");
        target.linearHomeCom = finder.castView(view, R.id.linear_home_com, "field 'linearHomeCom'");
        view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
        target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
        view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
        target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
        view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
        target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
        view = finder.findRequiredView(source, R.id.progressbar_loading, "field 'progressbarLoading'");
        target.progressbarLoading = finder.castView(view, R.id.progressbar_loading, "field 'progressbarLoading'");
        // The cancel button and the city row share one handler, and the activity's onClick tells
        // them apart by view id; DebouncingOnClickListener drops repeated clicks that arrive in
        // quick succession.
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_city, "method 'onClick'");
        ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * After this the eight fields are null, so code that runs later must check them, as the search
     * callbacks do for the empty-view widgets.
     */
    @Override
    public void unbind(T target) {
        target.editSearch = null;
        target.textCity = null;
        target.listview = null;
        target.linearHomeCom = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.linearEmptyview = null;
        target.progressbarLoading = null;
    }
}
