/*
 * Lists price lines as key and value pairs on top of InternationalAirlineBaseAdapter, which
 * supplies rows through the createViewHolder, getLayoutId and bindItem hooks. The color of the
 * value depends on the key text.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.PriceInfoItem;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalAirlineBaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

public class PriceInfoAdapter extends InternationalAirlineBaseAdapter<PriceInfoItem,PriceInfoAdapter.PriceItemViewHolder>{

    public PriceInfoAdapter(Context mContext){
        super(mContext);
    }

    @Override
    protected PriceItemViewHolder createViewHolder(View view) {
        return new PriceInfoAdapter.PriceItemViewHolder(view);
    }

    @Override
    protected void bindItem(PriceInfoItem item, PriceItemViewHolder viewHolder, int position) {
        bindPriceItem(item,viewHolder,position);
    }
    protected void bindPriceItem(PriceInfoItem item, PriceItemViewHolder holder,int position){
        // Keys are matched by exact string: the first literal colors the price #FF4A27, the second
        // #333333, and any other key #666666. The color is set on every bind, so a recycled row
        // never keeps a stale one.
        if(item.getKey().equals("优惠券")){
            holder.tv_price.setTextColor(Color.parseColor("#FF4A27"));
        }else if(item.getKey().equals("总额")){
            holder.tv_price.setTextColor(Color.parseColor("#333333"));
        }else {
            holder.tv_price.setTextColor(Color.parseColor("#666666"));
        }
        holder.tv_key.setText(item.getKey());
        holder.tv_price.setText(item.getValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_price_info;
    }

    public class PriceItemViewHolder extends InternationalAirlineBaseAdapter.BaseViewHolder {

        @Bind(R.id.tv_key)
        TextView tv_key;

        @Bind(R.id.tv_price)
        TextView tv_price;

        public PriceItemViewHolder(View view){
            super(view);
            // ButterKnife fills tv_key and tv_price from the row view; the fields are not private
            // because ButterKnife assigns them directly.
            ButterKnife.bind(this,view);
        }
    }
}
