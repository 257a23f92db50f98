/*
 * Gives a list an item-click listener bound to one HotelBrandFilterLayout; the private constructor
 * leaves create as the only way to build it, and the stored layout is final, so a listener never
 * switches layouts.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hands each item click to HotelBrandFilterLayout.onRightItemClick, together with the
 * layout it was created for.
 */
final class BrandToggleItemListener implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandToggleItemListener(HotelBrandFilterLayout layout){
        this.layout = layout;
    }

    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout) {
        return new BrandToggleItemListener(layout);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        layout.onRightItemClick(adapterView,view,i,l);
    }
}
