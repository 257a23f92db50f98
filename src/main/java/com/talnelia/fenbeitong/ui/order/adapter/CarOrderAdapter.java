/*
 * Turns a list of CarOrder items into rows of R.layout.item_car_order, recycling rows through a
 * ViewHolder kept in each row's tag. Two settings shared by all rows shape the output: keyword,
 * which is highlighted inside passenger names, and bookerMode, which shows or hides the booker
 * line. Both are read only at bind time, so a change shows on rows bound after it. bindItem fills
 * the texts, then picks price visibility and colors from the numeric order status, and finally
 * applies the order's own status color.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.CarOrder;
import com.talnelia.fenbeitong.view.StringUtil;

public class CarOrderAdapter extends BaseListAdapter<CarOrder> {

    /**
     * Text to mark in passenger names; when StringUtil.isEmpty reports it empty, names are shown
     * plain.
     */
    private String keyword;
    /**
     * Only the value 1 shows the booker row; 0, the default, and any other value hide it.
     */
    private int bookerMode;

    public CarOrderAdapter(Context context) {
        super(context);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setBookerMode(int bookerMode) {
        this.bookerMode = bookerMode;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // With no row to recycle, a new one is inflated without attaching it to parent. Its holder
        // is saved as the tag so a later call can reuse both.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_car_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled rows alike; a recycled row keeps any property that
        // bindItem leaves unset for the current order.
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        CarOrder order = this.list.get(position);
        holder.textTime.setText(order.getSchedule_time());
        holder.textAboard.setText(order.getDeparture_name());
        holder.textDestination.setText(order.getArrival_name());
        holder.tvCarOrderType.setText(order.getSpec().getName());
        holder.textOrderTag.setText(order.getType_name());
        // The vendor name is wrapped in parentheses, so a vendor name X shows as "(X)".
        holder.tvCarOrderVenderType.setText("("+order.getVendor_name()+")");
        holder.tvCarOrderPrice.setText(order.getTotal_price_str());
        // A non-empty keyword switches the passenger name to a styled string with the first match
        // colored.
        if(StringUtil.isEmpty(keyword))
        {
            holder.tvPassengerName.setText(order.getPassenger_name());
        }
        else
        {
            holder.tvPassengerName.setText(highlightKeyword(order.getPassenger_name()));
        }

        // Both branches set the visibility, so a recycled row never keeps the booker line from its
        // last order.
        if (bookerMode == 1) {
            holder.llOrderBooker.setVisibility(View.VISIBLE);
            holder.tvOrderBooker.setText(order.getEmployee_name());
        } else {
            holder.llOrderBooker.setVisibility(View.GONE);
        }
        holder.textStatus.setText(order.getStatus_info());

        // Status codes select price visibility and a status color. 690 keeps the price and uses
        // c002, and 310, 610 and 611 keep it with c006. The six codes from 300 to 500 hide the
        // price with c002, and any other code shows it with c005.
        switch (order.getStatus())
        {
            case 690:
                holder.tvCarOrderPrice.setVisibility(View.VISIBLE);
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.c002));
                break;
            case 310:
            case 610:
            case 611:
                holder.tvCarOrderPrice.setVisibility(View.VISIBLE);
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
            case 300:
            case 350:
            case 360:
            case 400:
            case 410:
            case 500:
                holder.tvCarOrderPrice.setVisibility(View.GONE);
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.c002));

                break;
            default:
                holder.tvCarOrderPrice.setVisibility(View.VISIBLE);
                holder.textStatus.setTextColor(context.getResources().getColor(R.color.c005));

                break;

        }

        // Statuses 610 and 611 grey out the route, time, type, price and vendor texts, both route
        // dots and the connecting line with color cc. Other statuses set c004 and c006 text colors
        // and the aboard and destination icons instead.
        if (order.getStatus() == 611||order.getStatus() == 610) {
            holder.textAboard.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textDestination.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textOrderTag.setTextColor(context.getResources().getColor(R.color.cc));
            holder.textTime.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvCarOrderType.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvCarOrderPrice.setTextColor(context.getResources().getColor(R.color.cc));
            holder.tvCarOrderVenderType.setTextColor(context.getResources().getColor(R.color.cc));
            holder.ivArrive.setImageResource(R.drawable.shape_grey_circle);
            holder.ivStart.setImageResource(R.drawable.shape_grey_circle);
            holder.viewMiddle.setBackgroundColor(context.getResources().getColor(R.color.cc));
        } else {
            holder.textOrderTag.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvCarOrderType.setTextColor(context.getResources().getColor(R.color.c004));
            holder.tvCarOrderPrice.setTextColor(context.getResources().getColor(R.color.c004));
            holder.ivArrive.setImageResource(R.drawable.car_destination_icon);
            holder.ivStart.setImageResource(R.drawable.car_aboard_icon);
            holder.viewMiddle.setBackgroundColor(context.getResources().getColor(R.color.c004));
            holder.textAboard.setTextColor(context.getResources().getColor(R.color.c006));
            holder.textDestination.setTextColor(context.getResources().getColor(R.color.c006));
            holder.textTime.setTextColor(context.getResources().getColor(R.color.c006));
        }
        // Sets the status text color from the order's color string. Color.parseColor accepts forms
        // such as #RRGGBB and throws IllegalArgumentException for text it cannot parse.
        holder.textStatus.setTextColor(Color.parseColor(order.getStatus_color()));
    }

    /**
     * Builds a SpannableString of the name with the first occurrence of keyword colored c002.
     * Matching is case-sensitive and later occurrences stay plain. For the name "abcdcd" and
     * keyword "cd", indexOf gives 2 and the span covers characters 2 up to 4.
     */
    private SpannableString highlightKeyword(String string) {
        int index = string.indexOf(keyword);
        SpannableString s = new SpannableString(string);
        // A name without the keyword gives index -1 and is returned unstyled.
        if (index >= 0) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the span take the color,
            // while text inserted at its end does not.
            s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), index, index + keyword.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Holds the row widgets in package-visible fields, so CarOrderAdapter$ViewHolder$$ViewBinder
     * can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.text_status)
        TextView textStatus;
        @Bind(R.id.text_aboard)
        TextView textAboard;
        @Bind(R.id.text_destination)
        TextView textDestination;
        @Bind(R.id.text_order_tag)
        TextView textOrderTag;
        @Bind(R.id.img_order_status)
        ImageView imgOrderStatus;
        @Bind(R.id.tv_car_order_type)
        TextView tvCarOrderType;
        @Bind(R.id.tv_car_order_vender_type)
        TextView tvCarOrderVenderType;
        @Bind(R.id.tv_car_order_price)
        TextView tvCarOrderPrice;
        @Bind(R.id.view_middle)
        View viewMiddle;
        @Bind(R.id.iv_start)
        ImageView ivStart;
        @Bind(R.id.iv_arrive)
        ImageView ivArrive;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;

        @Bind(R.id.tv_passenger_name)
        TextView tvPassengerName;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
