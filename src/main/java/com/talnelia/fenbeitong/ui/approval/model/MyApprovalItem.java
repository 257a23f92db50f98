/*
 * Holds one page of application summaries as a total count and a data list. The nested DataBean
 * and its nested TripListBean are both Parcelable. DataBean writes its scalar fields, then the
 * partner names as a string list, then its trips as a typed list; each trip in turn writes its own
 * fields and a typed list of Product. Reading back runs the same steps in the same order, so the
 * write and read sides of each class must change together.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;
import com.talnelia.fenbeitong.ui.purchase.model.Product;

/**
 * One page of an application list (mine, pending, copied to me, drafts, history) and the total count.
 */
public class MyApprovalItem {
    /**
     * count is a separate int from data, so it may differ from the size of this page's list;
     * nothing checks one against the other.
     */
    private int count;
    /**
     * Null until set; no default list is created.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One application summary, with its people, budget, times, exceed-buy type, cost attribution,
     * reason, partners and trip rows.
     */
    public static class DataBean implements Parcelable {
        private String id;
        /**
         * type, apply_order_type and state are separate int codes. state_name holds text for the
         * state, but nothing here keeps them in step.
         */
        private int type;
        private int apply_order_type;
        private int state;
        private String state_name;
        private String user_name;
        private String user_dept;
        /**
         * approver_name is plain text, separate from user_name and user_dept, which describe the
         * applicant.
         */
        private String approver_name;
        /**
         * A double budget, written with writeDouble and read with readDouble; it defaults to 0.0.
         */
        private double budget;
        /**
         * Both times are strings, and they are neither parsed nor compared here.
         */
        private String create_time;
        private String expiration_time;
        private int exceed_buy_type;
        /**
         * Cost attribution comes as an id, a name and an int category, each set independently.
         */
        private String cost_attribution_id;
        private String cost_attribution_name;
        private int cost_attribution_category;
        /**
         * apply_reason and apply_reason_desc are two strings, set and parceled separately.
         */
        private String apply_reason;
        private String apply_reason_desc;
        /**
         * Partner names. A null list parcels as null, and a non-null one reads back as a new
         * ArrayList.
         */
        private List<String> travel_partner;
        /**
         * Trip rows, parceled through TripListBean.CREATOR; null stays null after a round trip.
         */
        private List<TripListBean> trip_list;

        /**
         * The empty constructor leaves objects null and numbers at 0.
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

        public int getApply_order_type() {
            return apply_order_type;
        }

        public void setApply_order_type(int apply_order_type) {
            this.apply_order_type = apply_order_type;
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

        public String getApprover_name() {
            return approver_name;
        }

        public void setApprover_name(String approver_name) {
            this.approver_name = approver_name;
        }

        public double getBudget() {
            return budget;
        }

        public void setBudget(double budget) {
            this.budget = budget;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public void setExpiration_time(String expiration_time) {
            this.expiration_time = expiration_time;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public String getCost_attribution_id() {
            return cost_attribution_id;
        }

        public void setCost_attribution_id(String cost_attribution_id) {
            this.cost_attribution_id = cost_attribution_id;
        }

        public String getCost_attribution_name() {
            return cost_attribution_name;
        }

        public void setCost_attribution_name(String cost_attribution_name) {
            this.cost_attribution_name = cost_attribution_name;
        }

        public int getCost_attribution_category() {
            return cost_attribution_category;
        }

        public void setCost_attribution_category(int cost_attribution_category) {
            this.cost_attribution_category = cost_attribution_category;
        }

        public String getApply_reason() {
            return apply_reason;
        }

        public void setApply_reason(String apply_reason) {
            this.apply_reason = apply_reason;
        }

        public String getApply_reason_desc() {
            return apply_reason_desc;
        }

        public void setApply_reason_desc(String apply_reason_desc) {
            this.apply_reason_desc = apply_reason_desc;
        }

        public List<String> getTravel_partner() {
            return travel_partner;
        }

        public void setTravel_partner(List<String> travel_partner) {
            this.travel_partner = travel_partner;
        }

        public List<TripListBean> getTrip_list() {
            return trip_list;
        }

        public void setTrip_list(List<TripListBean> trip_list) {
            this.trip_list = trip_list;
        }

        /**
         * One trip of the summary: type codes, cities, times, a time range, a title, a person
         * count, an estimated amount and a list of products.
         */
        public static class TripListBean implements Parcelable {
            /**
             * type and trip_type are two separate int codes, and nothing here derives one from the
             * other.
             */
            private int type;
            private int trip_type;
            private String start_city_name;
            private String arrival_city_name;
            private String start_time;
            private String end_time;
            /**
             * time_range is its own string beside start_time and end_time; it is not built from
             * them.
             */
            private String time_range;
            private String title;
            /**
             * person_count is an int and estimated_amount a double; both read 0 until set.
             */
            private int person_count;
            private double estimated_amount;
            /**
             * Products are parceled with writeTypedList and rebuilt through Product.CREATOR, so
             * Product must stay Parcelable for this class to compile.
             */
            private List<Product> mall_list;

