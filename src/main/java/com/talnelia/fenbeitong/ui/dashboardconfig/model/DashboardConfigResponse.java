/*
 * Holds a list of receiver entries and carries it across Android Parcel boundaries. writeToParcel
 * writes the list as a typed list, and the Parcel constructor reads it back with
 * ReceiverListBean.CREATOR, so the two must stay in step. The static CREATOR lets the framework
 * rebuild single instances and arrays.
 */
package com.talnelia.fenbeitong.ui.dashboardconfig.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.singleconfig.model.ReceiverListBean;

import java.util.ArrayList;

/**
 *
 * @class description 仪表盘配置响应实体
 */
public class DashboardConfigResponse implements Parcelable {

    private ArrayList<ReceiverListBean> receiver_list;

    public ArrayList<ReceiverListBean> getReceiver_list() {
        return receiver_list;
    }

    public void setReceiver_list(ArrayList<ReceiverListBean> receiver_list) {
        this.receiver_list = receiver_list;
    }

    public DashboardConfigResponse() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.receiver_list);
    }

    /**
     * Reads back exactly what writeToParcel wrote; a null list written there comes back as null
     * rather than empty.
     */
    protected DashboardConfigResponse(Parcel in) {
        this.receiver_list = in.createTypedArrayList(ReceiverListBean.CREATOR);
    }

    public static final Parcelable.Creator<DashboardConfigResponse> CREATOR = new Parcelable.Creator<DashboardConfigResponse>() {
        @Override
        public DashboardConfigResponse createFromParcel(Parcel source) {
            return new DashboardConfigResponse(source);
        }

        @Override
        public DashboardConfigResponse[] newArray(int size) {
            return new DashboardConfigResponse[size];
        }
    };
}
