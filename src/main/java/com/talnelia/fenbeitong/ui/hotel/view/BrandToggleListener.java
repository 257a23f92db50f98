/*
 * Lets a list report item clicks to a single HotelBrandFilterLayout: create wraps the layout,
 * which stays fixed in a final field, and each click calls that layout's onRightItemClick instance
 * method rather than a static helper.
 */
package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes every item click straight through to HotelBrandFilterLayout.onRightItemClick
 * along with the bound layout.
 */
final class BrandToggleListener implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandToggleListener(HotelBrandFilterLayout layout) {
        this.layout = layout;
    }
    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout){
        return new BrandToggleListener(layout);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        layout.onRightItemClick(adapterView,view,i,l);
    }
}
