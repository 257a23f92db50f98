/*
 * Parcelable holder of three lists of TicketBean, for total, payment and refund flows.
 * writeToParcel writes them as typed lists in that order, and the Parcel constructor reads them
 * back in the same order with TicketBean.CREATOR. Each element is therefore flattened and rebuilt
 * by TicketBean's own parceling, which must be symmetric for this class to round-trip.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TicketBillListBean implements Parcelable {
    private List<TicketBean> totalVouchersOperationFlowList;
    private List<TicketBean> paymentVouchersOperationFlowList;
    private List<TicketBean> refundVouchersOperationFlowList;

    public TicketBillListBean() {
    }

    protected TicketBillListBean(Parcel in) {
        // A list written as null comes back as null, not empty, because writeTypedList marks it
        // and createTypedArrayList returns null for that mark.
        totalVouchersOperationFlowList = in.createTypedArrayList(TicketBean.CREATOR);
        paymentVouchersOperationFlowList = in.createTypedArrayList(TicketBean.CREATOR);
        refundVouchersOperationFlowList = in.createTypedArrayList(TicketBean.CREATOR);
    }

    public List<TicketBean> getTotalVouchersOperationFlowList() {
        return totalVouchersOperationFlowList;
    }

    public void setTotalVouchersOperationFlowList(List<TicketBean> totalVouchersOperationFlowList) {
        this.totalVouchersOperationFlowList = totalVouchersOperationFlowList;
    }

    public List<TicketBean> getPaymentVouchersOperationFlowList() {
        return paymentVouchersOperationFlowList;
    }

    public void setPaymentVouchersOperationFlowList(List<TicketBean> paymentVouchersOperationFlowList) {
        this.paymentVouchersOperationFlowList = paymentVouchersOperationFlowList;
    }

    public List<TicketBean> getRefundVouchersOperationFlowList() {
        return refundVouchersOperationFlowList;
    }

    public void setRefundVouchersOperationFlowList(List<TicketBean> refundVouchersOperationFlowList) {
        this.refundVouchersOperationFlowList = refundVouchersOperationFlowList;
    }

    public static final Creator<TicketBillListBean> CREATOR = new Creator<TicketBillListBean>() {
        @Override
        public TicketBillListBean createFromParcel(Parcel in) {
            return new TicketBillListBean(in);
        }

        @Override
        public TicketBillListBean[] newArray(int size) {
            return new TicketBillListBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping two of these writes without swapping the matching reads would put payment flows
        // into the total list, and so on.
        dest.writeTypedList(totalVouchersOperationFlowList);
        dest.writeTypedList(paymentVouchersOperationFlowList);
        dest.writeTypedList(refundVouchersOperationFlowList);
    }
}
