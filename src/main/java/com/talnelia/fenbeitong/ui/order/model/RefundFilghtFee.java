/*
 * Carries two amounts and a list of policy entries between Android components through Parcel,
 * where each entry has a title, a description and a current-policy flag. writeToParcel writes the
 * two doubles and then the list. The protected constructor, reached through CREATOR, reads them
 * back in that order and builds each entry with RefundPolicyListBean.CREATOR. The nested bean
 * flattens its own fields the same way, so its writer and reader must also keep the same order.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RefundFilghtFee implements Parcelable {

    /**
     * Written with writeDouble and read with readDouble, so the exact double value survives a
     * round trip.
     */
    private double refund_amount;
    private double sale_price;
    private List<RefundPolicyListBean> refund_policy_list;

    public double getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public List<RefundPolicyListBean> getRefund_policy_list() {
        return refund_policy_list;
    }

    public void setRefund_policy_list(List<RefundPolicyListBean> refund_policy_list) {
        this.refund_policy_list = refund_policy_list;
    }

    public static class RefundPolicyListBean implements Parcelable {

        private String title;
        private String description;
        /**
         * Held per entry; nothing here limits how many entries in a list carry true.
         */
        private boolean is_current_policy;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isIs_current_policy() {
            return is_current_policy;
        }

        public void setIs_current_policy(boolean is_current_policy) {
            this.is_current_policy = is_current_policy;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.description);
            // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
            dest.writeByte(this.is_current_policy ? (byte) 1 : (byte) 0);
        }

        public RefundPolicyListBean() {
        }

        protected RefundPolicyListBean(Parcel in) {
            this.title = in.readString();
            this.description = in.readString();
            this.is_current_policy = in.readByte() != 0;
        }

        public static final Creator<RefundPolicyListBean> CREATOR = new Creator<RefundPolicyListBean>() {
            @Override
            public RefundPolicyListBean createFromParcel(Parcel source) {
                return new RefundPolicyListBean(source);
            }

            @Override
            public RefundPolicyListBean[] newArray(int size) {
                return new RefundPolicyListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.refund_amount);
        dest.writeDouble(this.sale_price);
        // Writes the size, then each entry with no class name; a null list is written as -1.
        dest.writeTypedList(this.refund_policy_list);
    }

    public RefundFilghtFee() {
    }

    protected RefundFilghtFee(Parcel in) {
        this.refund_amount = in.readDouble();
        this.sale_price = in.readDouble();
        // Returns a new ArrayList, or null if null was written, so the list read back is never the
        // instance that was written.
        this.refund_policy_list = in.createTypedArrayList(RefundPolicyListBean.CREATOR);
    }

    public static final Creator<RefundFilghtFee> CREATOR = new Creator<RefundFilghtFee>() {
        @Override
        public RefundFilghtFee createFromParcel(Parcel source) {
            return new RefundFilghtFee(source);
        }

        @Override
        public RefundFilghtFee[] newArray(int size) {
            return new RefundFilghtFee[size];
        }
    };
}
