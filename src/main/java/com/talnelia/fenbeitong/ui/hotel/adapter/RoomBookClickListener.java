/*
 * Binds one room item and its view holder to a RoomRecyclerAdapter, so a click calls the adapter's
 * onBookClick with both plus the clicked view. The private constructor leaves create as the only
 * way to build one, returned as a plain View.OnClickListener.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomItem;

final class RoomBookClickListener implements View.OnClickListener {

    private final RoomRecyclerAdapter adapter;
    private final HotelRoomItem item;
    private final RoomRecyclerAdapter.ViewHolder holder;

    private RoomBookClickListener(RoomRecyclerAdapter adapter, HotelRoomItem item, RoomRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static View.OnClickListener create(RoomRecyclerAdapter adapter, HotelRoomItem item, RoomRecyclerAdapter.ViewHolder holder) {
        return new RoomBookClickListener(adapter, item, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onBookClick(item, holder, v);
    }
}
