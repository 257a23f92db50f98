/*
 * Connects HotelTravelDetailActivity's view fields to the layout and wires up its click handling.
 * bind looks up each required view in source by id, casts it to the field's type and stores it on
 * target. Five views also get a debouncing click listener that forwards to target.onViewClicked,
 * which then switches on the view id. unbind clears the same sixteen fields so the activity no
 * longer holds those views. bind must run after the layout exists, since every lookup is required.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded to HotelTravelDetailActivity so the binder can assign its package-private view
 * fields and call onViewClicked directly.
 */
public class HotelTravelDetailActivity$$ViewBinder<T extends HotelTravelDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a description that names the field. ButterKnife puts it in the error
        // raised when the id is absent from source, and castView uses it again if the view has
        // another type.
        target.actionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'"), R.id.actionbar_title, "field 'actionbarTitle'");
        target.relActionbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'"), R.id.rel_actionbar, "field 'relActionbar'");
        target.tvHotelName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_name, "field 'tvHotelName'"), R.id.tv_hotel_name, "field 'tvHotelName'");
        target.tvHotelCheckTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_check_time, "field 'tvHotelCheckTime'"), R.id.tv_hotel_check_time, "field 'tvHotelCheckTime'");
        // One lookup serves both the field and the click listener, so the description names both.
        // The local view variable is reused for tv_go2order_detail below.
        View view = (View) finder.findRequiredView(source, R.id.tv_hotel_phone, "field 'tvHotelPhone' and method 'onViewClicked'");
        target.tvHotelPhone = (TextView) finder.castView(view, R.id.tv_hotel_phone, "field 'tvHotelPhone'");
        // DebouncingOnClickListener ignores a second click that arrives right after the first, so
        // a double tap does not open two dialers or two order screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPassengerInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_passenger_info, "field 'tvPassengerInfo'"), R.id.tv_passenger_info, "field 'tvPassengerInfo'");
        target.tvBookerInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_booker_info, "field 'tvBookerInfo'"), R.id.tv_booker_info, "field 'tvBookerInfo'");
        view = (View) finder.findRequiredView(source, R.id.tv_go2order_detail, "field 'tvGo2orderDetail' and method 'onViewClicked'");
        target.tvGo2orderDetail = (TextView) finder.castView(view, R.id.tv_go2order_detail, "field 'tvGo2orderDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.llDetail = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'"), R.id.ll_detail, "field 'llDetail'");
        target.tvHotelDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'"), R.id.tv_hotel_desc, "field 'tvHotelDesc'");
        target.tvHotelAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hotel_address, "field 'tvHotelAddress'"), R.id.tv_hotel_address, "field 'tvHotelAddress'");
        // No castView call is needed here because the field is declared as plain View.
        target.viewDashLine = (View) finder.findRequiredView(source, R.id.view_dash_line, "field 'viewDashLine'");
        target.imgEmptyview = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'"), R.id.img_emptyview, "field 'imgEmptyview'");
        target.textEmptyview = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'"), R.id.text_emptyview, "field 'textEmptyview'");
        target.linearEmptyview = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'"), R.id.linear_emptyview, "field 'linearEmptyview'");
        ((View) finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The back, map and navigation views are looked up only to attach this forwarding
                // listener. They are not stored on target, so unbind has nothing to clear for
                // them.
                target.onViewClicked(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_go_map, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.rl_go_map, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled. The listeners set in bind stay on the views and keep their
        // reference to target.
        target.actionbarTitle = null;
        target.relActionbar = null;
        target.tvHotelName = null;
        target.tvHotelCheckTime = null;
        target.tvHotelPhone = null;
        target.tvPassengerInfo = null;
        target.tvBookerInfo = null;
        target.tvGo2orderDetail = null;
        target.swipeRefreshLayout = null;
        target.llDetail = null;
        target.tvHotelDesc = null;
        target.tvHotelAddress = null;
        target.viewDashLine = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.linearEmptyview = null;
    }
}