            /**
             * The empty constructor leaves the strings and the product list null and the numbers
             * at 0.
             */
            public TripListBean() {
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTrip_type() {
                return trip_type;
            }

            public void setTrip_type(int trip_type) {
                this.trip_type = trip_type;
            }

            public String getStart_city_name() {
                return start_city_name;
            }

            public void setStart_city_name(String start_city_name) {
                this.start_city_name = start_city_name;
            }

            public String getArrival_city_name() {
                return arrival_city_name;
            }

            public void setArrival_city_name(String arrival_city_name) {
                this.arrival_city_name = arrival_city_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTime_range() {
                return time_range;
            }

            public void setTime_range(String time_range) {
                this.time_range = time_range;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getPerson_count() {
                return person_count;
            }

            public void setPerson_count(int person_count) {
                this.person_count = person_count;
            }

            public double getEstimated_amount() {
                return estimated_amount;
            }

            public void setEstimated_amount(double estimated_amount) {
                this.estimated_amount = estimated_amount;
            }

            public List<Product> getMall_list() {
                return mall_list;
            }

            public void setMall_list(List<Product> mall_list) {
                this.mall_list = mall_list;
            }

            /**
             * Returns 0 because no file descriptors are parceled.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the fields in declared order, with the product list last as a count followed
             * by each product.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.type);
                dest.writeInt(this.trip_type);
                dest.writeString(this.start_city_name);
                dest.writeString(this.arrival_city_name);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeString(this.time_range);
                dest.writeString(this.title);
                dest.writeInt(this.person_count);
                dest.writeDouble(this.estimated_amount);
                dest.writeTypedList(this.mall_list);
            }

            /**
             * Reads in the same order writeToParcel writes: two ints, six strings, an int, a
             * double, then the product list. Any mismatch shifts all later values.
             */
            protected TripListBean(Parcel in) {
                this.type = in.readInt();
                this.trip_type = in.readInt();
                this.start_city_name = in.readString();
                this.arrival_city_name = in.readString();
                this.start_time = in.readString();
                this.end_time = in.readString();
                this.time_range = in.readString();
                this.title = in.readString();
                this.person_count = in.readInt();
                this.estimated_amount = in.readDouble();
                // For example, a trip with two products writes 2 and then both products, and this
                // line rebuilds a two-item ArrayList from them.
                this.mall_list = in.createTypedArrayList(Product.CREATOR);
            }

            /**
             * Static CREATOR, also used by DataBean to rebuild its trip list.
             */
            public static final Creator<TripListBean> CREATOR = new Creator<TripListBean>() {
                @Override
                public TripListBean createFromParcel(Parcel source) {
                    return new TripListBean(source);
                }

                @Override
                public TripListBean[] newArray(int size) {
                    return new TripListBean[size];
                }
            };
        }

        /**
         * Returns 0 because no file descriptors are parceled.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the scalars in declared order, then the partners with writeStringList and the
         * trips with writeTypedList. Each trip writes itself through TripListBean.writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.type);
            dest.writeInt(this.apply_order_type);
            dest.writeInt(this.state);
            dest.writeString(this.state_name);
            dest.writeString(this.user_name);
            dest.writeString(this.user_dept);
            dest.writeString(this.approver_name);
            dest.writeDouble(this.budget);
            dest.writeString(this.create_time);
            dest.writeString(this.expiration_time);
            dest.writeInt(this.exceed_buy_type);
            dest.writeString(this.cost_attribution_id);
            dest.writeString(this.cost_attribution_name);
            dest.writeInt(this.cost_attribution_category);
            dest.writeString(this.apply_reason);
            dest.writeString(this.apply_reason_desc);
            dest.writeStringList(this.travel_partner);
            dest.writeTypedList(this.trip_list);
        }

        /**
         * Mirrors writeToParcel step by step: id, three ints, four strings, a double, two strings,
         * an int, two strings, an int, two strings, then partners and trips. Reordering one side
         * alone misreads everything after the change.
         */
        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.type = in.readInt();
            this.apply_order_type = in.readInt();
            this.state = in.readInt();
            this.state_name = in.readString();
            this.user_name = in.readString();
            this.user_dept = in.readString();
            this.approver_name = in.readString();
            this.budget = in.readDouble();
            this.create_time = in.readString();
            this.expiration_time = in.readString();
            this.exceed_buy_type = in.readInt();
            this.cost_attribution_id = in.readString();
            this.cost_attribution_name = in.readString();
            this.cost_attribution_category = in.readInt();
            this.apply_reason = in.readString();
            this.apply_reason_desc = in.readString();
            this.travel_partner = in.createStringArrayList();
            // For example, a summary with one trip holding two products parcels as the summary
            // fields, the partners, 1, then that trip's fields, 2 and the two products. This line
            // reverses that into one TripListBean with a two-product list.
            this.trip_list = in.createTypedArrayList(TripListBean.CREATOR);
        }

        /**
         * Static CREATOR that the Parcelable contract requires to rebuild summaries.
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
