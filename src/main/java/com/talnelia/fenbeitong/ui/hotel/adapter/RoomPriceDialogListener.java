/*
 * Serves as a single-button listener for DialogUtil and carries a room plan item and its view
 * holder. Pressing the positive button calls onDefaultDepartment on the RoomPriceRecyclerAdapter
 * with both plus the pressed view. create is the only way to build one.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import com.talnelia.fenbeitong.Utils.DialogUtil;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

final class RoomPriceDialogListener implements DialogUtil.DialogListener1Btn {

    private final RoomPriceRecyclerAdapter adapter;
    private final HotelRoomPlanItem item;
    private final RoomPriceRecyclerAdapter.ViewHolder holder;

    private RoomPriceDialogListener(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static DialogUtil.DialogListener1Btn create(RoomPriceRecyclerAdapter adapter, HotelRoomPlanItem item, RoomPriceRecyclerAdapter.ViewHolder holder) {
        return new RoomPriceDialogListener(adapter, item, holder);
    }

    @Override
    public void onPositiveClick(View v) {
        adapter.onDefaultDepartment(item, holder, v);
    }
}
