/*
 * Shows the tickets of an endorsement order in a RecyclerView, one row per ticket. Each row shows
 * the passenger, seat, price and status. The status colour is picked from the status key, and a
 * tap on the price detail opens a dialog built from the ticket's endorsement info. A null ticket
 * list is treated as empty.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Description:车票
 */

public class TrainChangeOrderTicketRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TrainChangeOrderDetail.ChunksBean.TicketsBean> tickets;

    public TrainChangeOrderTicketRecyclerAdapter(Context context, List<TrainChangeOrderDetail.ChunksBean.TicketsBean> tickets) {
        this.context = context;
        this.tickets = tickets;

        // A null list is replaced with an empty one, so getItemCount and tickets.get never act on
        // null.
        if (tickets == null) this.tickets = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // context is replaced with the parent's context each time a holder is created. The colours
        // and the price-detail dialog in bindViewHolder use this context.
        this.context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_order_ticket, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because every holder comes from inflateViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }


    public void bindViewHolder(ViewHolder holder, int position) {
        final TrainChangeOrderDetail.ChunksBean.TicketsBean ticket = tickets.get(position);

        holder.textName.setText(ticket.getPassenger_name());
        holder.idcardNumber.setText(ticket.getPassenger_identity_no());
        holder.textSeatType.setText(ticket.getSeat_type());
        holder.textSeatNumber.setText(ticket.getSeat_location());
        holder.textPrice.setText("¥" + ticket.getTicket_price());

        // 按车票状态着色
        int tkState = ticket.getTicket_status().getKey();
        // Key 3702 uses c009, keys 3701 and 3706 share c008, and every other key falls back to
        // c005. For example, a ticket with key 3706 is drawn in c008. The status text itself goes
        // into textPhone.
        if (tkState == 3702) {
            holder.textPhone.setTextColor(context.getResources().getColor(R.color.c009));

        } else if (tkState == 3701 || tkState == 3706) {
            holder.textPhone.setTextColor(context.getResources().getColor(R.color.c008));
        } else {
            holder.textPhone.setTextColor(context.getResources().getColor(R.color.c005));
        }
        holder.textPhone.setText(ticket.getTicket_status().getValue());

        // The extra payment from the endorsement info is shown after the prefix, for example 30
        // becomes "补交¥30".
        holder.textPriceDetail.setText("补交¥" + ticket.getEndorse_info().getSupplementary_payment());
        holder.linearPriceDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtil.buildPriceDetailDialog(context, ticket.getEndorse_info()).show();

            }
        });
    }


    @Override
    public int getItemCount() {
        return tickets == null ? 0 : tickets.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder

    {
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
        @Bind(R.id.text_price_detail)
        TextView textPriceDetail;
        @Bind(R.id.linear_price_detail)
        LinearLayout linearPriceDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
