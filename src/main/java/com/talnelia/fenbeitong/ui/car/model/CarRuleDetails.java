/*
 * Wraps one employee's car-rule settings so they can be passed between Android components as a
 * Parcelable. CarRuleDetails holds a single EmployeeRuleInfoBean and embeds it with
 * writeParcelable. The bean flattens its seven primitive fields itself, so each writer and its
 * matching Parcel constructor must keep the same order and types.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CarRuleDetails implements Parcelable {

    private EmployeeRuleInfoBean employeeRuleInfo;

    public EmployeeRuleInfoBean getEmployeeRuleInfo() {
        return employeeRuleInfo;
    }

    public void setEmployeeRuleInfo(EmployeeRuleInfoBean employeeRuleInfo) {
        this.employeeRuleInfo = employeeRuleInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null employeeRuleInfo is written as a null marker and comes back as null, so callers
        // of getEmployeeRuleInfo must handle null after a round trip.
        dest.writeParcelable(this.employeeRuleInfo, flags);
    }

    public CarRuleDetails() {
    }

    protected CarRuleDetails(Parcel in) {
        // The bean's class loader is passed so the class name stored by writeParcelable can be
        // resolved to its CREATOR.
        this.employeeRuleInfo = in.readParcelable(EmployeeRuleInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarRuleDetails> CREATOR = new Parcelable.Creator<CarRuleDetails>() {
        @Override
        public CarRuleDetails createFromParcel(Parcel source) {
            return new CarRuleDetails(source);
        }

        @Override
        public CarRuleDetails[] newArray(int size) {
            return new CarRuleDetails[size];
        }
    };

    /**
     * All fields are primitives, so a default-constructed bean parcels as false flags,
     * exceedBuyType 0 and priceLimit 0.0, with no null handling needed.
     */
    public static class EmployeeRuleInfoBean implements Parcelable {

        private boolean taxiRule;
        private boolean taxiRuleFlag;
        private int exceedBuyType;
        private boolean priceLimitFlag;
        private boolean personalPay;
        private double priceLimit;
        private boolean allowShuttle;

        public boolean isPersonalPay() {
            return personalPay;
        }

        public void setPersonalPay(boolean personalPay) {
            this.personalPay = personalPay;
        }


        public boolean isTaxiRule() {
            return taxiRule;
        }

        public void setTaxiRule(boolean taxiRule) {
            this.taxiRule = taxiRule;
        }

        public boolean isTaxiRuleFlag() {
            return taxiRuleFlag;
        }

        public void setTaxiRuleFlag(boolean taxiRuleFlag) {
            this.taxiRuleFlag = taxiRuleFlag;
        }

        public int getExceedBuyType() {
            return exceedBuyType;
        }

        public void setExceedBuyType(int exceedBuyType) {
            this.exceedBuyType = exceedBuyType;
        }

        public boolean isPriceLimitFlag() {
            return priceLimitFlag;
        }

        public void setPriceLimitFlag(boolean priceLimitFlag) {
            this.priceLimitFlag = priceLimitFlag;
        }

        public double getPriceLimit() {
            return priceLimit;
        }

        public void setPriceLimit(double priceLimit) {
            this.priceLimit = priceLimit;
        }

        public boolean isAllowShuttle() {
            return allowShuttle;
        }

        public void setAllowShuttle(boolean allowShuttle) {
            this.allowShuttle = allowShuttle;
        }

        public EmployeeRuleInfoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Values go out in field declaration order: five booleans as bytes, with one int and
            // one double among them. The Parcel constructor must read byte, byte, int, byte, byte,
            // double, byte in that order, or every later value is misread.
            dest.writeByte(this.taxiRule ? (byte) 1 : (byte) 0);
            dest.writeByte(this.taxiRuleFlag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceedBuyType);
            dest.writeByte(this.priceLimitFlag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.personalPay ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.priceLimit);
            dest.writeByte(allowShuttle ? (byte) 1 : (byte) 0);
        }

        protected EmployeeRuleInfoBean(Parcel in) {
            // Each flag is true for any nonzero byte, so the 1 written for true gives true and 0
            // gives false.
            this.taxiRule = in.readByte() != 0;
            this.taxiRuleFlag = in.readByte() != 0;
            this.exceedBuyType = in.readInt();
            this.priceLimitFlag = in.readByte() != 0;
            this.personalPay = in.readByte() != 0;
            this.priceLimit = in.readDouble();
            this.allowShuttle = in.readByte() != 0;
        }

        /**
         * Android locates this field by the name CREATOR, including when CarRuleDetails calls
         * readParcelable; newArray returns an array of null slots.
         */
        public static final Parcelable.Creator<EmployeeRuleInfoBean> CREATOR = new Parcelable.Creator<EmployeeRuleInfoBean>() {
            @Override
            public EmployeeRuleInfoBean createFromParcel(Parcel source) {
                return new EmployeeRuleInfoBean(source);
            }

            @Override
            public EmployeeRuleInfoBean[] newArray(int size) {
                return new EmployeeRuleInfoBean[size];
            }
        };
    }
}
