/*
 * Binds the three view fields of CarTypeSelectionActivity and attaches click listeners to five
 * controls, each of which calls the activity's single onClick(View) so that one switch on the view
 * id handles every button. bind must run before the activity reads mTvRadius or the two indicator
 * images. unbind clears those fields afterwards.
 */
package com.talnelia.fenbeitong.ui.rule.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarTypeSelectionActivity$$ViewBinder<T extends CarTypeSelectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the layout lacks this
        // id, so the layout must contain every id used here.
        view = (View) finder.findRequiredView(source, R.id.tv_radius, "field 'mTvRadius'");
        target.mTvRadius = (TextView) finder.castView(view, R.id.tv_radius, "field 'mTvRadius'");
        view = (View) finder.findRequiredView(source, R.id.iv_choose_city, "field 'iv_choose_city'");
        target.iv_choose_city = (ImageView) finder.castView(view, R.id.iv_choose_city, "field 'iv_choose_city'");
        view = (View) finder.findRequiredView(source, R.id.iv_choose_km, "field 'iv_choose_km'");
        target.iv_choose_km = (ImageView) finder.castView(view, R.id.iv_choose_km, "field 'iv_choose_km'");
        // DebouncingOnClickListener drops taps that come right after one it has just handled; each
        // surviving tap goes to target.onClick, which then applies its own isRealClick check.
        view = (View) finder.findRequiredView(source, R.id.actionbar_right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_choose_city, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_choose_km, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_km_add, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_km_subtract, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets the three bound view references to null and leaves the click listeners on the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvRadius = null;
        target.iv_choose_city = null;
        target.iv_choose_km = null;
    }
}
