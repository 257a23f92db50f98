/*
 * Adapts a list of card orders to list rows that show SPU name, product name, status, creation
 * time and total price. getItemView reuses a row view when one is passed in and keeps its
 * ViewHolder in the view's tag. bindHolder then fills the holder from the order at that position.
 */
package com.talnelia.fenbeitong.ui.card.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.base.BaseListAdapter;
import com.talnelia.fenbeitong.ui.card.model.CardOrder;
import com.talnelia.fenbeitong.view.StringUtil;

public class CardOrderListAdapter extends BaseListAdapter<CardOrder.ResultsBean> {

    public CardOrderListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Holds a row's TextViews so they are looked up once, when the row is inflated, not on every
     * bind.
     */
    static class ViewHolder {
        @Bind(R.id.tv_card_name)
        TextView tvCardName;
        @Bind(R.id.tv_card_status)
        TextView tvCardStatus;
        @Bind(R.id.tv_card_content)
        TextView tvCardContent;
        @Bind(R.id.tv_card_time)
        TextView tvCardTime;
        @Bind(R.id.tv_card_price)
        TextView tvCardPrice;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse. The holder is stored as the
        // tag so a reused view can hand it back without lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_card_order_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }

    private void bindHolder(ViewHolder holder, int position) {
        CardOrder.ResultsBean res = list.get(position);
        holder.tvCardStatus.setText(res.getStatus_desc());
        holder.tvCardContent.setText(res.getProduct_name());
        holder.tvCardName.setText(res.getSpu_name());
        holder.tvCardPrice.setText(res.getTotal_price_str());
        holder.tvCardTime.setText(DateUtil.getMMDDHHmmCHWith0Date(res.getCreate_time()));
        // The status color is applied only when one is provided. Color.parseColor throws
        // IllegalArgumentException if the string is not a color it accepts, such as #RRGGBB.
        if (!StringUtil.isEmpty(res.getStatus_color())) {
            holder.tvCardStatus.setTextColor(Color.parseColor(res.getStatus_color()));
        }
    }
}
