/*
 * Turns the nested trip structure (city, then dates, then trip entries) into one flat list for a
 * multi-type list view. Each city becomes a TripLocationInfo header, followed for each date by a
 * TripDateInfo header carrying date and weather, and then that date's TripChildListBean entries in
 * their original order. A null input gives an empty list.
 */
package com.talnelia.fenbeitong.ui.attention.trip;

import com.talnelia.fenbeitong.ui.attention.model.AttentionTravalList;
import com.talnelia.fenbeitong.ui.attention.model.TripChildListBean;
import com.talnelia.fenbeitong.ui.attention.model.TripDateInfo;
import com.talnelia.fenbeitong.ui.attention.model.TripLocationInfo;

import java.util.ArrayList;
import java.util.List;

public class TripListFlattener {

    /**
     * Example: one city with two dates holding 2 and 0 trips becomes five entries: location, date,
     * trip, trip, date.
     */
    public static List<Object> flatten(List<AttentionTravalList.TripListBean> tripList) {
        ArrayList<Object> flattenedList = new ArrayList<>();
        if (tripList != null) {
            for (AttentionTravalList.TripListBean tripListBean : tripList) {
                TripLocationInfo tripLocationInfo = new TripLocationInfo();
                tripLocationInfo.setCity(tripListBean.getCity());
                flattenedList.add(tripLocationInfo);
                // Only the outer list is null-checked. Each city's date_list and each date's
                // trip_child_list must be non-null.
                for (AttentionTravalList.TripListBean.DateListBean dateListBean : tripListBean.getDate_list()) {
                    TripDateInfo tripDateInfo = new TripDateInfo();
                    tripDateInfo.setDate(dateListBean.getDate());
                    tripDateInfo.setWeather(dateListBean.getWeather());
                    flattenedList.add(tripDateInfo);
                    for (TripChildListBean itemInfo : dateListBean.getTrip_child_list()) {
                        flattenedList.add(itemInfo);
                    }
                }
            }
        }
        return flattenedList;
    }
}
