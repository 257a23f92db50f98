/*
 * Holds filter choices as a map from an int filter id to its list of Code2NameEntity options,
 * starting as an empty HashMap. The map is neither written to nor read from a Parcel, so an
 * instance rebuilt by CREATOR starts with a fresh empty map.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AirTicketSearchOptions implements Parcelable {

    private Map<Integer, List<Code2NameEntity>> filterOptions = new HashMap<>();

    public Map<Integer, List<Code2NameEntity>> getFilterOptions() {
        return filterOptions;
    }

    public void setFilterOptions(Map<Integer, List<Code2NameEntity>> filterOptions) {
        this.filterOptions = filterOptions;
    }

    /**
     * After clear, getFilterOptions returns null rather than an empty map, so callers must check
     * it before use.
     */
    public void clear() {
        filterOptions = null;
    }

    protected AirTicketSearchOptions(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<AirTicketSearchOptions> CREATOR = new Creator<AirTicketSearchOptions>() {
        @Override
        public AirTicketSearchOptions createFromParcel(Parcel in) {
            return new AirTicketSearchOptions(in);
        }

        @Override
        public AirTicketSearchOptions[] newArray(int size) {
            return new AirTicketSearchOptions[size];
        }
    };

    public AirTicketSearchOptions() {
    }
}
