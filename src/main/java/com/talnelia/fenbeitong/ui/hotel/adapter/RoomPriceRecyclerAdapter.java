/*
 * Shows the price plans of one hotel room type as RecyclerView rows and passes booking requests to
 * a BookListener. The constructor takes the plan list, the room, campaign data and the parent room
 * adapter, and setStayDays supplies the night count that every book action checks against each
 * plan's max_booking_days. onCreateViewHolder inflates a row and saves its Context, which
 * fillHolder later uses for dialogs, colours and strings. fillHolder sets every label, tag and
 * button state from one plan and wires two book paths: the row button, which also checks that the
 * room adapter is not locked, and the price-detail dialog, which does not. CancelRuleType maps the
 * rule_tag key of a plan's price to a tag background and text colour.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.AppConfig;
import com.talnelia.fenbeitong.ui.hotel.model.HotelDetailV2;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;
import com.talnelia.fenbeitong.view.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows use the nested ViewHolder, and the unparameterised Adapter base is why onBindViewHolder
 * casts its argument.
 */
public class RoomPriceRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Assigned in createPriceHolder; fillHolder relies on it, so a row is only filled after at
     * least one holder has been created.
     */
    Context context;
    private List<HotelRoomPlanItem> planList;
    /**
     * Parent room adapter, consulted only through isLocked before the row button books.
     */
    RoomRecyclerAdapter roomAdapter;
    BookListener listener;
    HotelRoomItem hotelRoom;
    /**
     * Number of nights; it stays 0 until setStayDays is called, and then no plan's day limit is
     * exceeded unless a limit is below 0.
     */
    int stayDays;
    /**
     * Passed through unchanged to the price-detail dialog.
     */
    List<HotelDetailV2.CampaignInfo> campaigns;


    /**
     * Casts the generic holder to this adapter's ViewHolder, which holds because createPriceHolder
     * makes every holder here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        fillHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPriceHolder(parent, viewType);
    }

    /**
     * A null plan list becomes an empty list, so planList.get and size never meet null; hotelRoom
     * and campaigns are stored as given.
     */
    public RoomPriceRecyclerAdapter(BookListener listener, List<HotelRoomPlanItem> list, HotelRoomItem hotelRoom,
                                    List<HotelDetailV2.CampaignInfo> campaigns, RoomRecyclerAdapter roomAdapter) {
        this.listener = listener;
        this.planList = list;
        this.hotelRoom = hotelRoom;
        if (list == null) {
            this.planList = new ArrayList<>();
        }
        this.roomAdapter = roomAdapter;
        this.campaigns = campaigns;
    }

    /**
     * Stores the night count compared with each plan's max_booking_days and used to show or hide
     * the average-price label.
     */
    public void setStayDays(int differDaysByMillisecond) {
        this.stayDays = differDaysByMillisecond;
    }

    /**
     * A plan counts as bookable only when its status flag is true; fillHolder uses this for the
     * button state and price colour.
     */
    public boolean isPlanAvailable(HotelRoomPlanItem item) {
        return item.isStatus();
    }


    /**
     * Saves the parent's Context in the shared field before inflating; the row is inflated with
     * attachToRoot false because RecyclerView attaches it itself.
     */
    public ViewHolder createPriceHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_price_list, parent, false));
    }

    /**
     * Sets every view of a reused holder from the plan at this position, mostly in both branches,
     * because a recycled row still shows the last plan's state.
     */
    public void fillHolder(final ViewHolder holder, int position) {
        final HotelRoomPlanItem item = planList.get(position);
        // Replaces any earlier listener, so the captured item is always the plan now bound to this
        // row.
        holder.btnBook.setOnClickListener(v -> {
            int maxBookingDays = item.getMax_booking_days();
            // For example, with stayDays 5 and max_booking_days 3 the user sees a dialog saying
            // stays cannot exceed 3 days and nothing is booked.
            if (stayDays > maxBookingDays) {
                DialogUtil.build1BtnDialog(context, "此价格下入住天数不能超过" + maxBookingDays + "天\n请重新选择",
                        "知道了", true, null).show();
            } else if (!roomAdapter.isLocked()) {
                // Reached only when the day limit passes and the room adapter is not locked; the
                // tapped button and the row's progress bar go to the listener.
                listener.onBook(item, hotelRoom, (Button) v, holder.pbarCheckReason);
            }
        });
        // 取消规则相关信息的处理
        final CancelRuleType ruleType;
        // Both locals are set in every branch of the key match below, which lets ruleType stay
        // final.
        boolean visible;

        // The tag is hidden when the price, its rule tag or the tag's text is missing, so only
        // non-empty tag text ever reaches the view.
        if (item.getPrice() == null || item
                .getPrice().getRule_tag() == null || TextUtils
                    .isEmpty(item.getPrice().getRule_tag().getValue())) {
            // 商家未设置取消规则的信息
            holder.textCancelRuleTitle.setVisibility(View.GONE);
        } else {// 商家设置了的取消规则的渲染

            // The tag key is compared with each enum code in turn: 1, 2 and 3 map to their types,
            // and any other key, including 0, falls to NOT_SET.
            if (item.getPrice().getRule_tag().getKey() == CancelRuleType.CAN_NOT_CANCEL.getCode()) {
                ruleType = CancelRuleType.CAN_NOT_CANCEL;
                visible = true;
            } else if (item.getPrice().getRule_tag().getKey() == CancelRuleType.CAN_NOT_CANCEL_AFTER
                    .getCode()) {
                ruleType = CancelRuleType.CAN_NOT_CANCEL_AFTER;
                visible = true;
            } else if (item.getPrice().getRule_tag().getKey() == CancelRuleType.CANCEL_BEFORE
                    .getCode()) {
                ruleType = CancelRuleType.CANCEL_BEFORE;
                visible = true;
            } else {
                // An unknown key still receives NOT_SET's colours below but is then hidden, so the
                // tag never shows for it.
                ruleType = CancelRuleType.NOT_SET;
                visible = false;
            }
            // getColor(int) on Resources takes a colour resource id, here the rule type's text
            // colour.
            holder.textCancelRuleTitle
                    .setTextColor(context.getResources().getColor(ruleType.getTextColorRes()));
            holder.textCancelRuleTitle.setBackgroundResource(ruleType.getBackgroundRes());
            holder.textCancelRuleTitle.setText(item.getPrice().getRule_tag().getValue());
            holder.textCancelRuleTitle.setVisibility(visible ? View.VISIBLE : View.GONE);

        }
        // An empty name leaves the view's current text unchanged; otherwise the name is shown with
        // surrounding spaces removed.
        if (!StringUtil.isEmpty(item.getName())) {
            holder.textPlanName.setText(item.getName().trim());
        }
        if (StringUtil.isEmpty(item.getBreakfast())) {
            holder.textPlanBreakfast.setVisibility(View.GONE);
        } else {
            holder.textPlanBreakfast.setVisibility(View.VISIBLE);
            holder.textPlanBreakfast.setText(item.getBreakfast());
        }
        // Without a price object the price text is cleared, so a recycled row never keeps an
        // earlier plan's amount.
        if (item.getPrice() == null) {
            holder.textPlanPrice.setText("");
        } else {
            holder.textPlanPrice.setText(item.getPrice().getMin_price());
        }
        // A global AppConfig switch controls vendor-name visibility for every row, yet the text is
        // still set below.
        if (AppConfig.showVendorName) {
            holder.textVendorName.setVisibility(View.VISIBLE);
        } else {
            holder.textVendorName.setVisibility(View.GONE);
        }

        // String concatenation turns the value into text, so a non-String value is shown through
        // its string form.
        holder.textVendorName.setText(item.getVendor_name() + "");


        // Tapping the row body opens the price-detail dialog for this room and plan, with a
        // callback that books from inside the dialog.
        holder.linearContent.setOnClickListener(v -> DialogUtil.buildHotelPriceInfoDialog(context, hotelRoom, item,
                campaigns, view -> {
                    // Same day-limit check as the row button, but this path does not consult the
                    // room adapter's lock.
                    int maxBookingDays = item.getMax_booking_days();
                    if (stayDays > maxBookingDays) {
                        DialogUtil.build1BtnDialog(context, "此价格下入住天数不能超过" + maxBookingDays + "天\n请重新选择",
                                "知道了", true, null).show();
                    } else {
                        // No button is passed from the dialog path, so the listener receives null
                        // for btnBook here.
                        listener.onBook(item, hotelRoom, null, holder.pbarCheckReason);
                    }
                }).show());

        // Shows the rooms-left note only for counts 1 to 4: a count of 3 shows it, while 0 or 5
        // hides it.
        if (item.getPrice() != null && item.getPrice().getRoom_count() > 0 && item.getPrice()
                .getRoom_count() < 5) {

            holder.tvLeftRoomCount.setVisibility(View.VISIBLE);
            holder.tvLeftRoomCount.setText(context.getString(R.string.left_room_count, (item.getPrice().getRoom_count())));

        } else {
            holder.tvLeftRoomCount.setVisibility(View.GONE);
        }
        // Bookable plans get an enabled button and red price text; all others get a disabled
        // button and grey price and currency text.
        if (isPlanAvailable(item)) {
            holder.btnBook.setEnabled(true);
            holder.btnBook.setBackgroundResource(R.drawable.icon_hotel_book);
            holder.textPlanPrice.setTextColor(Color.parseColor("#fb4646"));
            holder.textPlanPriceUnit.setTextColor(Color.parseColor("#fb4646"));
        } else {
            holder.btnBook.setBackgroundResource(R.drawable.icon_book_no);
            holder.btnBook.setEnabled(false);
            holder.textPlanPrice.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.textPlanPriceUnit.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        // 平均问题
        if (stayDays > 1) {
            // Shown only for stays of more than one night; otherwise INVISIBLE keeps its space so
            // the price layout does not shift.
            holder.tvAverage.setVisibility(View.VISIBLE);
        } else {
            holder.tvAverage.setVisibility(View.INVISIBLE);
        }
        // Each flag-driven tag is toggled both ways so recycled rows do not keep an earlier plan's
        // tags.
        holder.ivTagEnterprisePrice.setVisibility(item.isHas_enterprise_price() ? View.VISIBLE
                : View.GONE);

        holder.iv_confirm.setVisibility(item.isInstant_confirm() ? View.VISIBLE : View.GONE);
        // The checkout tag appears whenever vacate_right holds any non-empty text.
        if (StringUtil.isEmpty(item.getVacate_right())) {
            holder.ivTagCheckoutlate.setVisibility(View.GONE);
        } else {
            holder.ivTagCheckoutlate.setVisibility(View.VISIBLE);
        }
        // 协议价、商家运营标签
        if (!StringUtil.isEmpty(item.getMember_mark())) {
            // A non-empty member mark takes priority over the arranged-price flag, which shows a
            // fixed agreement-price label instead.
            holder.tv_hotel_type.setVisibility(View.VISIBLE);
            holder.tv_hotel_type.setText(item.getMember_mark());
        } else if (item.isHas_arranged_price()) {
            holder.tv_hotel_type.setVisibility(View.VISIBLE);
            holder.tv_hotel_type.setText("星河协议价");
        } else {
            holder.tv_hotel_type.setVisibility(View.GONE);
        }


        // Only the first tag is shown, as its toString text, and an empty or missing tag list
        // hides the label.
        if (ListUtil.isEmpty(item.getTags())) {
            holder.tv_hotel_campaign.setVisibility(View.GONE);
        } else {
            holder.tv_hotel_campaign.setVisibility(View.VISIBLE);
            holder.tv_hotel_campaign.setText(item.getTags().get(0).toString());
        }
    }

    @Override
    public int getItemCount() {
        // planList is never null after the constructor, so the null check only guards the count.
        return planList == null ? 0 : planList.size();
    }


    /**
     * Receives the plan, its room and the row's progress bar; btnBook is null when booking starts
     * from the price-detail dialog.
     */
    public interface BookListener {

        void onBook(HotelRoomPlanItem planItem, HotelRoomItem roomItem, Button btnBook,
                    ProgressBar pBar);
    }

    /**
     * Each code matches a rule_tag key from the plan price and chooses the tag's background
     * drawable and text colour; NOT_SET pairs a transparent text colour with a hidden tag.
     */
    public enum CancelRuleType {//取消规则的模型(0.'商家未设置取消条款'，1.'不可取消',2.'限时取消',3.'含条件取消')
        NOT_SET(0, "商家未设置取消条款", R.drawable.tag_conner_ff4a27, R.color.transparent),
        CAN_NOT_CANCEL(1, "不可取消", R.drawable.tag_conner_ff4a27, R.color.color_ff4a27),
        CAN_NOT_CANCEL_AFTER(2, "限时取消", R.drawable.tag_conner_4bc911, R.color.color_4bc911),
        CANCEL_BEFORE(3, "含条件取消", R.drawable.tag_conner_f09a37, R.color.color_f09a37);
        private int code;
        private String text;
        private int backgroundRes;
        private int textColorRes;

        /**
         * Stores the code, label text, background drawable id and text colour id in that order.
         */
        CancelRuleType(int code, String text, int backgroundRes, int textColorRes) {
            this.code = code;
            this.text = text;
            this.backgroundRes = backgroundRes;
            this.textColorRes = textColorRes;
        }

        public int getCode() {
            return code;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }
    }

    /**
     * Holds the row views; the constructor's ButterKnife.bind fills the annotated fields with the
     * views whose ids match.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.text_plan_name)
        TextView textPlanName;
        @Bind(R.id.text_plan_breakfast)
        TextView textPlanBreakfast;
        @Bind(R.id.linear_rule)
        RelativeLayout linearRule;
        @Bind(R.id.text_plan_price)
        TextView textPlanPrice;
        @Bind(R.id.btn_book)
        Button btnBook;
        @Bind(R.id.text_vendor_name)
        TextView textVendorName;
        @Bind(R.id.tv_hotel_type)//价格类型标签
                TextView tv_hotel_type;
        @Bind(R.id.text_cancel_rule_title)//取消规则
                TextView textCancelRuleTitle;
        @Bind(R.id.pbarCheckReason)//预订校验进度
                ProgressBar pbarCheckReason;
        @Bind(R.id.linear_content)//房型详情
                LinearLayout linearContent;
        @Bind(R.id.tv_left_room_count)//剩余房间数
                TextView tvLeftRoomCount;
        @Bind(R.id.ivTagProtocolPrice)//协议价
                View ivTagProtocolPrice;
        @Bind(R.id.text_plan_price_unit)//协议价前的人民币符号
                TextView textPlanPriceUnit;
        @Bind(R.id.tv_average)//平均值
                TextView tvAverage;
        @Bind(R.id.ivTagEnterprisePrice)//特惠标签
                ImageView ivTagEnterprisePrice;
        @Bind(R.id.ivTagCheckoutlate)//离店改签
                ImageView ivTagCheckoutlate;
        @Bind(R.id.iv_confirm)//是否瞬间确认
                ImageView iv_confirm;
        @Bind(R.id.tv_hotel_campaign)//活动
                TextView tv_hotel_campaign;


        /**
         * Binding in the constructor means each field is set before the adapter fills the holder,
         * and a missing id fails here at creation.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
