/*
 * Holds four nested settings sections (consume_info, large_over, analysis_report and
 * balance_remind) and lets the whole tree move between Android components as a Parcel. The outer
 * writeToParcel hands each section to writeParcelable, which records the section's class name and
 * then calls that section's own writeToParcel. The Parcel constructor reverses this with
 * readParcelable, which finds each section's CREATOR. Every level must read its fields in exactly
 * the order it wrote them. Compared with MessageSetUpRequest, the sections here also carry
 * receiver_list entries of ReceiverListBean and string email_list values.
 */
package com.talnelia.fenbeitong.ui.singleconfig.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p>
 * 获取消息推设置伶详情
 */
public class MessageSetUpResponse implements Parcelable {
    /**
     * The order of these declarations does not set the Parcel layout; writeToParcel and the Parcel
     * constructor below do.
     */
    private ConsumeInfoBean consume_info;
    private LargeOverBean large_over;
    private AnalysisReportBean analysis_report;
    private BalanceRemindBean balance_remind;

    public BalanceRemindBean getBalance_remind() {
        return balance_remind;
    }

    public void setBalance_remind(BalanceRemindBean balance_remind) {
        this.balance_remind = balance_remind;
    }

    public ConsumeInfoBean getConsume_info() {
        return consume_info;
    }

    public void setConsume_info(ConsumeInfoBean consume_info) {
        this.consume_info = consume_info;
    }

    public LargeOverBean getLarge_over() {
        return large_over;
    }

    public void setLarge_over(LargeOverBean large_over) {
        this.large_over = large_over;
    }

    public AnalysisReportBean getAnalysis_report() {
        return analysis_report;
    }

    public void setAnalysis_report(AnalysisReportBean analysis_report) {
        this.analysis_report = analysis_report;
    }

    /**
     * This constructor lets the object be created empty and filled through setters, alongside the
     * protected Parcel constructor; every section then starts null.
     */
    public MessageSetUpResponse() {
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor, and each nested bean does the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passing 0 instead of flags changes nothing here, since none of the nested writers varies
        // its output with flags. A null section is written as a null marker and is read back as
        // null.
        dest.writeParcelable(this.consume_info, 0);
        dest.writeParcelable(this.large_over, 0);
        dest.writeParcelable(this.analysis_report, 0);
        dest.writeParcelable(this.balance_remind, 0);
    }

    protected MessageSetUpResponse(Parcel in) {
        // Each call reads a class name and then that class's CREATOR, so these four lines must
        // keep the order of the writes. Swapping two of them would put an object of the wrong type
        // into a field and fail its cast at run time.
        this.consume_info = in.readParcelable(ConsumeInfoBean.class.getClassLoader());
        this.large_over = in.readParcelable(LargeOverBean.class.getClassLoader());
        this.analysis_report = in.readParcelable(AnalysisReportBean.class.getClassLoader());
        this.balance_remind = in.readParcelable(BalanceRemindBean.class.getClassLoader());
    }

    /**
     * The platform looks this field up by name to rebuild the outer object; newArray only
     * allocates and leaves each slot null.
     */
    public static final Parcelable.Creator<MessageSetUpResponse> CREATOR = new Parcelable.Creator<MessageSetUpResponse>() {
        @Override
        public MessageSetUpResponse createFromParcel(Parcel source) {
            return new MessageSetUpResponse(source);
        }

        @Override
        public MessageSetUpResponse[] newArray(int size) {
            return new MessageSetUpResponse[size];
        }
    };

    public static class BalanceRemindBean implements Parcelable {
        /**
         * balance_remind_notice : {"is_check":0,"amount":100}
         * receiver_list : [{"id":"61414","file":"1.png","driver_type":0}]
         */

        private BalanceRemindNoticeBean balance_remind_notice;
        /**
         * A null list is written with a -1 length and comes back as null rather than empty after
         * parceling, so callers of getEmail_list and getReceiver_list must handle both cases.
         */
        private ArrayList<String> email_list;
        private ArrayList<ReceiverListBean> receiver_list;

        public BalanceRemindNoticeBean getBalance_remind_notice() {
            return balance_remind_notice;
        }

        public void setBalance_remind_notice(BalanceRemindNoticeBean balance_remind_notice) {
            this.balance_remind_notice = balance_remind_notice;
        }

        public ArrayList<String> getEmail_list() {
            return email_list;
        }

        public void setEmail_list(ArrayList<String> email_list) {
            this.email_list = email_list;
        }

        public ArrayList<ReceiverListBean> getReceiver_list() {
            return receiver_list;
        }

