/*
 * Holds the state of an international flight booking across screens in one shared instance from
 * getInstance. That state covers cities, dates, trip mode, the chosen flights and segments for
 * each leg, seats, check reasons and passengers. Screens write fields through setters and read
 * them back through getters. saveState and restoreState copy a subset of the fields into and out
 * of a Bundle so the flow can survive activity recreation. Dates and passengers are copied into
 * holder-owned objects on set, while other setters keep the caller's reference.
 * setBookingForReturn depends on bookingMode, so the mode must be set first.
 */
package com.talnelia.fenbeitong.airline;

import android.os.Bundle;

import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.citylist.model.InterCityListModel;
import com.talnelia.fenbeitong.ui.internationalairline.fragment.InternationalSearchFragment;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlineResults;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class InternationalBookingHolder {
    private static InternationalBookingHolder instance = null;

    /**
     * Flights chosen from search results for each leg; the segment fields below hold the detail
     * result's segments.
     */
    private InternationalAirlineResults.FlightsBeanX outboundFlight;
    private InternationalAirlineResults.FlightsBeanX returnFlight;
    private InternationalFlightDetailResult.BackSegmentsBean backSegment;
    private InternationalFlightDetailResult.GoSegmentsBean goSegment;
    private InterCityListModel.CityListBean departCity;
    private InterCityListModel.CityListBean arrivalCity;
    /**
     * Holder-owned Calendars in GMT+8, filled by copying millis in the setters, so later edits to
     * the caller's Calendar do not leak in.
     */
    private Calendar departDate;
    private Calendar returnDate;
    private InternationalSearchFragment.TripType bookingMode;
    /**
     * Changes only while bookingMode is INTER_ROUNDTRIP; see setBookingForReturn.
     */
    private boolean isBookingForReturn;
    private ArrayList<KeyValueResponse> vendorIds;
    private SeatInfo outboundSeat;
    private SeatInfo returnSeat;
    private ArrayList<CheckReason> outboundReasons;
    private List<CheckReason> reasons;
    private boolean isFromApproval;
    private ArrayList<PassengerResponse> passengers;
    private int passengersLimit;
    /**
     * Defaults to true until restoreState reads it from a Bundle.
     */
    private boolean isHome = true;


    public InternationalFlightDetailResult.BackSegmentsBean getBackSegment() {
        return backSegment;
    }

    public void setBackSegment(InternationalFlightDetailResult.BackSegmentsBean backSegment) {
        this.backSegment = backSegment;
    }

    public InternationalFlightDetailResult.GoSegmentsBean getGoSegment() {
        return goSegment;
    }

    public void setGoSegment(InternationalFlightDetailResult.GoSegmentsBean goSegment) {
        this.goSegment = goSegment;
    }

    public InternationalAirlineResults.FlightsBeanX getOutboundFlight() {
        return outboundFlight;
    }

    public void setOutboundFlight(InternationalAirlineResults.FlightsBeanX outboundFlight) {
        this.outboundFlight = outboundFlight;
    }

    public InternationalAirlineResults.FlightsBeanX getReturnFlight() {
        return returnFlight;
    }

    public void setReturnFlight(InternationalAirlineResults.FlightsBeanX returnFlight) {
        this.returnFlight = returnFlight;
    }

    public static InternationalBookingHolder getInstance() {
        return InstanceHolder.instance;
    }

    public InterCityListModel.CityListBean getDepartCity() {
        return departCity;
    }

    public void setDepartCity(InterCityListModel.CityListBean departCity) {
        this.departCity = departCity;
    }

    public InterCityListModel.CityListBean getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(InterCityListModel.CityListBean arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public Calendar getDepartDate() {
        return departDate;
    }

    /**
     * Returns the same field as getOutboundFlight.
     */
    public InternationalAirlineResults.FlightsBeanX getOutboundFlightInfo() {
        return outboundFlight;
    }

    /**
     * Copies the instant, not the object. The first non-null call creates a GMT+8 Calendar and
     * later calls reuse it, so a reference already returned by getDepartDate sees the update. A
     * caller's Calendar from another zone keeps the same millis, but its fields read in GMT+8
     * here. Passing null clears the field, and the next non-null call creates a fresh Calendar.
     */
    public void setDepartDate(Calendar departDate) {
        if (departDate == null) {
            this.departDate = null;
            return;
        }

        if (this.departDate == null) {
            this.departDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
        this.departDate.setTimeInMillis(departDate.getTimeInMillis());
    }

    public Calendar getReturnDate() {
        return returnDate;
    }

    /**
     * Same copy rules as setDepartDate, applied to a separate Calendar.
     */
    public void setReturnDate(Calendar returnDate) {
        if (returnDate == null) {
            this.returnDate = null;
            return;
        }

        if (this.returnDate == null) {
            this.returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        }
        this.returnDate.setTimeInMillis(returnDate.getTimeInMillis());
    }

    public InternationalSearchFragment.TripType getBookingMode() {
        return bookingMode;
    }

    public void setBookingMode(InternationalSearchFragment.TripType bookingMode) {
        this.bookingMode = bookingMode;
    }

    public boolean isBookingForReturn() {
        return isBookingForReturn;
    }

    /**
     * Under INTER_ONEWAY the call is ignored and the flag keeps its old value. It is also ignored
     * when bookingMode is null or any other mode, so only INTER_ROUNDTRIP stores the value.
     */
    public void setBookingForReturn(boolean bookingForReturn) {
        if (bookingMode == InternationalSearchFragment.TripType.INTER_ONEWAY) {
            return;
        }

        if (bookingMode == InternationalSearchFragment.TripType.INTER_ROUNDTRIP) {
            isBookingForReturn = bookingForReturn;
        }
    }

    public void setOutboundSeat(SeatInfo outboundSeat) {
        this.outboundSeat = outboundSeat;
    }

    public void setReturnSeat(SeatInfo returnSeat) {
        this.returnSeat = returnSeat;
    }

    /**
     * Copies the entries into a list owned by the holder and reused across calls; null drops the
     * list. After restoreState the field holds the Bundle's list instead.
     */
    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        if (passengers == null) {
            this.passengers = null;
            return;
        }
        if (this.passengers == null) {
            this.passengers = new ArrayList<>();

        }
        this.passengers.clear();
        this.passengers.addAll(passengers);
    }

    public void setFromApproval(boolean fromApproval) {
        isFromApproval = fromApproval;
    }

    public void setOutboundReasons(ArrayList<CheckReason> outboundReasons) {
        this.outboundReasons = outboundReasons;
    }

    public void setReasons(List<CheckReason> reasons) {
        this.reasons = reasons;
    }

    /*<editor-fold desc="保存恢复">*/
    public void saveState(Bundle outState) {
        // Writes only the outbound side and the shared search state. Flights, segments, return
        // date, return seat and reasons are not written, so they last only as long as this
        // instance. Each value must be Parcelable or Serializable, matching the put method used
        // for it.
        outState.putParcelableArrayList(BUNDLE_KEY_VENDOR_IDS, vendorIds);
        outState.putSerializable(BUNDLE_KEY_DEPART_CITY, departCity);
        outState.putSerializable(BUNDLE_KEY_ARRIVAL_CITY, arrivalCity);
        outState.putSerializable(BUNDLE_KEY_DEPART_DATE, departDate);
        outState.putSerializable(BUNDLE_KEY_BOOKING_MODE, bookingMode);
        outState.putBoolean(BUNDLE_KEY_IS_BOOKING_FOR_RETURN, isBookingForReturn);
        outState.putParcelable(BUNDLE_KEY_OUTBOUND_SEAT_INFO, outboundSeat);
        outState.putParcelableArrayList(BUNDLE_KEY_OUTBOUND_REASON, outboundReasons);
        outState.putBoolean(BUNDLE_KEY_IS_FROM_APPROVAL, isFromApproval);
        outState.putParcelableArrayList(BUNDLE_KEY_PASSENGERS, passengers);
        outState.putInt(BUNDLE_KEY_PASSENGERS_LIMIT, passengersLimit);
        outState.putBoolean(UNDLE_KEY_IS_HOME, isHome);
    }

    public void restoreState(Bundle savedInstanceState) {
        // Every key is read back unconditionally. A Bundle missing these keys sets objects to
        // null, booleans (including isHome) to false and passengersLimit to 0. Fields outside the
        // saved set keep their current values.
        vendorIds = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_VENDOR_IDS);
        departCity = (InterCityListModel.CityListBean) savedInstanceState.getSerializable(BUNDLE_KEY_DEPART_CITY);
        arrivalCity = (InterCityListModel.CityListBean) savedInstanceState.getSerializable(BUNDLE_KEY_ARRIVAL_CITY);
        // The restored Calendar replaces the holder-owned one directly and keeps the time zone it
        // was saved with.
        departDate = (Calendar) savedInstanceState.getSerializable(BUNDLE_KEY_DEPART_DATE);
        bookingMode = (InternationalSearchFragment.TripType) savedInstanceState.getSerializable(BUNDLE_KEY_BOOKING_MODE);
        isBookingForReturn = savedInstanceState.getBoolean(BUNDLE_KEY_IS_BOOKING_FOR_RETURN);
        outboundSeat = (SeatInfo) savedInstanceState.getParcelable(BUNDLE_KEY_OUTBOUND_SEAT_INFO);
        outboundReasons = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_OUTBOUND_REASON);
        isFromApproval = savedInstanceState.getBoolean(BUNDLE_KEY_IS_FROM_APPROVAL);
        passengers = savedInstanceState.getParcelableArrayList(BUNDLE_KEY_PASSENGERS);
        passengersLimit = savedInstanceState.getInt(BUNDLE_KEY_PASSENGERS_LIMIT);
        isHome = savedInstanceState.getBoolean(UNDLE_KEY_IS_HOME);
    }

    /**
     * These keys pair each field between saveState and restoreState. Renaming one makes previously
     * saved Bundles restore that field as its default.
     */
    private static final String BUNDLE_KEY_VENDOR_IDS = "bundle_key_vendor_ids";
    private static final String BUNDLE_KEY_DEPART_CITY = "bundle_key_depart_city";
    private static final String BUNDLE_KEY_ARRIVAL_CITY = "bundle_key_arrival_city";
    private static final String BUNDLE_KEY_DEPART_DATE = "bundle_key_depart_date";
    private static final String BUNDLE_KEY_BOOKING_MODE = "bundle_key_booking_mode";
    private static final String BUNDLE_KEY_IS_BOOKING_FOR_RETURN = "bundle_key_is_booking_for_return";
    private static final String BUNDLE_KEY_OUTBOUND_SEAT_INFO = "bundle_key_outbound_seat_info";
    private static final String BUNDLE_KEY_OUTBOUND_REASON = "bundle_key_outbound_reason";
    private static final String BUNDLE_KEY_IS_FROM_APPROVAL = "bundle_key_is_from_approval";
    private static final String BUNDLE_KEY_PASSENGERS = "bundle_key_passengers";
    private static final String BUNDLE_KEY_PASSENGERS_LIMIT = "bundle_key_passengers_limit";
    private static final String UNDLE_KEY_IS_HOME = "undle_key_is_home";
    /*</editor-fold>*/


    private static class InstanceHolder {
        /**
         * Created once, on the first getInstance call; class initialisation makes the creation
         * thread-safe.
         */
        private static final InternationalBookingHolder instance = new InternationalBookingHolder();
    }
}
