/*
 * Binds TrainChooseSeatTypeView's annotated fields and its click handler to views that are found
 * by id in a source. bind looks up each required view, casts it to the field's type and stores it
 * on the target. The iv_close and btn_confirm_seat_type views both forward their clicks to
 * onViewClicked. unbind clears the stored fields but leaves the click listeners attached.
 */
package com.talnelia.fenbeitong.ui.train.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talnelia.fenbeitong.R;

public class TrainChooseSeatTypeView$$ViewBinder<T extends TrainChooseSeatTypeView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is what findRequiredView reports when the id is missing; it names
        // the field or method that needed the view.
        view = (View) finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.viewShadow = view;
        view = (View) finder.findRequiredView(source, R.id.recycler_choose_seat, "field 'recyclerChooseSeat'");
        target.recyclerChooseSeat = (RecyclerView) finder.castView(view, R.id.recycler_choose_seat, "field 'recyclerChooseSeat'");
        view = (View) finder.findRequiredView(source, R.id.btn_confirm_seat_type, "field 'btnConfirmSeatType' and method 'onViewClicked'");
        target.btnConfirmSeatType = (Button) finder.castView(view, R.id.btn_confirm_seat_type, "field 'btnConfirmSeatType'");
        // The debouncing listener drops repeat clicks that arrive before the first click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_train_choose_seat, "field 'llTrainChooseSeat'");
        target.llTrainChooseSeat = (LinearLayout) finder.castView(view, R.id.ll_train_choose_seat, "field 'llTrainChooseSeat'");
        view = (View) finder.findRequiredView(source, R.id.tv_grab_default_seat, "field 'tvGrabDefaultSeat'");
        target.tvGrabDefaultSeat = (TextView) finder.castView(view, R.id.tv_grab_default_seat, "field 'tvGrabDefaultSeat'");
        view = (View) finder.findRequiredView(source, R.id.tv_grab_default_seat_price, "field 'tvGrabDefaultSeatPrice'");
        target.tvGrabDefaultSeatPrice = (TextView) finder.castView(view, R.id.tv_grab_default_seat_price, "field 'tvGrabDefaultSeatPrice'");
        // iv_close has only a click binding and no field, so it is never cast or stored.
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are set to null; the target's views must not be used after this.
     */
    @Override
    public void unbind(T target) {
        target.viewShadow = null;
        target.recyclerChooseSeat = null;
        target.btnConfirmSeatType = null;
        target.llTrainChooseSeat = null;
        target.tvGrabDefaultSeat = null;
        target.tvGrabDefaultSeatPrice = null;
    }
}
