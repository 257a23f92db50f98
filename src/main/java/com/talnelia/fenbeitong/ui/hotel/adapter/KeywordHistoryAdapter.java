/*
 * Lists past hotel search keywords, writing each KeywordStructure's name field into tvContent;
 * type and value are not shown.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.HotelKeywordListActivity;

import java.util.List;

public class KeywordHistoryAdapter extends BaseQuickAdapter<HotelKeywordListActivity.KeywordStructure, BaseViewHolder> {

    public KeywordHistoryAdapter(List<HotelKeywordListActivity.KeywordStructure> data) {
        super(R.layout.item_hotel_keyword_search_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelKeywordListActivity.KeywordStructure item) {
        bindKeyword(helper, item);
    }

    protected void bindKeyword(BaseViewHolder helper, HotelKeywordListActivity.KeywordStructure keyword) {
        // RecommendSitesAdapter uses the same layout and view id for site names.
        helper.setText(R.id.tvContent, keyword.name);
    }
}
