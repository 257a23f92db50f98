/*
 * Lists room feature entries with the item_hotel_room_feature layout, putting each feature's name
 * into text_feature. convert only delegates to bindFeature, so a subclass can change the row by
 * overriding that one method.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;

import java.util.List;

public class HotelRoomFeatureAdapter extends BaseQuickAdapter<HotelRoomItem.FeatureBean, BaseViewHolder> {

    public HotelRoomFeatureAdapter(@Nullable List<HotelRoomItem.FeatureBean> data) {
        super(R.layout.item_hotel_room_feature, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelRoomItem.FeatureBean item) {
        bindFeature(helper, item);
    }

    protected void bindFeature(BaseViewHolder helper, HotelRoomItem.FeatureBean feature) {
        helper.setText(R.id.text_feature, feature.getName());
    }
}
