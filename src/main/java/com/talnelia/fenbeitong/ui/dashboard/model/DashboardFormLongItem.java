/*
 * Models a titled table: a head row and a list of data rows, each a name with a count kept as a
 * String. The class and both nested types are Parcelable, so the whole table can pass through a
 * Parcel, and at each level writeToParcel and the Parcel constructor keep the same field order.
 * HeadBean and DataBean have the same fields but are separate types, each with its own CREATOR.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class DashboardFormLongItem implements Parcelable {

    private String title;
    private HeadBean head;
    /**
     * Null until set; the typed-list calls write a null list and read it back as null.
     */
    private List<DataBean> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public DashboardFormLongItem() {
    }

    /**
     * Reads title, head and data in the order writeToParcel writes them. head needs HeadBean's
     * class loader because writeParcelable stored its class name, while data is rebuilt with
     * DataBean.CREATOR because writeTypedList stores no class names.
     */
    protected DashboardFormLongItem(Parcel in) {
        this.title = in.readString();
        this.head = in.readParcelable(HeadBean.class.getClassLoader());
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.head, flags);
        dest.writeTypedList(this.data);
    }

    public static final Creator<DashboardFormLongItem> CREATOR = new Creator<DashboardFormLongItem>() {
        @Override
        public DashboardFormLongItem createFromParcel(Parcel source) {
            return new DashboardFormLongItem(source);
        }

        @Override
        public DashboardFormLongItem[] newArray(int size) {
            return new DashboardFormLongItem[size];
        }
    };

    public static class HeadBean implements Parcelable {

        private String name;
        /**
         * A String, so any number in it needs parsing before a sum.
         */
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public HeadBean() {
        }

        /**
         * Reads name, then count, the order writeToParcel uses.
         */
        protected HeadBean(Parcel in) {
            this.name = in.readString();
            this.count = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.count);
        }

        public static final Creator<HeadBean> CREATOR = new Creator<HeadBean>() {
            @Override
            public HeadBean createFromParcel(Parcel source) {
                return new HeadBean(source);
            }

            @Override
            public HeadBean[] newArray(int size) {
                return new HeadBean[size];
            }
        };
    }

    /**
     * Has the same two fields as HeadBean but is a separate type, so a head and a row cannot stand
     * in for each other.
     */
    public static class DataBean implements Parcelable {

        private String name;
        private String count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.name = in.readString();
            this.count = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.count);
        }

        /**
         * The outer Parcel constructor passes this CREATOR to createTypedArrayList to rebuild each
         * row of data.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
