/*
 * Binds NationalitySearchActivity's five view fields by resource id and routes clicks on the
 * search text and the close button to the activity's onViewClicked. unbind reverses the field
 * assignments.
 */
package com.talnelia.fenbeitong.ui.internationalairline.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class NationalitySearchActivity$$ViewBinder<T extends NationalitySearchActivity>
        implements ButterKnife.ViewBinder<T> {
    public void bind( final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not in the layout; the description string names
        // the field for that error message.
        target.editSearchName = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_search_name, "field 'editSearchName'"), R.id.edit_search_name, "field 'editSearchName'"));
        View textSearchView = (View) finder.findRequiredView(source, R.id.text_search, "field 'textSearch' and method 'onViewClicked'");
        target.textSearch = ((TextView) finder.castView(textSearchView, R.id.text_search, "field 'textSearch'"));
        // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap
        // calls onViewClicked once.
        textSearchView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.recyclerView = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_search_list, "field 'recyclerView'"), R.id.recycler_search_list, "field 'recyclerView'"));
        target.llSearchEmpty = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_empty, "field 'llSearchEmpty'"), R.id.ll_search_empty, "field 'llSearchEmpty'"));

        View searchCloseView = (View) finder.findRequiredView(source, R.id.search_close_btn, "field 'searchCloseBtn' and method 'onViewClicked'");
        target.searchCloseBtn = ((ImageView) finder.castView(searchCloseView, R.id.search_close_btn, "field 'searchCloseBtn'"));
        searchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views.
     */
    public void unbind(T target) {
        target.editSearchName = null;
        target.textSearch = null;
        target.recyclerView = null;
        target.llSearchEmpty = null;
        target.searchCloseBtn = null;
    }
}
