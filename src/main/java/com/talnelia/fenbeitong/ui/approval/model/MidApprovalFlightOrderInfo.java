/*
 * Bundles a Flight, departure and arrival AirlineCityModel objects, a FlightBookingOrderParam and
 * a total price on top of BaseMidApprovalOrderInfo, so the whole set can pass between Android
 * components as a Parcelable. writeToParcel writes the base class's state first and then this
 * class's fields. The Parcel constructor reads them back in the same sequence, and CREATOR routes
 * unparceling through that constructor.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.Flight;
import com.talnelia.fenbeitong.ui.airline.model.FlightBookingOrderParam;
import com.talnelia.fenbeitong.ui.citylist.model.AirlineCityModel;

public class MidApprovalFlightOrderInfo extends BaseMidApprovalOrderInfo {


    private Flight flight;
    private AirlineCityModel departCity;
    private AirlineCityModel arrivalCity;
    private FlightBookingOrderParam orderParam;
    /**
     * Set and read only through setTotalPrice and getTotalPrice; it is kept separately from the
     * Flight object and not derived from it here.
     */
    private double mTotalPrice;

    public Flight getFlight() {
        return flight;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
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

    public FlightBookingOrderParam getOrderParam() {
        return orderParam;
    }

    public void setOrderParam(FlightBookingOrderParam orderParam) {
        this.orderParam = orderParam;
    }

    public MidApprovalFlightOrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class data leads the parcel. The cities then go through Java serialization,
        // while orderParam and flight go as Parcelables with their class names recorded for the
        // reader.
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.departCity);
        dest.writeSerializable(this.arrivalCity);
        dest.writeParcelable(this.orderParam, flags);
        dest.writeParcelable(this.flight, flags);
        dest.writeDouble(this.mTotalPrice);
    }

    protected MidApprovalFlightOrderInfo(Parcel in) {
        // super(in) must run first to consume the base class data. The remaining reads follow the
        // write order exactly, orderParam before flight, and the two cities are cast back from
        // readSerializable.
        super(in);
        this.departCity = (AirlineCityModel) in.readSerializable();
        this.arrivalCity = (AirlineCityModel) in.readSerializable();
        this.orderParam = in.readParcelable(FlightBookingOrderParam.class.getClassLoader());
        this.flight = in.readParcelable(Flight.class.getClassLoader());
        this.mTotalPrice = in.readDouble();
    }

    public void setTotalPrice(double mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public double getTotalPrice() {
        return mTotalPrice;
    }

    public static final Parcelable.Creator<MidApprovalFlightOrderInfo> CREATOR = new Parcelable.Creator<MidApprovalFlightOrderInfo>() {
        @Override
        public MidApprovalFlightOrderInfo createFromParcel(Parcel source) {
            return new MidApprovalFlightOrderInfo(source);
        }

        @Override
        public MidApprovalFlightOrderInfo[] newArray(int size) {
            return new MidApprovalFlightOrderInfo[size];
        }
    };
}
