/*
 * Groups a current car order with two sets of orders awaiting payment, each set being a count plus
 * a list of order ids and amounts, and makes the group parcelable. writeToParcel and the Parcel
 * constructor walk the six fields in the same order. The order object goes through writeParcelable
 * and readParcelable, while both lists are written as typed lists of OrderListBean and rebuilt
 * with its CREATOR. The counts are stored apart from the lists, and nothing here checks that they
 * match the list sizes.
 */
package com.talnelia.fenbeitong.ui.car.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.order.model.CarOrder;

import java.util.List;

public class OnGoingOrder implements Parcelable {

    /**
     * Plain int copied into and out of the parcel as-is; this class gives its values no meaning.
     */
    private int has_on;
    /**
     * May be null: writeParcelable then writes a null marker and readParcelable returns null for
     * it.
     */
    private CarOrder order;

    private int wait_pay_order_count;

    private List<OrderListBean> wait_pay_order_list;

    private int wait_person_pay_order_count;

    private List<OrderListBean> wait_person_pay_order_list;


    public int getHas_on() {
        return has_on;
    }

    public void setHas_on(int has_on) {
        this.has_on = has_on;
    }

    public CarOrder getOrder() {
        return order;
    }

    public void setOrder(CarOrder order) {
        this.order = order;
    }

    public int getWait_pay_order_count() {
        return wait_pay_order_count;
    }

    public void setWait_pay_order_count(int wait_pay_order_count) {
        this.wait_pay_order_count = wait_pay_order_count;
    }

    public List<OrderListBean> getWait_pay_order_list() {
        return wait_pay_order_list;
    }

    public void setWait_pay_order_list(List<OrderListBean> wait_pay_order_list) {
        this.wait_pay_order_list = wait_pay_order_list;
    }

    public int getWait_person_pay_order_count() {
        return wait_person_pay_order_count;
    }

    public void setWait_person_pay_order_count(int wait_person_pay_order_count) {
        this.wait_person_pay_order_count = wait_person_pay_order_count;
    }

    public List<OrderListBean> getWait_person_pay_order_list() {
        return wait_person_pay_order_list;
    }

    public void setWait_person_pay_order_list(List<OrderListBean> wait_person_pay_order_list) {
        this.wait_person_pay_order_list = wait_person_pay_order_list;
    }

    public OnGoingOrder() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_on);
        // writeParcelable records the concrete class name before the object's own data, and the
        // incoming flags are passed through unchanged.
        dest.writeParcelable(this.order, flags);
        dest.writeInt(this.wait_pay_order_count);
        dest.writeTypedList(this.wait_pay_order_list);
        dest.writeInt(this.wait_person_pay_order_count);
        dest.writeTypedList(this.wait_person_pay_order_list);
    }

    protected OnGoingOrder(Parcel in) {
        this.has_on = in.readInt();
        // The CarOrder class loader is used to resolve the class name that writeParcelable
        // recorded.
        this.order = in.readParcelable(CarOrder.class.getClassLoader());
        this.wait_pay_order_count = in.readInt();
        // A null list comes back as null, and an empty one as an empty ArrayList.
        this.wait_pay_order_list = in.createTypedArrayList(OrderListBean.CREATOR);
        this.wait_person_pay_order_count = in.readInt();
        this.wait_person_pay_order_list = in.createTypedArrayList(OrderListBean.CREATOR);
    }

    public static final Parcelable.Creator<OnGoingOrder> CREATOR = new Parcelable.Creator<OnGoingOrder>() {
        @Override
        public OnGoingOrder createFromParcel(Parcel source) {
            return new OnGoingOrder(source);
        }

        @Override
        public OnGoingOrder[] newArray(int size) {
            return new OnGoingOrder[size];
        }
    };

    /**
     * One payable order entry holding an id string and an amount as a double, parcelled in that
     * order.
     */
    public static class OrderListBean implements Parcelable {
        private String order_id;
        private double wait_pay_price;

        public OrderListBean() {
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public double getWait_pay_price() {
            return wait_pay_price;
        }

        public void setWait_pay_price(double wait_pay_price) {
            this.wait_pay_price = wait_pay_price;
        }

        /**
         * Reads order_id, then wait_pay_price, matching the order in writeToParcel.
         */
        protected OrderListBean(Parcel in) {
            this.order_id = in.readString();
            this.wait_pay_price = in.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_id);
            dest.writeDouble(this.wait_pay_price);
        }

        public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
            @Override
            public OrderListBean createFromParcel(Parcel source) {
                return new OrderListBean(source);
            }

            @Override
            public OrderListBean[] newArray(int size) {
                return new OrderListBean[size];
            }
        };
    }

}
