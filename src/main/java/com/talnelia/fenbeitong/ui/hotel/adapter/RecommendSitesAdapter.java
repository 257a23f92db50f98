/*
 * Supplies the site cells in each recommendation grid of HotelRecommendAdapter, writing each
 * site's name into tvContent with the search history layout. Taps are handled by the touch
 * listener that HotelRecommendAdapter adds to the grid.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;

import java.util.List;

public class RecommendSitesAdapter extends BaseQuickAdapter<HotelRecommendsItem.SitesBean, BaseViewHolder> {

    public RecommendSitesAdapter(List<HotelRecommendsItem.SitesBean> data) {
        super(R.layout.item_hotel_keyword_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRecommendsItem.SitesBean item) {
        bindSite(helper, item);
    }

    protected void bindSite(BaseViewHolder helper, final HotelRecommendsItem.SitesBean site) {

        helper.setText(R.id.tvContent, site.getSiteName());
    }

}
