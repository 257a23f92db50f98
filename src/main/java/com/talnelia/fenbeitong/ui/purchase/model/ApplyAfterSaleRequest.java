/*
 * Carries an after-sale application between Android components as a Parcelable: an order id, an
 * int customer_expect, a question description, three nested beans and a list of image URLs.
 * writeToParcel writes the flat fields, then each nested bean through writeParcelable, then the
 * string list. The protected Parcel constructor reads them back in exactly that order, and CREATOR
 * is the entry point the framework calls. Each nested bean class has its own matching
 * writeToParcel and Parcel constructor, which run inside the outer write and read. Plain getters
 * and setters fill the object before it is parcelled.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ApplyAfterSaleRequest implements Parcelable {

    private String order_id;
    private int customer_expect;
    private String question_desc;
    private AsDetailDtoBean as_detail_dto;
    private AsPickwareDtoBean as_pickware_dto;
    private AsReturnwareDtoBean as_returnware_dto;
    /**
     * image_url is written last by writeToParcel, after the three nested beans.
     */
    private List<String> image_url;

    public List<String> getImage_url() {
        return image_url;
    }

    public void setImage_url(List<String> image_url) {
        this.image_url = image_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getCustomer_expect() {
        return customer_expect;
    }

    public void setCustomer_expect(int customer_expect) {
        this.customer_expect = customer_expect;
    }

    public String getQuestion_desc() {
        return question_desc;
    }

    public void setQuestion_desc(String question_desc) {
        this.question_desc = question_desc;
    }

    public AsDetailDtoBean getAs_detail_dto() {
        return as_detail_dto;
    }

    public void setAs_detail_dto(AsDetailDtoBean as_detail_dto) {
        this.as_detail_dto = as_detail_dto;
    }

    public AsPickwareDtoBean getAs_pickware_dto() {
        return as_pickware_dto;
    }

    public void setAs_pickware_dto(AsPickwareDtoBean as_pickware_dto) {
        this.as_pickware_dto = as_pickware_dto;
    }

    public AsReturnwareDtoBean getAs_returnware_dto() {
        return as_returnware_dto;
    }

    public void setAs_returnware_dto(AsReturnwareDtoBean as_returnware_dto) {
        this.as_returnware_dto = as_returnware_dto;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor exactly: order_id, customer_expect,
        // question_desc, then the three nested beans, then image_url.
        dest.writeString(this.order_id);
        dest.writeInt(this.customer_expect);
        dest.writeString(this.question_desc);
        // writeParcelable records the bean's class name before its content, so a null nested bean
        // is written as a null marker and comes back as null.
        dest.writeParcelable(this.as_detail_dto, flags);
        dest.writeParcelable(this.as_pickware_dto, flags);
        dest.writeParcelable(this.as_returnware_dto, flags);
        // A null list is written as length -1 and read back as null by createStringArrayList; an
        // empty list stays empty.
        dest.writeStringList(this.image_url);
    }

    /**
     * Used when the request is built in code with setters; the Parcel constructor below is called
     * by CREATOR.
     */
    public ApplyAfterSaleRequest() {
    }
    protected ApplyAfterSaleRequest(Parcel in) {
        this.order_id = in.readString();
        this.customer_expect = in.readInt();
        this.question_desc = in.readString();
        // Each nested read passes that class's own class loader so readParcelable can find the
        // class whose name was written.
        this.as_detail_dto = in.readParcelable(AsDetailDtoBean.class.getClassLoader());
        this.as_pickware_dto = in.readParcelable(AsPickwareDtoBean.class.getClassLoader());
        this.as_returnware_dto = in.readParcelable(AsReturnwareDtoBean.class.getClassLoader());
        // Builds a new ArrayList from the parcel, or returns null when a null list was written.
        this.image_url = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, so it must
     * keep this name and type.
     */
    public static final Parcelable.Creator<ApplyAfterSaleRequest> CREATOR = new Parcelable.Creator<ApplyAfterSaleRequest>() {
        @Override
        public ApplyAfterSaleRequest createFromParcel(Parcel source) {
            return new ApplyAfterSaleRequest(source);
        }

        @Override
        public ApplyAfterSaleRequest[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new ApplyAfterSaleRequest[size];
        }
    };

    /**
     * Holds a SKU id, an int count and a boolean flag, and parcels them in that order.
     */
    public static class AsDetailDtoBean implements Parcelable {

        private String sku_id;
        private int sku_num;
        /**
         * Fixes this field's JSON name to isfb_product for fastjson, whatever the accessors are
         * named.
         */
        @JSONField(name = "isfb_product")
        private boolean isfb_product;

        public boolean isfb_product() {
            return isfb_product;
        }

        public void setIsfb_product(boolean isfb_product) {
            this.isfb_product = isfb_product;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public int getSku_num() {
            return sku_num;
        }

        public void setSku_num(int sku_num) {
            this.sku_num = sku_num;
        }

        public AsDetailDtoBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku_id);
            dest.writeInt(this.sku_num);
            // The boolean is stored as one byte, 1 for true and 0 for false; the constructor
            // treats any non-zero byte as true.
            dest.writeByte(this.isfb_product ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads sku_id, sku_num and the flag byte in the same order writeToParcel wrote them;
         * reordering only one side shifts every later value.
         */
        protected AsDetailDtoBean(Parcel in) {
            this.sku_id = in.readString();
            this.sku_num = in.readInt();
            this.isfb_product = in.readByte() != 0;
        }

        public static final Parcelable.Creator<AsDetailDtoBean> CREATOR = new Parcelable.Creator<AsDetailDtoBean>() {
            @Override
            public AsDetailDtoBean createFromParcel(Parcel source) {
                return new AsDetailDtoBean(source);
            }

            @Override
            public AsDetailDtoBean[] newArray(int size) {
                return new AsDetailDtoBean[size];
            }
        };
    }

    /**
     * Holds an int pickware_type and an address_id string; the type's range is not checked here.
     */
    public static class AsPickwareDtoBean implements Parcelable {

        private int pickware_type;
        private String address_id;

        public int getPickware_type() {
            return pickware_type;
        }

        public void setPickware_type(int pickware_type) {
            this.pickware_type = pickware_type;
        }

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int goes first and the string second, matching the constructor's reads.
            dest.writeInt(this.pickware_type);
            dest.writeString(this.address_id);
        }

        public AsPickwareDtoBean() {
        }

        protected AsPickwareDtoBean(Parcel in) {
            this.pickware_type = in.readInt();
            this.address_id = in.readString();
        }

        public static final Parcelable.Creator<AsPickwareDtoBean> CREATOR = new Parcelable.Creator<AsPickwareDtoBean>() {
            @Override
            public AsPickwareDtoBean createFromParcel(Parcel source) {
                return new AsPickwareDtoBean(source);
            }

            @Override
            public AsPickwareDtoBean[] newArray(int size) {
                return new AsPickwareDtoBean[size];
            }
        };
    }

    /**
     * Holds only an address_id string, parcelled as a single writeString and read back with
     * readString.
     */
    public static class AsReturnwareDtoBean implements Parcelable {

        private String address_id;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address_id);
        }

        public AsReturnwareDtoBean() {
        }

        protected AsReturnwareDtoBean(Parcel in) {
            this.address_id = in.readString();
        }

        public static final Parcelable.Creator<AsReturnwareDtoBean> CREATOR = new Parcelable.Creator<AsReturnwareDtoBean>() {
            @Override
            public AsReturnwareDtoBean createFromParcel(Parcel source) {
                return new AsReturnwareDtoBean(source);
            }

            @Override
            public AsReturnwareDtoBean[] newArray(int size) {
                return new AsReturnwareDtoBean[size];
            }
        };
    }
}
