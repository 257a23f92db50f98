/*
 * Carries one ticket record's type codes, name, amount, creation time, snapshot text and order id,
 * and lets Android pass it between components as a Parcelable. writeToParcel flattens the fields
 * in a fixed order, and CREATOR rebuilds an instance through the protected Parcel constructor,
 * which must read them back in that same order.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

public class TicketBean implements Parcelable {

    private int type;
    private int businessType;
    private String businessTypeName;
    private BigDecimal amount;
    private String createTime;
    private String orderSnapshot;
    private String fbOrderId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBusinessTypeName() {
        return businessTypeName;
    }

    public void setBusinessTypeName(String businessTypeName) {
        this.businessTypeName = businessTypeName;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderSnapshot() {
        return orderSnapshot;
    }

    public void setOrderSnapshot(String orderSnapshot) {
        this.orderSnapshot = orderSnapshot;
    }

    public String getFbOrderId() {
        return fbOrderId;
    }

    public void setFbOrderId(String fbOrderId) {
        this.fbOrderId = fbOrderId;
    }

    public TicketBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: two ints, a string, the
     * serialized amount, then three strings. Reordering or adding a field on only one side shifts
     * every later read and corrupts the rebuilt object.
     */
    protected TicketBean(Parcel in) {
        this.type = in.readInt();
        this.businessType = in.readInt();
        this.businessTypeName = in.readString();
        // The amount travels as a Java-serialized BigDecimal, so its exact scale and precision
        // survive the round trip.
        this.amount = (BigDecimal) in.readSerializable();
        this.createTime = in.readString();
        this.orderSnapshot = in.readString();
        this.fbOrderId = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeInt(this.businessType);
        dest.writeString(this.businessTypeName);
        dest.writeSerializable(this.amount);
        dest.writeString(this.createTime);
        dest.writeString(this.orderSnapshot);
        dest.writeString(this.fbOrderId);
    }

    /**
     * Android finds this static field by name to unparcel a TicketBean, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<TicketBean> CREATOR = new Creator<TicketBean>() {
        @Override
        public TicketBean createFromParcel(Parcel source) {
            return new TicketBean(source);
        }

        @Override
        public TicketBean[] newArray(int size) {
            return new TicketBean[size];
        }
    };
}
