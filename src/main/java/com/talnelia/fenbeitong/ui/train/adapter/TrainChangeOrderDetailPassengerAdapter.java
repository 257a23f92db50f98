/*
 * Renders one row per TrainPassenger in a change-order detail list and reuses rows through a
 * ViewHolder kept in the row's tag. Each row combines personal details from the passenger info
 * with seat and price data from the ticket info.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;

public class TrainChangeOrderDetailPassengerAdapter extends BaseListAdapter<TrainPassenger> {
    /**
     * Protected, so only subclasses or classes in this package can create it; it passes a null
     * context to the base adapter.
     */
    protected TrainChangeOrderDetailPassengerAdapter() {
        super(null);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated and tagged with its holder only when there is nothing to
        // recycle; otherwise the holder stored in the tag is reused.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_passenger_train_change_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }

    /**
     * getPassenger_info and getTicket_info are dereferenced without checks, so every passenger in
     * the list must carry both.
     */
    private void bindHolder(ViewHolder holder, int position) {
        TrainPassenger passenger = list.get(position);
        holder.textName.setText(passenger.getPassenger_info().getName());
        holder.textPhone.setText(passenger.getPassenger_info().getMobile_no());

        holder.idcardNumber.setText(passenger.getPassenger_info().getIdentity_no());
        holder.textSeatType.setText(passenger.getTicket_info().getSeat_type());
        // The price is joined to a yuan sign, e.g. a price of 120.5 is shown as ¥120.5.
        holder.textPrice.setText("¥" + passenger.getTicket_info().getTicket_price());
        holder.textSeatNumber.setText(passenger.getTicket_info().getSeat_location());
    }

    static class ViewHolder {
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_phone)
        TextView textPhone;
        @Bind(R.id.text_seat_type)
        TextView textSeatType;
        @Bind(R.id.idcard_number)
        TextView idcardNumber;
        @Bind(R.id.text_price)
        TextView textPrice;
        @Bind(R.id.text_seat_number)
        TextView textSeatNumber;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
