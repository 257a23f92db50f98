/*
 * Holds a total price and two per-leg results, outbound and inbound, both of the nested
 * OutboundBean type. Each leg result carries an int code, a message string, an int price_code and
 * a DataBean. The DataBean holds a coupon list, several price figures, the chosen coupon code and
 * amount, a need_apply flag with an apply_list, an insured flag, a SeatBean wrapping a
 * SegmentInfo, and an apply_id. Every level implements Parcelable. Each writeToParcel and its
 * matching Parcel constructor handle fields in one fixed sequence, and nested objects go through
 * writeParcelable, which lets a null leg, null data or null seat come back as null.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSONObject;
import com.talnelia.fenbeitong.ui.approval.model.MyApproval;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.ArrayList;
import java.util.List;

public class FlightPreOrderResponse implements Parcelable {

    /**
     * Kept separately from each DataBean's total_price; nothing in this class derives one from the
     * other.
     */
    private double total_price;
    /**
     * Both legs share the OutboundBean type, and either may be null when parcelled because
     * writeParcelable records a null marker.
     */
    private OutboundBean outbound;
    private OutboundBean inbound;

    /**
     * Declared explicitly because the protected Parcel constructor removes Java's implicit
     * no-argument one.
     */
    public FlightPreOrderResponse() {
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public OutboundBean getOutbound() {
        return outbound;
    }

    public void setOutbound(OutboundBean outbound) {
        this.outbound = outbound;
    }

    public OutboundBean getInbound() {
        return inbound;
    }

    public void setInbound(OutboundBean inbound) {
        this.inbound = inbound;
    }

    /**
     * One leg's result: a status int, a message, a price_code int and the leg's DataBean payload,
     * parcelled in that order.
     */
    public static class OutboundBean implements Parcelable {

        /**
         * code and price_code are plain ints copied as given; this class attaches no meaning to
         * particular values.
         */
        private int code;
        private String msg;
        private DataBean data;
        private int price_code;

        public OutboundBean() {
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public int getPrice_code() {
            return price_code;
        }

        public void setPrice_code(int price_code) {
            this.price_code = price_code;
        }

        /**
         * Per-leg pricing and approval payload. Every field except bk_info is parcelled, so
         * bk_info reads back as null after a round trip.
         */
        public static class DataBean implements Parcelable {
            private ArrayList<Coupon> coupon_list;
            /**
             * The price fields are independent doubles; none is computed from another here, and
             * each is parcelled with writeDouble in declaration order.
             */
            private double total_price;
            private double original_total_price;
            private double old_sale_price;
            private double new_sale_price;
            private String coupon_code;
            private double coupon_amount;
            private boolean need_apply;
            /**
             * Parcelled with writeTypedList and rebuilt with MyApproval.DataBean.CREATOR, so a
             * null list comes back null and an empty list comes back empty.
             */
            private List<MyApproval.DataBean> apply_list;
            private boolean insured;
            private SeatBean seat_item;
            // not written to the parcel
            private JSONObject bk_info;

            /**
             * apply_id is declared after its accessors but is the last field written to and read
             * from the parcel.
             */
            public String getApply_id() {
                return apply_id;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            private String apply_id;

            public DataBean() {
            }

            public SeatBean getSeat_item() {
                return seat_item;
            }

            public void setSeat_item(SeatBean seat_item) {
                this.seat_item = seat_item;
            }

            public ArrayList<Coupon> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(ArrayList<Coupon> coupon_list) {
                this.coupon_list = coupon_list;
            }

            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public double getOriginal_total_price() {
                return original_total_price;
            }

            public void setOriginal_total_price(double original_total_price) {
                this.original_total_price = original_total_price;
            }

            public double getOld_sale_price() {
                return old_sale_price;
            }

            public void setOld_sale_price(double old_sale_price) {
                this.old_sale_price = old_sale_price;
            }

            public double getNew_sale_price() {
                return new_sale_price;
            }

            public void setNew_sale_price(double new_sale_price) {
                this.new_sale_price = new_sale_price;
            }

            public String getCoupon_code() {
                return coupon_code;
            }

            public void setCoupon_code(String coupon_code) {
                this.coupon_code = coupon_code;
            }

            public double getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(double coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public boolean isNeed_apply() {
                return need_apply;
            }

            public void setNeed_apply(boolean need_apply) {
                this.need_apply = need_apply;
            }

            public List<MyApproval.DataBean> getApply_list() {
                return apply_list;
            }

            public void setApply_list(List<MyApproval.DataBean> apply_list) {
                this.apply_list = apply_list;
            }

            public boolean isInsured() {
                return insured;
            }

            public void setInsured(boolean insured) {
                this.insured = insured;
            }


            public JSONObject getBk_info() {
                return bk_info;
            }

            public void setBk_info(JSONObject bk_info) {
                this.bk_info = bk_info;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeTypedList(this.coupon_list);
                dest.writeDouble(this.total_price);
                dest.writeDouble(this.original_total_price);
                dest.writeDouble(this.old_sale_price);
                dest.writeDouble(this.new_sale_price);
                dest.writeString(this.coupon_code);
                dest.writeDouble(this.coupon_amount);
                // need_apply and insured each go out as a single byte, 1 or 0, and read back as
                // true for any nonzero byte.
                dest.writeByte((byte) (this.need_apply ? 1 : 0));
                dest.writeTypedList(this.apply_list);
                dest.writeByte((byte) (this.insured ? 1 : 0));
                dest.writeParcelable(this.seat_item, flags);
                dest.writeString(this.apply_id);
            }

            /**
             * Reads fields in writeToParcel's sequence. For example, the fourth double read is
             * new_sale_price, because the total, original and old sale prices were written first.
             * bk_info is never read, so it stays null.
             */
            protected DataBean(Parcel in) {
                this.coupon_list = in.createTypedArrayList(Coupon.CREATOR);
                this.total_price = in.readDouble();
                this.original_total_price = in.readDouble();
                this.old_sale_price = in.readDouble();
                this.new_sale_price = in.readDouble();
                this.coupon_code = in.readString();
                this.coupon_amount = in.readDouble();
                this.need_apply = in.readByte() != 0;
                this.apply_list = in.createTypedArrayList(MyApproval.DataBean.CREATOR);
                this.insured = in.readByte() != 0;
                // The SeatBean class loader lets readParcelable resolve the class name stored by
                // writeParcelable.
                this.seat_item = in.readParcelable(SeatBean.class.getClassLoader());
                this.apply_id = in.readString();
            }

            /**
             * Static CREATOR for rebuilding a DataBean from a parcel; OutboundBean's constructor
             * reaches it through readParcelable.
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

            /**
             * Wraps a single SegmentInfo so the seat item can be parcelled as one nested object.
             */
            public static class SeatBean implements Parcelable {

                private SegmentInfo segment_info;

                public SeatBean() {
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // The only field; the Parcel constructor reads it back with SegmentInfo's
                    // class loader.
                    dest.writeParcelable(this.segment_info, flags);
                }


                @Override
                public int describeContents() {
                    return 0;
                }

                protected SeatBean(Parcel in) {
                    this.segment_info = in.readParcelable(SegmentInfo.class.getClassLoader());
                }

                public static final Creator<SeatBean> CREATOR = new Creator<SeatBean>() {
                    @Override
                    public SeatBean createFromParcel(Parcel source) {
                        return new SeatBean(source);
                    }

                    @Override
                    public SeatBean[] newArray(int size) {
                        return new SeatBean[size];
                    }
                };

                public SegmentInfo getSegment_info() {
                    return segment_info;
                }

                public void setSegment_info(SegmentInfo segment_info) {
                    this.segment_info = segment_info;
                }

            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.code);
            dest.writeString(this.msg);
            dest.writeParcelable(this.data, flags);
            dest.writeInt(this.price_code);
        }

        protected OutboundBean(Parcel in) {
            this.code = in.readInt();
            this.msg = in.readString();
            // A null data written by writeParcelable reads back as null here.
            this.data = in.readParcelable(DataBean.class.getClassLoader());
            this.price_code = in.readInt();
        }

        public static final Creator<OutboundBean> CREATOR = new Creator<OutboundBean>() {
            @Override
            public OutboundBean createFromParcel(Parcel source) {
                return new OutboundBean(source);
            }

            @Override
            public OutboundBean[] newArray(int size) {
                return new OutboundBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.total_price);
        dest.writeParcelable(this.outbound, flags);
        dest.writeParcelable(this.inbound, flags);
    }

    protected FlightPreOrderResponse(Parcel in) {
        this.total_price = in.readDouble();
        // Both legs use OutboundBean's loader because they share that type.
        this.outbound = in.readParcelable(OutboundBean.class.getClassLoader());
        this.inbound = in.readParcelable(OutboundBean.class.getClassLoader());
    }

    /**
     * Static CREATOR that Android uses to rebuild the response; newArray gives typed arrays for
     * parcelled arrays.
     */
    public static final Parcelable.Creator<FlightPreOrderResponse> CREATOR = new Parcelable.Creator<FlightPreOrderResponse>() {
        @Override
        public FlightPreOrderResponse createFromParcel(Parcel source) {
            return new FlightPreOrderResponse(source);
        }

        @Override
        public FlightPreOrderResponse[] newArray(int size) {
            return new FlightPreOrderResponse[size];
        }
    };
}
