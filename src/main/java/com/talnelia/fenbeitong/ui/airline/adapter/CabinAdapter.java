/*
 * Lists the seat options of one flight as rows, filling a recycled row layout from each SeatInfo
 * and switching between booking and endorsement display by the isEndorse flag given to the
 * constructor. getItemView reuses or inflates a row, attaches two click listeners for the current
 * item and hands off to bindCabin, which calls bindTags for the tag labels. Both listeners compare
 * the clock with the expiry time set through setExpireTime before opening the refund and change
 * description screen. Once that time has passed they call showExpiredDialog instead, whose button
 * records an analytics event and forwards to the RefreshCallback. The order id, price, order
 * number, passengers and flight from the constructor are only passed on to that screen.
 */
package com.talnelia.fenbeitong.ui.airline.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ClickUtil;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.Utils.PriceFormatUtil;
import com.talnelia.fenbeitong.airline.AnalyticsHelper;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketRefundChangeDescActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.view.AutoTextView;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CabinAdapter extends BaseListAdapter<SeatInfo> {

    /**
     * Recomputed from ACache on every endorse-mode bind, so it only reflects the most recent row
     * bound.
     */
    private boolean isSupplyIdWhere;
    private long orderId;
    private double price;
    private ArrayList<FlightOrderDetail.PassengerListBean> passengerList;
    private Flight flight;
    /**
     * When true, rows show the fare difference block instead of the booking block, and the seat
     * count moves to tvSeatChange. Tags, the discount and the qijian image are also hidden.
     */
    private boolean isEndorse;
    private String orderNo;

    //下次刷新时间
    private long refreshTime;

    //过期时间
    private long updateTime;
    /**
     * Epoch milliseconds, compared with System.currentTimeMillis on each click. Left at its
     * default of 0, every click counts as expired and opens the expired dialog.
     */
    private long expireTime;
    private RefreshCallback refreshCallback;


    public CabinAdapter(Context context, long orderId, double price, Flight flight, boolean isEndorse, String orderNo, ArrayList<FlightOrderDetail.PassengerListBean> passengerList) {
        super(context, null);
        this.orderId = orderId;
        this.price = price;
        this.flight = flight;
        this.isEndorse = isEndorse;
        this.orderNo = orderNo;
        this.passengerList = passengerList;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // convertView is null only when no row can be reused. The holder stored as the view's tag
        // lets a recycled row skip the ButterKnife id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flight_cabin_seat, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Fresh listeners are made on every call because a recycled row may last have shown
        // another item. The refund listener goes on the stipulate text and the change listener on
        // the baggage rule text.
        viewHolder.refundDescListener = new RefundDescClickListener(getItem(position));
        viewHolder.changeDescListener = new ChangeDescClickListener(getItem(position));
        viewHolder.mTvChangeRefundStipulate.setOnClickListener(viewHolder.refundDescListener);
        viewHolder.mBagRule.setOnClickListener(viewHolder.changeDescListener);
        bindCabin(viewHolder, getItem(position));
        return convertView;
    }

    /**
     * Sets every view of the row for one seat, in an order where later steps override earlier
     * ones. The flag ship and tag steps decide which labels are visible, and the endorse step at
     * the end hides the labels, the discount and qijian again and replaces the cabin name with the
     * seat message.
     */
    protected void bindCabin(ViewHolder holder, SeatInfo seatInfo) {
        if (seatInfo.is_flag_ship()) {
            holder.qijian.setVisibility(View.VISIBLE);
            holder.mTvIsOfficial1.setVisibility(View.GONE);
            holder.mTvIsOfficial2.setVisibility(View.GONE);
            holder.mTvIsOfficial3.setVisibility(View.GONE);
            // Glide fills qijian from the airline logo and name URL. The three tag labels are
            // hidden here, but bindTags below may show them again.
            Glide.with(context).load(seatInfo.getAirline_logo_and_name_url()).into(holder.qijian);
        } else {
            holder.qijian.setVisibility(View.GONE);
        }
        // Debug builds append the vendor id after '#'; for example, product Economy with vendor 12
        // shows Economy#12.
        if (AppConfig.debugMode) {
            holder.mTvCabinName.setText(seatInfo.getProduct_name() + "#" + seatInfo.getVendor_id());
        } else {
            holder.mTvCabinName.setText(seatInfo.getProduct_name());
        }
        if (!isEndorse) {
            // A discount within 0.001 of 1, or below 0.001, counts as none: 1.0 and 0.0 hide the
            // label, while 0.85 shows the formatted value. In endorse mode the label is left as it
            // was here, and the endorse step hides it.
            if ((1 - seatInfo.getDiscount() <= 0.001) || seatInfo.getDiscount() < 0.001) {
                holder.mTvDiscount.setText("");
                holder.mTvDiscount.setVisibility(View.GONE);
            } else {
                holder.mTvDiscount.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setText(StringUtil.formatDiscountWith(seatInfo.getDiscount()));
            }
        }
        if (!ListUtil.isEmpty(seatInfo.getTags())) {
            bindTags(holder, seatInfo.getTags(), seatInfo.is_flag_ship());
        } else {
            holder.mTvIsOfficial3.setVisibility(View.GONE);
            holder.mTvIsOfficial2.setVisibility(View.GONE);
            holder.mTvIsOfficial1.setVisibility(View.GONE);
        }
        // Status "A" skips the numeric handling, and any other status must parse as an integer for
        // the branches below. Values 1 to 4 use the surplus background with a count, negative
        // values use the unbook background, and 0 or 5 and above use the normal background. For
        // example, "3" shows a count of 3.
        if (seatInfo.getSeat_status().equals("A")) {
            holder.llBook.setBackgroundResource(R.drawable.pre_book);
            holder.mTvSeatCount.setVisibility(View.GONE);
            holder.tvSeatChange.setVisibility(View.GONE);
        } else {
            // In endorse mode the count is shown in tvSeatChange, and mTvSeatCount is filled but
            // stays hidden.
            if (isEndorse) {
                if (Integer.parseInt(seatInfo.getSeat_status()) < 5 && Integer.parseInt(seatInfo.getSeat_status()) > 0) {
                    holder.llBook.setBackgroundResource(R.drawable.pre_book_surplus);
                    holder.mTvSeatCount.setVisibility(View.GONE);
                    holder.mTvSeatCount.setText(context.getString(R.string.airline_ticket_seat_count, seatInfo.getSeat_status()));
                    holder.tvSeatChange.setVisibility(View.VISIBLE);
                    holder.tvSeatChange.setText(context.getString(R.string.airline_ticket_seat_count, seatInfo.getSeat_status()));
                } else if (Integer.parseInt(seatInfo.getSeat_status()) < 0) {
                    holder.llBook.setBackgroundResource(R.drawable.unbook);
                    holder.mTvSeatCount.setVisibility(View.GONE);
                    holder.tvSeatChange.setVisibility(View.GONE);
                } else {
                    holder.llBook.setBackgroundResource(R.drawable.pre_book);
                    holder.mTvSeatCount.setVisibility(View.GONE);
                    holder.tvSeatChange.setVisibility(View.GONE);
                }
            } else {
                if (Integer.parseInt(seatInfo.getSeat_status()) < 5 && Integer.parseInt(seatInfo.getSeat_status()) > 0) {
                    holder.llBook.setBackgroundResource(R.drawable.pre_book_surplus);
                    holder.mTvSeatCount.setVisibility(View.VISIBLE);
                    holder.mTvSeatCount.setText(context.getString(R.string.airline_ticket_seat_count, seatInfo.getSeat_status()));
                } else if (Integer.parseInt(seatInfo.getSeat_status()) < 0) {
                    holder.llBook.setBackgroundResource(R.drawable.unbook);
                    holder.mTvSeatCount.setVisibility(View.GONE);
                } else {
                    holder.llBook.setBackgroundResource(R.drawable.pre_book);
                    holder.mTvSeatCount.setVisibility(View.GONE);
                }
            }
        }
        holder.refundDescListener.seat = seatInfo;

        // With no baggage name, only the stipulate text is shown and it carries the " >" arrow
        // itself. Otherwise the arrow moves to the baggage rule text, whose color string must be
        // one Color.parseColor accepts.
        if (StringUtil.isEmpty(seatInfo.getStipulate().getBaggage_info().getBaggage_name())) {
            holder.mBagRule.setVisibility(View.GONE);
            holder.viewLineBag.setVisibility(View.GONE);
            holder.mTvChangeRefundStipulate.setText(seatInfo.getStipulate().getStipulate_name() + " >");
        } else {
            holder.mBagRule.setVisibility(View.VISIBLE);
            holder.viewLineBag.setVisibility(View.VISIBLE);
            holder.mTvChangeRefundStipulate.setText(seatInfo.getStipulate().getStipulate_name());
            holder.mBagRule.setTextColor(Color.parseColor(seatInfo.getStipulate().getBaggage_info().getColor()));
            holder.mBagRule.setText(seatInfo.getStipulate().getBaggage_info().getBaggage_name() + " >");
        }

        // The tag holds the sale price formatted to one decimal place. Both branches below compare
        // the tag against that same string before writing the price.
        holder.mTvPrice.setTag(PriceFormatUtil.oneDecimalPlaces(seatInfo.getPrice_info().getSale_price()));

        // A changed price shows getNewPrice formatted by DecimalFormat; otherwise the one-decimal
        // sale price is shown. The currency symbol is set in either case.
        if (seatInfo.isChangePrice()) {
            holder.mTvPrice.previous();
            holder.unit.previous();
            if (holder.mTvPrice.getTag() != null
                    && holder.mTvPrice.getTag().equals(PriceFormatUtil.oneDecimalPlaces(seatInfo.getPrice_info().getSale_price()))) {
                holder.mTvPrice.setText(PriceFormatUtil.DecimalFormat(seatInfo.getNewPrice()));
            }
            holder.unit.setText("¥");
        } else {
            if (holder.mTvPrice.getTag() != null
                    && holder.mTvPrice.getTag().equals(PriceFormatUtil.oneDecimalPlaces(seatInfo.getPrice_info().getSale_price()))) {
                holder.mTvPrice.setText(PriceFormatUtil.oneDecimalPlaces(seatInfo.getPrice_info().getSale_price()));
            }
            holder.unit.setText("¥");
        }
        // The ACache entry is read on each bind and cast to boolean, and a missing entry means
        // false. True titles the block as change fee plus difference, and false titles it as the
        // fare difference only.
        if (isEndorse) {
            if (ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where")!=null){
                isSupplyIdWhere = ((boolean)ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where"));
            }else {
                isSupplyIdWhere = false;
            }
            if (isSupplyIdWhere){
                holder.tvEndorseTitle.setText("改期费+差价");
            }else {
                holder.tvEndorseTitle.setText("机票差价");
            }
            holder.llBook.setVisibility(View.GONE);
            holder.llFlightChange.setVisibility(View.VISIBLE);
            // A zero or negative gap price is shown as "0": for example, -120 shows 0 while 85.5
            // shows 85.5.
            if (seatInfo.getGap_price() <= 0) {
                holder.tvFlightChangePrice.setText("0");
            } else {
                holder.tvFlightChangePrice.setText(PriceFormatUtil.oneDecimalPlaces(seatInfo.getGap_price()));
            }
            holder.mTvCabinName.setText(seatInfo.getSeat_msg());
            holder.mTvIsOfficial3.setVisibility(View.GONE);
            holder.mTvIsOfficial2.setVisibility(View.GONE);
            holder.mTvIsOfficial1.setVisibility(View.GONE);
            holder.mTvDiscount.setVisibility(View.GONE);
            holder.qijian.setVisibility(View.GONE);
        } else {
            holder.llBook.setVisibility(View.VISIBLE);
            holder.llFlightChange.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one label per tag for lists of one to three tags and hides the unused labels. A 特价机票
     * tag on a flag ship seat is hidden again. The caller never passes an empty list, and a list
     * longer than three matches no case, which leaves the labels as they were.
     */
    private void bindTags(ViewHolder holder, List<String> list, boolean is_flag_ship) {
        switch (list.size()) {
            case 1:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(list.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.GONE);
                holder.mTvIsOfficial3.setVisibility(View.GONE);
                if ("特价机票".equals(list.get(0).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(list.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial2.setText(list.get(1).toString());
                holder.mTvIsOfficial3.setVisibility(View.GONE);
                if ("特价机票".equals(list.get(0).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                if ("特价机票".equals(list.get(1).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial2.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(list.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial2.setText(list.get(1).toString());
                holder.mTvIsOfficial3.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial3.setText(list.get(2).toString());
                if ("特价机票".equals(list.get(0).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                if ("特价机票".equals(list.get(1).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial2.setVisibility(View.GONE);
                }
                if ("特价机票".equals(list.get(2).toString()) && is_flag_ship) {
                    holder.mTvIsOfficial3.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    /**
     * Without a callback, the expired dialog's button only records the event and dismisses the
     * dialog.
     */
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * Back press and outside touches cannot cancel this dialog, so its refresh button is the only
     * way out. context is cast to Activity, so the adapter must be built with one, and the dialog
     * is not shown while that activity is finishing.
     */
    public void showExpiredDialog() {
        Dialog dialog = DialogUtil.buildKnownDialog(context, "航班信息已过期",
                "航班信息已过期，点击刷新获取最新信息",
                "刷新", new SingleButtonDialog.SingleButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        //过期点击button
                        AnalyticsHelper.trackEvent(context, "Air_Flightdetail_Timeout_Click");
                        if (refreshCallback != null) {
                            refreshCallback.onRefresh();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!((Activity)context).isFinishing()){
            dialog.show();
        }
    }

    /**
     * Implemented by the host to reload the flight data when refresh is tapped in the expired
     * dialog.
     */
    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * Holds the seat of the row it was made for. A click passes through ClickUtil.isRealClick,
     * then the expiry check either shows the expired dialog or opens the description screen with 1
     * as the final argument.
     */
    class RefundDescClickListener implements View.OnClickListener {

        SeatInfo seat;

        RefundDescClickListener(SeatInfo seatInfo) {
            this.seat = seatInfo;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isRealClick()) {
                if (System.currentTimeMillis() >= getExpireTime()) {
                    showExpiredDialog();
                } else {
                    context.startActivity(AirTicketRefundChangeDescActivity.newEndorseIntent(context, seat,
                            orderId, price, true, isEndorse, orderNo, passengerList, flight, false, 1));
                }
            }
        }
    }

    /**
     * Follows the same flow as RefundDescClickListener but is attached to the baggage rule text
     * and passes 2 as the final argument.
     */
    class ChangeDescClickListener implements View.OnClickListener {
        SeatInfo seat;

        ChangeDescClickListener(SeatInfo seatInfo) {
            this.seat = seatInfo;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isRealClick()) {
                if (System.currentTimeMillis() >= getExpireTime()) {
                    showExpiredDialog();
                } else {
                    context.startActivity(AirTicketRefundChangeDescActivity.newEndorseIntent(context, seat,
                            orderId, price, true, isEndorse, orderNo, passengerList, flight, false, 2));
                }
            }
        }
    }

    /**
     * Filled by ButterKnife in the constructor through the binder. The two listener fields are not
     * bound and are replaced on each getItemView.
     */
    static class ViewHolder {
        @Bind(R.id.tv_cabin_name)
        TextView mTvCabinName;
        @Bind(R.id.tv_discount)
        TextView mTvDiscount;
        @Bind(R.id.tv_is_official1)
        TextView mTvIsOfficial1;
        @Bind(R.id.tv_is_official2)
        TextView mTvIsOfficial2;
        @Bind(R.id.tv_is_official3)
        TextView mTvIsOfficial3;
        @Bind(R.id.tv_seat_count)
        TextView mTvSeatCount;
        @Bind(R.id.tv_change_refund_stipulate)
        TextView mTvChangeRefundStipulate;
        @Bind(R.id.tv_price)
        AutoTextView mTvPrice;
        @Bind(R.id.unit)
        AutoTextView unit;
        @Bind(R.id.ll_book)
        LinearLayout llBook;
        @Bind(R.id.tv_flight_change_price)
        TextView tvFlightChangePrice;
        @Bind(R.id.ll_flight_change)
        LinearLayout llFlightChange;
        @Bind(R.id.tv_endorse_title)
        TextView tvEndorseTitle;
        @Bind(R.id.ll_change_refund_stipulate)
        LinearLayout llChangeRefundStipulate;
        @Bind(R.id.tv_seat_count_change)
        TextView tvSeatChange;
        @Bind(R.id.iv_qijian)
        ImageView qijian;
        @Bind(R.id.bag_rule)
        TextView mBagRule;
        @Bind(R.id.view_line_bag)
        View viewLineBag;

        RefundDescClickListener refundDescListener;
        ChangeDescClickListener changeDescListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
