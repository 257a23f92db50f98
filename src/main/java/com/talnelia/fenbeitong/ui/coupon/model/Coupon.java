/*
 * Models one coupon and makes it Parcelable, together with its two nested types, so a coupon with
 * its category, type and description lines can pass whole through a Parcel. writeToParcel and the
 * Parcel constructor are a matched pair: they write and read the same nine fields in the same
 * order. The two KeyValueBean fields travel as parcelables, and the Specification list travels as
 * a typed list.
 */
package com.talnelia.fenbeitong.ui.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class Coupon implements Parcelable {

    private String code;
    private String title;
    private KeyValueBean category;
    private KeyValueBean type;
    /**
     * A primitive double, with quantity below a primitive int; both read 0 when never set and are
     * written to the parcel as raw numbers.
     */
    private double value;
    private int quantity;
    private String validity;
    private String useDesc;
    /**
     * Null until set; writeTypedList and createTypedArrayList keep a null list null across a
     * parcel.
     */
    private List<Specification> specifications;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public KeyValueBean getCategory() {
        return category;
    }

    public void setCategory(KeyValueBean category) {
        this.category = category;
    }

    public KeyValueBean getType() {
        return type;
    }

    public void setType(KeyValueBean type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getUseDesc() {
        return useDesc;
    }

    public void setUseDesc(String useDesc) {
        this.useDesc = useDesc;
    }

    public List<Specification> getSpecifications() {
        return specifications;
    }

    public void setSpecifications(List<Specification> specifications) {
        this.specifications = specifications;
    }

    /**
     * No-arg constructor for building a coupon by hand; CREATOR uses the Parcel constructor
     * instead.
     */
    public Coupon() {
    }

    /**
     * Must mirror writeToParcel field for field. readParcelable needs KeyValueBean's class loader
     * because writeParcelable stores the class name. The list is rebuilt through
     * Specification.CREATOR.
     */
    protected Coupon(Parcel in) {
        this.code = in.readString();
        this.title = in.readString();
        this.category = in.readParcelable(KeyValueBean.class.getClassLoader());
        this.type = in.readParcelable(KeyValueBean.class.getClassLoader());
        this.value = in.readDouble();
        this.quantity = in.readInt();
        this.validity = in.readString();
        this.useDesc = in.readString();
        this.specifications = in.createTypedArrayList(Specification.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.title);
        // writeParcelable writes a null marker when category or type is null, so either one may be
        // absent and reads back as null.
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.type, flags);
        dest.writeDouble(this.value);
        dest.writeInt(this.quantity);
        dest.writeString(this.validity);
        dest.writeString(this.useDesc);
        // A typed list holds only element data and no class names, so the reading side must supply
        // Specification.CREATOR.
        dest.writeTypedList(this.specifications);
    }

    /**
     * Android finds this field by the name CREATOR to rebuild a Coupon, or an array of them, from
     * a parcel.
     */
    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    /**
     * An int key with a text label; Coupon uses this one type for both category and type.
     */
    public static class KeyValueBean implements Parcelable {

        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public KeyValueBean() {
        }

        /**
         * Reads key, then value, matching the order of writeToParcel.
         */
        protected KeyValueBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public static final Creator<KeyValueBean> CREATOR = new Creator<KeyValueBean>() {
            @Override
            public KeyValueBean createFromParcel(Parcel source) {
                return new KeyValueBean(source);
            }

            @Override
            public KeyValueBean[] newArray(int size) {
                return new KeyValueBean[size];
            }
        };
    }

    /**
     * One description line of a coupon, written to and read from the parcel as a single string.
     */
    public static class Specification implements Parcelable {

        private String desc;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public Specification() {
        }

        protected Specification(Parcel in) {
            this.desc = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.desc);
        }

        public static final Creator<Specification> CREATOR = new Creator<Specification>() {
            @Override
            public Specification createFromParcel(Parcel source) {
                return new Specification(source);
            }

            @Override
            public Specification[] newArray(int size) {
                return new Specification[size];
            }
        };
    }
}
