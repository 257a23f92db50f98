// Stand-in for the AMap search SDK's PoiSearch, answering as a server would, on the main thread:
// one page of up to 10 places named from the query's keyword (or, with none, the place at the
// centre, as GeocodeSearch names it: ServiceSettings.placeName), in the query's city (or the
// configured one), around the bound's centre (or the configured place). Pages after the first are empty.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;

import java.util.ArrayList;

public class PoiSearch {
    private static final int MAX_ITEMS = 10;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category) {
            this(query, category, "");
        }

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) { this.query = query; }
    public Query getQuery() { return query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap method, this declares no AMapException; the category only fills each item's
     * type text and the bound's radius is ignored, where AMap narrows the results by both.
     */
    public PoiResult searchPOI() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        String category = query.getCategory() == null ? "" : query.getCategory();
        String city = query.getCity() == null || query.getCity().isEmpty() ? ServiceSettings.city() : query.getCity();
        LatLonPoint center = bound != null ? bound.getCenter() : ServiceSettings.home();
        String name = !keyword.isEmpty() ? keyword : ServiceSettings.placeName(center);
        ArrayList<PoiItem> items = new ArrayList<>();
        if (query.getPageNum() <= 1) {
            int count = Math.max(0, Math.min(query.getPageSize(), MAX_ITEMS));
            for (int i = 0; i < count; i++) {
                LatLonPoint p = new LatLonPoint(center.getLatitude() + i * 0.001, center.getLongitude() + i * 0.001);
                String title = i == 0 ? name : name + "(" + (i + 1) + ")";
                PoiItem item = new PoiItem("P" + city.hashCode() + "-" + name.hashCode() + "-" + i, p, title,
                        city + name + (i + 1) + "号");
                item.setCityName(city);
                item.setProvinceName(ServiceSettings.province());
                item.setAdName(ServiceSettings.district());
                item.setTypeDes(category);
                item.setDistance(i * 140);
                items.add(item);
            }
        }
        // The page count is fixed at 1, where AMap gives the number of pages the full result
        // fills.
        return new PoiResult(query, items, 1);
    }

    public void searchPOIAsyn() {
        final PoiResult result = searchPOI();
        ServiceSettings.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
