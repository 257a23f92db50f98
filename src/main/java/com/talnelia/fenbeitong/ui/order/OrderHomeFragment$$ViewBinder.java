/*
 * Connects the order home fragment's layout to fourteen view fields and attaches a tap listener to
 * eleven entry views, each forwarding to the fragment's onClick. bind looks up each id through the
 * Finder, casts the view to its field's type where there is a field, and stores it. unbind clears
 * the fourteen fields.
 */
package com.talnelia.fenbeitong.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class OrderHomeFragment$$ViewBinder<T extends OrderHomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view handed to ButterKnife.bind. Every lookup is required, so binding stops
     * with an exception at the first id missing from that layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The dining row is both a field, which the fragment shows or hides, and a tap target.
        view = finder.findRequiredView(source, R.id.linear_dining, "field 'linearDining' and method 'onClick'");
        target.linearDining = finder.castView(view, R.id.linear_dining, "field 'linearDining'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These icon views get fields but no listener. For personal orders, the fragment swaps
        // several of their images.
        view = finder.findRequiredView(source, R.id.iv_order_plane, "field 'ivOrderPlane'");
        target.ivOrderPlane = finder.castView(view, R.id.iv_order_plane, "field 'ivOrderPlane'");
        view = finder.findRequiredView(source, R.id.iv_order_hotel, "field 'ivOrderHotel'");
        target.ivOrderHotel = finder.castView(view, R.id.iv_order_hotel, "field 'ivOrderHotel'");
        view = finder.findRequiredView(source, R.id.iv_order_train, "field 'ivOrderTrain'");
        target.ivOrderTrain = finder.castView(view, R.id.iv_order_train, "field 'ivOrderTrain'");
        view = finder.findRequiredView(source, R.id.iv_order_car, "field 'ivOrderCar'");
        target.ivOrderCar = finder.castView(view, R.id.iv_order_car, "field 'ivOrderCar'");
        view = finder.findRequiredView(source, R.id.iv_order_purchase, "field 'ivOrderPurchase'");
        target.ivOrderPurchase = finder.castView(view, R.id.iv_order_purchase, "field 'ivOrderPurchase'");
        view = finder.findRequiredView(source, R.id.iv_order_dinner, "field 'ivOrderDinner'");
        target.ivOrderDinner = finder.castView(view, R.id.iv_order_dinner, "field 'ivOrderDinner'");
        view = finder.findRequiredView(source, R.id.iv_order_card, "field 'ivOrderCard'");
        target.ivOrderCard = finder.castView(view, R.id.iv_order_card, "field 'ivOrderCard'");
        // The card row needs a field because its visibility depends on the order type. It also
        // needs a listener to open the card orders.
        view = finder.findRequiredView(source, R.id.linear_card, "field 'linearCard' and method 'onClick'");
        target.linearCard = finder.castView(view, R.id.linear_card, "field 'linearCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Text field whose label the fragment changes for personal orders.
        view = finder.findRequiredView(source, R.id.purchase4person, "field 'purchase4Person'");
        target.purchase4Person = finder.castView(view, R.id.purchase4person, "field 'purchase4Person'");
        view = finder.findRequiredView(source, R.id.iv_order_takeaway, "field 'ivOrderTakeaway'");
        target.ivOrderTakeaway = finder.castView(view, R.id.iv_order_takeaway, "field 'ivOrderTakeaway'");
        // The takeaway row is bound as a field and also gets a tap listener.
        view = finder.findRequiredView(source, R.id.linear_takeaway, "field 'linearTakeaway' and method 'onClick'");
        target.linearTakeaway = finder.castView(view, R.id.linear_takeaway, "field 'linearTakeaway'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_order_film, "field 'ivOrderFilm'");
        target.ivOrderFilm = finder.castView(view, R.id.iv_order_film, "field 'ivOrderFilm'");
        // The film row is shown only for personal orders, so it needs a field as well as a
        // listener.
        view = finder.findRequiredView(source, R.id.linear_film, "field 'linearFilm' and method 'onClick'");
        target.linearFilm = finder.castView(view, R.id.linear_film, "field 'linearFilm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on, each row is looked up only to attach a listener. None of them has a field,
        // so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.linear_airline, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_hotel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The car, train and purchase rows follow the same pattern: lookup, then a listener that
        // forwards to onClick.
        view = finder.findRequiredView(source, R.id.linear_car, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_train, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_purchase, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linear_express, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last row with a listener. onClick handles it by passing the category, not the order
        // type.
        view = finder.findRequiredView(source, R.id.linear_bemore, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fourteen fields set in bind. The listeners stay attached to the views.
     */
    @Override public void unbind(T target) {
        target.linearDining = null;
        target.ivOrderPlane = null;
        target.ivOrderHotel = null;
        target.ivOrderTrain = null;
        target.ivOrderCar = null;
        target.ivOrderPurchase = null;
        target.ivOrderDinner = null;
        target.ivOrderCard = null;
        target.linearCard = null;
        target.purchase4Person = null;
        target.ivOrderTakeaway = null;
        target.linearTakeaway = null;
        target.ivOrderFilm = null;
        target.linearFilm = null;
    }
}
