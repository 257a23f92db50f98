/*
 * Carries a pay result as an int code, a message and a nested PayResponseEntity, and implements
 * Parcelable so it can be handed between Android components. It is also tagged with the Model
 * marker. The Parcel constructor and writeToParcel must walk the fields in the same order: code,
 * then msg, then data.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of paying one order: code 0 with the order and its pay status in data, or an error code
 * and msg.
 */
public class PayResponse implements Parcelable, Model {

    private int code;
    private String msg;
    private PayResponseEntity data;

    public PayResponse() {
    }

    protected PayResponse(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        // The entity's own class loader is given so readParcelable can find its CREATOR. A null
        // data written by writeParcelable reads back as null.
        data = in.readParcelable(PayResponseEntity.class.getClassLoader());
    }

    public static final Creator<PayResponse> CREATOR = new Creator<PayResponse>() {
        @Override
        public PayResponse createFromParcel(Parcel in) {
            return new PayResponse(in);
        }

        @Override
        public PayResponse[] newArray(int size) {
            return new PayResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PayResponseEntity getData() {
        return data;
    }

    public void setData(PayResponseEntity data) {
        this.data = data;
    }
}