        public void setReceiver_list(ArrayList<ReceiverListBean> receiver_list) {
            this.receiver_list = receiver_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is notice, then email_list, then receiver_list, and the Parcel
            // constructor reads the same three values in the same order.
            dest.writeParcelable(this.balance_remind_notice, 0);
            dest.writeStringList(this.email_list);
            dest.writeTypedList(this.receiver_list);
        }

        public BalanceRemindBean() {
        }

        protected BalanceRemindBean(Parcel in) {
            this.balance_remind_notice = in.readParcelable(BalanceRemindNoticeBean.class.getClassLoader());
            // createStringArrayList and createTypedArrayList each return a new ArrayList, which
            // fits the ArrayList field types directly.
            this.email_list = in.createStringArrayList();
            this.receiver_list = in.createTypedArrayList(ReceiverListBean.CREATOR);
        }

        /**
         * readParcelable in the outer class locates this CREATOR after reading the class name, so
         * unparceling this section depends on it.
         */
        public static final Parcelable.Creator<BalanceRemindBean> CREATOR = new Parcelable.Creator<BalanceRemindBean>() {
            @Override
            public BalanceRemindBean createFromParcel(Parcel source) {
                return new BalanceRemindBean(source);
            }

            @Override
            public BalanceRemindBean[] newArray(int size) {
                return new BalanceRemindBean[size];
            }
        };

        /**
         * These are written and read as two ints, is_check then amount; the getters are listed in
         * the opposite order, which has no effect on the Parcel layout.
         */
        public static class BalanceRemindNoticeBean implements Parcelable {
            /**
             * is_check : 0
             * amount : 100
             */

            private int is_check;
            private int amount;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public BalanceRemindNoticeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_check);
                dest.writeInt(this.amount);
            }

            /**
             * Reads is_check before amount to mirror writeToParcel. Both are ints, so a swap would
             * go unnoticed: is_check 0 and amount 100 would come back as is_check 100 and amount
             * 0.
             */
            protected BalanceRemindNoticeBean(Parcel in) {
                this.is_check = in.readInt();
                this.amount = in.readInt();
            }

