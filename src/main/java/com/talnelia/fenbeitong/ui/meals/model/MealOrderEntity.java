/*
 * Carries the payment figures and flags of a meal order between Android components as a
 * Parcelable. These are the order total, the fenbeitongPay and individualPay parts, a head count,
 * two flags, a count and two further amounts. Nothing here derives one value from another; callers
 * set each one. writeToParcel and the Parcel constructor have to agree on the order and type of
 * all nine fields.
 */
package com.talnelia.fenbeitong.ui.meals.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MealOrderEntity implements Parcelable {
    /**
     * Amounts are doubles, so sums of them can pick up binary rounding. AlipayHelper.formatAmount
     * can turn such a value into two-decimal text, for example 12.5 into "12.50".
     */
    private double orderPay;
    private double fenbeitongPay;
    private double individualPay;
    private int personNum;
    /**
     * The fields keep the "is" prefix while their setters drop it, as in setExceedTheStandard and
     * setIndiviualPay. Both flags are false on a new instance.
     */
    private boolean isExceedTheStandard;
    private boolean isIndiviualPay;

    /**
     * exceedStandardCount is an int; applicationAllowance and highestAmountPaymentBusiness are
     * doubles. The parcel methods follow those types.
     */
    private int exceedStandardCount;
    private double applicationAllowance;
    private double highestAmountPaymentBusiness;

    public double getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(double orderPay) {
        this.orderPay = orderPay;
    }

    public double getFenbeitongPay() {
        return fenbeitongPay;
    }

    public void setFenbeitongPay(double fenbeitongPay) {
        this.fenbeitongPay = fenbeitongPay;
    }

    public double getIndividualPay() {
        return individualPay;
    }

    public void setIndividualPay(double individualPay) {
        this.individualPay = individualPay;
    }

    public int getPersonNum() {
        return personNum;
    }

    public void setPersonNum(int personNum) {
        this.personNum = personNum;
    }

    public boolean isExceedTheStandard() {
        return isExceedTheStandard;
    }

    public void setExceedTheStandard(boolean exceedTheStandard) {
        isExceedTheStandard = exceedTheStandard;
    }

    public boolean isIndiviualPay() {
        return isIndiviualPay;
    }

    public void setIndiviualPay(boolean indiviualPay) {
        isIndiviualPay = indiviualPay;
    }

    public int getExceedStandardCount() {
        return exceedStandardCount;
    }

    public void setExceedStandardCount(int exceedStandardCount) {
        this.exceedStandardCount = exceedStandardCount;
    }

    public double getApplicationAllowance() {
        return applicationAllowance;
    }

    public void setApplicationAllowance(double applicationAllowance) {
        this.applicationAllowance = applicationAllowance;
    }

    public double getHighestAmountPaymentBusiness() {
        return highestAmountPaymentBusiness;
    }

    public void setHighestAmountPaymentBusiness(double highestAmountPaymentBusiness) {
        this.highestAmountPaymentBusiness = highestAmountPaymentBusiness;
    }

    /**
     * Leaves every number at zero and both flags false. The Parcel constructor is the other way to
     * build an instance.
     */
    public MealOrderEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.orderPay);
        dest.writeDouble(this.fenbeitongPay);
        dest.writeDouble(this.individualPay);
        dest.writeInt(this.personNum);
        // Each flag is written as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isExceedTheStandard ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isIndiviualPay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.exceedStandardCount);
        dest.writeDouble(this.applicationAllowance);
        dest.writeDouble(this.highestAmountPaymentBusiness);
    }

    /**
     * Reads the nine values back in the write order: three doubles, an int, two flag bytes, an
     * int, then two doubles. Reordering either side shifts every value read after it.
     */
    protected MealOrderEntity(Parcel in) {
        this.orderPay = in.readDouble();
        this.fenbeitongPay = in.readDouble();
        this.individualPay = in.readDouble();
        this.personNum = in.readInt();
        this.isExceedTheStandard = in.readByte() != 0;
        this.isIndiviualPay = in.readByte() != 0;
        this.exceedStandardCount = in.readInt();
        this.applicationAllowance = in.readDouble();
        this.highestAmountPaymentBusiness = in.readDouble();
    }

    /**
     * Android looks this field up by name to rebuild instances, so it has to stay public, static,
     * final and named CREATOR.
     */
    public static final Creator<MealOrderEntity> CREATOR = new Creator<MealOrderEntity>() {
        @Override
        public MealOrderEntity createFromParcel(Parcel source) {
            return new MealOrderEntity(source);
        }

        @Override
        public MealOrderEntity[] newArray(int size) {
            return new MealOrderEntity[size];
        }
    };
}
