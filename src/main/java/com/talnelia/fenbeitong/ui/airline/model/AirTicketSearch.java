/*
 * Serializable holder of one flight search: cities, dates, booking mode and status, the chosen
 * outbound flight and the filter choices. isBack flips the trip: while it is set, getDepartCity
 * and getDestinationCity swap the stored cities and getSearchDate returns the back date. Filter
 * getters read selectedValues, a map from a filter container id to the chosen Code2NameEntity
 * values keyed by string. They return the codes of those values, or an empty list when nothing
 * usable is selected.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.Utils.DateUtil;
import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class AirTicketSearch implements Serializable {
    private long departTimeInMillis;
    private long backTimeInMillis;
    private AirTicketSearchFragment.BookingMode bookingMode;
    private BookingStatus bookingStatus;
    private AirlineCityModel departCity;
    private AirlineCityModel destinationCity;
    private Calendar departDate;
    private Calendar backDate;
    private Flight goFlight;
    private boolean isBack;
    private boolean isDirectFlight;
    private Map<Integer, Map<String, Code2NameEntity>> selectedValues;

    public AirTicketSearchFragment.BookingMode getBookingMode() {
        return bookingMode;
    }

    public void setBookingMode(AirTicketSearchFragment.BookingMode bookingMode) {
        this.bookingMode = bookingMode;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public List<String> getDep_time() {
        // Uses the time filter id both as container and as marker code, with no tag filter.
        return getCodeById(R.id.id_filter_air_time, R.id.id_filter_air_time, null);
    }

    /**
     * 出发机场
     */
    public List<String> getDepartureAirportCode() {
        // Both airport getters read one container and split it by the departure or arrival tag,
        // each with its own marker id.
        return getCodeById(R.id.id_filter_airport, R.id.id_filter_airport_departure, "departure");
    }

    /**
     * 到达机场
     */
    public List<String> getArrivalAirportCode() {
        return getCodeById(R.id.id_filter_airport, R.id.id_filter_airport_arrival, "arrival");
    }

    /**
     * Returns an empty list when there are no filters, no entry for container_id, or an empty
     * entry. Otherwise it collects each value's code, keeping only values whose tag equals tag
     * ignoring case when tag is non-empty. If any visited value's code equals the decimal string
     * of airport, ignoring case, the whole result is dropped and an empty list returned. This
     * check also runs on values the tag test skipped.
     */
    private List<String> getCodeById(int container_id, int airport, String tag) {
        if (null == selectedValues) {
            return Collections.emptyList();
        }
        List<String> codes = null;
        Map<String, Code2NameEntity> selected = selectedValues.get(container_id);
        if (selected == null || selected.size() == 0) {
            return Collections.emptyList();
        }
        codes = new ArrayList<>();
        Iterator<Code2NameEntity> iterator = selected.values().iterator();

        while (iterator.hasNext()) {
            Code2NameEntity value = iterator.next();
            if (!StringUtil.isEmpty(tag)) {
                if (tag.equalsIgnoreCase(value.getTag())) {
                    codes.add(value.getCode());
                }
            } else {
                codes.add(value.getCode());
            }
            if (value.getCode().equalsIgnoreCase(String.valueOf(airport))) {
                return Collections.emptyList();
            }
        }
        return codes;
    }

    public com.talnelia.fenbeitong.ui.airline.model.AirTicketSearch.BookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(BookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public List<String> getCabin() {
        return getCodeById(R.id.id_filter_cabin, null);
    }

    public List<String> getCompany() {
        return getCodeById(R.id.id_filter_air_company, null);
    }

    private List<String> getCodeById(int container_id, String tag) {
        // Uses container_id as the marker too, so cabin and company come back empty when a
        // selected code equals their own container id.
        return getCodeById(container_id, container_id, tag);
    }

    public AirlineCityModel getDepartCity() {
        // While isBack is set, the stored destination is reported as the departure, so the return
        // leg starts from the original destination.
        return isBack ? destinationCity : departCity;
    }

    public void setDepartCity(AirlineCityModel departCity) {
        this.departCity = departCity;
    }

    public AirlineCityModel getDestinationCity() {
        return isBack ? departCity : destinationCity;
    }

    public void setDestinationCity(AirlineCityModel destinationCity) {
        this.destinationCity = destinationCity;
    }

    public Calendar getDepartDate() {
        // Built lazily from departTimeInMillis in the GMT+8 zone when no Calendar was set. The
        // same object is then returned each time, so changing it changes this search.
        if (departDate == null) {
            departDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            departDate.setTimeInMillis(departTimeInMillis);
        }
        return departDate;
    }

    public Calendar getSearchDate() {
        // Return-leg searches use the back date.
        return isBack ? getBackDate() : getDepartDate();
    }

    public void setDepartDate(Calendar departDate) {
        this.departDate = departDate;
    }

    public Calendar getBackDate() {
        // Same lazy build as getDepartDate, from backTimeInMillis.
        if (backDate == null) {
            backDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            backDate.setTimeInMillis(backTimeInMillis);
        }
        return backDate;
    }

    public Flight getGoFlight() {
        return goFlight;
    }

    public void setGoFlight(Flight goFlight) {
        this.goFlight = goFlight;
    }

    public void setBackDate(Calendar backDate) {
        this.backDate = backDate;
    }

    public boolean isDirectFlight() {
        return isDirectFlight;
    }

    public void setDirectFlight(boolean directFlight) {
        isDirectFlight = directFlight;
    }

    public Map<Integer, Map<String, Code2NameEntity>> getSelectedValues() {
        return selectedValues;
    }

    public void setSelectedValues(Map<Integer, Map<String, Code2NameEntity>> selectedValues) {
        this.selectedValues = selectedValues;
    }

    @Override
    public String toString() {
        return "AirTicketSearch{" +
                "departCity=" + departCity +
                ", destinationCity=" + destinationCity +
                ", departDate=" + DateUtil.getYYYY_MM_ddString(departDate) +
                ", backDate=" + DateUtil.getYYYY_MM_ddString(backDate) +
                ", departTimeInMillis=" + departTimeInMillis +
                ", backTimeInMillis=" + backTimeInMillis +
                ", bookingMode=" + bookingMode +
                ", bookingStatus=" + bookingStatus +
                ", isBack=" + isBack +
                ", isDirectFlight=" + isDirectFlight +
                ", selectedValues=" + selectedValues +
                '}';
    }

    public enum BookingStatus {
        OUTBOUND,
        INBOUND
    }
}
