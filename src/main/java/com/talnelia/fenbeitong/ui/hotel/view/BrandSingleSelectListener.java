/*
 * Binds one HotelBrandFilterLayout to a click listener built through create; onItemClick only
 * relays that layout and all four click arguments to the static
 * HotelBrandFilterLayout.itemSingleSelectListener.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

final class BrandSingleSelectListener implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandSingleSelectListener(HotelBrandFilterLayout layout){
        this.layout = layout;
    }

    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout) {
        return new BrandSingleSelectListener(layout);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HotelBrandFilterLayout.itemSingleSelectListener(layout,adapterView,view,i,l);
    }
}
