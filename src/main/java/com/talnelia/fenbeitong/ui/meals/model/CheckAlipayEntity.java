/*
 * Holds the result of a payment-account check: whether binding or waiting is needed, a message and
 * the user's account info. It is a Parcelable so it can travel between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is what the
 * framework uses to rebuild instances.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.alipay.model.AliPayUserInfo;

public class CheckAlipayEntity implements Parcelable {

    private boolean need_bind;
    private boolean need_wait;
    private String message;
    private AliPayUserInfo userInfo;


    public boolean isNeed_bind() {
        return need_bind;
    }

    public void setNeed_bind(boolean need_bind) {
        this.need_bind = need_bind;
    }

    public boolean isNeed_wait() {
        return need_wait;
    }

    public void setNeed_wait(boolean need_wait) {
        this.need_wait = need_wait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public AliPayUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(AliPayUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CheckAlipayEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.need_bind ? (byte) 1 : (byte) 0);
        dest.writeByte(this.need_wait ? (byte) 1 : (byte) 0);
        dest.writeString(this.message);
        // userInfo goes through Java serialization, so AliPayUserInfo has to be Serializable. A
        // null value is written and read back as null.
        dest.writeSerializable(this.userInfo);
    }

    /**
     * Reads in the write order: need_bind, need_wait, message, userInfo. Moving one read or write
     * shifts every later value.
     */
    protected CheckAlipayEntity(Parcel in) {
        this.need_bind = in.readByte() != 0;
        this.need_wait = in.readByte() != 0;
        this.message = in.readString();
        this.userInfo = (AliPayUserInfo) in.readSerializable();
    }

    /**
     * Android finds this field by name when rebuilding instances, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Creator<CheckAlipayEntity> CREATOR = new Creator<CheckAlipayEntity>() {
        @Override
        public CheckAlipayEntity createFromParcel(Parcel source) {
            return new CheckAlipayEntity(source);
        }

        @Override
        public CheckAlipayEntity[] newArray(int size) {
            return new CheckAlipayEntity[size];
        }
    };
}
