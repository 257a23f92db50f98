/*
 * Holds one recommendation item and its adapter, and on click asks the adapter to open the full
 * site list for that item through openMoreSites. The constructor is private, so create is the only
 * way to get an instance, typed as a plain View.OnClickListener.
 */
package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.view.View;

import com.talnelia.fenbeitong.ui.hotel.model.HotelRecommendsItem;

final class RecommendMoreClickListener implements View.OnClickListener {

    private final HotelRecommendAdapter adapter;
    private final HotelRecommendsItem item;

    private RecommendMoreClickListener(HotelRecommendAdapter adapter,
                                       HotelRecommendsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(HotelRecommendAdapter adapter,
                                              HotelRecommendsItem item) {
        return new RecommendMoreClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {

        adapter.openMoreSites(item, v);
    }
}
