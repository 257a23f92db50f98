/*
 * Holds a company info object, a personal account object, one flow entry and a list of flow
 * entries as a Parcelable, so the set can travel inside an Intent or Bundle. writeToParcel and the
 * Parcel constructor are a pair that must keep the same field order, and CREATOR hands Android
 * that constructor when it rebuilds the object.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalleatBaseBean implements Parcelable {

    private CompanyInfoBean companyInfo;
    private PersonAccountInfoBean personAccountInfo;
    private PersonFbbFlowInfo personFbbFlowInfo;
    private List<PersonFbbFlowInfo> personFbbFlowList;

    public WalleatBaseBean() {
    }

    public PersonFbbFlowInfo getPersonFbbFlowInfo() {
        return personFbbFlowInfo;
    }

    public void setPersonFbbFlowInfo(PersonFbbFlowInfo personFbbFlowInfo) {
        this.personFbbFlowInfo = personFbbFlowInfo;
    }

    public CompanyInfoBean getCompanyInfo() {
        return companyInfo;
    }

    public void setCompanyInfo(CompanyInfoBean companyInfo) {
        this.companyInfo = companyInfo;
    }

    public PersonAccountInfoBean getPersonAccountInfo() {
        return personAccountInfo;
    }

    public void setPersonAccountInfo(PersonAccountInfoBean personAccountInfo) {
        this.personAccountInfo = personAccountInfo;
    }

    public List<PersonFbbFlowInfo> getPersonFbbFlowList() {
        return personFbbFlowList;
    }

    public void setPersonFbbFlowList(List<PersonFbbFlowInfo> personFbbFlowList) {
        this.personFbbFlowList = personFbbFlowList;
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is company, account, list, then single entry. The Parcel constructor
        // must read in exactly this order, because a Parcel stores no field names and one mismatch
        // misreads every later value.
        dest.writeParcelable(this.companyInfo, flags);
        dest.writeParcelable(this.personAccountInfo, flags);
        dest.writeTypedList(this.personFbbFlowList);
        dest.writeParcelable(this.personFbbFlowInfo, flags);
    }

    protected WalleatBaseBean(Parcel in) {
        this.companyInfo = in.readParcelable(CompanyInfoBean.class.getClassLoader());
        this.personAccountInfo = in.readParcelable(PersonAccountInfoBean.class.getClassLoader());
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        // Each element is rebuilt through PersonFbbFlowInfo.CREATOR.
        this.personFbbFlowList = in.createTypedArrayList(PersonFbbFlowInfo.CREATOR);
        this.personFbbFlowInfo = in.readParcelable(PersonFbbFlowInfo.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel when unparcelling one bean, and newArray when it reads a
     * typed array of them.
     */
    public static final Creator<WalleatBaseBean> CREATOR = new Creator<WalleatBaseBean>() {
        @Override
        public WalleatBaseBean createFromParcel(Parcel source) {
            return new WalleatBaseBean(source);
        }

        @Override
        public WalleatBaseBean[] newArray(int size) {
            return new WalleatBaseBean[size];
        }
    };
}
