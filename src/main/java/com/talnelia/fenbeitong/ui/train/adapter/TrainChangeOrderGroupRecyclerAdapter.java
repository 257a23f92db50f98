/*
 * Shows the groups of a train change order in a RecyclerView, one card per ChunksBean. bindRow
 * fills each card with its route, dates and status, nests a ticket list built from the group's
 * tickets, and wires the cancel, confirm and station-list controls to an OnOrderActionListener.
 * Data arrives through setChunks, which replaces the list, or appendChunks, which adds to it. Both
 * trigger a full refresh.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.train.model.TrainChangeOrderDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TrainChangeOrderGroupRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * The backing list is created in the constructor and recreated by ensureList if it is null.
     */
    private List<TrainChangeOrderDetail.ChunksBean> chunks;
    /**
     * Replaced with the parent's context each time a holder is inflated; the nested layout manager
     * and the ticket adapter use it.
     */
    private Context context;
    /**
     * Receives the card actions and is dereferenced on every click without a null check.
     */
    private OnOrderActionListener listener;

    private SparseBooleanArray checkedStates = new SparseBooleanArray();


    public TrainChangeOrderGroupRecyclerAdapter(Context context, OnOrderActionListener listener) {
        this.context = context;
        this.listener = listener;
        chunks = new ArrayList<>();
    }

    /**
     * Inflates item_change_order_group without attaching it to the parent, because the
     * RecyclerView adds the row itself.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        context = parent.getContext();
        holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_change_order_group, parent, false));
        return holder;
    }

    public void bindRow(final ViewHolder holder, final int position) {
        final TrainChangeOrderDetail.ChunksBean chnunk = chunks.get(position);
        // A new layout manager and a new ticket adapter are set on every bind, so a recycled card
        // never shows the tickets of its previous group.
        holder.recyclerview.setHasFixedSize(true);
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerview.setAdapter(new TrainChangeOrderTicketRecyclerAdapter(context, chunks.get(position).getTickets()));

        // Uses a fixed GMT+8 zone for the day arithmetic below, independent of the device's zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Joins the group's train start date and its arrive_time with a space and parses the
        // result with DateUtil.getMillis; the same millis feed both the start date text and the
        // calendar.
        long millis = DateUtil.getMillis(chnunk.getRoute_info().getTrain_start_date() + " " + chnunk.getRoute_info().getArrive_time());
        calendar.setTimeInMillis(millis);
        holder.tvStartStation.setText(chnunk.getRoute_info().getFrom_station_name());
        holder.tvDepartureTime.setText(chnunk.getRoute_info().getStart_time());
        holder.tvStartDate.setText(DateUtil.getDisplayDate(millis));

        holder.tvArriveStation.setText(chnunk.getRoute_info().getTo_station_name());
        holder.tvArriviationTime.setText(chnunk.getRoute_info().getArrive_time());
        // Shifts the calendar by arrive_days whole days, e.g. "1" moves it to the next day and "0"
        // keeps the start day; a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        calendar.add(Calendar.DATE, Integer.valueOf(chnunk.getRoute_info().getArrive_days()));
        holder.tvArriveDate.setText(DateUtil.getDisplayDate(calendar));

        holder.tvTrainDetailDuration.setText(chnunk.getRoute_info().getRun_time());
        holder.tvDetailTrainNo.setText(chnunk.getRoute_info().getTrain_code());

        // Appending an empty string turns the reason into text, so a null reason is displayed as
        // the word null.
        holder.textGroupStatus.setText(chnunk.getEndorse_info().getReason() + "");

        // Both buttons follow the same flag, so they are always enabled or disabled together.
        holder.btnConfirm.setEnabled(chnunk.isEndorse_confirmable());
        holder.btnCancel.setEnabled(chnunk.isEndorse_confirmable());
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked again at click time, on the same chunk that was captured for
                // this bind.
                if (chnunk.isEndorse_confirmable()) {
                    listener.onCancel(chnunk);
                }
            }
        });
        holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chnunk.isEndorse_confirmable()) {
                    listener.onConfirm(chnunk);
                }
            }
        });
        // The station list opens for every group, whatever its confirmable state.
        holder.showStationList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShowStations(chnunk);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = inflateViewHolder(parent, viewType);
        return holder;
    }

    /**
     * The cast holds because onCreateViewHolder only returns this class's ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRow((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == chunks ? 0 : chunks.size();
    }

    /**
     * Clears the current groups and then appends the new ones; the argument must not be null,
     * because addAll is called on it.
     */
    public void setChunks(List<TrainChangeOrderDetail.ChunksBean> chunks) {
        if (null != this.chunks) {
            this.chunks.clear();
        }
        appendChunks(chunks);
    }

    /**
     * Adds the groups after the existing ones and redraws every card through notifyDataSetChanged.
     */
    public void appendChunks(List<TrainChangeOrderDetail.ChunksBean> chunks) {
        ensureList();
        this.chunks.addAll(chunks);
        notifyDataSetChanged();
    }

    private void ensureList() {
        if (null == chunks) {
            chunks = new ArrayList<>();
        }
    }

    /**
     * Callbacks fired from the card controls, each receiving the group of the card that was
     * tapped.
     */
    public interface OnOrderActionListener {
        public void onCancel(TrainChangeOrderDetail.ChunksBean order);

        public void onConfirm(TrainChangeOrderDetail.ChunksBean order);

        public void onShowStations(TrainChangeOrderDetail.ChunksBean order);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_start_station)
        TextView tvStartStation;
        @Bind(R.id.tv_detail_train_no)
        TextView tvDetailTrainNo;
        @Bind(R.id.tv_arrive_station)
        TextView tvArriveStation;
        @Bind(R.id.tvDepartureTime)
        TextView tvDepartureTime;
        @Bind(R.id.tvArriviationTime)
        TextView tvArriviationTime;
        @Bind(R.id.tv_start_date)
        TextView tvStartDate;
        @Bind(R.id.tv_train_detail_duration)
        TextView tvTrainDetailDuration;
        @Bind(R.id.tv_arrive_date)
        TextView tvArriveDate;

        @Bind(R.id.rlDetail)
        LinearLayout rlDetail;
        @Bind(R.id.show_station_list)
        RelativeLayout showStationList;

        @Bind(R.id.recyclerview)
        RecyclerView recyclerview;
        @Bind(R.id.btn_cancel)
        Button btnCancel;
        @Bind(R.id.btn_confirm)
        Button btnConfirm;
        @Bind(R.id.text_group_status)
        TextView textGroupStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
