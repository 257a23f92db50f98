/*
 * Shows past train searches as rows of departure and arrival station names. The row at the last
 * position of mData is always drawn as the "清除历史" entry, and the item there is ignored.
 */
package com.talnelia.fenbeitong.ui.train.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;

/**
 * Description:查询火车票 历史记录，最后一项为"清除历史"
 */

public class TrainHistoryAdapter extends BaseQuickAdapter {


    public TrainHistoryAdapter() {
        super(R.layout.item_train_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindHistoryItem(helper, (SearchTrainRequest) item);
    }

    protected void bindHistoryItem(BaseViewHolder helper, final SearchTrainRequest search) {
        // With four items, position 3 is the clear entry and positions 0 to 2 are searches.
        if ((helper.getPosition() + 1) == mData.size()) {
            helper.setText(R.id.tv_start_city, "清除历史");
            helper.setTextColor(R.id.tv_start_city, Color.parseColor("#666666"));
            helper.getView(R.id.tv_arrival_city).setVisibility(View.GONE);
            helper.getView(R.id.iv_train_tag).setVisibility(View.GONE);
        } else {
            // Colour and visibility are set again for ordinary rows, because a reused row may have
            // been the clear entry, with its arrival text and tag hidden.
            helper.setTextColor(R.id.tv_start_city, Color.parseColor("#999999"));
            helper.getView(R.id.tv_arrival_city).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_train_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_start_city, search.getFrom_station_chinesename());
            helper.setText(R.id.tv_arrival_city, search.getTo_station_chinesename());
        }
    }


}
