// Stand-in for the FuQianLa pay SDK's FuQianLaResult: the pay code handed back in "pay_result".
package com.fuqianla.paysdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FuQianLaResult implements Parcelable {
    public String payCode;
    public String payMessage;

    public FuQianLaResult(String payCode, String payMessage) {
        this.payCode = payCode;
        this.payMessage = payMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payCode);
        dest.writeString(payMessage);
    }

    public static final Creator<FuQianLaResult> CREATOR = new Creator<FuQianLaResult>() {
        @Override
        public FuQianLaResult createFromParcel(Parcel in) {
            return new FuQianLaResult(in.readString(), in.readString());
        }

        @Override
        public FuQianLaResult[] newArray(int size) {
            return new FuQianLaResult[size];
        }
    };
}
