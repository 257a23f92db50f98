/*
 * Connects OrderFilterView's annotated fields and its click handler to the views of the inflated
 * layout. bind looks up each of the twelve views by id through the ButterKnife finder, casts it to
 * the field's type and stores it on the target. The four clickable views (reset, confirm, 不限 and
 * 有效) each get their own debouncing listener, and all four forward to the target's single
 * onViewClicked, which tells them apart by view id. unbind clears the same twelve fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OrderFilterView$$ViewBinder<T extends OrderFilterView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView demands that the id exist under source, and the quoted description
        // names the field, and the method if there is one, in the error raised when it does not.
        // viewShadow is declared as View, so it needs no cast.
        view = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.viewShadow = view;
        view = (View) finder.findRequiredView(source, R.id.btn_order_filter_reset, "field 'btnOrderFilterReset' and method 'onViewClicked'");
        // castView checks the found view against the field's type, here TextView, before it is
        // assigned, and reuses the same id and description in its error.
        target.btnOrderFilterReset = (TextView) finder.castView(view, R.id.btn_order_filter_reset, "field 'btnOrderFilterReset'");
        // DebouncingOnClickListener drops a click that comes too soon after another, so rapid
        // repeat taps on reset or confirm do not run onViewClicked back to back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_order_filter_confirm, "field 'btnOrderFilterConfirm' and method 'onViewClicked'");
        target.btnOrderFilterConfirm = (TextView) finder.castView(view, R.id.btn_order_filter_confirm, "field 'btnOrderFilterConfirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Containers and grids get no listener here; taps on the grid items are handled by the
        // adapter inside OrderFilterView.
        view = (View) finder.findRequiredView(source, R.id.ll_order_filter, "field 'llOrderFilter'");
        target.llOrderFilter = (LinearLayout) finder.castView(view, R.id.ll_order_filter, "field 'llOrderFilter'");
        view = (View) finder.findRequiredView(source, R.id.tv_no_limit, "field 'tvNoLimit' and method 'onViewClicked'");
        target.tvNoLimit = (TextView) finder.castView(view, R.id.tv_no_limit, "field 'tvNoLimit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recycler_car_type_filter, "field 'recyclerCarTypeFilter'");
        target.recyclerCarTypeFilter = (RecyclerView) finder.castView(view, R.id.recycler_car_type_filter, "field 'recyclerCarTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.ll_car_type_filter, "field 'llCarTypeFilter'");
        target.llCarTypeFilter = (LinearLayout) finder.castView(view, R.id.ll_car_type_filter, "field 'llCarTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.recycler_car_service_type_filter, "field 'recyclerCarServiceTypeFilter'");
        target.recyclerCarServiceTypeFilter = (RecyclerView) finder.castView(view, R.id.recycler_car_service_type_filter, "field 'recyclerCarServiceTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.ll_car_service_type_filter, "field 'llCarServiceTypeFilter'");
        target.llCarServiceTypeFilter = (LinearLayout) finder.castView(view, R.id.ll_car_service_type_filter, "field 'llCarServiceTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.recycler_flight_type_filter, "field 'recyclerFlightTypeFilter'");
        target.recyclerFlightTypeFilter = (RecyclerView) finder.castView(view, R.id.recycler_flight_type_filter, "field 'recyclerFlightTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.ll_flight_type_filter, "field 'llFlightTypeFilter'");
        target.llFlightTypeFilter = (LinearLayout) finder.castView(view, R.id.ll_flight_type_filter, "field 'llFlightTypeFilter'");
        view = (View) finder.findRequiredView(source, R.id.tv_effective, "field 'tvEffective' and method 'onViewClicked'");
        target.tvEffective = (TextView) finder.castView(view, R.id.tv_effective, "field 'tvEffective'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.viewShadow = null;
        target.btnOrderFilterReset = null;
        target.btnOrderFilterConfirm = null;
        target.llOrderFilter = null;
        target.tvNoLimit = null;
        target.recyclerCarTypeFilter = null;
        target.llCarTypeFilter = null;
        target.recyclerCarServiceTypeFilter = null;
        target.llCarServiceTypeFilter = null;
        target.recyclerFlightTypeFilter = null;
        target.llFlightTypeFilter = null;
        target.tvEffective = null;
    }
}
