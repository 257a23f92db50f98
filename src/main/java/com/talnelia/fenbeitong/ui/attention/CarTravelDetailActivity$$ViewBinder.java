/*
 * Connects the views of CarTravelDetailActivity's layout to the activity's package-visible fields,
 * and sends clicks on the driver phone, go-to-order-detail and back views to its onViewClicked.
 * bind looks up each id in source through the Finder, requires that it exist, and casts it to the
 * field's declared type. unbind sets the same fields back to null so the activity no longer holds
 * view references. bind can only succeed once the layout is in place, which is why the activity
 * calls ButterKnife.bind(this) after setContentView.
 */
package com.talnelia.fenbeitong.ui.attention;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class CarTravelDetailActivity$$ViewBinder<T extends CarTravelDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One variable is reused for every lookup, so each listener is attached right after its
        // lookup and before the variable is reassigned.
        View view;
        // findRequiredView fails with an error when the id is missing from the hierarchy; the
        // quoted text names the field so that error says which binding broke.
        view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
        // castView casts the found view to the type of the target field and reports the field name
        // if the layout's view has a different type.
        target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
        view = finder.findRequiredView(source, R.id.rel_actionbar, "field 'relActionbar'");
        target.relActionbar = finder.castView(view, R.id.rel_actionbar, "field 'relActionbar'");
        view = finder.findRequiredView(source, R.id.tv_car_city, "field 'tvCarCity'");
        target.tvCarCity = finder.castView(view, R.id.tv_car_city, "field 'tvCarCity'");
        view = finder.findRequiredView(source, R.id.tv_car_use_date, "field 'tvCarUseDate'");
        target.tvCarUseDate = finder.castView(view, R.id.tv_car_use_date, "field 'tvCarUseDate'");
        view = finder.findRequiredView(source, R.id.tv_car_use_time, "field 'tvCarUseTime'");
        target.tvCarUseTime = finder.castView(view, R.id.tv_car_use_time, "field 'tvCarUseTime'");
        view = finder.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress'");
        target.tvStartAddress = finder.castView(view, R.id.tv_start_address, "field 'tvStartAddress'");
        view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
        target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
        view = finder.findRequiredView(source, R.id.tv_arrive_address, "field 'tvArriveAddress'");
        target.tvArriveAddress = finder.castView(view, R.id.tv_arrive_address, "field 'tvArriveAddress'");
        view = finder.findRequiredView(source, R.id.tv_driver_info, "field 'tvDriverInfo'");
        target.tvDriverInfo = finder.castView(view, R.id.tv_driver_info, "field 'tvDriverInfo'");
        // The description names both a field and a method because this one view fills a field and
        // also receives click handling.
        view = finder.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
        target.tvDriverPhone = finder.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // released, so a quick double tap starts only one dial or navigation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so this anonymous listener can capture it; all three
                // listeners forward to the same onViewClicked, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_car_info, "field 'tvCarInfo'");
        target.tvCarInfo = finder.castView(view, R.id.tv_car_info, "field 'tvCarInfo'");
        view = finder.findRequiredView(source, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
        target.tvPassengerInfo = finder.castView(view, R.id.tv_passenger_info, "field 'tvPassengerInfo'");
        view = finder.findRequiredView(source, R.id.tv_booker_info, "field 'tvBookerInfo'");
        target.tvBookerInfo = finder.castView(view, R.id.tv_booker_info, "field 'tvBookerInfo'");
        view = finder.findRequiredView(source, R.id.tv_go2order_detail, "field 'tvGo2orderDetail' and method 'onViewClicked'");
        target.tvGo2orderDetail = finder.castView(view, R.id.tv_go2order_detail, "field 'tvGo2orderDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.tv_car_searvice_type, "field 'tvCarSearviceType'");
        target.tvCarSearviceType = finder.castView(view, R.id.tv_car_searvice_type, "field 'tvCarSearviceType'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.view_dash_line, "field 'viewDashLine'");
        // Stored without a cast because the field is a plain View.
        target.viewDashLine = view;
        view = finder.findRequiredView(source, R.id.img_emptyview, "field 'imgEmptyview'");
        target.imgEmptyview = finder.castView(view, R.id.img_emptyview, "field 'imgEmptyview'");
        view = finder.findRequiredView(source, R.id.text_emptyview, "field 'textEmptyview'");
        target.textEmptyview = finder.castView(view, R.id.text_emptyview, "field 'textEmptyview'");
        view = finder.findRequiredView(source, R.id.linear_emptyview, "field 'linearEmptyview'");
        target.linearEmptyview = finder.castView(view, R.id.linear_emptyview, "field 'linearEmptyview'");
        // The back view is looked up only to attach a listener and has no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.actionbar_back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; click listeners stay on the views themselves.
        target.actionbarTitle = null;
        target.relActionbar = null;
        target.tvCarCity = null;
        target.tvCarUseDate = null;
        target.tvCarUseTime = null;
        target.tvStartAddress = null;
        target.llStart = null;
        target.tvArriveAddress = null;
        target.tvDriverInfo = null;
        target.tvDriverPhone = null;
        target.tvCarInfo = null;
        target.tvPassengerInfo = null;
        target.tvBookerInfo = null;
        target.tvGo2orderDetail = null;
        target.swipeRefreshLayout = null;
        target.tvCarSearviceType = null;
        target.llDetail = null;
        target.viewDashLine = null;
        target.imgEmptyview = null;
        target.textEmptyview = null;
        target.linearEmptyview = null;
    }
}
