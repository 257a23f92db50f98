/*
 * Carries the state of one international flight search: departure and destination cities, outbound
 * and return dates, trip type, booking leg, direct-flight flags and the filter selections in
 * selectedValues. The filter getters for times, airports, airlines and cabins read selectedValues
 * through getCodeById rather than their same-named fields, so setting selectedValues is what
 * changes their results. The city getters swap departure and destination while isBack is true, so
 * the same object can describe the return leg without rewriting its cities.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import com.talnelia.fenbeitong.R;
import com.talnelia.fenbeitong.ui.airline.model.Code2NameEntity;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.view.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class InternationalAirTicketSearch implements Serializable {

    public enum InternationalBookingStatus {
        OUTBOUND, INBOUND
    }

    private InterCityListModel.CityListBean departCity;

    private InterCityListModel.CityListBean destinationCity;

    private Calendar departDate;

    private Calendar backDate;

    private long departTimeInMillis;

    private long backTimeInMillis;

    private InternationalSearchFragment.TripType bookingMode;

    /**
     * Nothing in this class ties bookingStatus to isBack; each is set on its own.
     */
    private InternationalBookingStatus bookingStatus;

    private boolean isBack;

    private boolean isDirectFlight;

    private boolean isReturn = false;

    private boolean non_stop;

    private String arr_arrport_code ;

    private String dep_airport_code ;

    private String dep_time;

    private String airline;

    private String  fb_fcode;

    private String  dep_city;

    private String  arr_city;



    public boolean isReturn() {
        return isReturn;
    }

    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public boolean isNon_stop() {
        return non_stop;
    }

    public void setNon_stop(boolean non_stop) {
        this.non_stop = non_stop;
    }

    /**
     * Uses the time group id as both group and sentinel, with no tag, so every time code is
     * returned unless some entry's code equals that id's decimal value.
     */
    public List<String> getDep_time() {

        return getCodeById( R.id.id_filter_air_time,R.id.id_filter_air_time,null);
    }

    /**
     * Keeps only entries tagged "departure" in any case from the airport group; gives the same
     * result as getDepartureAirportCode.
     */
    public List<String> getDep_airport_code() {
        return getCodeById(R.id.id_filter_airport,R.id.id_filter_airport_departure,"departure");
    }

    /**
     * Same as getArrivalAirportCode: entries tagged "arrival", with the arrival id as sentinel.
     */
    public List<String> getArr_arrport_code() {

         return getCodeById(R.id.id_filter_airport,R.id.id_filter_airport_arrival,"arrival");
    }

    /**
     * No tag, so every code in the airline group is returned; same result as getCompany.
     */
    public List<String> getAirline() {
        return  getCodeById(R.id.id_filter_air_company,null);
    }

    public String getFb_fcode() {
        return fb_fcode;
    }

    public void setFb_fcode(String fb_fcode) {
        this.fb_fcode = fb_fcode;
    }

    /**
     * Works in place: the list is copied into a HashSet, cleared and refilled, so duplicates are
     * dropped and the original order is lost; [b, a, b] comes back holding one a and one b in the
     * set's order. The same list object is returned and must support clear and addAll.
     */
    public List  removeDuplicate(List list) {
       HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Outer key is a filter group view id, inner map holds that group's chosen entries; a null map
     * or a missing or empty group makes the filter getters return an empty list.
     */
    private Map<Integer, Map<String, Code2NameEntity>> selectedValues;

    public String getDep_city() {
        return dep_city;
    }

    public void setDep_city(String dep_city) {
        this.dep_city = dep_city;
    }

    public String getArr_city() {
        return arr_city;
    }

    public void setArr_city(String arr_city) {
        this.arr_city = arr_city;
    }

    /**
     * The swap happens on read only; the setters write the unswapped fields, so calling
     * setDepartCity while isBack is true changes what getDestinationCity returns.
     */
    public InterCityListModel.CityListBean getDepartCity() {
        return isBack ? destinationCity : departCity;
    }

    public void setDepartCity(InterCityListModel.CityListBean departCity) {
        this.departCity = departCity;
    }

    public InterCityListModel.CityListBean getDestinationCity() {
        return isBack ? departCity : destinationCity;
    }

    public void setDestinationCity(InterCityListModel.CityListBean destinationCity) {
        this.destinationCity = destinationCity;
    }

    public Calendar getDepartDate() {
        return departDate;
    }

    public void setDepartDate(Calendar departDate) {
        this.departDate = departDate;
    }

    public Calendar getBackDate() {
        return backDate;
    }

    public void setBackDate(Calendar backDate) {
        this.backDate = backDate;
    }

    public InternationalSearchFragment.TripType getBookingMode() {
        return bookingMode;
    }

    public void setBookingMode(InternationalSearchFragment.TripType bookingMode) {
        this.bookingMode = bookingMode;
    }

    public InternationalBookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(InternationalBookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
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



    public List<String> getDepartureAirportCode() {
        return getCodeById(R.id.id_filter_airport,R.id.id_filter_airport_departure,"departure");
    }

    public List<String> getArrivalAirportCode() {

        return getCodeById(R.id.id_filter_airport,R.id.id_filter_airport_arrival,"arrival");
    }

    public List<String> getCabin(){
        return getCodeById(R.id.id_filter_cabin,null);
    }

    public List<String> getCompany() {
        return getCodeById(R.id.id_filter_air_company,null);
    }

    private List<String> getCodeById(int groupId,String tag) {
        return getCodeById( groupId, groupId,  tag);
    }

    /**
     * Empty results are Collections.emptyList(), which cannot be modified, while a normal result
     * is a new ArrayList, so copy before adding to it. The sentinel check runs on every entry
     * whatever its tag: with sentinelId 7 and codes CA then 7, CA is added first and the call
     * still returns empty.
     */
    private List<String> getCodeById(int groupId,int sentinelId,String tag) {
        if (selectedValues == null) {
            return Collections.emptyList();
        }
        Map<String, Code2NameEntity> values = selectedValues.get(groupId);
        if (values == null || values.size() == 0) {
            return Collections.emptyList();
        }
        List<String> ids = new ArrayList<>();
        for (Code2NameEntity code2Name : values.values()) {
            if(!StringUtil.isEmpty(tag)){
                // Only entries whose tag equals the given tag, ignoring case, are kept; codes
                // follow the map's iteration order.
                if(tag.equalsIgnoreCase(code2Name.getTag()))
                    ids.add(code2Name.getCode());
            }else
                 ids.add(code2Name.getCode());

            // Any entry whose code is the decimal string of sentinelId makes the whole result
            // empty, dropping codes already collected.
            if (code2Name.getCode().equalsIgnoreCase(String.valueOf(sentinelId))) {
                return Collections.emptyList();
            }
        }
        return ids;
    }

    @Override
    public String toString() {
        // Prints the stored, unswapped city fields and the raw selectedValues map; the derived
        // filter lists, non_stop, isReturn and the string fields are left out.
        return "InternationalAirTicketSearch{" +
                "departCity=" + departCity +
                ", destinationCity=" + destinationCity +
                ", departDate=" + departDate +
                ", backDate=" + backDate +
                ", departTimeInMillis=" + departTimeInMillis +
                ", backTimeInMillis=" + backTimeInMillis +
                ", bookingMode=" + bookingMode +
                ", bookingStatus=" + bookingStatus +
                ", isBack=" + isBack +
                ", isDirectFlight=" + isDirectFlight +
                ", selectedValues=" + selectedValues +
                '}';
    }

}
