/*
 * Connects the views with ids iv_close and city_search_edittext in the bound source to the
 * target's onViewClicked, which tells them apart by view id. findRequiredView fails if either id
 * is missing. DebouncingOnClickListener drops clicks that come too soon after the one before.
 */
package com.talnelia.fenbeitong.ui.citylist;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CityList$$ViewBinder<T extends CityList> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.city_search_edittext, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * There is nothing to release here, because bind stores no references in fields of the target.
     */
    @Override
    public void unbind(T target) {

    }
}
