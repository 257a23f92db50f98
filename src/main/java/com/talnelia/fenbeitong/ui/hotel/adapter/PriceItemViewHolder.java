package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.internationalairline.adpter.InternationalAirlineBaseAdapter;

/**
 * Holder for a key and price pair. Both TextViews are bound by id through
 * PriceInfoAdapter$PriceItemViewHolder$$ViewBinder (PriceInfoAdapter holds the holder in use).
 */
public class PriceItemViewHolder extends InternationalAirlineBaseAdapter.BaseViewHolder {
    @Bind(R.id.tv_key)
    TextView tv_key;
    @Bind(R.id.tv_price)
    TextView tv_price;
    public PriceItemViewHolder(View itemView) {
        super(itemView);
    }
}
