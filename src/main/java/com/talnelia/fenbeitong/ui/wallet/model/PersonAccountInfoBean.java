/*
 * Parcelable record of one employee's id, balance and two amount totals, all stored as doubles.
 * The Parcel constructor reads the four fields in the order writeToParcel writes them. CREATOR
 * lets Android rebuild the object, for example after it is put in an Intent extra or Bundle and
 * read back elsewhere.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonAccountInfoBean implements Parcelable {

    private String employeeId;
    /**
     * These are doubles, so amounts are binary floating point: a value such as 0.1 is stored only
     * approximately, though a parcel round trip keeps the exact bits.
     */
    private double balance;
    private double achieve_fbb_amount;
    private double consume_fbb_amount;

    public PersonAccountInfoBean() {
    }

    /**
     * Order must stay employeeId, balance, achieve_fbb_amount, consume_fbb_amount to match
     * writeToParcel; a mismatch shifts every later read.
     */
    protected PersonAccountInfoBean(Parcel in) {
        employeeId = in.readString();
        balance = in.readDouble();
        achieve_fbb_amount = in.readDouble();
        consume_fbb_amount = in.readDouble();
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAchieve_fbb_amount() {
        return achieve_fbb_amount;
    }

    public void setAchieve_fbb_amount(double achieve_fbb_amount) {
        this.achieve_fbb_amount = achieve_fbb_amount;
    }

    public double getConsume_fbb_amount() {
        return consume_fbb_amount;
    }

    public void setConsume_fbb_amount(double consume_fbb_amount) {
        this.consume_fbb_amount = consume_fbb_amount;
    }


    @Override
    public String toString() {
        return "PersonAccountInfoBean{" +
                "employeeId='" + employeeId + '\'' +
                ", balance=" + balance +
                ", achieve_fbb_amount=" + achieve_fbb_amount +
                ", consume_fbb_amount=" + consume_fbb_amount +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero: the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(employeeId);
        parcel.writeDouble(balance);
        parcel.writeDouble(achieve_fbb_amount);
        parcel.writeDouble(consume_fbb_amount);
    }

    public static final Creator<PersonAccountInfoBean> CREATOR = new Creator<PersonAccountInfoBean>() {
        @Override
        public PersonAccountInfoBean createFromParcel(Parcel in) {
            return new PersonAccountInfoBean(in);
        }

        @Override
        public PersonAccountInfoBean[] newArray(int size) {
            return new PersonAccountInfoBean[size];
        }
    };
}
