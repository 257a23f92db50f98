/*
 * Connects the hotel order list screen's views to the activity's fields and sends clicks on the
 * back button, the search icon and the filter row to the activity's onClick. bind finds each id in
 * the source through the finder and casts it to the field's widget type. Three ids get debounced
 * click listeners, and the filter row gets only a listener. unbind nulls the six fields
 * afterwards. bind must run before initTabs, which uses the tab layout and the pager.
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

public class HotelOrderActivity$$ViewBinder<T extends HotelOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ━━━━━━ ID为R.id.xxx的控件初始化 ━━━━━━
        View view;

        // ━━━━━━R.id.search_actionbar_back━━━━━━
        view = (View) finder.findRequiredView(source, R.id.search_actionbar_back,
                "field 'searchActionbarBack' and method 'onClick'");
        // The back button needs both a field and a listener, so it is cast first and then given
        // the listener on the same view reference.
        target.searchActionbarBack = (ImageButton) finder.castView(view, R.id.search_actionbar_back,
                "field 'searchActionbarBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ━━━━━━R.id.tv_order_list_title━━━━━━
        view = (View) finder.findRequiredView(source, R.id.tv_order_list_title,
                "field 'tvOrderListTitle'");
        target.tvOrderListTitle = (TextView) finder.castView(view, R.id.tv_order_list_title,
                "field 'tvOrderListTitle'");
        // ━━━━━━R.id.iv_search_order━━━━━━
        view = (View) finder.findRequiredView(source, R.id.iv_search_order,
                "field 'ivSearchOrder' and method 'onClick'");
        target.ivSearchOrder = (ImageView) finder.castView(view, R.id.iv_search_order,
                "field 'ivSearchOrder'");
        // The search icon is stored in a field as well as wired to onClick, which is why its
        // lookup description names both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ━━━━━━R.id.order_top_search━━━━━━
        view = (View) finder.findRequiredView(source, R.id.order_top_search,
                "field 'orderTopSearch'");
        target.orderTopSearch = (LinearLayout) finder.castView(view, R.id.order_top_search,
                "field 'orderTopSearch'");
        // ━━━━━━R.id.tablayout━━━━━━
        view = (View) finder.findRequiredView(source, R.id.tablayout,
                "field 'tablayout'");
        // castView checks the view against the project's XTabLayout type, so the layout must use
        // that widget under this id.
        target.tablayout = (XTabLayout) finder.castView(view, R.id.tablayout,
                "field 'tablayout'");
        // ━━━━━━R.id.viewpager━━━━━━
        view = (View) finder.findRequiredView(source, R.id.viewpager,
                "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager,
                "field 'viewpager'");

        // ━━━━━━ ID为R.id.xxx的方法监听绑定 ━━━━━━
        view = (View) finder.findRequiredView(source, R.id.ll_order_filter, "method 'onClick'");
        // The filter row gets only a listener and no field, so unbind has nothing to clear for it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the six fields that bind filled; reading any of them after this call yields null.
     */
    @Override
    public void unbind(T target) {
        // ━━━━━━ ID为R.id.xxx的控件初始化解绑 ━━━━━━
        target.searchActionbarBack = null;
        target.tvOrderListTitle = null;
        target.ivSearchOrder = null;
        target.orderTopSearch = null;
        target.tablayout = null;
        target.viewpager = null;
    }
}
