/*
 * Parcelable record of a company's id, name and two double totals, so it can pass between Android
 * components in Intents or Bundles. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: id, name, consume total, save total. CREATOR is how Android rebuilds
 * the object from a Parcel.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyInfoBean implements Parcelable {
    private String companyId;
    private String companyName;
    private double totalConsumeAmount;
    private double totalSaveAmount;

    public CompanyInfoBean() {
    }

    /**
     * Reads exactly what writeToParcel writes, in that order. A new field must go at the same
     * position in both, or every later read takes the wrong value.
     */
    protected CompanyInfoBean(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        totalConsumeAmount = in.readDouble();
        totalSaveAmount = in.readDouble();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getTotalConsumeAmount() {
        return totalConsumeAmount;
    }

    public void setTotalConsumeAmount(double totalConsumeAmount) {
        this.totalConsumeAmount = totalConsumeAmount;
    }

    public double getTotalSaveAmount() {
        return totalSaveAmount;
    }

    public void setTotalSaveAmount(double totalSaveAmount) {
        this.totalSaveAmount = totalSaveAmount;
    }

    @Override
    public String toString() {
        return "CompanyInfoBean{" +
                "companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", totalConsumeAmount=" + totalConsumeAmount +
                ", totalSaveAmount=" + totalSaveAmount +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(companyId);
        parcel.writeString(companyName);
        parcel.writeDouble(totalConsumeAmount);
        parcel.writeDouble(totalSaveAmount);
    }

    public static final Creator<CompanyInfoBean> CREATOR = new Creator<CompanyInfoBean>() {
        @Override
        public CompanyInfoBean createFromParcel(Parcel in) {
            return new CompanyInfoBean(in);
        }

        @Override
        public CompanyInfoBean[] newArray(int size) {
            // Used by Android for typed arrays; the slots start null.
            return new CompanyInfoBean[size];
        }
    };
}
