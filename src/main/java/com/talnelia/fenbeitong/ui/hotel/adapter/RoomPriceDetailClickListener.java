/*
 * Carries one room plan item and its view holder, so a click calls onClickPriceDetailListener on
 * the owning RoomPriceRecyclerAdapter with both plus the clicked view. The private constructor
 * leaves create as the only way to build one, returned as a plain View.OnClickListener.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

final class RoomPriceDetailClickListener implements View.OnClickListener {

    private final RoomPriceRecyclerAdapter adapter;
    private final HotelRoomPlanItem item;
    private final RoomPriceRecyclerAdapter.ViewHolder holder;

    private RoomPriceDetailClickListener(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static View.OnClickListener create(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        return new RoomPriceDetailClickListener(adapter, item, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onClickPriceDetailListener(item, holder, v);
    }
}
