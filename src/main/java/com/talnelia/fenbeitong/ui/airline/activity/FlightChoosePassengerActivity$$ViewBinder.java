/*
 * Binds the views of the passenger-choosing screen into the fields of a
 * FlightChoosePassengerActivity and undoes that binding. bind looks up each view by id in the
 * given source, casts it to the type of its field and assigns it to the target. It also gives four
 * clickable ids a listener that forwards the clicked view to the target's onViewClicked. unbind
 * sets every field that bind assigned back to null, so those fields can only be used between a
 * bind call and the next unbind.
 */
package com.talnelia.fenbeitong.ui.airline.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

/**
 * T is bounded by the activity type so that bind and unbind can assign its fields directly; this
 * works because those fields are package-private and in the same package.
 */
public class FlightChoosePassengerActivity$$ViewBinder<T extends com.talnelia.fenbeitong.ui.airline.activity.FlightChoosePassengerActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {

        // One local is reused for every lookup. findRequiredView fails with an error that quotes
        // the given description when the source has no view with that id, so a layout missing any
        // of these ids fails as soon as bind runs.
        View view;
        view = finder.findRequiredView(source, R.id.tv_flight_city, "field 'tvFlightCity'");
        // castView converts the found view to the declared type of the field. If the view in the
        // layout has a different type, the cast fails and the error names the field.
        target.tvFlightCity = finder.castView(view, R.id.tv_flight_city, "field 'tvFlightCity'");
        view = finder.findRequiredView(source, R.id.tv_flight_rescheduling_date, "field 'tvFlightReschedulingDate'");
        target.tvFlightReschedulingDate = finder.castView(view, R.id.tv_flight_rescheduling_date, "field 'tvFlightReschedulingDate'");
        // The description names both the field and the click method, because this one lookup
        // serves both the assignment and the listener below.
        view = finder.findRequiredView(source, R.id.ll_choose_date, "field 'llChooseDate' and method 'onViewClicked'");
        target.llChooseDate = finder.castView(view, R.id.ll_choose_date, "field 'llChooseDate'");
        // The listener is a DebouncingOnClickListener, so a tap that comes right after another is
        // dropped. The clicked view itself is passed on, which lets onViewClicked tell the sources
        // apart by their id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        // This only assigns the RecyclerView. Its layout manager and adapter are set later by the
        // activity.
        view = finder.findRequiredView(source, R.id.recycler_flight_passenger, "field 'recyclerFlightPassenger'");
        target.recyclerFlightPassenger = finder.castView(view, R.id.recycler_flight_passenger, "field 'recyclerFlightPassenger'");
        view = finder.findRequiredView(source, R.id.tv_choose_flight, "field 'tvChooseFlight' and method 'onViewClicked'");
        target.tvChooseFlight = finder.castView(view, R.id.tv_choose_flight, "field 'tvChooseFlight'");
        // This is the second of the four listeners, the one on the choose-flight button. It sends
        // the click into the same onViewClicked switch.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_flight_detail, "field 'tvFlightDetail'");
        target.tvFlightDetail = finder.castView(view, R.id.tv_flight_detail, "field 'tvFlightDetail'");
        view = finder.findRequiredView(source, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
        target.tvDetailCabin = finder.castView(view, R.id.tv_detail_cabin, "field 'tvDetailCabin'");
        view = finder.findRequiredView(source, R.id.tv_detail_ticket_price, "field 'tvDetailTicketPrice'");
        target.tvDetailTicketPrice = finder.castView(view, R.id.tv_detail_ticket_price, "field 'tvDetailTicketPrice'");
        view = finder.findRequiredView(source, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
        target.tvChangeRefundStipulate = finder.castView(view, R.id.tv_change_refund_stipulate, "field 'tvChangeRefundStipulate'");
        view = finder.findRequiredView(source, R.id.tv_refund2, "field 'tvRefund2'");
        target.tvRefund2 = finder.castView(view, R.id.tv_refund2, "field 'tvRefund2'");
        view = finder.findRequiredView(source, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
        target.tvChangeChanStipulate = finder.castView(view, R.id.tv_change_chan_stipulate, "field 'tvChangeChanStipulate'");
        view = finder.findRequiredView(source, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
        target.tvChangeIschangeable = finder.castView(view, R.id.tv_change_ischangeable, "field 'tvChangeIschangeable'");
        view = finder.findRequiredView(source, R.id.tv_refund4, "field 'tvRefund4'");
        target.tvRefund4 = finder.castView(view, R.id.tv_refund4, "field 'tvRefund4'");
        view = finder.findRequiredView(source, R.id.tv_special, "field 'tvSpecial'");
        target.tvSpecial = finder.castView(view, R.id.tv_special, "field 'tvSpecial'");
        // This id is written in camel case, unlike the snake-case ids around it, and it has to
        // match the layout exactly as written.
        view = finder.findRequiredView(source, R.id.llChangeDetailStipulate, "field 'llChangeDetailStipulate'");
        target.llChangeDetailStipulate = finder.castView(view, R.id.llChangeDetailStipulate, "field 'llChangeDetailStipulate'");
        view = finder.findRequiredView(source, R.id.linear_orderstipulate1, "field 'linearOrderstipulate1'");
        target.linearOrderstipulate1 = finder.castView(view, R.id.linear_orderstipulate1, "field 'linearOrderstipulate1'");
        view = finder.findRequiredView(source, R.id.linear_orderstipulate2, "field 'linearOrderstipulate2'");
        target.linearOrderstipulate2 = finder.castView(view, R.id.linear_orderstipulate2, "field 'linearOrderstipulate2'");
        view = finder.findRequiredView(source, R.id.linear_order5, "field 'linearOrder5'");
        target.linearOrder5 = finder.castView(view, R.id.linear_order5, "field 'linearOrder5'");
        view = finder.findRequiredView(source, R.id.ll_flight_rule, "field 'llFlightRule'");
        target.llFlightRule = finder.castView(view, R.id.ll_flight_rule, "field 'llFlightRule'");
        view = finder.findRequiredView(source, R.id.tv_refund1, "field 'tvRefund1'");
        target.tvRefund1 = finder.castView(view, R.id.tv_refund1, "field 'tvRefund1'");
        view = finder.findRequiredView(source, R.id.linear_order6, "field 'linearOrder6'");
        target.linearOrder6 = finder.castView(view, R.id.linear_order6, "field 'linearOrder6'");
        view = finder.findRequiredView(source, R.id.linear_order7, "field 'linearOrder7'");
        target.linearOrder7 = finder.castView(view, R.id.linear_order7, "field 'linearOrder7'");
        view = finder.findRequiredView(source, R.id.linear_order8, "field 'linearOrder8'");
        target.linearOrder8 = finder.castView(view, R.id.linear_order8, "field 'linearOrder8'");
        view = finder.findRequiredView(source, R.id.tv_baggage_content, "field 'tvBaggageContent'");
        target.tvBaggageContent = finder.castView(view, R.id.tv_baggage_content, "field 'tvBaggageContent'");
        // tv_show_flight_rule has no matching field, only a click handler. For that reason unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_show_flight_rule, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
        // iv_close is also bound only for its click. The activity uses it to hide the rule panel
        // that tv_show_flight_rule opens.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clickedView) {
                        target.onViewClicked(clickedView);
                    }
                });
    }

    /**
     * This clears the 24 field references assigned in bind, so the target no longer holds the
     * views. Click listeners that bind attached stay on the views themselves.
     */
    @Override
    public void unbind(T target) {

        target.tvFlightCity = null;
        target.tvFlightReschedulingDate = null;
        target.llChooseDate = null;
        target.recyclerFlightPassenger = null;
        target.tvChooseFlight = null;
        target.tvFlightDetail = null;
        target.tvDetailCabin = null;
        target.tvDetailTicketPrice = null;
        target.tvChangeRefundStipulate = null;
        target.tvRefund2 = null;
        target.tvChangeChanStipulate = null;
        target.tvChangeIschangeable = null;
        target.tvRefund4 = null;
        target.tvSpecial = null;
        target.llChangeDetailStipulate = null;
        target.linearOrderstipulate1 = null;
        target.linearOrderstipulate2 = null;
        target.linearOrder5 = null;
        target.llFlightRule = null;
        target.tvRefund1 = null;
        target.linearOrder6 = null;
        target.linearOrder7 = null;
        target.linearOrder8 = null;
        target.tvBaggageContent = null;

    }
}
