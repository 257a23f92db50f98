/*
 * Carries one bookable plan of a room: identifiers, breakfast and payment strings, vendor data,
 * membership marks, tags, booking limits and several flags. It also holds a nested PriceBean with
 * totals, a rule tag and a per-date PriceListBean list. All four classes implement Parcelable the
 * same way: writeToParcel writes fields in a fixed order and the protected Parcel constructor
 * reads them in that same order, so adding, removing or reordering a field means editing both
 * methods. The price object is written with writeParcelable, which records the class name, while
 * lists use typed writes that depend on the element CREATOR. HotelRoomItem parcels these plans as
 * a typed list.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotelRoomPlanItem implements Parcelable {

    private String is_speical;
    private String policy_code;
    private String code;
    private String name;
    private String breakfast;
    private String pay_now;
    /**
     * Exposed through two getters, is_agreement() and isIs_agreement(), which return the same
     * field.
     */
    private boolean is_agreement;
    private int pay_type;
    private int vendor_id;
    private String vendor_name;
    private String direct_hotel;
    private boolean has_enterprise_price;
    /**
     * The three booking limits are ints that default to 0 when unset; they are written together,
     * near the end of the parcel.
     */
    private int min_booking_amount;
    private int max_booking_days;
    private int max_booking_amount;
    private boolean has_arranged_price;

    public boolean isInstant_confirm() {
        return instant_confirm;
    }

    public void setInstant_confirm(boolean instant_confirm) {
        this.instant_confirm = instant_confirm;
    }

    /**
     * Parceled as a byte directly after has_enterprise_price.
     */
    private boolean instant_confirm;

    public String getMember_rights() {
        return member_rights;
    }

    public void setMember_rights(String member_rights) {
        this.member_rights = member_rights;
    }

    private String member_rights;

    /**
     * Stored as a string, not a number, and written right after is_speical even though it is
     * declared much later.
     */
    private String max_count;

    public String getMember_mark() {
        return member_mark;
    }

    public void setMember_mark(String member_mark) {
        this.member_mark = member_mark;
    }

    private String member_mark;

    public String getVacate_right() {
        return vacate_right;
    }

    public void setVacate_right(String vacate_right) {
        this.vacate_right = vacate_right;
    }

    private String vacate_right;

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    private int member_type;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Parceled with writeStringList; a null list comes back as null and an empty list as an empty
     * ArrayList.
     */
    private List<String> tags;

    public String getWindow_type() {
        return window_type;
    }

    public void setWindow_type(String window_type) {
        this.window_type = window_type;
    }

    private String window_type;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Written as a byte between direct_hotel and has_enterprise_price.
     */
    private boolean status;

    public String getMember_mark_img() {
        return member_mark_img;
    }

    public void setMember_mark_img(String member_mark_img) {
        this.member_mark_img = member_mark_img;
    }

    private String member_mark_img;
    public boolean isHas_arranged_price() {
        return has_arranged_price;
    }

    public void setHas_arranged_price(boolean has_arranged_price) {
        this.has_arranged_price = has_arranged_price;
    }

    public int getMax_booking_days() {
        return max_booking_days;
    }

    public void setMax_booking_days(int max_booking_days) {
        this.max_booking_days = max_booking_days;
    }

    public int getMax_booking_amount() {
        return max_booking_amount;
    }

    public void setMax_booking_amount(int max_booking_amount) {
        this.max_booking_amount = max_booking_amount;
    }

    public int getMin_booking_amount() {
        return min_booking_amount;
    }

    public void setMin_booking_amount(int min_booking_amount) {
        this.min_booking_amount = min_booking_amount;
    }

    public String getDirect_hotel() {
        return direct_hotel;
    }

    public void setDirect_hotel(String direct_hotel) {
        this.direct_hotel = direct_hotel;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    /**
     * Reads the same field as isIs_agreement, so both getters always agree.
     */
    public boolean is_agreement() {
        return is_agreement;
    }

    public String getMax_count() {
        return max_count;
    }

    public void setMax_count(String max_count) {
        this.max_count = max_count;
    }

    public String getPolicy_code() {
        return policy_code;
    }

    public void setPolicy_code(String policy_code) {
        this.policy_code = policy_code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getPay_now() {
        return pay_now;
    }

    public void setPay_now(String pay_now) {
        this.pay_now = pay_now;
    }

    public boolean isIs_agreement() {
        return is_agreement;
    }

    public void setIs_agreement(boolean is_agreement) {
        this.is_agreement = is_agreement;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public String getIs_speical() {
        return is_speical;
    }

    public void setIs_speical(String is_speical) {
        this.is_speical = is_speical;
    }

    public int getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(int vendor_id) {
        this.vendor_id = vendor_id;
    }

    /**
     * Groups the price data for a plan: policy, room and plan codes, a rule string, room count,
     * double totals, a string minimum price, an optional rule tag and per-date rows. It parcels
     * these in declaration order.
     */
    public static class PriceBean implements Parcelable {

        private String policy_code;
        private String room_code;
        private String plan_code;
        private String rule;
        private int room_count;
        /**
         * The totals are doubles written with writeDouble, so they round-trip with full precision;
         * min_price stays a string.
         */
        private double total_price;
        private String min_price;
        private double total_cash_back;
        private double total_discount;
        private double total_settlement_price;
        /**
         * May be null; it is parceled with writeParcelable, which handles null, rather than being
         * written field by field.
         */
        private RuleTagBean rule_tag;
        /**
         * Per-date rows, parceled as a typed list through PriceListBean.CREATOR.
         */
        private List<PriceListBean> price_list;

        public RuleTagBean getRule_tag() {
            return rule_tag;
        }

        public void setRule_tag(RuleTagBean rule_tag) {
            this.rule_tag = rule_tag;
        }

        public double getTotal_settlement_price() {
            return total_settlement_price;
        }

        public void setTotal_settlement_price(double total_settlement_price) {
            this.total_settlement_price = total_settlement_price;
        }

        public double getTotal_cash_back() {
            return total_cash_back;
        }

        public void setTotal_cash_back(double total_cash_back) {
            this.total_cash_back = total_cash_back;
        }

        public double getTotal_discount() {
            return total_discount;
        }

        public void setTotal_discount(double total_discount) {
            this.total_discount = total_discount;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public String getPolicy_code() {
            return policy_code;
        }

        public void setPolicy_code(String policy_code) {
            this.policy_code = policy_code;
        }

        public String getRoom_code() {
            return room_code;
        }

        public void setRoom_code(String room_code) {
            this.room_code = room_code;
        }

        public String getPlan_code() {
            return plan_code;
        }

        public void setPlan_code(String plan_code) {
            this.plan_code = plan_code;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public int getRoom_count() {
            return room_count;
        }

        public void setRoom_count(int room_count) {
            this.room_count = room_count;
        }


        public List<PriceListBean> getPrice_list() {
            return price_list;
        }

        public void setPrice_list(List<PriceListBean> price_list) {
            this.price_list = price_list;
        }

        /**
         * Holds one dated row: a date string, a double price, integer cash_back, discount and
         * roomCount, and a double settlement price. The six values are parceled in that order.
         */
        public static class PriceListBean implements Parcelable {

            private String date;
            private double price;
            private int cash_back;
            private int discount;
            /**
             * Unlike its siblings this field uses camelCase, but it is still written fifth,
             * between discount and settlement_price.
             */
            private int roomCount;
            private double settlement_price;

            public double getSettlement_price() {
                return settlement_price;
            }

            public void setSettlement_price(double settlement_price) {
                this.settlement_price = settlement_price;
            }

            public int getRoomCount() {
                return roomCount;
            }

            public void setRoomCount(int roomCount) {
                this.roomCount = roomCount;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getCash_back() {
                return cash_back;
            }

            public void setCash_back(int cash_back) {
                this.cash_back = cash_back;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The string-double-int-int-int-double sequence must match the reads in the
                // constructor below; swapping the two doubles with ints would misread every later
                // value.
                dest.writeString(this.date);
                dest.writeDouble(this.price);
                dest.writeInt(this.cash_back);
                dest.writeInt(this.discount);
                dest.writeInt(this.roomCount);
                dest.writeDouble(this.settlement_price);
            }

            public PriceListBean() {
            }

            protected PriceListBean(Parcel in) {
                this.date = in.readString();
                this.price = in.readDouble();
                this.cash_back = in.readInt();
                this.discount = in.readInt();
                this.roomCount = in.readInt();
                this.settlement_price = in.readDouble();
            }

            public static final Creator<PriceListBean> CREATOR = new Creator<PriceListBean>() {
                @Override
                public PriceListBean createFromParcel(Parcel source) {
                    return new PriceListBean(source);
                }

                @Override
                public PriceListBean[] newArray(int size) {
                    return new PriceListBean[size];
                }
            };
        }

        /**
         * Holds an int tag, a string value and an int key, parceled in that order.
         */
        public static class RuleTagBean implements Parcelable {

            private int tag;
            private String value;
            private int key;

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public int getKey() {
                return key;
            }

            public void setKey(int key) {
                this.key = key;
            }

            public RuleTagBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is tag, value, key; the constructor reads the same sequence.
                dest.writeInt(this.tag);
                dest.writeString(this.value);
                dest.writeInt(this.key);
            }

            protected RuleTagBean(Parcel in) {
                this.tag = in.readInt();
                this.value = in.readString();
                this.key = in.readInt();
            }

            /**
             * Found through reflection when PriceBean reads its rule_tag with readParcelable,
             * because writeParcelable stored the class name.
             */
            public static final Creator<RuleTagBean> CREATOR = new Creator<RuleTagBean>() {
                @Override
                public RuleTagBean createFromParcel(Parcel source) {
                    return new RuleTagBean(source);
                }

                @Override
                public RuleTagBean[] newArray(int size) {
                    return new RuleTagBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four strings, an int, a double, a string and three doubles, then the rule tag
            // and the per-date list; the constructor follows the same sequence.
            dest.writeString(this.policy_code);
            dest.writeString(this.room_code);
            dest.writeString(this.plan_code);
            dest.writeString(this.rule);
            dest.writeInt(this.room_count);
            dest.writeDouble(this.total_price);
            dest.writeString(this.min_price);
            dest.writeDouble(this.total_cash_back);
            dest.writeDouble(this.total_discount);
            dest.writeDouble(this.total_settlement_price);
            // writeParcelable writes the class name before the object, or a null marker when
            // rule_tag is null, so the reader can find RuleTagBean.CREATOR.
            dest.writeParcelable(this.rule_tag, flags);
            dest.writeTypedList(this.price_list);
        }

        public PriceBean() {
        }

        protected PriceBean(Parcel in) {
            this.policy_code = in.readString();
            this.room_code = in.readString();
            this.plan_code = in.readString();
            this.rule = in.readString();
            this.room_count = in.readInt();
            this.total_price = in.readDouble();
            this.min_price = in.readString();
            this.total_cash_back = in.readDouble();
            this.total_discount = in.readDouble();
            this.total_settlement_price = in.readDouble();
            // The class loader passed here is used to resolve the stored class name; a null
            // rule_tag that was written comes back as null.
            this.rule_tag = in.readParcelable(RuleTagBean.class.getClassLoader());
            // Returns null if price_list was null when written.
            this.price_list = in.createTypedArrayList(PriceListBean.CREATOR);
        }

        public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
            @Override
            public PriceBean createFromParcel(Parcel source) {
                return new PriceBean(source);
            }

            @Override
            public PriceBean[] newArray(int size) {
                return new PriceBean[size];
            }
        };
    }

    /**
     * Declared late, and written last in writeToParcel so it ends the parcel.
     */
    private PriceBean price;

    public PriceBean getPrice() {
        return price;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        this.has_enterprise_price = has_enterprise_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field declarations (max_count follows is_speical;
        // status sits between direct_hotel and has_enterprise_price), and the constructor mirrors
        // this exact sequence.
        dest.writeString(this.policy_code);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.breakfast);
        dest.writeString(this.pay_now);
        // Each boolean is written as a byte, 1 or 0; the reads treat any nonzero byte as true.
        dest.writeByte(this.is_agreement ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pay_type);
        dest.writeString(this.is_speical);
        dest.writeString(this.max_count);
        dest.writeInt(this.vendor_id);
        dest.writeString(this.vendor_name);
        dest.writeString(this.direct_hotel);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        dest.writeByte(this.has_enterprise_price ? (byte) 1 : (byte) 0);
        dest.writeByte(this.instant_confirm ? (byte) 1 : (byte) 0);
        dest.writeString(this.member_mark);
        dest.writeString(this.member_mark_img);
        dest.writeString(this.member_rights);
        dest.writeString(this.vacate_right);
        dest.writeInt(this.member_type);
        // tags sits between member_type and window_type in the stream.
        dest.writeStringList(this.tags);
        dest.writeString(this.window_type);
        dest.writeInt(this.min_booking_amount);
        dest.writeInt(this.max_booking_days);
        dest.writeInt(this.max_booking_amount);
        dest.writeByte(this.has_arranged_price ? (byte) 1 : (byte) 0);
        // The nested PriceBean goes last, with its class name; null is allowed and reads back as
        // null.
        dest.writeParcelable(this.price, flags);
    }

    public HotelRoomPlanItem() {
    }

    /**
     * Reads must match writeToParcel step for step. For example, if the status byte were read
     * before direct_hotel, direct_hotel would try to read a string from the status byte and every
     * field after it would shift.
     */
    protected HotelRoomPlanItem(Parcel in) {
        this.policy_code = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.breakfast = in.readString();
        this.pay_now = in.readString();
        this.is_agreement = in.readByte() != 0;
        this.pay_type = in.readInt();
        this.is_speical = in.readString();
        this.max_count = in.readString();
        this.vendor_id = in.readInt();
        this.vendor_name = in.readString();
        this.direct_hotel = in.readString();
        this.status = in.readByte() != 0;
        this.has_enterprise_price = in.readByte() != 0;
        this.instant_confirm = in.readByte() != 0;
        this.member_mark = in.readString();
        this.member_mark_img = in.readString();
        this.member_rights = in.readString();
        this.vacate_right = in.readString();
        this.member_type = in.readInt();
        // createStringArrayList returns null when a null tags list was written.
        this.tags = in.createStringArrayList();
        this.window_type = in.readString();
        this.min_booking_amount = in.readInt();
        this.max_booking_days = in.readInt();
        this.max_booking_amount = in.readInt();
        this.has_arranged_price = in.readByte() != 0;
        // Resolves the PriceBean class with its own class loader, then delegates to
        // PriceBean.CREATOR, which in turn reads the nested rule tag and rows.
        this.price = in.readParcelable(PriceBean.class.getClassLoader());
    }

    /**
     * Used by HotelRoomItem's createTypedArrayList to rebuild each plan from its parcel.
     */
    public static final Creator<HotelRoomPlanItem> CREATOR = new Creator<HotelRoomPlanItem>() {
        @Override
        public HotelRoomPlanItem createFromParcel(Parcel source) {
            return new HotelRoomPlanItem(source);
        }

        @Override
        public HotelRoomPlanItem[] newArray(int size) {
            return new HotelRoomPlanItem[size];
        }
    };
}
