/*
 * Carries a hotel order's create-order request, chosen room plan and day count between Android
 * components as a Parcelable. It extends BaseMidApprovalOrderInfo, whose part of the parcel is
 * written and read first. This class then adds request, dayCount and plan in that fixed order, and
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.hotel.model.HotelCreateOrderRequest;
import com.talnelia.fenbeitong.ui.hotel.model.HotelRoomPlanItem;

public class MidApprovalHotelOrderInfo extends BaseMidApprovalOrderInfo {

    private HotelCreateOrderRequest request;
    private HotelRoomPlanItem plan;
    private int dayCount;


    public HotelRoomPlanItem getPlan() {
        return plan;
    }

    public void setPlan(HotelRoomPlanItem plan) {
        this.plan = plan;
    }

    public HotelCreateOrderRequest getRequest() {
        return request;
    }

    public void setRequest(HotelCreateOrderRequest request) {
        this.request = request;
    }

    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, and the constructor below calls super(in) first,
        // so both sides start reading this class's values at the same parcel position.
        super.writeToParcel(dest, flags);
        // request goes in as a Serializable and plan as a Parcelable. The reader must use the
        // matching readSerializable and readParcelable calls in this same order, or every later
        // value is misread.
        dest.writeSerializable(this.request);
        dest.writeInt(this.dayCount);
        dest.writeParcelable(this.plan, flags);
    }

    public MidApprovalHotelOrderInfo() {
    }

    protected MidApprovalHotelOrderInfo(Parcel in) {
        super(in);
        this.request = (HotelCreateOrderRequest) in.readSerializable();
        this.dayCount = in.readInt();
        this.plan = in.readParcelable(HotelRoomPlanItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<MidApprovalHotelOrderInfo> CREATOR = new Parcelable.Creator<MidApprovalHotelOrderInfo>() {
        @Override
        public MidApprovalHotelOrderInfo createFromParcel(Parcel source) {
            return new MidApprovalHotelOrderInfo(source);
        }

        @Override
        public MidApprovalHotelOrderInfo[] newArray(int size) {
            return new MidApprovalHotelOrderInfo[size];
        }
    };

}
