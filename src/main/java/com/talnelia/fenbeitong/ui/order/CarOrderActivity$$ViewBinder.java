/*
 * Binds CarOrderActivity's six view fields from its layout and sends clicks on the back button and
 * the search icon to the activity's onClick. unbind nulls those six fields again, while the
 * listeners set here stay on the views.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

/**
 * Generic over T, so a subclass of CarOrderActivity can use the same binder.
 */
public class CarOrderActivity$$ViewBinder<T extends CarOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The back button and search icon are both fields and click sources. Each is looked up
        // once into view, cast for the field and given its listener through that reference, and
        // view is reused for the second one.
        View view = (View) finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
        target.searchActionbarBack = (ImageButton) finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // A plain field: a missing id or a wrong view type makes bind fail, and the quoted
        // description names the field.
        target.tvOrderListTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'"), R.id.tv_order_list_title, "field 'tvOrderListTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
        target.ivSearchOrder = (ImageView) finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.orderTopSearch = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'"), R.id.order_top_search, "field 'orderTopSearch'");
        target.tablayout = (XTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'"), R.id.tablayout, "field 'tablayout'");
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        target.searchActionbarBack = null;
        target.tvOrderListTitle = null;
        target.ivSearchOrder = null;
        target.orderTopSearch = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
