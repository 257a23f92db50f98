/*
 * Fills the rows of a train search result list from TrainItem entries and, in choose mode, lets
 * the user mark trains by toggling each item's grab flag. getItemView inflates item_train_list
 * only when there is no row to recycle, keeps a ViewHolder in the view's tag and hands it to
 * bindHolder, which writes text, colors and visibility from the item at that position. bindHolder
 * runs its steps in a fixed order (seat block, sale state, arrival-day offset, choose mode,
 * compact mode), and later steps overwrite colors and visibility set by earlier ones. The grab
 * flags live on the items of the shared list, so the click handler counts them across the whole
 * list.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.Utils.ToastUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.train.model.TrainItem;
import com.talnelia.fenbeitong.view.StringUtil;

public class TrainSearchResultAdapter extends BaseListAdapter<TrainItem> {

    /**
     * When true, every row shows the selection icon, hides the per-seat grab badges and the train
     * grab badge, and reacts to taps on flTrainMask.
     */
    private boolean chooseMode; //是否为加抢选择模式
    /**
     * Applied last in bindHolder, so it hides the per-seat badges and the selection icon even when
     * chooseMode is on.
     */
    private boolean compactMode; //极简模式

    /**
     * No method in this class changes the two flags after construction, so they hold for the
     * adapter's whole life.
     */
    public TrainSearchResultAdapter(Context context, boolean chooseMode, boolean compactMode) {
        super(context);
        this.chooseMode = chooseMode;
        this.compactMode = compactMode;
    }

    /**
     * A null convertView means no row can be recycled, so the layout is inflated with attachToRoot
     * false and the new holder is stored as the view's tag. A recycled row reuses its tagged
     * holder, so bindHolder starts from whatever state the previous item left rather than from
     * layout defaults.
     */
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_train_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }

    /**
     * Reads the item at position from the shared list and writes it into holder; position must be
     * within the list's range.
     */
    private void bindHolder(final ViewHolder holder, int position) {
        final TrainItem item = list.get(position);
        holder.textTrainNumber.setText(item.getTrain_code());
        holder.textArrivalStation.setText(item.getTo_station_name());
        holder.textDepartStation.setText(item.getFrom_station_name());
        holder.textDepartTime.setText(item.getStart_time());
        holder.textArrivalTime.setText(item.getArrive_time());
        // An empty run_time leaves the duration text as it was. With a colon, each colon becomes 时
        // and 分 is appended, so "02:30" shows as "02时30分"; without one, "45" shows as "45分".
        if (!StringUtil.isEmpty(item.getRun_time())) {
            if (item.getRun_time().contains(":")) {
                holder.textDeration.setText(item.getRun_time().replaceAll(":", "时") + "分");
            } else {
                holder.textDeration.setText(item.getRun_time() + "分");
            }
        }
        // First pass over the seat entries: each entry's can_grab sets its badge's visibility.
        // Index 0 maps to the first badge, 1 to the second, and every index from 2 up to the
        // third, so with more than three entries the last one decides that badge.
        if (!ListUtil.isEmpty(item.getSeats_info())) {
            for (int x = 0; x < item.getSeats_info().size(); x++) {
                if (item.getSeats_info().get(x).isCan_grab()) {
                    if (x == 0) {
                        holder.tvType1GrabVotes.setVisibility(View.VISIBLE);
                    } else if (x == 1) {
                        holder.tvType2GrabVotes.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvType3GrabVotes.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (x == 0) {
                        holder.tvType1GrabVotes.setVisibility(View.GONE);
                    } else if (x == 1) {
                        holder.tvType2GrabVotes.setVisibility(View.GONE);
                    } else {
                        holder.tvType3GrabVotes.setVisibility(View.GONE);
                    }
                }
            }
            // Exactly one entry fills slot one and hides slots two and three with INVISIBLE, which
            // keeps their space in the row. A non-empty seat note replaces the count text, which
            // is otherwise the count followed by 张, such as "12张".
            if (item.getSeats_info().size() == 1) {
                holder.tvSeatType1.setText(item.getSeats_info().get(0).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(0).getSeat_note())) {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_note());
                }
                // seat_num is parsed with Integer.valueOf, so it must hold decimal integer text or
                // a NumberFormatException is thrown. Zero colors both type and count with c006, 1
                // to 9 colors the count with c009, and 10 or more uses c005; for "5" the count
                // turns c009 while the type keeps its previous color.
                if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) == 0) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) < 10) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c009));
                } else {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c005));
                }
                holder.llSeat1.setVisibility(View.VISIBLE);
                holder.llSeat2.setVisibility(View.INVISIBLE);
                holder.llSeat3.setVisibility(View.INVISIBLE);
            } else if (item.getSeats_info().size() == 2) {
                holder.tvSeatType1.setText(item.getSeats_info().get(0).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(0).getSeat_note())) {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_note());
                }
                holder.tvSeatType2.setText(item.getSeats_info().get(1).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(1).getSeat_note())) {
                    holder.tvSeatNum2.setText(item.getSeats_info().get(1).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum2.setText(item.getSeats_info().get(1).getSeat_note());
                }
                if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) == 0) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) < 10
                        && Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) > 0) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c009));
                } else if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) >= 10) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c005));
                }
                if (Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) == 0) {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) < 10
                        && Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) > 0) {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c009));
                } else if (Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) >= 10) {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c005));
                }
                holder.llSeat1.setVisibility(View.VISIBLE);
                holder.llSeat2.setVisibility(View.VISIBLE);
                holder.llSeat3.setVisibility(View.INVISIBLE);
            } else {
                holder.tvSeatType1.setText(item.getSeats_info().get(0).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(0).getSeat_note())) {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum1.setText(item.getSeats_info().get(0).getSeat_note());
                }
                holder.tvSeatType2.setText(item.getSeats_info().get(1).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(1).getSeat_note())) {
                    holder.tvSeatNum2.setText(item.getSeats_info().get(1).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum2.setText(item.getSeats_info().get(1).getSeat_note());
                }
                holder.tvSeatType3.setText(item.getSeats_info().get(2).getSeat_type());
                if (StringUtil.isEmpty(item.getSeats_info().get(2).getSeat_note())) {
                    holder.tvSeatNum3.setText(item.getSeats_info().get(2).getSeat_num() + "张");
                } else {
                    holder.tvSeatNum3.setText(item.getSeats_info().get(2).getSeat_note());
                }
                if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) == 0) {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(0).getSeat_num()) < 10) {
                    holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c005));
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c009));
                } else {
                    holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c005));
                    holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c005));
                }
                if (Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) == 0) {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(1).getSeat_num()) < 10) {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c009));
                    holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c005));
                } else {
                    holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c005));
                    holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c005));
                }
                if (Integer.valueOf(item.getSeats_info().get(2).getSeat_num()) == 0) {
                    holder.tvSeatNum3.setTextColor(context.getResources().getColor(R.color.c006));
                    holder.tvSeatType3.setTextColor(context.getResources().getColor(R.color.c006));
                } else if (Integer.valueOf(item.getSeats_info().get(2).getSeat_num()) < 10) {
                    holder.tvSeatNum3.setTextColor(context.getResources().getColor(R.color.c009));
                    holder.tvSeatType3.setTextColor(context.getResources().getColor(R.color.c005));
                } else {
                    holder.tvSeatNum3.setTextColor(context.getResources().getColor(R.color.c005));
                    holder.tvSeatType3.setTextColor(context.getResources().getColor(R.color.c005));
                }
                holder.llSeat1.setVisibility(View.VISIBLE);
                holder.llSeat2.setVisibility(View.VISIBLE);
                holder.llSeat3.setVisibility(View.VISIBLE);
            }
        } else {
            // When ListUtil.isEmpty reports the seat list empty, all three slots are hidden with
            // GONE, which collapses their space.
            holder.llSeat1.setVisibility(View.GONE);
            holder.llSeat2.setVisibility(View.GONE);
            holder.llSeat3.setVisibility(View.GONE);
        }
        // The price is always formatted to one decimal place before the sale-state branches, even
        // when one of them then hides it.
        holder.textTicketPrice.setText(PriceFormatUtil.oneDecimalPlaces(item.getSeat_price()));
        // For a train in pre-sale, price and currency are shown in a fixed red and the stations in
        // c004. A seat_num of exactly "0" then hides the price and shows the sold-out status text
        // instead. Because seat_num is compared with equals, it must not be null on this path.
        if (item.is_in_pre_sale()) {
            holder.textTicketPrice.setVisibility(View.VISIBLE);
            holder.textRmb.setVisibility(View.VISIBLE);
            holder.textRmb.setTextColor(Color.parseColor("#fb4646"));
            holder.textTicketPrice.setTextColor(Color.parseColor("#fb4646"));
            holder.textArrivalStation.setTextColor(context.getResources().getColor(R.color.c004));
            holder.textDepartStation.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvTicketStatus.setVisibility(View.GONE);
            holder.tvTrainGrabVotes.setVisibility(View.GONE);
            if (item.getSeat_num().equals("0")) {
                holder.textRmb.setVisibility(View.GONE);
                holder.textTicketPrice.setVisibility(View.GONE);
                holder.tvTicketStatus.setText("已售完");
                holder.tvTicketStatus.setVisibility(View.VISIBLE);
                holder.textRmb.setTextColor(context.getResources().getColor(R.color.c006));
            }
            // The train-level grab badge appears only outside choose mode; in choose mode it stays
            // GONE from the step above.
            if (item.isCan_grab()) {
                if (chooseMode) {
                    holder.tvTrainGrabVotes.setVisibility(View.GONE);
                } else {
                    holder.tvTrainGrabVotes.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // An item not in pre-sale hides price and currency, shows the not-for-sale status
            // text, hides the train grab badge and colors the stations with c006.
            holder.textTicketPrice.setVisibility(View.GONE);
            holder.textRmb.setVisibility(View.GONE);
            holder.tvTicketStatus.setText("暂不可售");
            holder.tvTicketStatus.setVisibility(View.VISIBLE);
            holder.tvTrainGrabVotes.setVisibility(View.GONE);
            holder.textArrivalStation.setTextColor(context.getResources().getColor(R.color.c006));
            holder.textDepartStation.setTextColor(context.getResources().getColor(R.color.c006));
        }

        // When present, arrive_days must be integer text. A nonzero value is shown with a plus
        // sign, so "1" reads "+1", while "0" hides the label but keeps its space. An empty value
        // leaves the label as the recycled row had it.
        if (!StringUtil.isEmpty(item.getArrive_days())) {
            int days = Integer.valueOf(item.getArrive_days());
            if (days != 0) {
                holder.tvRangeTime.setText("+" + days);
                holder.tvRangeTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvRangeTime.setVisibility(View.INVISIBLE);
            }
        }

        // Choose mode runs after the seat and sale steps, so its colors replace theirs. A train
        // that can't be grabbed colors times, stations and seat texts with c006 and disables the
        // icon. One that can be grabbed sets times and stations to c004 and most seat texts to
        // c005. The icon's selected state mirrors item.isGrab.
        if (chooseMode) {
            holder.ivChooseTrain.setVisibility(View.VISIBLE);
            holder.tvType1GrabVotes.setVisibility(View.GONE);
            holder.tvType2GrabVotes.setVisibility(View.GONE);
            holder.tvType3GrabVotes.setVisibility(View.GONE);
            if (item.isGrab()) {
                holder.ivChooseTrain.setSelected(true);
            } else {
                holder.ivChooseTrain.setSelected(false);
            }
            if (!item.isCan_grab()) {
                holder.textArrivalStation.setTextColor(context.getResources().getColor(R.color.c006));
                holder.textDepartStation.setTextColor(context.getResources().getColor(R.color.c006));
                holder.textDepartTime.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvRangeTime.setTextColor(context.getResources().getColor(R.color.c006));
                holder.textArrivalTime.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatNum3.setTextColor(context.getResources().getColor(R.color.c006));
                holder.tvSeatType3.setTextColor(context.getResources().getColor(R.color.c006));
                holder.ivChooseTrain.setEnabled(false);
            } else {
                holder.textArrivalStation.setTextColor(context.getResources().getColor(R.color.c004));
                holder.textDepartStation.setTextColor(context.getResources().getColor(R.color.c004));
                holder.textDepartTime.setTextColor(context.getResources().getColor(R.color.c004));
                holder.tvRangeTime.setTextColor(context.getResources().getColor(R.color.c004));
                holder.textArrivalTime.setTextColor(context.getResources().getColor(R.color.c004));
                holder.tvSeatNum1.setTextColor(context.getResources().getColor(R.color.c005));
                holder.tvSeatType1.setTextColor(context.getResources().getColor(R.color.c005));
                holder.tvSeatNum2.setTextColor(context.getResources().getColor(R.color.c005));
                holder.tvSeatType2.setTextColor(context.getResources().getColor(R.color.c005));
                holder.tvSeatNum3.setTextColor(context.getResources().getColor(R.color.c005));
                holder.tvSeatType3.setTextColor(context.getResources().getColor(R.color.c006));
                holder.ivChooseTrain.setEnabled(true);
            }
            holder.ivChooseTrain.setTag(position);
            // A new listener is set on every bind because it captures this call's item and holder;
            // otherwise a recycled row would toggle the item it showed before. The handler changes
            // only the item's grab flag and the icon's selected state.
            holder.flTrainMask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isCan_grab()) {
                        // Deselecting is always allowed; only selecting checks the limit.
                        if (item.isGrab()) {
                            holder.ivChooseTrain.setSelected(false);
                            item.setGrab(false);
                        } else {
                            // refuse once the maximum number of trains is already selected
                            int grabCount = 0;
                            // Counts grabbed items across the whole list and refuses as soon as an
                            // eighth one is found, so at most eight can be selected. With seven
                            // already selected the loop ends at 7 and this tap makes eight; with
                            // eight selected it returns on reaching the eighth and nothing
                            // changes. The tapped item isn't grabbed yet, so it is never counted.
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isGrab()) {
                                    if (grabCount >= 7) {
                                        ToastUtil.show(context, "最多选择8个车次");
                                        return;
                                    }
                                    grabCount++;
                                }
                            }
                            holder.ivChooseTrain.setSelected(true);
                            item.setGrab(true);
                        }
                    } else {
                        // Items with can_grab false are never toggled; a toast is shown instead.
                        ToastUtil.show(context, "该车次席别或票价不符合差旅标准");
                    }
                }
            });
        } else {
            // Outside choose mode the selection icon is hidden and the right-hand block shown.
            holder.ivChooseTrain.setVisibility(View.GONE);
            holder.llTrainItemRight.setVisibility(View.VISIBLE);
        }
        // Applied last, so it overrides choose mode: the per-seat badges and the selection icon
        // are hidden whatever chooseMode is. llTrainItemRight ends VISIBLE because its last
        // assignment in this block is VISIBLE.
        if (compactMode) {
            holder.llTrainItemRight.setVisibility(View.GONE);
            holder.tvType1GrabVotes.setVisibility(View.GONE);
            holder.tvType2GrabVotes.setVisibility(View.GONE);
            holder.tvType3GrabVotes.setVisibility(View.GONE);
            holder.ivChooseTrain.setVisibility(View.GONE);
            holder.llTrainItemRight.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Holds the row's views. The fields are package-private so the binder class in this package
     * can assign them, and they are filled once, in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.text_train_number)
        TextView textTrainNumber;
        @Bind(R.id.text_depart_time)
        TextView textDepartTime;
        @Bind(R.id.text_arrival_time)
        TextView textArrivalTime;
        @Bind(R.id.text_deration)
        TextView textDeration;
        @Bind(R.id.tv_range_time)
        TextView tvRangeTime;
        @Bind(R.id.text_depart_station)
        TextView textDepartStation;
        @Bind(R.id.text_arrival_station)
        TextView textArrivalStation;
        @Bind(R.id.text_ticket_price)
        TextView textTicketPrice;
        @Bind(R.id.text_rmb)
        TextView textRmb;
        @Bind(R.id.tv_seat_type1)
        TextView tvSeatType1;
        @Bind(R.id.tv_seat_num1)
        TextView tvSeatNum1;
        @Bind(R.id.tv_seat_type2)
        TextView tvSeatType2;
        @Bind(R.id.tv_seat_num2)
        TextView tvSeatNum2;
        @Bind(R.id.tv_seat_type3)
        TextView tvSeatType3;
        @Bind(R.id.tv_seat_num3)
        TextView tvSeatNum3;
        @Bind(R.id.tv_ticket_status)
        TextView tvTicketStatus;
        @Bind(R.id.ll_seat1)
        LinearLayout llSeat1;
        @Bind(R.id.ll_seat2)
        LinearLayout llSeat2;
        @Bind(R.id.ll_seat3)
        LinearLayout llSeat3;
        @Bind(R.id.tv_type1_grab_votes)
        TextView tvType1GrabVotes;
        @Bind(R.id.tv_type2_grab_votes)
        TextView tvType2GrabVotes;
        @Bind(R.id.tv_type3_grab_votes)
        TextView tvType3GrabVotes;
        @Bind(R.id.tv_train_grab_votes)
        TextView tvTrainGrabVotes;
        @Bind(R.id.ll_train_item_right)
        LinearLayout llTrainItemRight;
        @Bind(R.id.iv_choose_train)
        ImageView ivChooseTrain;
        @Bind(R.id.fl_train_mask)
        FrameLayout flTrainMask;

        /**
         * Binds every annotated field from view. A holder is created only for a freshly inflated
         * row and is then reused through the view's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
