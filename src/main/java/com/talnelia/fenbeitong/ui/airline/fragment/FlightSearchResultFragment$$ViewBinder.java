/*
 * Copies the fragment's three @Bind views into its fields. bind looks each one up by id in source
 * and casts it to the field's type. unbind nulls the same fields, so the fragment keeps no
 * references to those views after ButterKnife.unbind.
 */
package com.talnelia.fenbeitong.ui.airline.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class FlightSearchResultFragment$$ViewBinder<T extends FlightSearchResultFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails the whole bind, quoting the field description, when the layout
        // lacks the id.
        view = finder.findRequiredView(source, R.id.tv_customer_service, "field 'tvCustomerService'");
        target.tvCustomerService = finder.castView(view, R.id.tv_customer_service, "field 'tvCustomerService'");
        view = finder.findRequiredView(source, R.id.ll_change_flight_tip, "field 'llChangeFlightTip'");
        target.llChangeFlightTip = finder.castView(view, R.id.ll_change_flight_tip, "field 'llChangeFlightTip'");
        view = finder.findRequiredView(source, R.id.frame_top_notice, "field 'frameTopNotice'");
        target.frameTopNotice = finder.castView(view, R.id.frame_top_notice, "field 'frameTopNotice'");
    }

    @Override
    public void unbind(T target) {
        target.tvCustomerService = null;
        target.llChangeFlightTip = null;
        target.frameTopNotice = null;
    }
}
