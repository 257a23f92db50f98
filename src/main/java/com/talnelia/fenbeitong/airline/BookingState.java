/*
 * Holds the flight booking flow's search and selection state in one process-wide instance shared
 * by the screens that read and write it. That state covers cities and codes, dates, one-way or
 * round-trip mode, chosen flights and seats, passengers and policy-violation reasons. Dates and
 * passengers are copied into objects this instance owns, while the other setters keep the caller's
 * reference. saveToBundle and restoreFromBundle carry part of the state through instance-state
 * saving, and restore writes fields directly, bypassing the setters.
 */
package com.talnelia.fenbeitong.airline;

import android.os.Bundle;

import com.talnelia.fenbeitong.ui.airline.fragment.AirTicketSearchFragment;
import com.talnelia.fenbeitong.ui.airline.model.BackSeatItems;
import com.talnelia.fenbeitong.ui.airline.model.CheckReason;
import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;
import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;
import com.talnelia.fenbeitong.ui.airline.model.SeatInfo;
import com.talnelia.fenbeitong.ui.airline.model.SeatItems;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class BookingState {

    /**
     * Kept as an ArrayList because saveToBundle writes it with putParcelableArrayList.
     */
    private ArrayList<KeyValueResponse> vendorIds; // 供应商id
    private AirlineCityModel departCity; // 出发地
    private AirlineCityModel arrivalCity; // 目的地
    private Calendar departDate; // 出发日期
    private Calendar returnDate; // 返程日期
    private AirTicketSearchFragment.BookingMode bookingMode; // 预订模式（单程/往返）
    /**
     * Changes only through setBookingForReturn while the mode is ROUNDTRIP, or through
     * restoreFromBundle.
     */
    private boolean isBookingForReturn; // 是否为返程预订
    private SeatInfo outboundSeatInfo; // 去程舱位信息
    private SeatInfo returnSeatInfo; // 返程舱位信息
    private ArrayList<CheckReason> outboundReasons; // 去程违规原因数据
    private List<CheckReason> returnReasons; // 返程违规原因数据
    private boolean isFromApproval; // 是否从审批跳转到预订页的
    private ArrayList<PassengerResponse> passengers; // 乘机人
    private int passengersLimit; // 选中乘机人的数量限制
    private Flight outboundFlight;
    private Flight returnFlight;
    private SeatItems seatItems;
    private BackSeatItems backSeatItems;
    private BackSeatItems.SeatItemsBean backSeatItemsBean;

    private String departCode;
    private String arrivalCode;

    private int searchType;

    /**
     * Starts true and is read and written only by the bundle methods. A restore from a bundle
     * without this key makes it false, the Bundle default.
     */
    private boolean isHome = true;

    public String getDepartCode() {
        return departCode;
    }

    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public void setArrivalCode(String arrivalCode) {
        this.arrivalCode = arrivalCode;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    private static class BookingStateHolder {
        /**
         * Created when BookingStateHolder is first touched, which is the first getInstance call.
         * Class initialization ensures this happens once, even across threads.
         */
        private static final BookingState instance = new BookingState();
    }

    public static BookingState getInstance() {
        return BookingStateHolder.instance;
    }

    /**
     * Returns the stored ArrayList itself as a List, so changes made through it alter the shared
     * state.
     */
    public List<KeyValueResponse> getVendorIds() {
        return vendorIds;
    }

    public void setVendorIds(ArrayList<KeyValueResponse> vendorIds) {
        this.vendorIds = vendorIds;
    }

    public AirlineCityModel getDepartCity() {
        return departCity;
    }

    public void setDepartCity(AirlineCityModel departCity) {
        this.departCity = departCity;
    }

    public AirlineCityModel getArrivalCity() {
        return arrivalCity;
    }

    public void setArrivalCity(AirlineCityModel arrivalCity) {
        this.arrivalCity = arrivalCity;
    }

    public Calendar getDepartDate() {
        return departDate;
    }

    public SeatItems getSeatItems() {
        return seatItems;
    }

    public void setSeatItems(SeatItems seatItems) {
        this.seatItems = seatItems;
    }

    public Flight getOutboundFlight() {
        return outboundFlight;
    }

    public void setOutboundFlight(Flight outboundFlight) {
        this.outboundFlight = outboundFlight;
    }

    public Flight getReturnFlight() {
        return returnFlight;
    }

    public void setReturnFlight(Flight returnFlight) {
        this.returnFlight = returnFlight;
    }

    public void setBackSeatItems(BackSeatItems backSeatItems) {
        this.backSeatItems = backSeatItems;
    }

    /**
     * Copies the instant into a Calendar this object owns, set to GMT+8, so later edits to the
     * caller's Calendar do not leak in and field reads such as HOUR_OF_DAY use GMT+8. The owned
     * Calendar is reused, so one already returned by getDepartDate changes in place. Null clears
     * the field.
     */
    public void setDepartDate(Calendar departDate) {
        if (departDate == null)
            this.departDate = null;
        else {
            if (this.departDate == null) {
                this.departDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            }
            this.departDate.setTimeInMillis(departDate.getTimeInMillis());
        }
    }

    public BackSeatItems.SeatItemsBean getBackSeatItemsBean() {
        return backSeatItemsBean;
    }

    public void setBackSeatItemsBean(BackSeatItems.SeatItemsBean backSeatItemsBean) {
        this.backSeatItemsBean = backSeatItemsBean;
    }

    public Calendar getReturnDate() {
        return returnDate;
    }

    /**
     * Follows the same copy rule as setDepartDate, for the return date.
     */
    public void setReturnDate(Calendar returnDate) {
        if (returnDate == null)
            this.returnDate = null;
        else {
            if (this.returnDate == null) {
                this.returnDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
            }
            this.returnDate.setTimeInMillis(returnDate.getTimeInMillis());
        }
    }

    public AirTicketSearchFragment.BookingMode getBookingMode() {
        return bookingMode;
    }

    public void setBookingMode(AirTicketSearchFragment.BookingMode bookingMode) {
        this.bookingMode = bookingMode;
    }

    public boolean isBookingForReturn() {
        return isBookingForReturn;
    }

    public void setBookingForReturn(boolean bookingForReturn) {
        // The flag changes only when the mode is ROUNDTRIP. With ONEWAY or a null mode the call is
        // ignored, so setBookingMode must run first.
        if (bookingMode != AirTicketSearchFragment.BookingMode.ONEWAY && bookingMode == AirTicketSearchFragment.BookingMode.ROUNDTRIP) {
            isBookingForReturn = bookingForReturn;
        }
    }

    public SeatInfo getOutboundSeatInfo() {
        return outboundSeatInfo;
    }

    public void setOutboundSeatInfo(SeatInfo outboundSeatInfo) {
        this.outboundSeatInfo = outboundSeatInfo;
    }

    public SeatInfo getReturnSeatInfo() {
        return returnSeatInfo;
    }

    public void setReturnSeatInfo(SeatInfo returnSeatInfo) {
        this.returnSeatInfo = returnSeatInfo;
    }

    public ArrayList<PassengerResponse> getPassengers() {
        return passengers;
    }

    /**
     * Copies the entries into a list owned here and reuses that list, so the caller may change its
     * own list afterwards. getPassengers still returns the owned list, which callers can edit
     * directly. Null clears the field.
     */
    public void setPassengers(ArrayList<PassengerResponse> passengers) {
        if (passengers == null)
            this.passengers = null;
        else {
            if (this.passengers == null) {
                this.passengers = new ArrayList<>();
            }
            this.passengers.clear();
            this.passengers.addAll(passengers);
        }
    }

    public boolean isFromApproval() {
        return isFromApproval;
    }

    public void setFromApproval(boolean fromApproval) {
        isFromApproval = fromApproval;
    }

    public List<CheckReason> getOutboundReasons() {
        return outboundReasons;
    }

    public void setOutboundReasons(ArrayList<CheckReason> outboundReasons) {
        this.outboundReasons = outboundReasons;
    }

    public List<CheckReason> getReturnReasons() {
        return returnReasons;
    }

    public void setReturnReasons(List<CheckReason> returnReasons) {
        this.returnReasons = returnReasons;
    }

    public int getPassengersLimit() {
        return passengersLimit;
    }

    public void setPassengersLimit(int passengersLimit) {
        this.passengersLimit = passengersLimit;
    }

    /**
     * The keys here must match restoreFromBundle exactly, including the is-home key. seatItems,
     * backSeatItems, backSeatItemsBean, departCode, arrivalCode and searchType are not written, so
     * a restore leaves them as the singleton holds them.
     */
    public void saveToBundle(Bundle outState) {
        outState.putParcelableArrayList("bundle_key_vendor_ids", vendorIds);
        outState.putSerializable("bundle_key_depart_city", departCity);
        outState.putSerializable("bundle_key_arrival_city", arrivalCity);
        outState.putSerializable("bundle_key_depart_date", departDate);
        outState.putSerializable("bundle_key_return_date", returnDate);
        outState.putSerializable("bundle_key_booking_mode", bookingMode);
        outState.putBoolean("bundle_key_is_booking_for_return", isBookingForReturn);
        outState.putParcelable("bundle_key_outbound_seat_info", outboundSeatInfo);
        outState.putParcelable("bundle_key_return_seat_info", returnSeatInfo);
        outState.putParcelableArrayList("bundle_key_outbound_reason", outboundReasons);
        // returnReasons is declared as a List, so it must be an ArrayList or null here for the
        // cast to succeed.
        outState.putParcelableArrayList("bundle_key_return_reason", (ArrayList<CheckReason>) returnReasons);
        outState.putParcelable("bundle_key_outbound_flight", outboundFlight);
        outState.putParcelable("bundle_key_return_flight", returnFlight);
        outState.putBoolean("bundle_key_is_from_approval", isFromApproval);
        outState.putParcelableArrayList("bundle_key_passengers", passengers);
        outState.putInt("bundle_key_passengers_limit", passengersLimit);
        outState.putBoolean("undle_key_is_home", isHome);
    }

    /**
     * Assigns each field straight from the bundle, skipping the copies in the date and passenger
     * setters and the ROUNDTRIP check. A missing key yields null, false or 0.
     */
    public void restoreFromBundle(Bundle savedInstanceState) {
        vendorIds = savedInstanceState.getParcelableArrayList("bundle_key_vendor_ids");
        departCity = (AirlineCityModel) savedInstanceState.getSerializable("bundle_key_depart_city");
        arrivalCity = (AirlineCityModel) savedInstanceState.getSerializable("bundle_key_arrival_city");
        // Restores the deserialized Calendar as it was saved, including the time zone it had then.
        departDate = (Calendar) savedInstanceState.getSerializable("bundle_key_depart_date");
        returnDate = (Calendar) savedInstanceState.getSerializable("bundle_key_return_date");
        bookingMode = (AirTicketSearchFragment.BookingMode) savedInstanceState.getSerializable("bundle_key_booking_mode");
        isBookingForReturn = savedInstanceState.getBoolean("bundle_key_is_booking_for_return");
        outboundSeatInfo = savedInstanceState.getParcelable("bundle_key_outbound_seat_info");
        returnSeatInfo = savedInstanceState.getParcelable("bundle_key_return_seat_info");
        outboundReasons = savedInstanceState.getParcelableArrayList("bundle_key_outbound_reason");
        returnReasons = savedInstanceState.getParcelableArrayList("bundle_key_return_reason");
        outboundFlight = savedInstanceState.getParcelable("bundle_key_outbound_flight");
        returnFlight = savedInstanceState.getParcelable("bundle_key_return_flight");
        isFromApproval = savedInstanceState.getBoolean("bundle_key_is_from_approval");
        passengers = savedInstanceState.getParcelableArrayList("bundle_key_passengers");
        passengersLimit = savedInstanceState.getInt("bundle_key_passengers_limit");
        isHome = savedInstanceState.getBoolean("undle_key_is_home");
    }
}
