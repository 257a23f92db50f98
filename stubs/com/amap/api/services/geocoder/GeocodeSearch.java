// Stand-in for the AMap search SDK's GeocodeSearch, answering as a server would, on the main thread:
// a point gets an address in the configured region (see ServiceSettings) built from the point; a
// name gets the configured place when it names the configured city, the centre of a city the
// stand-in's data holds (CENTRES), else a fixed point made from the name.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    /** Name, latitude, longitude of the cities of the stand-in server's data. */
    private static final Object[][] CENTRES = {
            {"北京", 39.908823, 116.397470}, {"上海", 31.230400, 121.473700}, {"杭州", 30.270000, 120.177000}};

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap method, this declares no AMapException and cannot fail, and it ignores the
     * query's radius and coordinate type, so a GPS point is not converted as AMap converts it.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        RegeocodeAddress address = new RegeocodeAddress();
        address.setProvince(ServiceSettings.province());
        address.setCity(ServiceSettings.city());
        address.setCityCode(ServiceSettings.cityCode());
        address.setDistrict(ServiceSettings.district());
        address.setAdCode(ServiceSettings.adCode());
        String district = ServiceSettings.city().equals(ServiceSettings.province())
                ? ServiceSettings.city() + ServiceSettings.district()
                : ServiceSettings.province() + ServiceSettings.city() + ServiceSettings.district();
        address.setFormatAddress(district + "(" + ServiceSettings.describe(point) + ")");
        List<PoiItem> pois = new ArrayList<>();
        PoiItem poi = new PoiItem("P" + ServiceSettings.describe(point), point.copy(),
                ServiceSettings.placeName(point), address.getFormatAddress());
        poi.setCityName(ServiceSettings.city());
        poi.setDistance(0);
        pois.add(poi);
        address.setPois(pois);
        return address;
    }

    public List<GeocodeAddress> getFromLocationName(GeocodeQuery query) {
        String name = query.getLocationName() == null ? "" : query.getLocationName();
        LatLonPoint point;
        String city;
        if (ServiceSettings.city().equals(name) || ServiceSettings.city().startsWith(name) && !name.isEmpty()) {
            point = ServiceSettings.home();
            city = ServiceSettings.city();
        } else if (centre(name) != null) {
            point = centre(name);
            city = name;
        } else {
            int h = name.hashCode() & 0x7fffffff;
            point = new LatLonPoint(22 + (h % 2000) / 100.0, 100 + ((h / 2000) % 2200) / 100.0);
            city = name;
        }
        return Collections.singletonList(new GeocodeAddress(name, city, point));
    }

    private static LatLonPoint centre(String name) {
        for (Object[] c : CENTRES) {
            if (!name.isEmpty() && (name.startsWith((String) c[0]) || ((String) c[0]).startsWith(name))) {
                return new LatLonPoint((Double) c[1], (Double) c[2]);
            }
        }
        return null;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        ServiceSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The code passed is always the success code here, whereas the AMap class
                    // passes an error code when a search fails.
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final GeocodeResult result = new GeocodeResult(query, getFromLocationName(query));
        ServiceSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
