/*
 * Holds the server's answer to a pre-order: price totals, the freight breakdown, available
 * coupons, per-SKU stock and prices, and the delivery and installation calendars. The outer class
 * is a plain bean and is not itself Parcelable, but each nested type is, so single pieces such as
 * the freight or one calendar day can be handed between Android components. Calendar types
 * override equals on one key field, so list lookups such as contains or indexOf find a day or time
 * slot by that key alone. SmallMiddleProductDistributeDate also keeps a chosen slot in
 * select_time, which JSON parsing never fills.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.coupon.model.Coupon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreOrderResult {

    private double coupon_discount_amount;//优惠总金额
    private FreightBean freight;//运费信息
    private AddressItemRequest mall_address;
    private double total_price;//总价
    private ArrayList<Coupon> coupon_list;
    private List<StockBean> stock;
    private double net_pay_price;//实付金额
    private boolean support_ship;//是否支持配送
    private boolean support_install;//是否支持安装
    private List<BigProductDistributeDate> reserving_date_list;//大件商品配送日历
    /**
     * Nested three levels: a list, then maps from a string key, then the install dates under each
     * key.
     */
    private List<Map<String, List<BigProductInstallDate>>> install_date_list;//大件商品安装日历
    private double trade_freight_price;
    private List<SmallMiddleProductDistributeDate> calendar_list;//小范围配送安装日历
    private Map<String, Integer> sku_classify_maps;

    public double getTrade_freight_price() {
        return trade_freight_price;
    }

    public void setTrade_freight_price(double trade_freight_price) {
        this.trade_freight_price = trade_freight_price;
    }

    public Map<String, Integer> getSku_classify_maps() {
        return sku_classify_maps;
    }

    public void setSku_classify_maps(Map<String, Integer> sku_classify_maps) {
        this.sku_classify_maps = sku_classify_maps;
    }

    public List<SmallMiddleProductDistributeDate> getCalendar_list() {
        return calendar_list;
    }

    public void setCalendar_list(List<SmallMiddleProductDistributeDate> calendar_list) {
        this.calendar_list = calendar_list;
    }

    public boolean isSupport_ship() {
        return support_ship;
    }

    public void setSupport_ship(boolean support_ship) {
        this.support_ship = support_ship;
    }

    public boolean isSupport_install() {
        return support_install;
    }

    public void setSupport_install(boolean support_install) {
        this.support_install = support_install;
    }

    public List<BigProductDistributeDate> getReserving_date_list() {
        return reserving_date_list;
    }

    public void setReserving_date_list(List<BigProductDistributeDate> reserving_date_list) {
        this.reserving_date_list = reserving_date_list;
    }

    public List<Map<String, List<BigProductInstallDate>>> getInstall_date_list() {
        return install_date_list;
    }

    public void setInstall_date_list(List<Map<String, List<BigProductInstallDate>>> install_date_list) {
        this.install_date_list = install_date_list;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public double getNet_pay_price() {
        return net_pay_price;
    }

    public void setNet_pay_price(double net_pay_price) {
        this.net_pay_price = net_pay_price;
    }

    public double getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public void setCoupon_discount_amount(double coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public ArrayList<Coupon> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(ArrayList<Coupon> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public FreightBean getFreight() {
        return freight;
    }

    public void setFreight(FreightBean freight) {
        this.freight = freight;
    }

    public AddressItemRequest getMall_address() {
        return mall_address;
    }

    public void setMall_address(AddressItemRequest mall_address) {
        this.mall_address = mall_address;
    }

    public List<StockBean> getStock() {
        return stock;
    }

    public void setStock(List<StockBean> stock) {
        this.stock = stock;
    }

    /**
     * Shipping cost breakdown. Only freight is a double, while the base and remote-region parts
     * are ints, as in the sample where base_freight is 2000. Nothing here adds the parts up;
     * freight arrives as its own value.
     */
    public static class FreightBean implements Parcelable {
        /**
         * freight : 0
         * base_freight : 2000
         * remote_region_freight : 0
         * remote_sku :
         */

        private double freight;//总运费
        private int base_freight;//出库运费
        private int remote_region_freight;//偏远地区运费
        private String remote_sku;//偏远地区商品id

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getBase_freight() {
            return base_freight;
        }

        public void setBase_freight(int base_freight) {
            this.base_freight = base_freight;
        }

        public int getRemote_region_freight() {
            return remote_region_freight;
        }

        public void setRemote_region_freight(int remote_region_freight) {
            this.remote_region_freight = remote_region_freight;
        }

        public String getRemote_sku() {
            return remote_sku;
        }

        public void setRemote_sku(String remote_sku) {
            this.remote_sku = remote_sku;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes freight, base_freight, remote_region_freight, remote_sku, and the Parcel
            // constructor reads them in the same order. Each type keeps its own call, because
            // readDouble and readInt consume different widths.
            dest.writeDouble(this.freight);
            dest.writeInt(this.base_freight);
            dest.writeInt(this.remote_region_freight);
            dest.writeString(this.remote_sku);
        }

        public FreightBean() {
        }

        protected FreightBean(Parcel in) {
            this.freight = in.readDouble();
            this.base_freight = in.readInt();
            this.remote_region_freight = in.readInt();
            this.remote_sku = in.readString();
        }

        /**
         * Android finds this static CREATOR by name to rebuild FreightBean objects from a Parcel;
         * newArray supplies typed arrays when arrays are read.
         */
        public static final Parcelable.Creator<FreightBean> CREATOR = new Parcelable.Creator<FreightBean>() {
            @Override
            public FreightBean createFromParcel(Parcel source) {
                return new FreightBean(source);
            }

            @Override
            public FreightBean[] newArray(int size) {
                return new FreightBean[size];
            }
        };
    }


    /**
     * Stock and price facts for one SKU in one area. sku_id is a long here, while the request's
     * SkuBean id is a String, so matching a stock row to a requested item needs a type conversion.
     * is_seven_days_return is kept as a String, passed on as received rather than as a boolean.
     */
    public static class StockBean implements Parcelable {
        /**
         * sku_id : 75
         * area_id : 30000
         * stock_state_id : 33010
         * stock_state_desc : 有货，下单后将尽快发出
         * remain_num : 194
         * sale_price ：售价
         * settlement_price : 结算价
         * is_seven_days_return : 是否七天无理由退货
         */

        private long sku_id;
        private String area_id;
        private int stock_state_id;
        private String stock_state_desc;
        private int remain_num;
        private double sale_price;
        private double settlement_price;
        private String is_seven_days_return;

        public String getIs_seven_days_return() {
            return is_seven_days_return;
        }

        public void setIs_seven_days_return(String is_seven_days_return) {
            this.is_seven_days_return = is_seven_days_return;
        }

        public double getSettlement_price() {
            return settlement_price;
        }

        public void setSettlement_price(double settlement_price) {
            this.settlement_price = settlement_price;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public long getSku_id() {
            return sku_id;
        }

        public void setSku_id(long sku_id) {
            this.sku_id = sku_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public int getStock_state_id() {
            return stock_state_id;
        }

        public void setStock_state_id(int stock_state_id) {
            this.stock_state_id = stock_state_id;
        }

        public String getStock_state_desc() {
            return stock_state_desc;
        }

        public void setStock_state_desc(String stock_state_desc) {
            this.stock_state_desc = stock_state_desc;
        }

        public int getRemain_num() {
            return remain_num;
        }

        public void setRemain_num(int remain_num) {
            this.remain_num = remain_num;
        }

        /**
         * 0 declares that no file descriptors are carried in the parcelled data.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight fields in a fixed order: long, string, int, string, int, two doubles, string.
            // The Parcel constructor below must read the same sequence.
            dest.writeLong(this.sku_id);
            dest.writeString(this.area_id);
            dest.writeInt(this.stock_state_id);
            dest.writeString(this.stock_state_desc);
            dest.writeInt(this.remain_num);
            dest.writeDouble(this.sale_price);
            dest.writeDouble(this.settlement_price);
            dest.writeString(this.is_seven_days_return);
        }

        public StockBean() {
        }

        /**
         * Reads back the exact sequence writeToParcel wrote. Adding a field means appending it at
         * the same position in both methods.
         */
        protected StockBean(Parcel in) {
            this.sku_id = in.readLong();
            this.area_id = in.readString();
            this.stock_state_id = in.readInt();
            this.stock_state_desc = in.readString();
            this.remain_num = in.readInt();
            this.sale_price = in.readDouble();
            this.settlement_price = in.readDouble();
            this.is_seven_days_return = in.readString();
        }

        public static final Parcelable.Creator<StockBean> CREATOR = new Parcelable.Creator<StockBean>() {
            @Override
            public StockBean createFromParcel(Parcel source) {
                return new StockBean(source);
            }

            @Override
            public StockBean[] newArray(int size) {
                return new StockBean[size];
            }
        };
    }

    //大件商品配送日历
    public static class BigProductDistributeDate implements Parcelable {

        /**
         * The numeric key that equals compares. date_str plays no part in equality.
         */
        private int reserving_date;
        private String date_str;

        /**
         * Two entries are equal when their reserving_date ints match, whatever their date_str. For
         * example, entries with reserving_date 3 but different date_str values are equal. Null or
         * any other type gives false. This lets List.indexOf or contains find a calendar day by
         * its number alone.
         */
        @Override
        public boolean equals(Object object) {
            boolean isEqual = false;
            if ((object != null) && object instanceof BigProductDistributeDate) {
                isEqual = this.reserving_date == ((BigProductDistributeDate) object).getReserving_date();
            }
            return isEqual;
        }

        public int getReserving_date() {
            return reserving_date;
        }

        public void setReserving_date(int reserving_date) {
            this.reserving_date = reserving_date;
        }

        public String getDate_str() {
            return date_str;
        }

        public void setDate_str(String date_str) {
            this.date_str = date_str;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // An int and then a string, the order the Parcel constructor reads them back.
            dest.writeInt(this.reserving_date);
            dest.writeString(this.date_str);
        }

        public BigProductDistributeDate() {
        }

        protected BigProductDistributeDate(Parcel in) {
            this.reserving_date = in.readInt();
            this.date_str = in.readString();
        }

        public static final Parcelable.Creator<BigProductDistributeDate> CREATOR = new Parcelable.Creator<BigProductDistributeDate>() {
            @Override
            public BigProductDistributeDate createFromParcel(Parcel source) {
                return new BigProductDistributeDate(source);
            }

            @Override
            public BigProductDistributeDate[] newArray(int size) {
                return new BigProductDistributeDate[size];
            }
        };
    }

    //大件商品安装日历
    public static class BigProductInstallDate implements Parcelable {
        private int install_date;
        private String date_str;

        /**
         * Same rule as the distribute calendar, keyed on install_date. Entries with equal
         * install_date match even when date_str differs, and null or another type gives false.
         */
        @Override
        public boolean equals(Object object) {
            boolean isEqual = false;
            if ((object != null) && object instanceof BigProductInstallDate) {
                isEqual = this.install_date == ((BigProductInstallDate) object).getInstall_date();
            }
            return isEqual;
        }

        public int getInstall_date() {
            return install_date;
        }

        public void setInstall_date(int install_date) {
            this.install_date = install_date;
        }

        public String getDate_str() {
            return date_str;
        }

        public void setDate_str(String date_str) {
            this.date_str = date_str;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // An int and then a string, matching the read order in the Parcel constructor below.
            dest.writeInt(this.install_date);
            dest.writeString(this.date_str);
        }

        public BigProductInstallDate() {
        }

        protected BigProductInstallDate(Parcel in) {
            this.install_date = in.readInt();
            this.date_str = in.readString();
        }

        public static final Creator<BigProductInstallDate> CREATOR = new Creator<BigProductInstallDate>() {
            @Override
            public BigProductInstallDate createFromParcel(Parcel source) {
                return new BigProductInstallDate(source);
            }

            @Override
            public BigProductInstallDate[] newArray(int size) {
                return new BigProductInstallDate[size];
            }
        };
    }

    //小范围商品配送、安装日历
    public static class SmallMiddleProductDistributeDate implements Parcelable {

        private int week;
        private boolean today;
        private String date_str;
        /**
         * With deserialize = false, fastjson leaves select_time unset when parsing, so it holds
         * only a slot set through setSelect_time. It is still written when serializing to JSON and
         * when parcelling.
         */
        @JSONField(deserialize = false)
        private TimeBean select_time;
        /**
         * With serialize = false, time_list is read from JSON but left out when this object is
         * turned back into JSON. writeToParcel still carries it.
         */
        @JSONField(serialize = false)
        private List<TimeBean> time_list;

        /**
         * Compares by date_str using String.equals, so this entry's date_str must be non-null
         * before equals is called. If the other side's date_str is null, the result is false. Two
         * entries with the same date_str match regardless of week, today or their time slots.
         */
        @Override
        public boolean equals(Object object) {
            boolean isEqual = false;
            if ((object != null) && object instanceof SmallMiddleProductDistributeDate) {
                isEqual = this.date_str.equals(((SmallMiddleProductDistributeDate) object).getDate_str());
            }
            return isEqual;
        }

        public TimeBean getSelect_time() {
            return select_time;
        }

        public void setSelect_time(TimeBean select_time) {
            this.select_time = select_time;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public boolean isToday() {
            return today;
        }

        public void setToday(boolean today) {
            this.today = today;
        }

        public String getDate_str() {
            return date_str;
        }

        public void setDate_str(String date_str) {
            this.date_str = date_str;
        }

        public List<TimeBean> getTime_list() {
            return time_list;
        }

        public void setTime_list(List<TimeBean> time_list) {
            this.time_list = time_list;
        }

        /**
         * One time slot within a calendar day. enable and selected are independent flags, and
         * nothing in this class keeps them consistent with each other.
         */
        public static class TimeBean implements Parcelable {

            private String time_range;
            private boolean enable;
            private int time_range_code;
            private String reserving_date;
            private boolean selected;
            private int batch_id;

            public String getTime_range() {
                return time_range;
            }

            public void setTime_range(String time_range) {
                this.time_range = time_range;
            }

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public int getTime_range_code() {
                return time_range_code;
            }

            public void setTime_range_code(int time_range_code) {
                this.time_range_code = time_range_code;
            }

            public String getReserving_date() {
                return reserving_date;
            }

            public void setReserving_date(String reserving_date) {
                this.reserving_date = reserving_date;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(int batch_id) {
                this.batch_id = batch_id;
            }

            /**
             * Slots are equal when time_range_code matches, ignoring the time_range text,
             * reserving_date, batch_id and both flags. So indexOf on time_list finds a slot equal
             * to select_time by code alone; for example, two slots with code 2 but different
             * batch_id are equal.
             */
            @Override
            public boolean equals(Object object) {
                boolean isEqual = false;
                if ((object != null) && object instanceof TimeBean) {
                    isEqual = this.time_range_code == ((TimeBean) object).getTime_range_code();
                }
                return isEqual;
            }

            public TimeBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.time_range);
                // Both booleans go out as single bytes between the other fields. The Parcel
                // constructor reads back the same six-step order, turning any nonzero byte into
                // true.
                dest.writeByte(this.enable ? (byte) 1 : (byte) 0);
                dest.writeInt(this.time_range_code);
                dest.writeString(this.reserving_date);
                dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
                dest.writeInt(this.batch_id);
            }

            protected TimeBean(Parcel in) {
                this.time_range = in.readString();
                this.enable = in.readByte() != 0;
                this.time_range_code = in.readInt();
                this.reserving_date = in.readString();
                this.selected = in.readByte() != 0;
                this.batch_id = in.readInt();
            }

            public static final Parcelable.Creator<TimeBean> CREATOR = new Parcelable.Creator<TimeBean>() {
                @Override
                public TimeBean createFromParcel(Parcel source) {
                    return new TimeBean(source);
                }

                @Override
                public TimeBean[] newArray(int size) {
                    return new TimeBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.week);
            dest.writeByte(this.today ? (byte) 1 : (byte) 0);
            dest.writeString(this.date_str);
            // writeList stores each TimeBean along with its class name, which is why the
            // constructor passes TimeBean's class loader to readList.
            dest.writeList(this.time_list);
            // A null select_time is written as a null marker and comes back as null from
            // readParcelable.
            dest.writeParcelable(this.select_time, flags);
        }

        public SmallMiddleProductDistributeDate() {
        }

        protected SmallMiddleProductDistributeDate(Parcel in) {
            this.week = in.readInt();
            this.today = in.readByte() != 0;
            this.date_str = in.readString();
            // readList fills a list it is given rather than returning one, so time_list is created
            // first. After unparcelling, time_list is therefore never null.
            this.time_list = new ArrayList<TimeBean>();
            in.readList(this.time_list, TimeBean.class.getClassLoader());
            this.select_time = (TimeBean) in.readParcelable(TimeBean.class.getClassLoader());
        }

        /**
         * Android finds this static CREATOR by name to rebuild a calendar day, including its
         * time_list and select_time, from a Parcel.
         */
        public static final Parcelable.Creator<SmallMiddleProductDistributeDate> CREATOR = new Parcelable.Creator<SmallMiddleProductDistributeDate>() {
            @Override
            public SmallMiddleProductDistributeDate createFromParcel(Parcel source) {
                return new SmallMiddleProductDistributeDate(source);
            }

            @Override
            public SmallMiddleProductDistributeDate[] newArray(int size) {
                return new SmallMiddleProductDistributeDate[size];
            }
        };
    }
}
