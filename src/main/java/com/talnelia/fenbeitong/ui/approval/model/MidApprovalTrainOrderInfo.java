/*
 * Carries a train booking request, the grab flag, two seat strings and the search request between
 * Android components as a Parcelable extending BaseMidApprovalOrderInfo. The base part is written
 * and read first, then request, is_grab, seat, codes and searchTrainRequest in that shared order.
 * CREATOR rebuilds an instance through the Parcel constructor.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.train.model.BookTrainRequest;
import com.talnelia.fenbeitong.ui.train.model.SearchTrainRequest;

public class MidApprovalTrainOrderInfo extends BaseMidApprovalOrderInfo {

    private BookTrainRequest request;//火车票预订请求参数
    private boolean is_grab;//是否抢票
    private String seat;//是否预选了座位
    private String codes;//预选的座位

    private SearchTrainRequest searchTrainRequest;



    public SearchTrainRequest getSearchTrainRequest() {
        return searchTrainRequest;
    }

    public void setSearchTrainRequest(SearchTrainRequest searchTrainRequest) {
        this.searchTrainRequest = searchTrainRequest;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    /**
     * The getter is named is_grab() while the setter is setIs_grab, so they do not form a standard
     * bean pair, and name-based tools may not link them.
     */
    public boolean is_grab() {
        return is_grab;
    }

    public void setIs_grab(boolean is_grab) {
        this.is_grab = is_grab;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }


    public BookTrainRequest getRequest() {
        return request;
    }

    public void setRequest(BookTrainRequest request) {
        this.request = request;
    }

    public MidApprovalTrainOrderInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.request, flags);
        // The boolean is stored as a single byte, 1 or 0, and the reader treats any nonzero byte
        // as true.
        dest.writeByte(this.is_grab ? (byte) 1 : (byte) 0);
        dest.writeString(this.seat);
        dest.writeString(this.codes);
        // searchTrainRequest is written last as a Serializable while request is a Parcelable; the
        // constructor reads them back with the matching calls in this same order.
        dest.writeSerializable(this.searchTrainRequest);
    }

    protected MidApprovalTrainOrderInfo(Parcel in) {
        super(in);
        this.request = in.readParcelable(BookTrainRequest.class.getClassLoader());
        this.is_grab = in.readByte() != 0;
        this.seat = in.readString();
        this.codes = in.readString();
        this.searchTrainRequest = (SearchTrainRequest) in.readSerializable();
    }

    public static final Parcelable.Creator<MidApprovalTrainOrderInfo> CREATOR = new Parcelable.Creator<MidApprovalTrainOrderInfo>() {
        @Override
        public MidApprovalTrainOrderInfo createFromParcel(Parcel source) {
            return new MidApprovalTrainOrderInfo(source);
        }

        @Override
        public MidApprovalTrainOrderInfo[] newArray(int size) {
            return new MidApprovalTrainOrderInfo[size];
        }
    };



}
