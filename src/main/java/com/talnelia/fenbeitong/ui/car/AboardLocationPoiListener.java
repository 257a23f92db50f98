/*
 * Takes the result of a point-of-interest search around the reverse-geocoded pick-up point and
 * writes it into the car activity that the geocode listener holds. The activity's aboard location
 * gets the listener's lat and lng, a display name, the address and the city, and the three labels
 * are set to match. The city is also stored in AppSettingsPrefs. On the activity's first result
 * the car guide may open, and when the activity came from a hotel the destination search opens
 * with the hotel's address.
 */
package com.talnelia.fenbeitong.ui.car;

import android.content.Intent;
import android.view.View;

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

class AboardLocationPoiListener implements PoiSearch.OnPoiSearchListener {
    final AboardLocationGeocodeListener geocodeListener;
    final RegeocodeAddress address;

    AboardLocationPoiListener(AboardLocationGeocodeListener geocodeListener, RegeocodeAddress address) {
        this.geocodeListener = geocodeListener;
        this.address = address;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Nothing changes when the search returns no result or the activity is not visible;
        // resultCode is not checked.
        if (poiResult != null && this.geocodeListener.activity.getVisible()) {
            if (this.geocodeListener.activity.aboardLocation == null) {
                this.geocodeListener.activity.aboardLocation = new Location();
            }
            this.geocodeListener.activity.aboardLocation.setLat(this.geocodeListener.lat);
            this.geocodeListener.activity.aboardLocation.setLng(this.geocodeListener.lng);
            ArrayList<PoiItem> pois = poiResult.getPois();
            // With no POI nearby, the display name falls back to the formatted address; otherwise
            // the nearest-listed POI title is used.
            if (ListUtil.isEmpty(pois)) {
                this.geocodeListener.activity.textLocationDesc.setText(this.address.getFormatAddress());
                this.geocodeListener.activity.aboardLocation.setDisplayname(this.address.getFormatAddress());
            } else {
                this.geocodeListener.activity.textLocationDesc.setText(pois.get(0).getTitle());
                this.geocodeListener.activity.aboardLocation.setDisplayname(pois.get(0).getTitle());
            }
            this.geocodeListener.activity.textLocationAddress.setText(this.address.getFormatAddress());
            this.geocodeListener.activity.aboardLocation.setAddress(this.address.getFormatAddress());
            this.geocodeListener.activity.aboardLocation.setCity(this.address.getCity());
            this.geocodeListener.activity.textAboard.setText(this.geocodeListener.activity.aboardLocation.getDisplayname());
            AppSettingsPrefs.getInstance().setCurrentCityName(this.address.getCity());
            // isFirst limits the map unpause and the guide check to the first result only.
            if (this.geocodeListener.activity.isFirst) {
                this.geocodeListener.activity.isFirst = false;
                this.geocodeListener.activity.isPauseMap = false;
                // The guide opens while the cached "guide_car" flag is absent or false.
                if (ACache.get(DeviceInfo.getContext()).getAsObject("guide_car") == null || !(Boolean) ACache.get(DeviceInfo.getContext()).getAsObject("guide_car")) {
                    this.geocodeListener.activity.startActivity(GuideActivity.actIntent(this.geocodeListener.activity, GuideActivity.GUIDE_CAR));
                }
            }
            if (this.geocodeListener.activity.isFromHotel) {
                this.geocodeListener.activity.flLoading.setVisibility(View.GONE);
                this.geocodeListener.activity.startActivityForResult(new Intent(this.geocodeListener.activity, SearchLocationActivity.class).putExtra("addressStr", this.geocodeListener.activity.hotelAddress).putExtra("cityName", this.geocodeListener.activity.hotelCity).putExtra("type", SearchLocationActivity.REQUEST_DESTINATION), CarActivity.REQUEST_DESTINATION);
                // Cleared so that later POI results do not open the destination search again.
                this.geocodeListener.activity.isFromHotel = false;
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {
    }
}
