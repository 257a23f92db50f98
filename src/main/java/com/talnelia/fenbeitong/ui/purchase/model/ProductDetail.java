/*
 * Holds one product's detail as a mutable bean that JSON binding fills through its setters, and
 * carries it between Android components as a Parcelable. The top-level object nests five
 * Parcelable beans: category, images, evaluation, gift promotion and a mall address. When the
 * parent is written, each nested bean writes its own fields into the same Parcel. Writing and
 * reading are two hand-kept sequences, so each writeToParcel and its matching Parcel constructor
 * must handle the same fields in the same order with the same types, or every later value is read
 * from the wrong offset. Gift entries are the exception: they travel as Java-serialized list items
 * rather than as Parcelables.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level bean. Any of the five nested bean fields may be null, and writeParcelable and
 * readParcelable carry a null through as null rather than failing.
 */
public class ProductDetail implements Parcelable {

    /**
     * Parcelled as a long, while the gift entries further down keep their own sku_id as a String,
     * so the two are not interchangeable without conversion.
     */
    private long sku_id;
    private int status;
    private String brand_name;
    private String short_description;
    private CategoryBean category;     //品类
    private String sale_unit;          //单位
    private String weight;
    private String product_area;
    private String ware_q_d;
    private String detail_info;
    private String introduction;
    private int remain;
    private String remain_desc;
    /**
     * Kept as a String, unlike the boolean fields, and parcelled with writeString, so a null value
     * survives the round trip unchanged.
     */
    private String is_seven_days_return;

    private int stock_state_id;
    private int vender_id;
    /**
     * The annotation fixes the JSON key as isfb_product, independent of how the accessor names
     * isIsfb_product and setIsfb_product would otherwise be read.
     */
    @JSONField(name = "isfb_product")
    private boolean isfb_product; //是否分贝通商品
    private ImageBean image;
    private EvaluationBean evaluation;
    private double sale_price;
    private double settlement_price;
    private GiftBean gift;
    private MallAddressBean mall_address;

    public int getVender_id() {
        return vender_id;
    }

    public void setVender_id(int vender_id) {
        this.vender_id = vender_id;
    }

    public boolean isIsfb_product() {
        return isfb_product;
    }

    public void setIsfb_product(boolean isfb_product) {
        this.isfb_product = isfb_product;
    }

    public int getStock_state_id() {
        return stock_state_id;
    }

