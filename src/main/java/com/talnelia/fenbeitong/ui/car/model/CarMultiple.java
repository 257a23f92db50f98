/*
 * Pairs a count with a list of MultipleListBean entries and makes both Parcelable. The list is
 * parceled through MultipleListBean's own CREATOR, so that class has to be Parcelable as well.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 车辆多选数据
 */

public class CarMultiple implements Parcelable {

    /**
     * Stored apart from the list; nothing here keeps it equal to the size of multiple_list.
     */
    private int car_multiple_num;

    private List<MultipleListBean> multiple_list;

    public CarMultiple() {

    }

    protected CarMultiple(Parcel in) {
        car_multiple_num = in.readInt();
        // createTypedArrayList reads back what writeTypedList wrote after the count. It returns
        // null when a null list was written and a new ArrayList otherwise.
        multiple_list = in.createTypedArrayList(MultipleListBean.CREATOR);
    }

    public int getCar_multiple_num() {
        return car_multiple_num;
    }

    public void setCar_multiple_num(int car_multiple_num) {
        this.car_multiple_num = car_multiple_num;
    }

    public List<MultipleListBean> getMultiple_list() {
        return multiple_list;
    }

    public void setMultiple_list(List<MultipleListBean> multiple_list) {
        this.multiple_list = multiple_list;
    }

    public static final Creator<CarMultiple> CREATOR = new Creator<CarMultiple>() {
        @Override
        public CarMultiple createFromParcel(Parcel in) {
            return new CarMultiple(in);
        }

        @Override
        public CarMultiple[] newArray(int size) {
            return new CarMultiple[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(car_multiple_num);
        dest.writeTypedList(multiple_list);
    }
}
