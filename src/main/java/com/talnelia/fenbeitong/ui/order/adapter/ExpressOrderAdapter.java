/*
 * Builds rows from item_express_order for the express orders in the inherited list. getItemView
 * reuses a recycled row through the ViewHolder stored in its tag, or inflates a new row and tags
 * it. bindViewHolder copies the order id, status label, sender city and name, and consignee city
 * and name into the row. It then colours the status label by its numeric key.
 */
package com.talnelia.fenbeitong.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.order.model.ExpressOrder;

public class ExpressOrderAdapter extends BaseListAdapter<ExpressOrder> {
    public ExpressOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating without attaching to the parent leaves attachment to the list. The tag lets
        // the next reuse find the holder without looking up views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_express_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on every call, because a recycled row still carries the previous order's texts.
        bindViewHolder(holder, position);
        return convertView;
    }

    private void bindViewHolder(ViewHolder holder, int position) {
        // position must be within the list, and getStatus() must be non-null, since both its value
        // and its key are read.
        ExpressOrder expressOrder =  list.get(position);
        holder.tvExpressOrderId.setText(expressOrder.getOrder_id());
        holder.tvExpressOrderStatus.setText(expressOrder.getStatus().getValue());
        holder.tvSendCity.setText(expressOrder.getSender_city());
        holder.tvSendInfo.setText(expressOrder.getSender_name());
        holder.tvReceivedCity.setText(expressOrder.getConsignee_city());
        holder.tvReceivedInfo.setText(expressOrder.getConsignee_name());

        // Keys 5100 and 5201 use c002. Keys 5101, 5102, 5103, 5202, 5203 and 5204 use c004. There
        // is no default case, so any other key leaves whatever colour the row view already had.
        switch (expressOrder.getStatus().getKey()){
            case 5101:

                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5102:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5103:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5201:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c002));
                break;
            case 5202:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5203:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5204:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c004));
                break;
            case 5100:
                holder.tvExpressOrderStatus.setTextColor(context.getResources().getColor(R.color.c002));
                break;
        }

    }

    /**
     * Holds the six text views of a row, filled by ButterKnife.bind when the holder is created in
     * getItemView.
     */
    static
    class ViewHolder {
        @Bind(R.id.tv_express_order_id)
        TextView tvExpressOrderId;
        @Bind(R.id.tv_send_info)
        TextView tvSendInfo;
        @Bind(R.id.tv_received_info)
        TextView tvReceivedInfo;
        @Bind(R.id.tv_express_order_status)
        TextView tvExpressOrderStatus;
        @Bind(R.id.tv_send_city)
        TextView tvSendCity;
        @Bind(R.id.tv_received_city)
        TextView tvReceivedCity;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
