/*
 * Lists the shuttle airports to choose from, putting each airport's name into the name text view
 * of the item_airport_select_list row.
 */
package com.talnelia.fenbeitong.ui.car.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.car.model.ShuttleAirport;

import java.util.List;

/**
 * BaseQuickAdapter inflates and recycles the rows; this class only fills them.
 */
public class AirportSelectListAdapter extends BaseQuickAdapter<ShuttleAirport, BaseViewHolder> {

    public AirportSelectListAdapter(List<ShuttleAirport> data) {
        super(R.layout.item_airport_select_list, data);
    }

    /**
     * Called for each visible row with the airport at that position.
     */
    @Override
    protected void convert(BaseViewHolder holder, ShuttleAirport airport) {
        holder.setText(R.id.text_airport_name, airport.getName());
    }
}
