/*
 * Carries one room plan item and its view holder, so a click calls onBookClick on the owning
 * RoomPriceRecyclerAdapter with both plus the clicked view. This is a different method from
 * RoomRecyclerAdapter's onBookClick. create is the only way to build one.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

final class RoomPriceItemClickListener implements View.OnClickListener {

    private final RoomPriceRecyclerAdapter adapter;
    private final HotelRoomPlanItem item;
    private final RoomPriceRecyclerAdapter.ViewHolder holder;

    private RoomPriceItemClickListener(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static View.OnClickListener create(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        return new RoomPriceItemClickListener(adapter, item, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onBookClick(item, holder, v);
    }
}
