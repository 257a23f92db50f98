package com.talnelia.fenbeitong.ui.hotel.adapter;

import android.content.Context;

/**
 * The price breakdown list under the name the mid-trip approval page uses; rows as PriceInfoAdapter.
 */
public class PriceInfoListAdapter extends PriceInfoAdapter {

    public PriceInfoListAdapter(Context context) {
        super(context);
    }
}
