/*
 * Fills each row of a train-order list from a TrainOrder.ResultsBean. getItemView inflates
 * item_train_order only when no view is offered for reuse and caches a ViewHolder in the view's
 * tag. It then hands that holder to bindItem, which writes every text, visibility, colour and icon
 * of the row. Two adapter fields shared by all rows steer the output: keyword chooses the
 * passenger substring to highlight, and bookerMode decides whether the booker line shows. Both are
 * read at bind time, so setting them affects only rows bound afterwards.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.TrainOrder;
import com.talnelia.fenbeitong.view.StringUtil;

/**
 * @description 火车票订单列表
 */
public class TrainOrderAdapter extends BaseListAdapter<TrainOrder.ResultsBean> {

    /**
     * Text to highlight in the passenger names. Null or empty, as judged by StringUtil.isEmpty,
     * turns highlighting off.
     */
    private String keyword;
    /**
     * Only the value 1 shows the booker row; any other value, including the default 0, hides it.
     */
    private int bookerMode;

    public void setBookerMode(int bookerMode) {
        this.bookerMode = bookerMode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public TrainOrderAdapter(Context context) {
        super(context);
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // holder stored in the tag. Otherwise the holder saved earlier is fetched, which avoids
        // repeating the view lookups on every scroll.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_train_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows are recycled, so bindItem sets each attribute it touches on both branches of every
        // condition. A text, colour or visibility set for one order would otherwise stay on the
        // view when it later shows another order.
        bindItem(viewHolder, position);

        return convertView;
    }

    private void bindItem(ViewHolder viewHolder, final int position) {
        // list is the data held by BaseListAdapter, and the list view's position indexes it
        // directly.
        final TrainOrder.ResultsBean bean = list.get(position);

        // Compares the departure and arrival date strings. On a match, only the arrival time
        // follows the dash. Otherwise the arrival date is placed before the time, so a train
        // arriving on a later day shows that day.
        if (DateUtil.getYYYY_MM_ddString(bean.getDeparture_time()).equals(DateUtil.getYYYY_MM_ddString(bean.getArrival_time()))) {
            viewHolder.tvArriveTime.setText("- " + DateUtil.getHHMM(bean.getArrival_time()));
        } else {
            viewHolder.tvArriveTime.setText("- " + DateUtil.getMMDDCHDate(bean.getArrival_time()) + " " + DateUtil.getHHMM(bean.getArrival_time()));
        }
        viewHolder.tvTrainDate.setText(DateUtil.getMMDDCHDate(bean.getDeparture_time()));

        // A null status blanks the label so that a recycled row does not keep the previous order's
        // status.
        if (bean.getStatus() != null) {
            viewHolder.tvTrainOrderStatus.setText(bean.getStatus().getValue());
        } else {
            viewHolder.tvTrainOrderStatus.setText("");
        }
        viewHolder.tvStartTime.setText(DateUtil.getHHMM(bean.getDeparture_time()) + " ");
        viewHolder.tvTrainNo.setText(bean.getTrain_code());
        viewHolder.tvPriceTotal.setText(bean.getTotal_price_str());

        viewHolder.tvTrainStartStation.setText(bean.getFrom_station_name());
        // Grab orders get a suffix after the destination name; all other orders show the name
        // alone.
        if (bean.is_grab_order()) {
            viewHolder.tvTrainArrivalStation.setText(bean.getTo_station_name() + " (抢票)");
        } else {
            viewHolder.tvTrainArrivalStation.setText(bean.getTo_station_name());
        }

        // The booker name is written only when the line is shown; a hidden line keeps whatever
        // text the view held before.
        if (bookerMode == 1) {
            viewHolder.llOrderBooker.setVisibility(View.VISIBLE);
            viewHolder.tvOrderBooker.setText(bean.getEmployee_name());
        } else {
            viewHolder.llOrderBooker.setVisibility(View.GONE);
        }
        // Joins up to three passenger names with '/'. With more than three names, only the first
        // three are kept, followed by '...'. For example, [A, B, C, D] becomes A/B/C....
        String names;
        if (bean.getPassenger_names().size() == 1) {
            names = bean.getPassenger_names().get(0);

        } else if (bean.getPassenger_names().size() == 2) {
            names = bean.getPassenger_names().get(0) + "/" + bean.getPassenger_names().get(1);
        } else if (bean.getPassenger_names().size() == 3) {
            names = bean.getPassenger_names().get(0) + "/" + bean.getPassenger_names().get(1) + "/" + bean.getPassenger_names().get(2);

        } else {
            names = bean.getPassenger_names().get(0) + "/" + bean.getPassenger_names().get(1) + "/" + bean.getPassenger_names().get(2) + "...";
        }
        // With no keyword, the plain string is set; otherwise a span-coloured copy is set instead.
        if (StringUtil.isEmpty(keyword)) {
            viewHolder.tvTrainPassenger.setText(names);
        } else {
            viewHolder.tvTrainPassenger.setText(highlightKeyword(names));
        }
        // Only the value 1 shows the customer-booking tag.
        if (bean.getIs_external_order() == 1) {
            viewHolder.tvCustomerBooking.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvCustomerBooking.setVisibility(View.GONE);
        }

        // A null status maps to key 0, which falls to the default branch below.
        int status = bean.getStatus() != null ? bean.getStatus().getKey() : 0;
        // Groups status keys into status-text colours. Any key not listed here gets c005, the same
        // colour as the third group.
        switch (status) {
            case 3050:
            case 3100:
            case 3201:
            case 3204:
            case 3400:
            case 3600:
                viewHolder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c002));
                break;
            case 3101:
            case 3102:
                viewHolder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c006));
                break;
            case 3202:
            case 3703:
            case 3801:
                viewHolder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
            case 3203:
            case 3704:
            case 3802:
                viewHolder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.cff4a27));
                break;
            default:
                viewHolder.tvTrainOrderStatus.setTextColor(context.getResources().getColor(R.color.c005));
                break;
        }

        // Keys 3101 and 3102 also recolour the whole row with cc and switch the arrow to the light
        // icon. Every other key restores the c004/c006 colours and the dark icon, which a recycled
        // row needs after it has shown one of those two keys.
        if (status == 3101 || status == 3102) {
            viewHolder.tvTrainArrivalStation.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvTrainStartStation.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvPriceTotal.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvStartTime.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvArriveTime.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvTrainDate.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvTrainNo.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.tvTrainPassenger.setTextColor(context.getResources().getColor(R.color.cc));
            viewHolder.viewMiddle.setImageResource(R.drawable.icon_wayright_light);
        } else {
            viewHolder.tvTrainArrivalStation.setTextColor(context.getResources().getColor(R.color.c004));
            viewHolder.tvTrainStartStation.setTextColor(context.getResources().getColor(R.color.c004));
            viewHolder.tvPriceTotal.setTextColor(context.getResources().getColor(R.color.c004));
            viewHolder.tvStartTime.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.tvArriveTime.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.tvTrainNo.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.tvTrainDate.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.tvTrainPassenger.setTextColor(context.getResources().getColor(R.color.c006));
            viewHolder.viewMiddle.setImageResource(R.drawable.icon_wayright_dark);
        }

        // A colour string sent with the order overrides the colour chosen by the switch.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (!StringUtil.isEmpty(bean.getStatus_color())) {
            viewHolder.tvTrainOrderStatus.setTextColor(Color.parseColor(bean.getStatus_color()));
        }
    }

    /**
     * Colours only the first place where keyword occurs in names, from its start to start plus the
     * keyword's length. For 'Li/Wang' with keyword 'Wang', location 3 gives a span from 3 to 7.
     * The match is case-sensitive, as String.indexOf is, and when there is no match the text comes
     * back with no span.
     */
    private SpannableString highlightKeyword(String names) {
        SpannableString spannableString;
        int location = names.indexOf(keyword);
        spannableString = new SpannableString(names);
        if (location >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.c002)), location, location + keyword.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    static class ViewHolder {

        @Bind(R.id.tv_train_date)
        TextView tvTrainDate;
        @Bind(R.id.tv_train_order_status)
        TextView tvTrainOrderStatus;
        @Bind(R.id.tv_start_time)
        TextView tvStartTime;
        @Bind(R.id.tv_arrive_time)
        TextView tvArriveTime;
        @Bind(R.id.tv_train_no)
        TextView tvTrainNo;
        @Bind(R.id.tv_train_passenger)
        TextView tvTrainPassenger;
        @Bind(R.id.tv_price_total)
        TextView tvPriceTotal;
        @Bind(R.id.view_middle)
        ImageView viewMiddle;
        @Bind(R.id.tv_train_start_station)
        TextView tvTrainStartStation;
        @Bind(R.id.tv_train_arrival_station)
        TextView tvTrainArrivalStation;
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @Bind(R.id.tv_customer_booking)
        TextView tvCustomerBooking;
        @Bind(R.id.tv_order_booker)
        TextView tvOrderBooker;
        @Bind(R.id.ll_order_booker)
        LinearLayout llOrderBooker;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
