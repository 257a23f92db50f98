/*
 * Holds an error payload for airline operations and lets it pass between Android components as a
 * Parcel. The outer result carries a code, a message, a type and a category, plus two nested beans
 * that may be null. One bean holds four text strings. The other holds old and new prices, two
 * PriceInfo values and two vendor ids. Each class writes its fields in a fixed order in
 * writeToParcel and reads them back in that same order in its Parcel constructor, so the two
 * methods must always change together.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plain mutable bean. Every field keeps its Java default, 0 or null, until a setter or the
 * Parcel constructor fills it.
 */
public class AirlineErrorResult implements Parcelable {

    private int err_code;
    private String err_msg;
    private int err_type;
    private int err_category;
    private MsgInfoBean msg_info;
    private MsgDataBean msg_data;

    public AirlineErrorResult() {
    }

    /**
     * Reads fields by position, because a Parcel stores no field names. Swapping two readInt calls
     * would not fail; it would silently swap err_type and err_category.
     */
    protected AirlineErrorResult(Parcel in) {
        err_code = in.readInt();
        err_msg = in.readString();
        err_type = in.readInt();
        err_category = in.readInt();
        // readParcelable reads the class name that writeParcelable recorded and loads that class
        // with this loader. A msg_info written as null comes back as null.
        msg_info = in.readParcelable(MsgInfoBean.class.getClassLoader());
        msg_data = in.readParcelable(MsgDataBean.class.getClassLoader());
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel. Renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<AirlineErrorResult> CREATOR = new Creator<AirlineErrorResult>() {
        @Override
        public AirlineErrorResult createFromParcel(Parcel in) {
            return new AirlineErrorResult(in);
        }

        @Override
        public AirlineErrorResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the caller fills the
            // slots.
            return new AirlineErrorResult[size];
        }
    };

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_msg() {
        return err_msg;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public int getErr_type() {
        return err_type;
    }

    public void setErr_type(int err_type) {
        this.err_type = err_type;
    }

    public int getErr_category() {
        return err_category;
    }

    public void setErr_category(int err_category) {
        this.err_category = err_category;
    }

    public MsgInfoBean getMsg_info() {
        return msg_info;
    }

    public void setMsg_info(MsgInfoBean msg_info) {
        this.msg_info = msg_info;
    }

    public MsgDataBean getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(MsgDataBean msg_data) {
        this.msg_data = msg_data;
    }

    @Override
    public int describeContents() {
        // 0 means none of the flattened contents are special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes err_code, err_msg, err_type, err_category, msg_info, then msg_data. The Parcel
        // constructor depends on exactly this sequence.
        dest.writeInt(err_code);
        dest.writeString(err_msg);
        dest.writeInt(err_type);
        dest.writeInt(err_category);
        // The flags are passed through so the nested beans are written under the same context as
        // the outer object.
        dest.writeParcelable(msg_info, flags);
        dest.writeParcelable(msg_data, flags);
    }

    /**
     * Four strings that may be null. writeString and readString carry null through, so a field
     * left unset is still null after a round trip.
     */
    public static class MsgInfoBean implements Parcelable {

        private String title;
        private String msg;
        private String sub_msg;
        private String sub_title;

        public MsgInfoBean() {
        }

        /**
         * Reads title, msg, sub_msg and sub_title in the order writeToParcel writes them. That is
         * not the order the accessors appear in below.
         */
        protected MsgInfoBean(Parcel in) {
            title = in.readString();
            msg = in.readString();
            sub_msg = in.readString();
            sub_title = in.readString();
        }

        public static final Creator<MsgInfoBean> CREATOR = new Creator<MsgInfoBean>() {
            @Override
            public MsgInfoBean createFromParcel(Parcel in) {
                return new MsgInfoBean(in);
            }

            @Override
            public MsgInfoBean[] newArray(int size) {
                return new MsgInfoBean[size];
            }
        };

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getSub_msg() {
            return sub_msg;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(msg);
            dest.writeString(sub_msg);
            dest.writeString(sub_title);
        }
    }

    /**
     * Mixes four int price fields, two PriceInfo objects and two int vendor ids. In the Parcel,
     * the two PriceInfo objects sit between the prices and the vendor ids, so both directions must
     * keep that placement.
     */
    public static class MsgDataBean implements Parcelable {

        private int old_total_price;
        private int new_total_price;
        private int old_sale_price;
        private int new_sale_price;
        private PriceInfo go_price_info;
        private PriceInfo back_price_info;
        private int go_vendor_id;
        private int back_vendor_id;

        public MsgDataBean() {
        }

        /**
         * Reads strictly by position: four ints, then two PriceInfo objects through PriceInfo's
         * class loader, then two ints, matching writeToParcel.
         */
        protected MsgDataBean(Parcel in) {
            old_total_price = in.readInt();
            new_total_price = in.readInt();
            old_sale_price = in.readInt();
            new_sale_price = in.readInt();
            go_price_info = in.readParcelable(PriceInfo.class.getClassLoader());
            back_price_info = in.readParcelable(PriceInfo.class.getClassLoader());
            go_vendor_id = in.readInt();
            back_vendor_id = in.readInt();
        }

        public static final Creator<MsgDataBean> CREATOR = new Creator<MsgDataBean>() {
            @Override
            public MsgDataBean createFromParcel(Parcel in) {
                return new MsgDataBean(in);
            }

            @Override
            public MsgDataBean[] newArray(int size) {
                return new MsgDataBean[size];
            }
        };

        public int getOld_total_price() {
            return old_total_price;
        }

        public void setOld_total_price(int old_total_price) {
            this.old_total_price = old_total_price;
        }

        public int getNew_total_price() {
            return new_total_price;
        }

        public void setNew_total_price(int new_total_price) {
            this.new_total_price = new_total_price;
        }

        public int getOld_sale_price() {
            return old_sale_price;
        }

        public void setOld_sale_price(int old_sale_price) {
            this.old_sale_price = old_sale_price;
        }

        public int getNew_sale_price() {
            return new_sale_price;
        }

        public void setNew_sale_price(int new_sale_price) {
            this.new_sale_price = new_sale_price;
        }

        public int getGo_vendor_id() {
            return go_vendor_id;
        }

        public void setGo_vendor_id(int go_vendor_id) {
            this.go_vendor_id = go_vendor_id;
        }

        public int getBack_vendor_id() {
            return back_vendor_id;
        }

        public void setBack_vendor_id(int back_vendor_id) {
            this.back_vendor_id = back_vendor_id;
        }

        public PriceInfo getGo_price_info() {
            return go_price_info;
        }

        public void setGo_price_info(PriceInfo go_price_info) {
            this.go_price_info = go_price_info;
        }

        public PriceInfo getBack_price_info() {
            return back_price_info;
        }

        public void setBack_price_info(PriceInfo back_price_info) {
            this.back_price_info = back_price_info;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirror of the Parcel constructor. Adding a field means putting a write here and a
            // read at the same position there.
            dest.writeInt(old_total_price);
            dest.writeInt(new_total_price);
            dest.writeInt(old_sale_price);
            dest.writeInt(new_sale_price);
            dest.writeParcelable(go_price_info, flags);
            dest.writeParcelable(back_price_info, flags);
            dest.writeInt(go_vendor_id);
            dest.writeInt(back_vendor_id);
        }
    }
}
