/*
 * List adapter for charge-off bill items. getItemView inflates item_out_of_account only when no
 * row is being recycled and otherwise reuses the row's tagged ViewHolder. bindItem writes the
 * title, content and state text of the item at that position.
 */
package com.talnelia.fenbeitong.ui.dashboard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.dashboard.model.BillItem;

public class OutOfAccountBillAdapter extends BaseListAdapter<BillItem.ChargeOffBean.ItemsBean> {

    public OutOfAccountBillAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a fresh row, whose holder is stored as the tag so that later
        // recycled rows can get it back without looking up the views again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_out_of_account, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindItem(holder, position);
        return convertView;
    }


    private void bindItem(ViewHolder holder, int position) {
        BillItem.ChargeOffBean.ItemsBean item = list.get(position);
        holder.tvItemBillTitle.setText(item.getTitle());
        holder.tvItemBillAmount.setText(item.getContent());
        // getState() must not be null here, because its getValue supplies the status text.
        holder.tvItemBillStatus.setText(item.getState().getValue());

    }


    static class ViewHolder {
        @Bind(R.id.tv_item_bill_title)
        TextView tvItemBillTitle;
        @Bind(R.id.tv_item_bill_amount)
        TextView tvItemBillAmount;
        @Bind(R.id.tv_item_bill_status)
        TextView tvItemBillStatus;
        @Bind(R.id.ll_bill_item)
        LinearLayout llBillItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
