/*
 * Adapts a list of BemoreOrder items into rows of R.layout.item_bemore_order. getItemView creates
 * or reuses a row and keeps its ViewHolder in the row's tag. bindItem then copies the date, count,
 * product name, price and status text into that holder.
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
import com.talnelia.fenbeitong.ui.order.model.BemoreOrder;

public class BemoreOrderListAdapter extends BaseListAdapter<BemoreOrder> {

    public BemoreOrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. A new row is inflated with the
        // parent's layout params but not attached, and its holder is stored as the tag for later
        // reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bemore_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike and overwrites every text, so no value from the
        // row's previous item remains.
        bindItem(holder, position);
        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        BemoreOrder order = this.list.get(position);
        holder.textDate.setText(order.getCreate_time());
        // Concatenating with an empty string turns the count into text; a count of 3 shows "3".
        holder.textCount.setText(order.getCount() + "");
        holder.textProductName.setText(order.getProduct().getName());
        // The rmb string resource is placed in front of the bill's total by string concatenation;
        // a total of 12.5 appends "12.5".
        holder.textPrice.setText(context.getResources().getString(R.string.rmb)+order.getOrder_bill().getTotal_price());
        holder.textStatus.setText(order.getOrder_status().getStatus());

    }

    static class ViewHolder {
        @Bind(R.id.text_date)
        TextView textDate;
        @Bind(R.id.text_status)
        TextView textStatus;
        @Bind(R.id.text_product_name)
        TextView textProductName;
        @Bind(R.id.text_count)
        TextView textCount;
        @Bind(R.id.text_price)
        TextView textPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
