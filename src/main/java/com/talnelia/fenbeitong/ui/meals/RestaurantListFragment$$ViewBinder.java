/*
 * Binds RestaurantListFragment's annotated fields to views found in source, and routes taps on
 * four of them to the fragment's onClick. For each field, bind looks up the view by id, fails with
 * the given field description if it is absent, and casts it to the field's type. Clickable views
 * also get a DebouncingOnClickListener, which drops taps that arrive too close together. unbind
 * clears every field that bind set, so the fragment holds no views afterwards.
 */
package com.talnelia.fenbeitong.ui.meals;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

@SuppressWarnings("unchecked")
public class RestaurantListFragment$$ViewBinder<T extends RestaurantListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null, so each of these ids must exist in the
        // bound layout.
        target.mEtKeyWord = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etKeyWord, "field 'mEtKeyWord'"), R.id.etKeyWord, "field 'mEtKeyWord'");
        // The same view reference is used for both the cast and the listener, so the field and the
        // click target are one object.
        View view1 = (View) finder.findRequiredView(source, R.id.tvSearch, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = (TextView) finder.castView(view1, R.id.tvSearch, "field 'mTvSearch'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onClick'");
        target.mTvCity = (TextView) finder.castView(view2, R.id.tvCity, "field 'mTvCity'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // tvLocation and llLocationPanel are bound without listeners; the fragment only sets their
        // text and visibility.
        target.mTvLocation = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLocation, "field 'mTvLocation'"), R.id.tvLocation, "field 'mTvLocation'");
        View view3 = (View) finder.findRequiredView(source, R.id.ivRotateArrow, "field 'mIvRotateArrow' and method 'onClick'");
        target.mIvRotateArrow = (ImageView) finder.castView(view3, R.id.ivRotateArrow, "field 'mIvRotateArrow'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mLlLocationPanel = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llLocationPanel, "field 'mLlLocationPanel'"), R.id.llLocationPanel, "field 'mLlLocationPanel'");
        View view4 = (View) finder.findRequiredView(source, R.id.actionbar_back, "field 'mActionbarBack' and method 'onClick'");
        target.mActionbarBack = (ImageView) finder.castView(view4, R.id.actionbar_back, "field 'mActionbarBack'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners set in bind are not removed here; only the field references are cleared.
        target.mEtKeyWord = null;
        target.mTvSearch = null;
        target.mTvCity = null;
        target.mTvLocation = null;
        target.mIvRotateArrow = null;
        target.mLlLocationPanel = null;
        target.mActionbarBack = null;
    }

}
