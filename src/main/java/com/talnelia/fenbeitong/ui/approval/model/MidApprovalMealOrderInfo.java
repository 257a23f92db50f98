/*
 * Packages a meal order's inputs for passing between Android components as a Parcelable built on
 * BaseMidApprovalOrderInfo. These are the restaurant, cost attribution, two remarks, diner count,
 * dinner-check and submit results, city, date and time window, and custom remark fields.
 * writeToParcel writes the base part and then these twelve values in a fixed order, and the Parcel
 * constructor reads them back in the same order; CREATOR calls that constructor. Most values
 * travel as Parcelables, while city goes as a Serializable, the date and times as plain strings
 * and custom_remark as a typed list.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.citylist.model.MealCityModel;
import com.talnelia.fenbeitong.ui.customfields.model.CustomFieldBean;
import com.talnelia.fenbeitong.ui.meals.model.CheckDinnerEntity;
import com.talnelia.fenbeitong.ui.meals.model.Restaurant;
import com.talnelia.fenbeitong.ui.meals.model.SubmitEntity;
import com.talnelia.fenbeitong.ui.organization.model.CostAttribution;
import com.talnelia.fenbeitong.ui.remark.model.Remark;

import java.util.ArrayList;

public class MidApprovalMealOrderInfo extends BaseMidApprovalOrderInfo {

    Restaurant restaurant;//餐厅
    CostAttribution costAttribution;//成本
    Remark remark;
    /**
     * exceedReason has the same Remark type as remark, so only their positions in the parcel tell
     * them apart. Swapping their write order would silently swap them on read.
     */
    Remark exceedReason;
    /**
     * An int that defaults to 0; nothing here rejects zero or negative counts.
     */
    int personCount;//就餐人数
    CheckDinnerEntity checkDinnerEntity;//检查就餐的结果
    SubmitEntity submitEntity;//提交
    MealCityModel city;//城市
    /**
     * The date and times stay as unparsed strings, so their format, and whether begin precedes
     * end, are up to the code that sets them.
     */
    String use_date;//使用日期
    String use_begin_time;//开始时间
    String use_end_time;//结束时间

    private ArrayList<CustomFieldBean> custom_remark;

    public ArrayList<CustomFieldBean> getCustom_remark() {
        return custom_remark;
    }

    public void setCustom_remark(ArrayList<CustomFieldBean> custom_remark) {
        this.custom_remark = custom_remark;
    }

    public String getUse_date() {
        return use_date;
    }

    public void setUse_date(String use_date) {
        this.use_date = use_date;
    }

    public String getUse_begin_time() {
        return use_begin_time;
    }

    public void setUse_begin_time(String use_begin_time) {
        this.use_begin_time = use_begin_time;
    }

    public String getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(String use_end_time) {
        this.use_end_time = use_end_time;
    }

    public MealCityModel getCity() {
        return city;
    }

    public void setCity(MealCityModel city) {
        this.city = city;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public CostAttribution getCostAttribution() {
        return costAttribution;
    }

    public void setCostAttribution(CostAttribution costAttribution) {
        this.costAttribution = costAttribution;
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public Remark getExceedReason() {
        return exceedReason;
    }

    public void setExceedReason(Remark exceedReason) {
        this.exceedReason = exceedReason;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public CheckDinnerEntity getCheckDinnerEntity() {
        return checkDinnerEntity;
    }

    public void setCheckDinnerEntity(CheckDinnerEntity checkDinnerEntity) {
        this.checkDinnerEntity = checkDinnerEntity;
    }

    public SubmitEntity getSubmitEntity() {
        return submitEntity;
    }

    public void setSubmitEntity(SubmitEntity submitEntity) {
        this.submitEntity = submitEntity;
    }

    public MidApprovalMealOrderInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.restaurant, flags);
        dest.writeParcelable(this.costAttribution, flags);
        dest.writeParcelable(this.remark, flags);
        dest.writeParcelable(this.exceedReason, flags);
        dest.writeInt(this.personCount);
        dest.writeParcelable(this.checkDinnerEntity, flags);
        dest.writeParcelable(this.submitEntity, flags);
        // city is the only field sent as a Serializable, so it must be read with readSerializable
        // and cast back to MealCityModel at the matching position.
        dest.writeSerializable(this.city);
        dest.writeString(this.use_date);
        dest.writeString(this.use_begin_time);
        dest.writeString(this.use_end_time);
        // writeTypedList stores the items without class names, so the reader must supply
        // CustomFieldBean.CREATOR. A null list is written as a length marker and comes back as
        // null rather than as an empty list.
        dest.writeTypedList(this.custom_remark);
    }

    protected MidApprovalMealOrderInfo(Parcel in) {
        super(in);
        // Each read mirrors a write above in the same order, so a new field has to be added at the
        // same position in both methods.
        this.restaurant = in.readParcelable(Restaurant.class.getClassLoader());
        this.costAttribution = in.readParcelable(CostAttribution.class.getClassLoader());
        this.remark = in.readParcelable(Remark.class.getClassLoader());
        this.exceedReason = in.readParcelable(Remark.class.getClassLoader());
        this.personCount = in.readInt();
        this.checkDinnerEntity = in.readParcelable(CheckDinnerEntity.class.getClassLoader());
        this.submitEntity = in.readParcelable(SubmitEntity.class.getClassLoader());
        this.city = (MealCityModel) in.readSerializable();
        this.use_date = in.readString();
        this.use_begin_time = in.readString();
        this.use_end_time = in.readString();
        this.custom_remark = in.createTypedArrayList(CustomFieldBean.CREATOR);
    }

    public static final Parcelable.Creator<MidApprovalMealOrderInfo> CREATOR = new Parcelable.Creator<MidApprovalMealOrderInfo>() {
        @Override
        public MidApprovalMealOrderInfo createFromParcel(Parcel source) {
            return new MidApprovalMealOrderInfo(source);
        }

        @Override
        public MidApprovalMealOrderInfo[] newArray(int size) {
            return new MidApprovalMealOrderInfo[size];
        }
    };
}
