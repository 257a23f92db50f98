/*
 * Holds a named list of recent passengers plus a separate total count, and passes them through a
 * Parcel. writeToParcel writes name, list, then total, and the protected constructor reads them
 * back in that same order. CREATOR calls that constructor.
 */
package com.talnelia.fenbeitong.ui.companion.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.PassengerResponse;

import java.util.List;

/**
 * @Description: 最近的联系人列表
 */

public class RecentlyUsedCompanion implements Parcelable {

    private String name;
    /**
     * This is stored independently of recently_list, so it is not derived from the list's size
     * here and the two can differ.
     */
    private int recently_total;//  总个数
    private List<PassengerResponse> recently_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRecently_total() {
        return recently_total;
    }

    public void setRecently_total(int recently_total) {
        this.recently_total = recently_total;
    }

    public List<PassengerResponse> getRecently_list() {
        return recently_list;
    }

    public void setRecently_list(List<PassengerResponse> recently_list) {
        this.recently_list = recently_list;
    }

    public RecentlyUsedCompanion() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is name, list, total, and the reading constructor must follow it exactly.
        // A null name or list is restored as null.
        dest.writeString(this.name);
        dest.writeTypedList(this.recently_list);
        dest.writeInt(this.recently_total);
    }

    protected RecentlyUsedCompanion(Parcel in) {
        this.name = in.readString();
        this.recently_list = in.createTypedArrayList(PassengerResponse.CREATOR);
        this.recently_total = in.readInt();
    }

    public static final Creator<RecentlyUsedCompanion> CREATOR = new Creator<RecentlyUsedCompanion>() {
        @Override
        public RecentlyUsedCompanion createFromParcel(Parcel source) {
            return new RecentlyUsedCompanion(source);
        }

        @Override
        public RecentlyUsedCompanion[] newArray(int size) {
            return new RecentlyUsedCompanion[size];
        }
    };

    @Override
    public String toString() {
        // The name field is left out of this text, so two instances that differ only by name print
        // the same.
        return "RecentlyUsedCompanion{" +
                "recently_list=" + recently_list +
                ", recently_total=" + recently_total +
                '}';
    }
}
