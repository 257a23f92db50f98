/*
 * Fills each row of the base list adapter with the title and content of the BillDetailBean at that
 * position. A ViewHolder stored in the row's tag lets recycled rows skip inflation and
 * findViewById.
 */
package com.talnelia.fenbeitong.ui.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.wallet.model.BillDetailBean;

public class ConsumeBillDetailAdapter extends BaseListAdapter<BillDetailBean> {

    public ConsumeBillDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_consumebill_detail, null);
            vh.titleText = (TextView) convertView.findViewById(R.id.title);
            vh.contentText = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(vh);
        } else {
            // A recycled row always carries the holder that was set when it was inflated above.
            vh = (ViewHolder) convertView.getTag();
        }

        vh.titleText.setText(list.get(position).getTitle());

        vh.contentText.setText(list.get(position).getContent());


        return convertView;
    }

    private class ViewHolder {
        TextView titleText;
        TextView contentText;
    }
}
