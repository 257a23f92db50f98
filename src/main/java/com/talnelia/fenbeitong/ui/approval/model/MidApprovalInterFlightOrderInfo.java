/*
 * Bundles an international flight selection (a department string, the chosen PriceInfoBean, its
 * TgqInfoBean and a PreCreatOrder) so it can move between Android components as a Parcelable built
 * on BaseMidApprovalOrderInfo. writeToParcel and the Parcel constructor handle the base fields
 * first, then these four in one shared order. CREATOR turns a parcel back into an instance through
 * that constructor.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalFlightDetailResult;
import com.talnelia.fenbeitong.ui.internationalairline.model.PreCreatOrder;

public class MidApprovalInterFlightOrderInfo extends BaseMidApprovalOrderInfo {
    /**
     * These fields have no access modifier, so other classes in this package can read and set them
     * directly, bypassing the accessors.
     */
    String departmentStr;
    InternationalFlightDetailResult.PriceInfoBean result;
    InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfoBean;
    PreCreatOrder mPreCreatOrder;

    public String getDepartmentStr() {
        return departmentStr;
    }

    public void setDepartmentStr(String departmentStr) {
        this.departmentStr = departmentStr;
    }

    public InternationalFlightDetailResult.PriceInfoBean getResult() {
        return result;
    }

    public void setResult(InternationalFlightDetailResult.PriceInfoBean result) {
        this.result = result;
    }

    public InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean getTgqInfoBean() {
        return tgqInfoBean;
    }

    public void setTgqInfoBean(InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean tgqInfoBean) {
        this.tgqInfoBean = tgqInfoBean;
    }

    /**
     * The accessor names keep the field's m prefix (getmPreCreatOrder, setmPreCreatOrder), so
     * callers and any name-based mapping must use these exact names.
     */
    public PreCreatOrder getmPreCreatOrder() {
        return mPreCreatOrder;
    }

    public void setmPreCreatOrder(PreCreatOrder mPreCreatOrder) {
        this.mPreCreatOrder = mPreCreatOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.departmentStr);
        // result is written as a Parcelable but tgqInfoBean as a Serializable, so the two need
        // different read calls. Keep the order departmentStr, result, tgqInfoBean, mPreCreatOrder
        // in step with the constructor below.
        dest.writeParcelable(this.result, flags);
        dest.writeSerializable(this.tgqInfoBean);
        dest.writeParcelable(this.mPreCreatOrder, flags);
    }

    public MidApprovalInterFlightOrderInfo() {
    }

    protected MidApprovalInterFlightOrderInfo(Parcel in) {
        super(in);
        this.departmentStr = in.readString();
        // Each readParcelable gets the stored type's class loader so it can find the class; a null
        // value written above reads back as null.
        this.result = in.readParcelable(InternationalFlightDetailResult.PriceInfoBean.class.getClassLoader());
        this.tgqInfoBean = (InternationalFlightDetailResult.PriceInfoBean.TgqInfoBean) in.readSerializable();
        this.mPreCreatOrder = in.readParcelable(PreCreatOrder.class.getClassLoader());
    }

    public static final Parcelable.Creator<MidApprovalInterFlightOrderInfo> CREATOR = new Parcelable.Creator<MidApprovalInterFlightOrderInfo>() {
        @Override
        public MidApprovalInterFlightOrderInfo createFromParcel(Parcel source) {
            return new MidApprovalInterFlightOrderInfo(source);
        }

        @Override
        public MidApprovalInterFlightOrderInfo[] newArray(int size) {
            return new MidApprovalInterFlightOrderInfo[size];
        }
    };
}
