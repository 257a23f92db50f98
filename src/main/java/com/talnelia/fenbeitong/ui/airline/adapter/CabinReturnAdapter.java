/*
 * Fills a list of return-trip cabin seat offers, one row per BackSeatItems.SeatItemsBean, either
 * for a new booking or for changing a ticket (isEndorse). getItemView reuses or inflates a row and
 * attaches two click listeners that hold the row's seat item. bindItem then sets the discount,
 * tag, seat availability, rule and price views from that item. A click on a rule view opens the
 * refund and change description screen with the data given to the constructor. Once the time from
 * setExpireTime has passed, the click shows a blocking dialog that offers a refresh through
 * RefreshCallback instead. With the default expireTime of zero, every click counts as expired.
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
import com.talnelia.fenbeitong.airline.BookingState;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.airline.activity.AirTicketRefundChangeDescActivity;
import com.talnelia.fenbeitong.ui.airline.dialog.SingleButtonDialog;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.FlightOrderDetail;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CabinReturnAdapter extends BaseListAdapter<BackSeatItems.SeatItemsBean> {
    /**
     * Filled from ACache only in endorse mode. When the cache key is absent it keeps the value
     * read for an earlier row, and it starts as false.
     */
    private boolean isSupplyIdWhere;
    private ArrayList<FlightOrderDetail.PassengerListBean> passengers;
    private boolean isEndorse;
    private String orderNumber;
    /**
     * Shared instance from BookingState.getInstance(). Only its search type is read here, to
     * choose the rule label text.
     */
    private BookingState configManager;
    private long orderId;
    private double ticketPrice;
    private Flight goFlight;
    private Flight backFlight;
    private long updateTime;
    /**
     * Epoch milliseconds from which clicks show the expired dialog. It is zero until setExpireTime
     * is called.
     */
    private long expireTime;
    private RefreshCallback refreshCallback;

    /**
     * Implemented by the host to reload flight data when the user presses refresh in the expired
     * dialog. It is optional, because the dialog checks it for null.
     */
    public interface RefreshCallback {
        void onRefresh();
    }

    /**
     * Passes null as the item list to BaseListAdapter. orderId, ticketPrice, both flights,
     * orderNumber and passengers are stored only so the click listeners can forward them into the
     * description screen intent.
     */
    public CabinReturnAdapter(Context context, long orderId, double ticketPrice,
                              Flight goFlight, Flight backFlight, boolean isEndorse,
                              String orderNumber, ArrayList<FlightOrderDetail.PassengerListBean> passengers) {
        super(context, null);
        this.orderId = orderId;
        this.ticketPrice = ticketPrice;
        this.goFlight = goFlight;
        this.backFlight = backFlight;
        this.isEndorse = isEndorse;
        this.orderNumber = orderNumber;
        this.passengers = passengers;
        configManager = BookingState.getInstance();
    }

    @Override
    public View getItemView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled. A new row is inflated and its holder is stored in the view tag once,
        // and later calls fetch that holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_flight_reback_cabin_seat, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // New listeners are built on every call, so a recycled row opens the screen for its
        // current seat item and not for the one it showed before. The BagRuleClickListener is
        // attached to the rule text and the StipulateClickListener to the baggage text. The two
        // differ only in the last argument passed to newReturnIntent: 1 for the first and 2 for
        // the second.
        holder.bagRuleListener = new BagRuleClickListener(getItem(i));
        holder.stipulateListener = new StipulateClickListener(getItem(i));
        holder.mTvChangeRefundStipulate.setOnClickListener(holder.bagRuleListener);
        holder.bagRule.setOnClickListener(holder.stipulateListener);
        bindItem(holder, getItem(i));
        return convertView;
    }

    /**
     * The steps run in order, and the endorse block at the end runs last. It overrides the cabin
     * name, tag, go discount and logo views set earlier.
     */
    protected void bindItem(ViewHolder holder, final BackSeatItems.SeatItemsBean seatItem) {
        // Flagship items show the airline logo image, loaded by Glide, in place of the three tag
        // views. The tag step below can make tag views visible again.
        if (seatItem.is_flag_ship()) {
            holder.qijian.setVisibility(View.VISIBLE);
            holder.mTvIsOfficial1.setVisibility(View.GONE);
            holder.mTvIsOfficial2.setVisibility(View.GONE);
            holder.mTvIsOfficial3.setVisibility(View.GONE);
            Glide.with(context).load(seatItem.getAirline_logo_and_name_url()).into(holder.qijian);
        } else {
            holder.qijian.setVisibility(View.GONE);
        }

        // When AppConfig.debugMode is on, the cabin name carries the go and back vendor ids after
        // '#'. For example, product Economy with vendors 3 and 7 shows Economy#37.
        if (AppConfig.debugMode) {
            holder.mTvCabinName.setText(seatItem.getProduct_name() + "#" + seatItem.getGo_vendor_id() + seatItem.getBack_vendor_id());
        } else {
            holder.mTvCabinName.setText(seatItem.getProduct_name());
        }
        if (!isEndorse) {//非机票改签
            // A discount counts as absent when it is within 0.001 of 1 or above 1, or when it is
            // below 0.001. So 0.85 gives 1-0.85=0.15 and is shown, 1.0 and 0.0 are hidden, and 1.2
            // gives -0.2 <= 0.001 and is hidden as well.
            if (1 - seatItem.getGo_discount() <= 0.001 || seatItem.getGo_discount() < 0.001) { //无折扣显示
                holder.mTvDiscount.setText("");
                holder.mTvDiscount.setVisibility(View.GONE);
                holder.tvIcon.setVisibility(View.GONE);
            } else {//有折扣显示
                holder.tvIcon.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setVisibility(View.VISIBLE);
                holder.mTvDiscount.setText(StringUtil.formatDiscount((float) (seatItem.getGo_discount())));
            }

            // The same test applies to the return leg, but the text comes from
            // StringUtil.formatDiscountWith instead of formatDiscount.
            if (1 - seatItem.getBack_Discount() <= 0.001 || seatItem.getBack_Discount() < 0.001) { //无折扣显示
                holder.tvDiscountReback.setText("");
                holder.tvIConReback.setVisibility(View.GONE);
                holder.tvDiscountReback.setVisibility(View.GONE);
            } else {//有折扣显示
                holder.tvIConReback.setVisibility(View.VISIBLE);
                holder.tvDiscountReback.setVisibility(View.VISIBLE);
                holder.tvDiscountReback.setText(StringUtil.formatDiscountWith((float) (seatItem.getBack_Discount())));
            }
        }
        // A list that ListUtil.isEmpty reports as empty hides all three tag views, overriding
        // nothing else.
        if (!ListUtil.isEmpty(seatItem.getTags())) {
            bindTags(holder, seatItem.getTags(), seatItem.is_flag_ship());
        } else {
            holder.mTvIsOfficial3.setVisibility(View.GONE);
            holder.mTvIsOfficial2.setVisibility(View.GONE);
            holder.mTvIsOfficial1.setVisibility(View.GONE);
        }

        // The seat status is either "A" or a number. A value from 1 to 4 shows the remaining count
        // on the limited-seat background. A negative value uses the unbookable background. Zero,
        // or 5 and above, use the normal background, just like "A". Any other text makes
        // Integer.parseInt throw NumberFormatException, and a null status fails on equals.
        if (!seatItem.getSeat_status().equals("A")) {
            if (Integer.parseInt(seatItem.getSeat_status()) < 5 && Integer.parseInt(seatItem.getSeat_status()) > 0) {
                holder.llBook.setBackgroundResource(R.drawable.pre_book_surplus);
                holder.mTvSeatCount.setVisibility(View.VISIBLE);
                holder.mTvSeatCount.setText(context.getString(R.string.airline_ticket_seat_count, seatItem.getSeat_status()));
            } else if (Integer.parseInt(seatItem.getSeat_status()) < 0) {
                holder.llBook.setBackgroundResource(R.drawable.unbook);
                holder.mTvSeatCount.setVisibility(View.GONE);
            } else {
                holder.llBook.setBackgroundResource(R.drawable.pre_book);
                holder.mTvSeatCount.setVisibility(View.GONE);
            }
        } else {
            holder.llBook.setBackgroundResource(R.drawable.pre_book);
            holder.mTvSeatCount.setVisibility(View.GONE);
        }

        // Sets the same seat item that this listener already received in getItemView. The
        // stipulate listener keeps the value from its constructor.
        holder.bagRuleListener.seatItem = seatItem;
        // With search type 1 the rule label comes from the item's stipulate name; otherwise it is
        // a fixed text. The ' >' suffix goes on the last link in the line. When a baggage name
        // exists, the suffix moves to the baggage text, which becomes visible together with its
        // separator line.
        if (configManager.getSearchType() == 1) {
            if (StringUtil.isEmpty(seatItem.getBaggage_name())) {
                holder.mTvChangeRefundStipulate.setText(seatItem.getStipulate_name() + " >");
                holder.viewLineBag.setVisibility(View.GONE);
                holder.bagRule.setVisibility(View.GONE);
            } else {
                holder.mTvChangeRefundStipulate.setText(seatItem.getStipulate_name());
                holder.viewLineBag.setVisibility(View.VISIBLE);
                holder.bagRule.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException when baggage_color is not a
                // colour string such as #FF8800, so any item with a baggage name needs a valid
                // colour.
                holder.bagRule.setTextColor(Color.parseColor(seatItem.getBaggage_color()));
                holder.bagRule.setText(seatItem.getBaggage_name() + " >");
            }
        } else {
            if (StringUtil.isEmpty(seatItem.getBaggage_name())) {
                holder.mTvChangeRefundStipulate.setText("退改签规则 >");
                holder.viewLineBag.setVisibility(View.GONE);
                holder.bagRule.setVisibility(View.GONE);
            } else {
                holder.mTvChangeRefundStipulate.setText("退改签规则");
                holder.viewLineBag.setVisibility(View.VISIBLE);
                holder.bagRule.setVisibility(View.VISIBLE);
                holder.bagRule.setTextColor(Color.parseColor(seatItem.getBaggage_color()));
                holder.bagRule.setText(seatItem.getBaggage_name() + " >");
            }
        }
        holder.mTvPrice.setText(PriceFormatUtil.oneDecimalPlaces(seatItem.getTotal_sale_price()));
        // Endorse mode swaps the booking block for the change-price block. It also hides the tags,
        // the go discount and the logo, and resets the cabin name without the debug vendor suffix.
        if (isEndorse) {
            // The title depends on a flag cached under is_supplyid_where. The cast unboxes the
            // cached object, so it must have been stored as a Boolean.
            if (ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where") != null) {
                isSupplyIdWhere = (boolean) ACache.get(DeviceInfo.getContext()).getAsObject("is_supplyid_where");
            }
            if (isSupplyIdWhere) {
                holder.tvEndorseTitle.setText("改期费+差价");
            } else {
                holder.tvEndorseTitle.setText("机票差价");
            }
            holder.llBook.setVisibility(View.GONE);
            holder.llFlightChange.setVisibility(View.VISIBLE);
            holder.mTvCabinName.setText(seatItem.getProduct_name());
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
     * Fills the tag views in order with up to three tags and hides the views that are not used.
     * When is_light is true (bindItem passes the flagship flag), a view whose tag equals the one
     * fixed string compared below is hidden after being filled. A list of more than three tags
     * matches no case, so the tag views stay as earlier steps left them.
     */
    private void bindTags(ViewHolder holder, List<String> tags, boolean is_light) {
        switch (tags.size()) {
            case 1:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(tags.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.GONE);
                holder.mTvIsOfficial3.setVisibility(View.GONE);
                if ("特价机票".equals(tags.get(0).toString()) && is_light) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(tags.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial2.setText(tags.get(1).toString());
                holder.mTvIsOfficial3.setVisibility(View.GONE);
                if ("特价机票".equals(tags.get(0).toString()) && is_light) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                if ("特价机票".equals(tags.get(1).toString()) && is_light) {
                    holder.mTvIsOfficial2.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.mTvIsOfficial1.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial1.setText(tags.get(0).toString());
                holder.mTvIsOfficial2.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial2.setText(tags.get(1).toString());
                holder.mTvIsOfficial3.setVisibility(View.VISIBLE);
                holder.mTvIsOfficial3.setText(tags.get(2).toString());
                if ("特价机票".equals(tags.get(0).toString()) && is_light) {
                    holder.mTvIsOfficial1.setVisibility(View.GONE);
                }
                if ("特价机票".equals(tags.get(1).toString()) && is_light) {
                    holder.mTvIsOfficial2.setVisibility(View.GONE);
                }
                if ("特价机票".equals(tags.get(2).toString()) && is_light) {
                    holder.mTvIsOfficial3.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The annotated ids must match views in item_flight_reback_cabin_seat, because the constructor
     * binds them all. The two listener fields are not views; getItemView replaces them for each
     * item.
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
        TextView mTvPrice;
        @Bind(R.id.ll_book)
        LinearLayout llBook;
        @Bind(R.id.tv_flight_change_price)
        TextView tvFlightChangePrice;
        @Bind(R.id.ll_flight_change)
        LinearLayout llFlightChange;
        @Bind(R.id.tv_endorse_title)
        TextView tvEndorseTitle;
        @Bind(R.id.tv_icon)
        TextView tvIcon;
        @Bind(R.id.tv_icon_reback)
        TextView tvIConReback;
        @Bind(R.id.tv_discount_reback)
        TextView tvDiscountReback;
        @Bind(R.id.ll_change_refund_stipulate)
        LinearLayout llChangeRefundStipulate;
        @Bind(R.id.iv_qijian)
        ImageView qijian;
        @Bind(R.id.view_line_bag)
        View viewLineBag;
        @Bind(R.id.bag_rule)
        TextView bagRule;

        BagRuleClickListener bagRuleListener;

        StipulateClickListener stipulateListener;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A click acts only when ClickUtil.isRealClick() returns true. It then compares the current
     * time with getExpireTime(). For example, with expireTime 1000 ms after load, a click at 1000
     * ms or later shows the dialog, and an earlier click opens the screen for seatItem.
     */
    class BagRuleClickListener implements View.OnClickListener {
        BackSeatItems.SeatItemsBean seatItem;

        BagRuleClickListener(BackSeatItems.SeatItemsBean seatItem) {
            this.seatItem = seatItem;
        }

        @Override
        public void onClick(View view) {
            if (ClickUtil.isRealClick()) {
                if (System.currentTimeMillis() >= getExpireTime()) {
                    showExpiredDialog();
                } else {
                    context.startActivity(AirTicketRefundChangeDescActivity.newReturnIntent(context, orderId, ticketPrice, true, isEndorse, orderNumber, passengers, goFlight, backFlight, seatItem,true,1));
                }
            }
        }
    }

    /**
     * Follows the same flow as BagRuleClickListener, but passes 2 as the final intent argument
     * instead of 1.
     */
    class StipulateClickListener implements View.OnClickListener {
        BackSeatItems.SeatItemsBean seatItem;

        StipulateClickListener(BackSeatItems.SeatItemsBean seatItem) {
            this.seatItem = seatItem;
        }

        @Override
        public void onClick(View v) {
            if (ClickUtil.isRealClick()) {
                if (System.currentTimeMillis() >= getExpireTime()) {
                    showExpiredDialog();
                } else {
                    context.startActivity(AirTicketRefundChangeDescActivity.newReturnIntent(context, orderId, ticketPrice, true, isEndorse, orderNumber, passengers, goFlight, backFlight, seatItem,true,2));
                }
            }
        }
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * The value is compared with System.currentTimeMillis() on every click, so it must be given in
     * epoch milliseconds.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    /**
     * The dialog cannot be closed with back or an outside tap, so the user leaves it through its
     * single button. That button logs the timeout event, asks the callback to refresh if one is
     * set, and then dismisses the dialog. context must be an Activity, or the cast throws
     * ClassCastException. Nothing is shown while that Activity is finishing.
     */
    public void showExpiredDialog() {
        Dialog dialog = DialogUtil.buildKnownDialog(context,
                "航班信息已过期", "航班信息已过期，点击刷新获取最新信息", "刷新",
                new SingleButtonDialog.SingleButtonClickListener() {
                    @Override
                    public void onButtonClick(Dialog dialog) {
                        AnalyticsHelper.trackEvent(context, "Air_Flightdetail_Timeout_Click");
                        if (refreshCallback != null) {
                            refreshCallback.onRefresh();
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (!((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

}
