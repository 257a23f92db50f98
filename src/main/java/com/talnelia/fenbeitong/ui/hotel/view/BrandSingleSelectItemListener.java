/*
 * Adapts one HotelBrandFilterLayout to AdapterView.OnItemClickListener: every click's adapter
 * view, item view, position and id go to the static itemSingleSelectListener, which takes the
 * layout as its first argument.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

final class BrandSingleSelectItemListener implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandSingleSelectItemListener(HotelBrandFilterLayout layout)
    {
        this.layout = layout;
    }

    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout) {
        return new BrandSingleSelectItemListener(layout);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HotelBrandFilterLayout.itemSingleSelectListener(layout,adapterView,view,i,l);
    }
}
