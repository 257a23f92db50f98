/*
 * Wraps a list of application summaries under data. Only the nested DataBean is Parcelable, so
 * single summaries can be passed between Android components, but the outer wrapper cannot be
 * parceled as a whole. DataBean writes its ten fields in one fixed order, and its Parcel
 * constructor reads them back in that same order.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A list of applications, as the pre-order answers carry them (apply_list).
 */
public class MyApproval {
    /**
     * Null until set; no default list is created.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A single application summary: id, type code and name, state code and name, the applicant, a
     * city range, a time range and a log string.
     */
    public static class DataBean implements Parcelable {
        private String id;
        /**
         * type and state are int codes, with type_name and state_name holding text beside them.
         * Nothing here keeps each pair in step.
         */
        private int type;
        private String type_name;
        private int state;
        private String state_name;
        private String user_name;
        private String user_dept;
        private String city_range;
        private String time_range;
        private String log;

        /**
         * The empty constructor leaves every string null and both ints at 0.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_dept() {
            return user_dept;
        }

        public void setUser_dept(String user_dept) {
            this.user_dept = user_dept;
        }

        public String getCity_range() {
            return city_range;
        }

        public void setCity_range(String city_range) {
            this.city_range = city_range;
        }

        public String getTime_range() {
            return time_range;
        }

        public void setTime_range(String time_range) {
            this.time_range = time_range;
        }

        public String getLog() {
            return log;
        }

        public void setLog(String log) {
            this.log = log;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes strings and ints in field order. A null string is written as null and reads back
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.type);
            dest.writeString(this.type_name);
            dest.writeInt(this.state);
            dest.writeString(this.state_name);
            dest.writeString(this.user_name);
            dest.writeString(this.user_dept);
            dest.writeString(this.city_range);
            dest.writeString(this.time_range);
            dest.writeString(this.log);
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: id, type, type_name,
         * state, then the six remaining strings. Reading an int where a string was written would
         * misplace every later field.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readInt();
            this.type_name = in.readString();
            this.state = in.readInt();
            this.state_name = in.readString();
            this.user_name = in.readString();
            this.user_dept = in.readString();
            this.city_range = in.readString();
            this.time_range = in.readString();
            this.log = in.readString();
        }

        /**
         * Static CREATOR that the Parcelable contract requires to rebuild summaries and arrays of
         * them.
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
