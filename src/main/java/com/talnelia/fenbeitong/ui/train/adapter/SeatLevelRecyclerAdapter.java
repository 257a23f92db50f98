/*
 * Shows train seat classes as list rows, each with a name, ticket count, price, an expandable
 * section and a book button that reports taps to a BookCallback. setSeats replaces the rows and
 * resets the per-row expansion flags, and appendSeats adds rows. onBindViewHolder picks one of
 * three button modes for each row: grab, disabled or normal booking, chosen from the seat's
 * can-grab flag, seat count and pre-sale flag. Before the callback runs, a tap may open
 * showTrainPriceDialog with the seat's extra prices, unless the cache key "is_next_show_tip" holds
 * a non-empty value, which that dialog stores when the user opts out.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.train.model.TrainSeatItem;
import com.talnelia.fenbeitong.ui.train.showTrainPriceDialog;
import com.talnelia.fenbeitong.view.StringUtil;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLayoutListenerAdapter;
import com.talnelia.fenbeitong.view.layoutexpandable.ExpandableLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SeatLevelRecyclerAdapter extends RecyclerView.Adapter<SeatLevelRecyclerAdapter.ViewHolder> {

    /**
     * Rows in display order; the adapter position indexes straight into this list.
     */
    private List<TrainSeatItem> seats;
    /**
     * Captured from the parent in onCreateViewHolder and used later by the click handlers to open
     * dialogs.
     */
    private Context context;

    /**
     * Overwritten with the current seat's flag on every bind, so it holds the value of the most
     * recently bound row only.
     */
    private boolean inPreSale;

    /**
     * Position-to-expanded flags, restored on every bind so a recycled holder shows its new row's
     * state; a position with no entry reads as false.
     */
    private SparseBooleanArray expandedStates = new SparseBooleanArray();

    private BookCallback bookCallback;

    /**
     * Affects only the normal-booking branch: while true, taps on an available seat's button do
     * nothing. The flag is read at tap time, so a change applies without rebinding.
     */
    public void setGrabMode(boolean grabMode) {
        this.grabMode = grabMode;
    }

    public boolean isGrabMode() {
        return grabMode;
    }

    /**
     * When true, the book buttons read 改签 instead of 预订 or 抢票.
     */
    private boolean reschedule;
    /**
     * Set through setGrabMode and read through isGrabMode when a button is tapped.
     */
    private boolean grabMode;

    public interface BookCallback {

        /**
         * isCanGrab is true only for taps from the grab branch; the progress bar and button belong
         * to the tapped row, so the receiver can update that row.
         */
        void onBook(int position, ProgressBar pbarCheckReason, Button btnBook, boolean isCanGrab);

    }

    public SeatLevelRecyclerAdapter(BookCallback callback, boolean reschedule, boolean grabMode) {
        this.bookCallback = callback;
        this.reschedule = reschedule;
        this.seats = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept so click handlers can build dialogs later.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_seat_level, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TrainSeatItem seat = seats.get(position);


        holder.expandableLayout.setInterpolator(new DecelerateInterpolator());
        // A recycled holder may still show another row's expansion, so the stored state for this
        // position is applied on every bind.
        holder.expandableLayout.setExpanded(expandedStates.get(position));

        // The divider below the last row is hidden.
        if (position == seats.size() - 1) {
            holder.flLine.setVisibility(View.GONE);
        } else {
            holder.flLine.setVisibility(View.VISIBLE);

        }

        // Resets the label and background, because a recycled holder may still carry the grab
        // branch's red background or the 收起 label.
        setBookButtonStyle(holder);

        setRescheduleButtonText(holder);

        // With no extra price entries, the price description is hidden and its tap area disabled,
        // so no empty dialog can open.
        if (ListUtil.isEmpty(seat.getPrice_ext())) {
            holder.llPriceDesc.setVisibility(View.GONE);
            holder.llShowTrainPrice.setEnabled(false);
        } else {
            holder.llPriceDesc.setVisibility(View.VISIBLE);
            holder.llShowTrainPrice.setEnabled(true);

            holder.llShowTrainPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTrainPriceDialog dialog = new showTrainPriceDialog(context, seat.getPrice_ext(), false);
                    dialog.show();
                }
            });
        }

        // The listener captures this bind's position. Opening relabels the button 收起 and records
        // the row as expanded; closing restores the normal label and records it as collapsed.
        holder.expandableLayout.setListener(new ExpandableLayoutListenerAdapter() {
            @Override
            public void onPreOpen() {
                holder.btnBook1.setText("收起");
                expandedStates.put(position, true);
            }

            @Override
            public void onPreClose() {
                setBookButtonStyle(holder);
                expandedStates.put(position, false);
            }
        });

        holder.linearSeat.setClickable(true);

        // seat_num arrives as text; text that is not a number throws NumberFormatException here
        // and the bind fails.
        int ticketNum = Integer.valueOf(seat.getSeat_num());
        inPreSale = seat.is_in_pre_sale();

        // A seat note replaces the count. Otherwise "0" shows 已售完, any value of 10000 or more,
        // such as 15000, shows 余票充足, and "8" shows "8张".
        if (StringUtil.isEmpty(seat.getSeat_note())) {
            if (ticketNum == 0) { //无票
                holder.textTicketLeft.setText("已售完");
            } else if (ticketNum >= 10000) {
                holder.textTicketLeft.setText("余票充足");
            } else {
                holder.textTicketLeft.setText(seat.getSeat_num() + "张");
            }
        } else {
            holder.textTicketLeft.setText(seat.getSeat_note());
        }

        // Grab branch. The background is first set to red; when not rescheduling, the label
        // becomes 抢票 with a gradient background, and when rescheduling the 改签 label from
        // setBookButtonStyle stays.
        if (seat.isCan_grab()) { //是否可抢票
            holder.btnBook1.setEnabled(true);
            holder.btnBook1.setBackgroundResource(R.drawable.background_standard_red);

            if (!reschedule) {
                holder.btnBook1.setText("抢票");
                holder.btnBook1.setBackgroundResource(R.drawable.background_red_corner4_solid_gradint);

            }

            holder.btnBook1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // Any non-empty cached opt-out value skips the price dialog and books
                            // at once.
                            if (!StringUtil.isEmpty( ACache.get(DeviceInfo.getContext()).getAsString("is_next_show_tip") )){
                                bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, true);

                            } else if (!ListUtil.isEmpty(seat.getPrice_ext())) {
                                // The dialog is shown with its bottom bar, and booking waits for
                                // the user to confirm there.
                                showTrainPriceDialog dialog = new showTrainPriceDialog(context, seat.getPrice_ext(), true);
                                dialog.show();
                                dialog.setOnConfirmListener(new com.talnelia.fenbeitong.ui.train.showTrainPriceDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, true);
                                    }
                                });
                            } else {
                                bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, true);
                            }
                        }
                    }
            );
        } else if (ticketNum == 0 || !inPreSale) {//无票或非预售状态
            if (!inPreSale) {
                holder.textTicketLeft.setText("暂不可售");
            }

            holder.btnBook1.setEnabled(false);
            holder.btnBook1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {//有票且可售
            // Normal booking: the seat count is non-zero and the seat is in pre-sale.
            holder.btnBook1.setEnabled(true);
            holder.btnBook1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // In grab mode, taps on an available seat are ignored.
                    if (!isGrabMode()) {

                        // Same sequence as the grab branch, but isCanGrab is false: skip the
                        // dialog when opted out, otherwise confirm the extra prices first when any
                        // exist.
                        if (!StringUtil.isEmpty( ACache.get(DeviceInfo.getContext()).getAsString("is_next_show_tip") )){
                            bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, false);

                        } else if (!ListUtil.isEmpty(seat.getPrice_ext())) {
                            showTrainPriceDialog dialog = new showTrainPriceDialog(context, seat.getPrice_ext(), true);
                            dialog.show();
                            dialog.setOnConfirmListener(new com.talnelia.fenbeitong.ui.train.showTrainPriceDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, false);
                                }
                            });
                        } else {
                            bookCallback.onBook(position, holder.pbarCheckReason, (Button) v, false);
                        }
                    }
                }
            });
        }

        holder.textSeatName.setText(seat.getSeat_type());
        //价格为整数时去掉小数部分
        String[] numSplits = String.valueOf(seat.getSeat_price()).split("\\.");
        // A whole price drops its fraction. For example, the text "120.0" splits into "120" and
        // "0", so "120" is shown, while "120.5" is shown unchanged.
        if (numSplits[numSplits.length - 1].equals("0")) {
            holder.textTicketPrice.setText(numSplits[0]);
        } else {
            holder.textTicketPrice.setText(seat.getSeat_price() + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return seats == null ? 0 : seats.size();
    }

    /**
     * Restores the default orange background and the base label; also used when a row collapses,
     * to undo the 收起 label.
     */
    private void setBookButtonStyle(ViewHolder holder) {
        holder.btnBook1.setBackgroundResource(R.drawable.selector_btn_orange_v2);
        if (reschedule) {
            holder.btnBook1.setText("改签");
        } else {
            holder.btnBook1.setText("预订");
        }
    }

    /**
     * The second button takes the same label rule as the first, without the background change.
     */
    private void setRescheduleButtonText(ViewHolder holder) {
        if (reschedule) {
            holder.btnBook2.setText("改签");
        } else {
            holder.btnBook2.setText("预订");
        }
    }

    /**
     * Clears both the rows and the expansion flags, then adds a collapsed flag for each new index;
     * data must be non-null because its size is read before anything is appended.
     */
    public void setSeats(List<TrainSeatItem> data) {
        if (seats != null) {
            seats.clear();
            expandedStates.clear();
        }

        for (int i = 0; i < data.size(); i++) {
            expandedStates.append(i, false);
        }

        appendSeats(data);
    }

    /**
     * Adds no expansion flags, so appended positions read as collapsed through the
     * SparseBooleanArray default, and the whole list is redrawn.
     */
    public void appendSeats(List<TrainSeatItem> data) {
        ensureSeatList();
        seats.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Guards against a null list before rows are appended.
     */
    private void ensureSeatList() {
        if (seats == null) {
            seats = new ArrayList<>();
        }
    }

    /**
     * Removes the rows but keeps the expansion flags; a later setSeats resets the flags.
     */
    public void clearSeats() {
        seats.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds the row widgets; the fields are assigned by the generated binder when the holder is
     * constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_seat_name)
        TextView textSeatName;
        @Bind(R.id.text_ticket_left)
        TextView textTicketLeft;
        @Bind(R.id.text_ticket_price)
        TextView textTicketPrice;
        @Bind(R.id.btn_book1)
        Button btnBook1;

        @Bind(R.id.linear_seat)
        LinearLayout linearSeat;

        @Bind(R.id.btn_book2)
        Button btnBook2;

        @Bind(R.id.expandable_layout)
        ExpandableLinearLayout expandableLayout;

        @Bind(R.id.pbarCheckReason)
        ProgressBar pbarCheckReason;

        @Bind(R.id.ll_price_desc)
        LinearLayout llPriceDesc;

        @Bind(R.id.ll_show_train_price)
        LinearLayout llShowTrainPrice;

        @Bind(R.id.fl_line)
        FrameLayout flLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
