/*
 * Binds each city of the hot-city list to item_fenbei_hot_city, setting only the city name; the
 * constructor's list is handed to the base adapter as its data.
 */
package com.talnelia.fenbeitong.ui.citylist.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;

import java.util.List;

public class FenbeiHotCityListAdapter extends BaseQuickAdapter<FenbeiCity,BaseViewHolder> {

    public FenbeiHotCityListAdapter( List<FenbeiCity> data) {
        super(R.layout.item_fenbei_hot_city,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenbeiCity item) {
        helper.setText(R.id.text_name,item.getCity_name());
    }
}
