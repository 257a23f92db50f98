/*
 * Starts an asynchronous POI search around the same point once a reverse geocode finishes. The
 * activity, latitude and longitude given at construction are reused for that search. The
 * reverse-geocoded address is passed along with the POI results to AboardLocationPoiListener.
 */
package com.talnelia.fenbeitong.ui.car;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;

class AboardLocationGeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final CarActivity activity;
    final float lat;
    final float lng;

    AboardLocationGeocodeListener(CarActivity carActivity, float lat, float lng) {
        this.activity = carActivity;
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // A null result or a hidden activity ends the chain here, so no POI search starts.
        // resultCode is never checked.
        if (regeocodeResult != null && this.activity.getVisible()) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            PoiSearch.Query query = new PoiSearch.Query("", "通行设施|地名地址信息|政府机构及社会团体|楼宇|产业园区|风景名胜|机场出发/到达|火车站|港口码头|长途汽车站|地铁站|轻轨站|公交车站", "");
            // Only the first match on the first page is requested.
            query.setPageSize(1);
            query.setPageNum(1);
            PoiSearch poiSearch = new PoiSearch(this.activity, query);
            // The search is bounded to a 50 metre radius around the stored point, with the float
            // coordinates widened to double.
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(this.lat, this.lng), 50));
            poiSearch.setOnPoiSearchListener(new AboardLocationPoiListener(this, regeocodeAddress));
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * Forward geocoding results are ignored.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int resultCode) {
    }
}
