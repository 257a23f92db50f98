/*
 * Holds a payment result as an order id plus a status key/value pair, and parcels it as the order
 * id string followed by the nested status.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResponseEntity implements Parcelable, Model {
    /**
     *    {
     "order_id": "3116517",
     "status": {
     "code": 3,
     "name": "支付结果未知"
     }
     */

    private String order_id;
    private KeyValueResponse status;

    public PayResponseEntity() {
    }

    public PayResponseEntity(String order_id, KeyValueResponse status) {
        this.order_id = order_id;
        this.status = status;
    }

    /**
     * Reads order_id first and then status, matching writeToParcel. Swapping either side would
     * misread both fields.
     */
    protected PayResponseEntity(Parcel in) {
        this.order_id = in.readString();
        this.status = in.readParcelable(KeyValueResponse.class.getClassLoader());
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public KeyValueResponse getStatus() {
        return status;
    }

    public void setStatus(KeyValueResponse status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        // Forwards the caller's flags to the nested status.
        dest.writeParcelable(this.status, flags);
    }

    public static final Creator<PayResponseEntity> CREATOR = new Creator<PayResponseEntity>() {
        @Override
        public PayResponseEntity createFromParcel(Parcel source) {
            return new PayResponseEntity(source);
        }

        @Override
        public PayResponseEntity[] newArray(int size) {
            return new PayResponseEntity[size];
        }
    };

    @Override
    public String toString() {
        // Shows status through its own toString, which prints "null" when no status is set.
        return "PayResponseEntity{" +
                "order_id='" + order_id + '\'' +
                ", status=" + status +
                '}';
    }
}
