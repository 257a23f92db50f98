/*
 * Wraps a list of grab-fee options, each of which can be flattened into an Android Parcel and
 * rebuilt from it by writing and reading its six fields in one fixed order; the outer wrapper
 * itself is not Parcelable.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainTicketBookingBean {
    private List<GrabFeeListBean> grab_fee_list;

    public List<GrabFeeListBean> getGrab_fee_list() {
        return grab_fee_list;
    }

    public void setGrab_fee_list(List<GrabFeeListBean> grab_fee_list) {
        this.grab_fee_list = grab_fee_list;
    }


    public static class GrabFeeListBean implements Parcelable {
        private int grad;
        private String name;
        private int price;
        private int orig;
        private String note;
        private boolean choose;

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public int getGrad() {
            return grad;
        }

        public void setGrad(int grad) {
            this.grad = grad;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrig() {
            return orig;
        }

        public void setOrig(int orig) {
            this.orig = orig;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public GrabFeeListBean() {
        }

        /**
         * Reads fields in the exact order writeToParcel writes them (grad, name, orig, price,
         * note, choose); orig comes before price here although the fields are declared the other
         * way round, and changing the order on only one side would hand back the two ints
         * exchanged.
         */
        protected GrabFeeListBean(Parcel in) {
            this.grad = in.readInt();
            this.name = in.readString();
            this.orig = in.readInt();
            this.price = in.readInt();
            this.note = in.readString();
            // The boolean travels as one byte: any nonzero byte reads back as true, and
            // writeToParcel only writes 1 or 0.
            this.choose = in.readByte() != 0;
        }

        /**
         * Android rebuilds instances through this static CREATOR; createFromParcel delegates to
         * the protected Parcel constructor and newArray allocates an empty typed array of the
         * requested size.
         */
        public static final Creator<GrabFeeListBean> CREATOR = new Creator<GrabFeeListBean>() {
            @Override
            public GrabFeeListBean createFromParcel(Parcel source) {
                return new GrabFeeListBean(source);
            }

            @Override
            public GrabFeeListBean[] newArray(int size) {
                return new GrabFeeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.grad);
            dest.writeString(this.name);
            dest.writeInt(this.orig);
            dest.writeInt(this.price);
            dest.writeString(this.note);
            dest.writeByte(this.choose ? (byte) 1 : (byte) 0);
        }
    }
}