            /**
             * BalanceRemindBean's Parcel constructor uses this, through readParcelable, to rebuild
             * the notice.
             */
            public static final Parcelable.Creator<BalanceRemindNoticeBean> CREATOR = new Parcelable.Creator<BalanceRemindNoticeBean>() {
                @Override
                public BalanceRemindNoticeBean createFromParcel(Parcel source) {
                    return new BalanceRemindNoticeBean(source);
                }

                @Override
                public BalanceRemindNoticeBean[] newArray(int size) {
                    return new BalanceRemindNoticeBean[size];
                }
            };
        }
    }

    /**
     * The Parcel layout is large_over_notice, then receiver_list, then email_list, which puts the
     * two lists in the reverse of BalanceRemindBean's order.
     */
    public static class LargeOverBean implements Parcelable {
        /**
         * large_over_notice : {"is_check":0,"over_amount":10}
         * receiver_list : [{"id":"61414","file":"1.png","driver_type":0}]
         */

        private LargeOverNoticeBean large_over_notice;
        private ArrayList<ReceiverListBean> receiver_list;
        private ArrayList<String> email_list;

        public LargeOverNoticeBean getLarge_over_notice() {
            return large_over_notice;
        }

        public void setLarge_over_notice(LargeOverNoticeBean large_over_notice) {
            this.large_over_notice = large_over_notice;
        }

        public ArrayList<ReceiverListBean> getReceiver_list() {
            return receiver_list;
        }

        public void setReceiver_list(ArrayList<ReceiverListBean> receiver_list) {
            this.receiver_list = receiver_list;
        }

        public ArrayList<String> getEmail_list() {
            return email_list;
        }

        public void setEmail_list(ArrayList<String> email_list) {
            this.email_list = email_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Forwards the caller's flags to the nested notice, where the other sections pass 0;
            // LargeOverNoticeBean ignores flags, so the written bytes are the same either way.
            dest.writeParcelable(this.large_over_notice, flags);
            dest.writeTypedList(this.receiver_list);
            dest.writeStringList(this.email_list);
        }

        public LargeOverBean() {
        }

        protected LargeOverBean(Parcel in) {
            // Reads in exactly the write order above; reading email_list first would misread the
            // receiver entries as strings.
            this.large_over_notice = in.readParcelable(LargeOverNoticeBean.class.getClassLoader());
            this.receiver_list = in.createTypedArrayList(ReceiverListBean.CREATOR);
            this.email_list = in.createStringArrayList();
        }

        public static final Parcelable.Creator<LargeOverBean> CREATOR = new Parcelable.Creator<LargeOverBean>() {
            @Override
            public LargeOverBean createFromParcel(Parcel source) {
                return new LargeOverBean(source);
            }

            @Override
            public LargeOverBean[] newArray(int size) {
                return new LargeOverBean[size];
            }
        };

        /**
         * Has the same two-int layout as BalanceRemindNoticeBean, with over_amount in place of
         * amount and written after is_check.
         */
        public static class LargeOverNoticeBean implements Parcelable {
            /**
             * is_check : 0
             * over_amount : 10
             */

            private int is_check;
            private int over_amount;

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public int getOver_amount() {
                return over_amount;
            }

            public void setOver_amount(int over_amount) {
                this.over_amount = over_amount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.is_check);
                dest.writeInt(this.over_amount);
            }

            public LargeOverNoticeBean() {
            }

            protected LargeOverNoticeBean(Parcel in) {
                this.is_check = in.readInt();
                this.over_amount = in.readInt();
            }

            public static final Parcelable.Creator<LargeOverNoticeBean> CREATOR = new Parcelable.Creator<LargeOverNoticeBean>() {
                @Override
                public LargeOverNoticeBean createFromParcel(Parcel source) {
                    return new LargeOverNoticeBean(source);
                }

                @Override
                public LargeOverNoticeBean[] newArray(int size) {
                    return new LargeOverNoticeBean[size];
                }
            };
        }
    }

    /**
     * The only section whose setting is a bare int rather than a nested notice, and the only one
     * with a receiver list but no email_list.
     */
    public static class ConsumeInfoBean implements Parcelable {
        /**
         * consume_info_notice : 0
         * receiver_list : [{"id":"61414","file":"1.png","driver_type":0}]
         */

        private int consume_info_notice;
        private ArrayList<ReceiverListBean> receiver_list;

        public int getConsume_info_notice() {
            return consume_info_notice;
        }

        public void setConsume_info_notice(int consume_info_notice) {
            this.consume_info_notice = consume_info_notice;
        }

        public ArrayList<ReceiverListBean> getReceiver_list() {
            return receiver_list;
        }

        public void setReceiver_list(ArrayList<ReceiverListBean> receiver_list) {
            this.receiver_list = receiver_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first and the receiver list second, and the Parcel constructor depends
            // on that order.
            dest.writeInt(this.consume_info_notice);
            dest.writeTypedList(this.receiver_list);
        }

        public ConsumeInfoBean() {
        }

        protected ConsumeInfoBean(Parcel in) {
            this.consume_info_notice = in.readInt();
            this.receiver_list = in.createTypedArrayList(ReceiverListBean.CREATOR);
        }

        public static final Parcelable.Creator<ConsumeInfoBean> CREATOR = new Parcelable.Creator<ConsumeInfoBean>() {
            @Override
            public ConsumeInfoBean createFromParcel(Parcel source) {
                return new ConsumeInfoBean(source);
            }

            @Override
            public ConsumeInfoBean[] newArray(int size) {
                return new ConsumeInfoBean[size];
            }
        };
    }

    /**
     * Carries weekly, monthly and email_list but no receiver list, and all three are parceled in
     * declaration order.
     */
    public static class AnalysisReportBean implements Parcelable {
        /**
         * weekly : 0
         * monthly : 1
         */

        private int weekly;
        private int monthly;
        private ArrayList<String> email_list;

        public int getWeekly() {
            return weekly;
        }

        public void setWeekly(int weekly) {
            this.weekly = weekly;
        }

        public int getMonthly() {
            return monthly;
        }

        public void setMonthly(int monthly) {
            this.monthly = monthly;
        }

        public ArrayList<String> getEmail_list() {
            return email_list;
        }

        public void setEmail_list(ArrayList<String> email_list) {
            this.email_list = email_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two ints and then the string list; the constructor reads weekly, monthly and
            // email_list in this same sequence.
            dest.writeInt(this.weekly);
            dest.writeInt(this.monthly);
            dest.writeStringList(this.email_list);
        }

        public AnalysisReportBean() {
        }

        protected AnalysisReportBean(Parcel in) {
            this.weekly = in.readInt();
            this.monthly = in.readInt();
            this.email_list = in.createStringArrayList();
        }

        public static final Parcelable.Creator<AnalysisReportBean> CREATOR = new Parcelable.Creator<AnalysisReportBean>() {
            @Override
            public AnalysisReportBean createFromParcel(Parcel source) {
                return new AnalysisReportBean(source);
            }

            @Override
            public AnalysisReportBean[] newArray(int size) {
                return new AnalysisReportBean[size];
            }
        };
    }
}
