/*
 * Shows store pay orders as list rows with the creation date and weekday, the restaurant name and
 * address, the status text and the paid amount. getItemView reuses a row's tagged holder or
 * inflates a new one, and bindViewHolder overwrites all five views from the order at that
 * position.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.StorePayOrder;

import java.util.Calendar;
import java.util.TimeZone;

public class StorePayOrderAdapter extends BaseListAdapter<StorePayOrder> {
    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_store_pay_order, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        bindViewHolder(viewHolder, position);
        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        StorePayOrder storePayOrder = list.get(position);
        // Fixing the calendar to GMT+8 makes the month and day independent of the device's time
        // zone; the weekday is computed from the raw millis by DateUtil.getWeek.
        Calendar mCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        mCalendar.setTimeInMillis(storePayOrder.getCreate_time());
        holder.textDate.setText(DateUtil.getMMDDCHDate(mCalendar) + " " + DateUtil.getWeek(storePayOrder.getCreate_time()));
        holder.textStoreAddress.setText(storePayOrder.getRestaurant_address());
        holder.tvStoreName.setText(storePayOrder.getRestaurant_name());
        holder.textOrderStatus.setText(storePayOrder.getStatus().getValue());
        // Concatenating with an empty string turns the amount into text before it is passed to
        // setText.
        holder.textPriceTotal.setText(storePayOrder.getPay_amount() + "");
    }

    /**
     * Passes a null context to the base adapter; because the constructor is protected, only this
     * package or a subclass can create one.
     */
    protected StorePayOrderAdapter() {
        super(null);
    }

    static class ViewHolder {
        @Bind(R.id.text_date)
        TextView textDate;
        @Bind(R.id.text_order_status)
        TextView textOrderStatus;
        @Bind(R.id.tv_store_name)
        TextView tvStoreName;
        @Bind(R.id.text_store_address)
        TextView textStoreAddress;
        @Bind(R.id.text_price_total)
        TextView textPriceTotal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
