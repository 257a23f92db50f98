/*
 * Forwards each list item click, with its arguments unchanged, to the static
 * HotelBrandFilterLayout.itemSingleSelectListener along with the layout fixed at creation; the
 * private constructor leaves create as the only way to build one.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

final class BrandSingleSelectAdapterListener implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandSingleSelectAdapterListener(HotelBrandFilterLayout layout){
        this.layout = layout;
    }
    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout) {
        return new BrandSingleSelectAdapterListener(layout);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HotelBrandFilterLayout.itemSingleSelectListener(layout,adapterView,view,i,l);
    }
}
