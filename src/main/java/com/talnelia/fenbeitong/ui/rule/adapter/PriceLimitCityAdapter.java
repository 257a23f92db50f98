/*
 * Lists price-limit entries by province name. Tapping a row opens the hotel price detail screen
 * for that entry, passing the entry's price-limit id and using the province name as the screen
 * title.
 */
package com.talnelia.fenbeitong.ui.rule.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.rule.activity.HotelRulePriceInfoActivity;
import com.talnelia.fenbeitong.ui.rule.model.HotelPriceRule;

public class PriceLimitCityAdapter extends BaseQuickAdapter {

    public PriceLimitCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        // Items must be PriceLimitListBean; any other item type fails this cast.
        bindCityItem(holder,(HotelPriceRule.PriceLimitListBean)data);
    }

    protected void bindCityItem(BaseViewHolder holder, final HotelPriceRule.PriceLimitListBean priceLimitCity) {
        holder.setText(R.id.tv_city,priceLimitCity.getProvinceName());
        // The listener captures this row's bean, and each rebind sets a fresh listener, so a tap
        // opens the entry the row currently shows.
        holder.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,HotelRulePriceInfoActivity.class);
                intent.putExtra("priceLimitId", priceLimitCity.getPriceLimitId());
                intent.putExtra("title", priceLimitCity.getProvinceName());
                mContext.startActivity(intent);
            }
        });
    }

}
