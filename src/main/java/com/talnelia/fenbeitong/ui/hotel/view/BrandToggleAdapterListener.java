package com.talnelia.fenbeitong.ui.hotel.view;

import android.view.View;
import android.widget.AdapterView;

/**
 * Routes every item click, with its arguments unchanged, to
 * HotelBrandFilterLayout.onRightItemClick for the layout held here.
 */
final class BrandToggleAdapterListener  implements AdapterView.OnItemClickListener{
    private final HotelBrandFilterLayout layout;

    private BrandToggleAdapterListener(HotelBrandFilterLayout layout){
        this.layout = layout;
    }

    /**
     * The constructor is private, so instances come only from this factory, typed as the
     * OnItemClickListener interface.
     */
    public static AdapterView.OnItemClickListener create(HotelBrandFilterLayout layout) {
        return new BrandToggleAdapterListener(layout);
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        layout.onRightItemClick(adapterView,view,i,l);
    }
}
