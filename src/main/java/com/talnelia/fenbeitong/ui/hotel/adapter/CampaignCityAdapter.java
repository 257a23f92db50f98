/*
 * Shows a list of campaign cities and styles each row by its selection flag: selected cities get
 * white text on an orange gradient, and the others get grey text on a white background. The list
 * library calls convert for each visible row, and convert passes the work to bindCity, which a
 * subclass can override.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelCampaignInfo;

import java.util.List;

public class CampaignCityAdapter extends BaseQuickAdapter<HotelCampaignInfo.CampaignCitysBean, BaseViewHolder> {
    public CampaignCityAdapter(List<HotelCampaignInfo.CampaignCitysBean> data) {
        super(R.layout.item_hotel_cam_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelCampaignInfo.CampaignCitysBean item) {
        bindCity(helper, item);
    }

    protected void bindCity(BaseViewHolder holder, HotelCampaignInfo.CampaignCitysBean city) {
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // selected look of the city it showed before.
        if (city.isSelect()) {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#FFFFFF"));
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.background_orange_solid_gradint_radius_hotel);
        } else {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#999999"));
            holder.setBackgroundRes(R.id.ll_bg, R.drawable.background_white_radius_hotel);
        }

        holder.setText(R.id.tvContent, city.getName());
    }
}
