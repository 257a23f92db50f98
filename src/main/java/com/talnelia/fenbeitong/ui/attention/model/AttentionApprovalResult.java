/*
 * Nested data holders with no logic of their own. The outer object pairs three int counts and
 * three total counts with three ApplyInfoBean entries, one per group: approve, start_apply and cc.
 * Each ApplyInfoBean holds one item's codes, names and creation time, plus a list of TripListBean,
 * and each TripListBean holds a list of MallListBean. Every field is reached only through an
 * unchecked getter and setter, so unset objects and lists stay null and unset numbers stay 0. Code
 * walking down from approve_info through trip_list to mall_list must check for null at each level.
 */
package com.talnelia.fenbeitong.ui.attention.model;

import java.util.List;

/**
 * The counts, totals and infos come in three parallel groups, but no setter ties one to another.
 * Nothing here keeps a count at or below its total, or keeps an info non-null when its count is
 * above 0.
 */
public class AttentionApprovalResult {

    private int approve_count;
    private int approve_total_count;
    private int start_apply_count;
    private int start_apply_total_count;
    private int cc_count;
    private int cc_total_count;
    /**
     * Each of these three fields stays null until its setter runs; nothing here creates an empty
     * ApplyInfoBean as a default.
     */
    private ApplyInfoBean approve_info;
    private ApplyInfoBean start_apply_info;
    private ApplyInfoBean cc_info;

    public int getApprove_count() {
        return approve_count;
    }

    public void setApprove_count(int approve_count) {
        this.approve_count = approve_count;
    }

    public int getApprove_total_count() {
        return approve_total_count;
    }

    public void setApprove_total_count(int approve_total_count) {
        this.approve_total_count = approve_total_count;
    }

    public int getStart_apply_count() {
        return start_apply_count;
    }

    public void setStart_apply_count(int start_apply_count) {
        this.start_apply_count = start_apply_count;
    }

    public int getStart_apply_total_count() {
        return start_apply_total_count;
    }

    public void setStart_apply_total_count(int start_apply_total_count) {
        this.start_apply_total_count = start_apply_total_count;
    }

    public int getCc_count() {
        return cc_count;
    }

    public void setCc_count(int cc_count) {
        this.cc_count = cc_count;
    }

    public int getCc_total_count() {
        return cc_total_count;
    }

    public void setCc_total_count(int cc_total_count) {
        this.cc_total_count = cc_total_count;
    }

    public ApplyInfoBean getApprove_info() {
        return approve_info;
    }

    public void setApprove_info(ApplyInfoBean approve_info) {
        this.approve_info = approve_info;
    }

    public ApplyInfoBean getStart_apply_info() {
        return start_apply_info;
    }

    public void setStart_apply_info(ApplyInfoBean start_apply_info) {
        this.start_apply_info = start_apply_info;
    }

    public ApplyInfoBean getCc_info() {
        return cc_info;
    }

    public void setCc_info(ApplyInfoBean cc_info) {
        this.cc_info = cc_info;
    }

    /**
     * One shape shared by all three info fields of the outer class, so the same reading code can
     * handle approve_info, start_apply_info and cc_info alike.
     */
    public static class ApplyInfoBean {

        private String id;
        /**
         * type, state, approval_type, apply_order_type and exceed_buy_type are bare int codes with
         * no constants or range checks here, and 0 is also their value when unset.
         */
        private int type;
        private int state;
        private int approval_type;
        /**
         * These are separate from the outer class's counts; nothing copies between them or
         * compares them.
         */
        private int count;
        private int total_count;
        private int apply_order_type;
        private int exceed_buy_type;
        /**
         * A long, so it holds whole numbers only, unlike estimated_amount in TripListBean, which
         * is a double.
         */
        private long budget;
        private String user_name;
        private String approver_name;
        /**
         * Kept as unparsed text, so any use of it as a point in time needs the caller to parse it
         * first.
         */
        private String create_time;
        /**
         * Both lists are held by reference: the setter stores the given list and the getter
         * returns that same object, so changes made through either side show in this bean.
         */
        private List<String> travel_partner;
        private List<TripListBean> trip_list;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getApproval_type() {
            return approval_type;
        }

        public void setApproval_type(int approval_type) {
            this.approval_type = approval_type;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getApply_order_type() {
            return apply_order_type;
        }

        public void setApply_order_type(int apply_order_type) {
            this.apply_order_type = apply_order_type;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public long getBudget() {
            return budget;
        }

        public void setBudget(long budget) {
            this.budget = budget;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getApprover_name() {
            return approver_name;
        }

        public void setApprover_name(String approver_name) {
            this.approver_name = approver_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
         * One trip line of an ApplyInfoBean. start_time, end_time and time_range are set
         * independently; nothing here derives time_range from the other two or checks that start
         * comes before end.
         */
        public static class TripListBean {

            private int type;
            private int trip_type;
            private int person_count;
            /**
             * A double, so the amount can carry decimals, but sums over many items can lose
             * exactness.
             */
            private double estimated_amount;
            private String title;
            private String start_time;
            private String end_time;
            private String time_range;
            private String start_city_name;
            private String arrival_city_name;
            /**
             * Null until set, like trip_list; a missing list and an empty list are different
             * states here.
             */
            private List<MallListBean> mall_list;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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

            public List<MallListBean> getMall_list() {
                return mall_list;
            }

            public void setMall_list(List<MallListBean> mall_list) {
                this.mall_list = mall_list;
            }

            /**
             * Holds two image strings, image_url and pic, side by side. Nothing here says which
             * one a reader should prefer, or requires either to be set.
             */
            public static class MallListBean {

                private String image_url;
                private String pic;

                public String getImage_url() {
                    return image_url;
                }

                public void setImage_url(String image_url) {
                    this.image_url = image_url;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }
            }
        }
    }
}
