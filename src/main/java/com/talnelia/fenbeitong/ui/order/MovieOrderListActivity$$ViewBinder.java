/*
 * Binds the movie order list screen's header, tab strip and pager views to the activity's fields.
 * Taps on the back button and on the search icon both go to the activity's single onClick. bind
 * sets seven fields and unbind clears the same seven.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.view.xtablayout.XTabLayout;

public class MovieOrderListActivity$$ViewBinder<T extends MovieOrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Back and search share one handler, so onClick receives the tapped view and tells the two
        // apart by id.
        view = finder.findRequiredView(source, R.id.search_actionbar_back, "field 'searchActionbarBack' and method 'onClick'");
        target.searchActionbarBack = finder.castView(view, R.id.search_actionbar_back, "field 'searchActionbarBack'");
        // Debouncing collapses rapid repeat taps, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
        target.tvOrderListTitle = finder.castView(view, R.id.tv_order_list_title, "field 'tvOrderListTitle'");
        view = finder.findRequiredView(source, R.id.iv_search_order, "field 'ivSearchOrder' and method 'onClick'");
        target.ivSearchOrder = finder.castView(view, R.id.iv_search_order, "field 'ivSearchOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.order_top_search, "field 'orderTopSearch'");
        target.orderTopSearch = finder.castView(view, R.id.order_top_search, "field 'orderTopSearch'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        // Cast to the XTabLayout type declared on the field; a view of another type under this id
        // fails the cast.
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.fl_line, "field 'flLine'");
        target.flLine = finder.castView(view, R.id.fl_line, "field 'flLine'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references only; the listeners set in bind remain on the views.
        target.searchActionbarBack = null;
        target.tvOrderListTitle = null;
        target.ivSearchOrder = null;
        target.orderTopSearch = null;
        target.tablayout = null;
        target.flLine = null;
        target.viewpager = null;
    }
}
