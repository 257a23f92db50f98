/*
 * Shows the passengers of a train order, one row per TrainPassenger, with personal details, ticket
 * details and a selection mark. getItemView reuses rows through a holder kept in the view's tag,
 * and bindItem fills that holder. bindItem also attaches a click handler that reports the row
 * position to the listener given to setListener. The mark comes from TrainPassenger.isSelected,
 * and the adapter never changes that value, so it updates only after the model changes and the row
 * is bound again.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.TrainPassenger;

/**
 * @description 火车票订单取票人列表
 */
public class TrainPassengerListAdapter extends BaseListAdapter<TrainPassenger> {

    /**
     * Null until setListener is called; taps are ignored while it is null.
     */
    private OnPassengerClickListener listener;

    public TrainPassengerListAdapter(Context context) {
        super(context);
    }

    public void setListener(OnPassengerClickListener listener) {
        this.listener = listener;
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_passenger_train, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindItem(viewHolder, position);
        return convertView;
    }


    /**
     * Every value comes from the passenger_info and ticket_info objects nested in the row's
     * TrainPassenger.
     */
    private void bindItem(ViewHolder viewHolder, final int position) {
        TrainPassenger train = list.get(position);
        viewHolder.textName.setText(train.getPassenger_info().getName());
        viewHolder.textPhone.setText(train.getPassenger_info().getMobile_no());
        viewHolder.idcardNumber.setText(train.getPassenger_info().getIdentity_no());
        viewHolder.textSeatType.setText(train.getTicket_info().getSeat_type());
        // The price is shown as the yuan sign followed by the value's string form, with no other
        // formatting.
        viewHolder.textPrice.setText("¥" + train.getTicket_info().getTicket_price());
        viewHolder.textTicketNumber.setText(train.getTicket_info().getTicket_no());
        viewHolder.textSeatNumber.setText(train.getTicket_info().getSeat_location());
        // The mark is the ImageView's selected state. It is set on every bind so that a recycled
        // row shows this passenger's state.
        viewHolder.checkbox.setSelected(train.isSelected());


        // A new listener is set on each bind so that the captured position matches the row now
        // shown. A recycled view would otherwise report the position it was first bound to.
        viewHolder.llTrainPassenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });

    }


    /**
     * Called for a tap anywhere on a passenger row, with that row's position in the adapter's
     * list.
     */
    public interface OnPassengerClickListener {
        void onItemClick(int position);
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

        @Bind(R.id.text_ticket_number)
        TextView textTicketNumber;
        @Bind(R.id.text_seat_number)
        TextView textSeatNumber;
        @Bind(R.id.checkbox)
        ImageView checkbox;

        @Bind(R.id.ll_train_passenger)
        LinearLayout llTrainPassenger;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
