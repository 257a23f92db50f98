/*
 * Holds filter choices for the flight list as a map from a filter group id to its selectable
 * entries, starting as an empty HashMap. writeToParcel writes nothing and the Parcel constructor
 * reads nothing, so an instance rebuilt through CREATOR starts with an empty map whatever the
 * sending instance held.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 航班条件筛选参数
 *
 */
public class InternationalAirTicketSearchOptions implements Parcelable {


    private Map<Integer, List<Code2NameEntity>> filterOptions = new HashMap<>();

    public InternationalAirTicketSearchOptions() {
    }

    protected InternationalAirTicketSearchOptions(Parcel in) {
    }


    public static final Creator<InternationalAirTicketSearchOptions> CREATOR = new Creator<InternationalAirTicketSearchOptions>() {
        @Override
        public InternationalAirTicketSearchOptions createFromParcel(Parcel in) {
            return new InternationalAirTicketSearchOptions(in);
        }

        @Override
        public InternationalAirTicketSearchOptions[] newArray(int size) {
            return new InternationalAirTicketSearchOptions[size];
        }
    };


    public Map<Integer, List<Code2NameEntity>> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(Map<Integer, List<Code2NameEntity>> filterOptions) {
        this.filterOptions = filterOptions;
    }

    /**
     * Sets the map to null rather than emptying it, so getFilterOptions returns null until
     * setFilterOptions is called again.
     */
    public void clear() {
        filterOptions = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
