/*
 * Binds FenbeiCityList's layout to its fields and click handler. bind looks up each required view
 * in the source, casts three of them into the target's fields and routes clicks on the search box
 * and both close icons to the target's single onClick. unbind clears the same three fields.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.view.BubbleScroll.BubbleScroller;

public class FenbeiCityList$$ViewBinder<T extends FenbeiCityList> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent from the layout,
        // so a missing view shows up at bind time rather than as a later null field.
        target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.bubbleScroller = finder.castView((View) finder.findRequiredView(source, R.id.bubble_scroller, "field 'bubbleScroller'"), R.id.bubble_scroller, "field 'bubbleScroller'");
        View view;
        // This view serves both as a field and as a click source, so it is looked up once and
        // reused for both.
        view = (View) finder.findRequiredView(source, R.id.city_search_edittext, "field 'citySearchEdittext' and method 'onClick'");
        target.citySearchEdittext = finder.castView(view, R.id.city_search_edittext, "field 'citySearchEdittext'");
        // DebouncingOnClickListener drops rapid repeat clicks, so the target's onClick is not run
        // twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The two close icons only get a click listener; no field keeps them.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the three bound fields are cleared; the click listeners stay on the views.
        target.recycler = null;
        target.bubbleScroller = null;
        target.citySearchEdittext = null;
    }
}
