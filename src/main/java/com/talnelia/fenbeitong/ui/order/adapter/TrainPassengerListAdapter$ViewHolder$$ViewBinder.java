/*
 * Looks up the nine views of a passenger row and assigns them to
 * TrainPassengerListAdapter.ViewHolder, then clears the same fields on unbind. ButterKnife.bind in
 * the holder's constructor runs bind, so every field is set before bindItem uses it.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;

public class TrainPassengerListAdapter$ViewHolder$$ViewBinder<T extends TrainPassengerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when item_passenger_train lacks this id, with the quoted text
        // naming the field. A layout change therefore shows up as soon as the first row is
        // inflated.
        view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
        target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
        view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
        view = finder.findRequiredView(source, R.id.text_seat_type, "field 'textSeatType'");
        target.textSeatType = finder.castView(view, R.id.text_seat_type, "field 'textSeatType'");
        view = finder.findRequiredView(source, R.id.idcard_number, "field 'idcardNumber'");
        target.idcardNumber = finder.castView(view, R.id.idcard_number, "field 'idcardNumber'");
        view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
        target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
        view = finder.findRequiredView(source, R.id.text_ticket_number, "field 'textTicketNumber'");
        target.textTicketNumber = finder.castView(view, R.id.text_ticket_number, "field 'textTicketNumber'");
        view = finder.findRequiredView(source, R.id.text_seat_number, "field 'textSeatNumber'");
        target.textSeatNumber = finder.castView(view, R.id.text_seat_number, "field 'textSeatNumber'");
        // castView must yield an ImageView here because the checkbox field is declared as one. The
        // view with id checkbox must therefore be an ImageView or a subclass of it.
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.ll_train_passenger, "field 'llTrainPassenger'");
        target.llTrainPassenger = finder.castView(view, R.id.ll_train_passenger, "field 'llTrainPassenger'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the holder's references to the row's views. This list must stay
        // matched with the fields set in bind.
        target.textName = null;
        target.textPhone = null;
        target.textSeatType = null;
        target.idcardNumber = null;
        target.textPrice = null;
        target.textTicketNumber = null;
        target.textSeatNumber = null;
        target.checkbox = null;
        target.llTrainPassenger = null;
    }
}
