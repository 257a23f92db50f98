package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.talnelia.fenbeitong.Utils.ACache;
import com.talnelia.fenbeitong.Utils.ListUtil;
import com.talnelia.fenbeitong.airline.AppSettingsPrefs;
import com.talnelia.fenbeitong.app.DeviceInfo;
import com.talnelia.fenbeitong.ui.base.GuideActivity;
import com.talnelia.fenbeitong.ui.car.model.Location;

import java.util.ArrayList;

/**
 * Fills the boarding location from the POI lookup started after reverse geocoding lat/lng.
 */
class CarActivity$23$1 implements PoiSearch.OnPoiSearchListener {
    final /* synthetic */ CarActivity$23 this$1;
    final /* synthetic */ RegeocodeAddress val$address;

    CarActivity$23$1(CarActivity$23 geocodeListener, RegeocodeAddress address) {
        this.this$1 = geocodeListener;
        this.val$address = address;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Ignores null results and results that arrive once the activity is no longer visible.
        if (poiResult != null && this.this$1.this$0.getVisible()) {
            if (this.this$1.this$0.aboardLocation == null) {
                this.this$1.this$0.aboardLocation = new Location();
            }
            this.this$1.this$0.aboardLocation.setLat(this.this$1.val$lat);
            this.this$1.this$0.aboardLocation.setLng(this.this$1.val$lng);
            ArrayList<PoiItem> pois = poiResult.getPois();
            // With no POI found, the formatted address doubles as the display name; otherwise the
            // first POI title is used.
            if (ListUtil.isEmpty(pois)) {
                this.this$1.this$0.textLocationDesc.setText(this.val$address.getFormatAddress());
                this.this$1.this$0.aboardLocation.setDisplayname(this.val$address.getFormatAddress());
            } else {
                this.this$1.this$0.textLocationDesc.setText(pois.get(0).getTitle());
                this.this$1.this$0.aboardLocation.setDisplayname(pois.get(0).getTitle());
            }
            this.this$1.this$0.textLocationAddress.setText(this.val$address.getFormatAddress());
            this.this$1.this$0.aboardLocation.setAddress(this.val$address.getFormatAddress());
            this.this$1.this$0.aboardLocation.setCity(this.val$address.getCity());
            this.this$1.this$0.textAboard.setText(this.this$1.this$0.aboardLocation.getDisplayname());
            AppSettingsPrefs.getInstance().setCurrentCityName(this.val$address.getCity());
            // Only the first resolved location clears isFirst and isPauseMap and may open the
            // guide, which shows while the guide_car cache flag is missing or false.
            if (this.this$1.this$0.isFirst) {
                this.this$1.this$0.isFirst = false;
                this.this$1.this$0.isPauseMap = false;
                if (ACache.get(DeviceInfo.getContext()).getAsObject("guide_car") == null || !(Boolean) ACache.get(DeviceInfo.getContext()).getAsObject("guide_car")) {
                    this.this$1.this$0.startActivity(GuideActivity.actIntent(this.this$1.this$0, 5));
                }
            }
            // isFromHotel is reset after opening the search once, so later results do not reopen
            // it.
            if (this.this$1.this$0.isFromHotel) {
                this.this$1.this$0.flLoading.setVisibility(8);
                this.this$1.this$0.startActivityForResult(new Intent(this.this$1.this$0, SearchLocationActivity.class).putExtra("addressStr", this.this$1.this$0.hotelAddress).putExtra("cityName", this.this$1.this$0.hotelCity).putExtra("type", 102), 102);
                this.this$1.this$0.isFromHotel = false;
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }
}