    public void setStock_state_id(int stock_state_id) {
        this.stock_state_id = stock_state_id;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public String getRemain_desc() {
        return remain_desc;
    }

    public void setRemain_desc(String remain_desc) {
        this.remain_desc = remain_desc;
    }

    public String getIs_seven_days_return() {
        return is_seven_days_return;
    }

    public void setIs_seven_days_return(String is_seven_days_return) {
        this.is_seven_days_return = is_seven_days_return;
    }

    public MallAddressBean getMall_address() {
        return mall_address;
    }

    public void setMall_address(MallAddressBean mall_address) {
        this.mall_address = mall_address;
    }

    public long getSku_id() {
        return sku_id;
    }

    public void setSku_id(long sku_id) {
        this.sku_id = sku_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public CategoryBean getCategory() {
        return category;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProduct_area() {
        return product_area;
    }

    public void setProduct_area(String product_area) {
        this.product_area = product_area;
    }

    public String getWare_q_d() {
        return ware_q_d;
    }

    public void setWare_q_d(String ware_q_d) {
        this.ware_q_d = ware_q_d;
    }

    public String getDetail_info() {
        return detail_info;
    }

    public void setDetail_info(String detail_info) {
        this.detail_info = detail_info;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public EvaluationBean getEvaluation() {
        return evaluation;
    }

    public void setEvaluation(EvaluationBean evaluation) {
        this.evaluation = evaluation;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public double getSettlement_price() {
        return settlement_price;
    }

    public void setSettlement_price(double settlement_price) {
        this.settlement_price = settlement_price;
    }

    public GiftBean getGift() {
        return gift;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    /**
     * Three category levels, each an int code paired with the description of the same index. They
     * are parcelled as all three codes first and then all three descriptions, not pair by pair.
     */
    public static class CategoryBean implements Parcelable {

        private int category_code1;
        private int category_code2;
        private int category_code3;
        private String category_describe1;
        private String category_describe2;
        private String category_describe3;

        public int getCategory_code1() {
            return category_code1;
        }

        public void setCategory_code1(int category_code1) {
            this.category_code1 = category_code1;
        }

        public int getCategory_code2() {
            return category_code2;
        }

        public void setCategory_code2(int category_code2) {
            this.category_code2 = category_code2;
        }

        public int getCategory_code3() {
            return category_code3;
        }

        public void setCategory_code3(int category_code3) {
            this.category_code3 = category_code3;
        }

        public String getCategory_describe1() {
            return category_describe1;
        }

        public void setCategory_describe1(String category_describe1) {
            this.category_describe1 = category_describe1;
        }

        public String getCategory_describe2() {
            return category_describe2;
        }

        public void setCategory_describe2(String category_describe2) {
            this.category_describe2 = category_describe2;
        }

        public String getCategory_describe3() {
            return category_describe3;
        }

        public void setCategory_describe3(String category_describe3) {
            this.category_describe3 = category_describe3;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor, which is the only special
            // content this bitmask reports.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Ints are written first and strings after. The Parcel constructor must read in
            // exactly this order, because a Parcel carries no field names, only positions.
            dest.writeInt(this.category_code1);
            dest.writeInt(this.category_code2);
            dest.writeInt(this.category_code3);
            dest.writeString(this.category_describe1);
            dest.writeString(this.category_describe2);
            dest.writeString(this.category_describe3);
        }

        /**
         * Needed explicitly because declaring the Parcel constructor removes the implicit
         * no-argument constructor that plain construction and setter-based JSON binding use.
         */
        public CategoryBean() {
        }

        /**
         * Reads back in the order writeToParcel wrote. In this class it is reached only through
         * CREATOR.
         */
        protected CategoryBean(Parcel in) {
            this.category_code1 = in.readInt();
            this.category_code2 = in.readInt();
            this.category_code3 = in.readInt();
            this.category_describe1 = in.readString();
            this.category_describe2 = in.readString();
            this.category_describe3 = in.readString();
        }

        /**
         * Android finds this public static field by its name, CREATOR, when readParcelable
         * rebuilds a CategoryBean, so the name and the static modifier must stay as they are.
         */
        public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
            @Override
            public CategoryBean createFromParcel(Parcel source) {
                return new CategoryBean(source);
            }

            @Override
            public CategoryBean[] newArray(int size) {
                // Supplies typed arrays for Parcel methods that read arrays of this type. It only
                // allocates the array and leaves every slot null.
                return new CategoryBean[size];
            }
        };
    }

    /**
     * One main image path plus an ordered list of detail image paths.
     */
    public static class ImageBean implements Parcelable {

        private String main_path;
        private List<String> detail_path_list;

        public String getMain_path() {
            return main_path;
        }

        public void setMain_path(String main_path) {
            this.main_path = main_path;
        }

        /**
         * Returns the stored list itself, not a copy. Changes the caller makes show up in this
         * bean and in whatever it parcels later.
         */
        public List<String> getDetail_path_list() {
            return detail_path_list;
        }

        public void setDetail_path_list(List<String> detail_path_list) {
            this.detail_path_list = detail_path_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.main_path);
            // writeStringList records the list length first and marks a null list separately.
            // createStringArrayList in the constructor therefore returns null for a null list and
            // a new ArrayList with the same order otherwise.
            dest.writeStringList(this.detail_path_list);
        }

        public ImageBean() {
        }

        protected ImageBean(Parcel in) {
            this.main_path = in.readString();
            this.detail_path_list = in.createStringArrayList();
        }

        public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel source) {
                return new ImageBean(source);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }

    /**
     * The rate is an int while the three counts are doubles, so the reader must use readInt once
     * and then readDouble three times.
     */
    public static class EvaluationBean implements Parcelable {

        private int rate;
        private double positive_count;
        private double mix_count;
        private double opposite_count;

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public double getPositive_count() {
            return positive_count;
        }

        public void setPositive_count(double positive_count) {
            this.positive_count = positive_count;
        }

        public double getMix_count() {
            return mix_count;
        }

        public void setMix_count(double mix_count) {
            this.mix_count = mix_count;
        }

        public double getOpposite_count() {
            return opposite_count;
        }

        public void setOpposite_count(double opposite_count) {
            this.opposite_count = opposite_count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is rate, then the positive, mix and opposite values. Reading the doubles in
            // another order would still succeed but would silently swap them.
            dest.writeInt(this.rate);
            dest.writeDouble(this.positive_count);
            dest.writeDouble(this.mix_count);
            dest.writeDouble(this.opposite_count);
        }

        public EvaluationBean() {
        }

        protected EvaluationBean(Parcel in) {
            // Mirrors writeToParcel; the first read must be readInt, because the first value
            // written was the int rate.
            this.rate = in.readInt();
            this.positive_count = in.readDouble();
            this.mix_count = in.readDouble();
            this.opposite_count = in.readDouble();
        }

        public static final Creator<EvaluationBean> CREATOR = new Creator<EvaluationBean>() {
            @Override
            public EvaluationBean createFromParcel(Parcel source) {
                return new EvaluationBean(source);
            }

            @Override
            public EvaluationBean[] newArray(int size) {
                return new EvaluationBean[size];
            }
        };
    }

    /**
     * Groups quantity bounds and start and end values with a list of gift entries. The start and
     * end values are carried as raw longs with no conversion anywhere here.
     */
    public static class GiftBean implements Parcelable {

        private int max_num;
        private int min_num;
        private long promo_start_time;
        private long promo_end_time;
        private List<GiftsBean> gifts;

        public int getMax_num() {
            return max_num;
        }

        public void setMax_num(int max_num) {
            this.max_num = max_num;
        }

        public int getMin_num() {
            return min_num;
        }

        public void setMin_num(int min_num) {
            this.min_num = min_num;
        }

        public long getPromo_start_time() {
            return promo_start_time;
        }

        public void setPromo_start_time(long promo_start_time) {
            this.promo_start_time = promo_start_time;
        }

        public long getPromo_end_time() {
            return promo_end_time;
        }

        public void setPromo_end_time(long promo_end_time) {
            this.promo_end_time = promo_end_time;
        }

        /**
         * Returns the stored list itself, so callers that add or remove entries change this bean
         * directly.
         */
        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public void setGifts(List<GiftsBean> gifts) {
            this.gifts = gifts;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.max_num);
            dest.writeInt(this.min_num);
            dest.writeLong(this.promo_start_time);
            dest.writeLong(this.promo_end_time);
            // writeList stores the size and then each element through writeValue. Because
            // GiftsBean is not Parcelable, each entry is written as a Serializable object.
            dest.writeList(this.gifts);
        }

        public GiftBean() {
        }

        protected GiftBean(Parcel in) {
            this.max_num = in.readInt();
            this.min_num = in.readInt();
            this.promo_start_time = in.readLong();
            this.promo_end_time = in.readLong();
            // A new list is created before readList because readList adds into the list it is
            // given. As a result, gifts is never null after unmarshalling, even if it was null
            // when written.
            this.gifts = new ArrayList<GiftsBean>();
            in.readList(this.gifts, GiftsBean.class.getClassLoader());
        }

        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel source) {
                return new GiftBean(source);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };

        // Serializable so that writeList can marshal the gift entries
        public static class GiftsBean implements Serializable {
            /**
             * Unlike ProductDetail's long sku_id, this one is a String. All four fields go through
             * default Java serialization when the enclosing GiftBean is parcelled.
             */
            private String sku_id;
            private int num;
            private int gift_type;
            private String short_description;

            public String getSku_id() {
                return sku_id;
            }

            public void setSku_id(String sku_id) {
                this.sku_id = sku_id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getGift_type() {
                return gift_type;
            }

            public void setGift_type(int gift_type) {
                this.gift_type = gift_type;
            }

            public String getShort_description() {
                return short_description;
            }

            public void setShort_description(String short_description) {
                this.short_description = short_description;
            }
        }
    }

    /**
     * Delivery address with four levels (province, city, county and town), each stored as an int
     * code next to its name. It also holds street detail, a contact name and phone, an employee
     * id, a modification time and a default flag.
     */
    public static class MallAddressBean implements Parcelable {

        private String id;
        private int province_code;
        private String province;
        private int city_code;
        private String city;
        private int county_code;
        private String county;
        private int town_code;
        private String town;
        private String detail;
        private String name;
        private String phone;
        private String employee_id;
        private String modify_time;
        private boolean is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getProvince_code() {
            return province_code;
        }

        public void setProvince_code(int province_code) {
            this.province_code = province_code;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCounty_code() {
            return county_code;
        }

        public void setCounty_code(int county_code) {
            this.county_code = county_code;
        }

        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public int getTown_code() {
            return town_code;
        }

        public void setTown_code(int town_code) {
            this.town_code = town_code;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Fields are written in declaration order, with each int code just before its name
            // string. The constructor below must follow this exact interleaving.
            dest.writeString(this.id);
            dest.writeInt(this.province_code);
            dest.writeString(this.province);
            dest.writeInt(this.city_code);
            dest.writeString(this.city);
            dest.writeInt(this.county_code);
            dest.writeString(this.county);
            dest.writeInt(this.town_code);
            dest.writeString(this.town);
            dest.writeString(this.detail);
            dest.writeString(this.name);
            dest.writeString(this.phone);
            dest.writeString(this.employee_id);
            dest.writeString(this.modify_time);
            // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
            // non-zero byte as true.
            dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        }

        public MallAddressBean() {
        }

        /**
         * Reads the fifteen values back in the same interleaved order. Reading province before
         * province_code, for example, would pull a string from where an int was written and
         * misalign every field after it.
         */
        protected MallAddressBean(Parcel in) {
            this.id = in.readString();
            this.province_code = in.readInt();
            this.province = in.readString();
            this.city_code = in.readInt();
            this.city = in.readString();
            this.county_code = in.readInt();
            this.county = in.readString();
            this.town_code = in.readInt();
            this.town = in.readString();
            this.detail = in.readString();
            this.name = in.readString();
            this.phone = in.readString();
            this.employee_id = in.readString();
            this.modify_time = in.readString();
            this.is_default = in.readByte() != 0;
        }

        public static final Creator<MallAddressBean> CREATOR = new Creator<MallAddressBean>() {
            @Override
            public MallAddressBean createFromParcel(Parcel source) {
                return new MallAddressBean(source);
            }

            @Override
            public MallAddressBean[] newArray(int size) {
                return new MallAddressBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All 23 fields are written. Scalars are written inline, and the five nested beans go
        // through writeParcelable, which prefixes each with its class name or a null marker; the
        // flags are passed straight through to those nested writes.
        dest.writeLong(this.sku_id);
        dest.writeInt(this.status);
        dest.writeString(this.brand_name);
        dest.writeString(this.short_description);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.sale_unit);
        dest.writeString(this.weight);
        dest.writeString(this.product_area);
        dest.writeString(this.ware_q_d);
        dest.writeString(this.detail_info);
        dest.writeString(this.introduction);
        dest.writeInt(this.remain);
        dest.writeString(this.remain_desc);
        dest.writeString(this.is_seven_days_return);
        dest.writeInt(this.stock_state_id);
        dest.writeInt(this.vender_id);
        // Same byte encoding as is_default: true writes 1, and the constructor maps any non-zero
        // byte back to true.
        dest.writeByte(this.isfb_product ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.evaluation, flags);
        // If these two doubles were swapped in only one of the two methods, both prices would come
        // back exchanged with no error, since the types match. A type mismatch anywhere in the
        // sequence would instead shift every read after it.
        dest.writeDouble(this.sale_price);
        dest.writeDouble(this.settlement_price);
        dest.writeParcelable(this.gift, flags);
        dest.writeParcelable(this.mall_address, flags);
    }

    /**
     * Declared because the Parcel constructor would otherwise hide the no-argument constructor
     * that JSON binding and ordinary code rely on.
     */
    public ProductDetail() {
    }

    /**
     * Mirrors writeToParcel field for field. For example, the fifth value written is the category,
     * so the fifth read here must be the category too.
     */
    protected ProductDetail(Parcel in) {
        this.sku_id = in.readLong();
        this.status = in.readInt();
        this.brand_name = in.readString();
        this.short_description = in.readString();
        // Each nested bean is read with its own class loader, so the class name stored by
        // writeParcelable can be resolved to that bean's CREATOR. A null written earlier comes
        // back as null.
        this.category = in.readParcelable(CategoryBean.class.getClassLoader());
        this.sale_unit = in.readString();
        this.weight = in.readString();
        this.product_area = in.readString();
        this.ware_q_d = in.readString();
        this.detail_info = in.readString();
        this.introduction = in.readString();
        this.remain = in.readInt();
        this.remain_desc = in.readString();
        this.is_seven_days_return = in.readString();
        this.stock_state_id = in.readInt();
        this.vender_id = in.readInt();
        this.isfb_product = in.readByte() != 0;
        this.image = in.readParcelable(ImageBean.class.getClassLoader());
        this.evaluation = in.readParcelable(EvaluationBean.class.getClassLoader());
        this.sale_price = in.readDouble();
        this.settlement_price = in.readDouble();
        this.gift = in.readParcelable(GiftBean.class.getClassLoader());
        this.mall_address = in.readParcelable(MallAddressBean.class.getClassLoader());
    }

    /**
     * Android calls this when it rebuilds a ProductDetail from a Parcel. createFromParcel only
     * delegates to the protected Parcel constructor, which in turn triggers the nested creators
     * through readParcelable.
     */
    public static final Parcelable.Creator<ProductDetail> CREATOR = new Parcelable.Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };
}
