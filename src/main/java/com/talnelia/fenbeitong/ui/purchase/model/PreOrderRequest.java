/*
 * Holds the checkout request for a pre-order: an order type, a delivery address given by id or as
 * an embedded address object, a coupon code and the SKUs with their quantities. Field names are
 * the JSON keys themselves, and fastjson reaches them through the getters and setters. The request
 * and each SkuBean can also be passed between Android components as Parcelables. Each
 * writeToParcel writes fields in exactly the order its Parcel constructor reads them, so the two
 * must always be edited together.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PreOrderRequest implements Parcelable {

    /**
     * order_type : 0
     * address_id : 2c9f8d90d18e7e09c3a2cf157d75e230
     * coupon_code : xxxxxxxxxxxx
     * sku : [{"id":75,"num":10}]
     */

    private int order_type;//订单类型
    private String address_id;//地址id
    private String coupon_code;//优惠券code
    private List<SkuBean> sku;
    /**
     * Not in the sample above. It is parcelled with writeSerializable, so AddressItemRequest has
     * to be Serializable for this class to compile.
     */
    private AddressItemRequest address_info;

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public AddressItemRequest getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressItemRequest address_info) {
        this.address_info = address_info;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public PreOrderRequest() {
    }

    public static class SkuBean implements Parcelable {
        /**
         * id : 75
         * num : 10
         *  vender_id : 1
         *  isfb_product ： true or false
         */

        private String id;
        private int num;
        private int vender_id;//供应商ID
        /**
         * Pins the JSON key for this field to isfb_product, however the nonstandard accessors
         * isfb_product() and setIsfb_product() would otherwise be mapped to a property name.
         */
        @JSONField(name="isfb_product")
        private boolean isfb_product;//是否为分贝通商品

        public int getVender_id() {
            return vender_id;
        }

        public void setVender_id(int vender_id) {
            this.vender_id = vender_id;
        }

        public boolean isfb_product() {
            return isfb_product;
        }

        public void setIsfb_product(boolean isfb_product) {
            this.isfb_product = isfb_product;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public SkuBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeInt(this.num);
            dest.writeInt(this.vender_id);
            // The boolean is stored as one byte, 1 for true and 0 for false; the Parcel
            // constructor turns any nonzero byte back into true.
            dest.writeByte(this.isfb_product ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads id, num, vender_id, then the flag byte, the same order writeToParcel used. Reading
         * them out of order would shift every later field.
         */
        protected SkuBean(Parcel in) {
            this.id = in.readString();
            this.num = in.readInt();
            this.vender_id = in.readInt();
            this.isfb_product = in.readByte() != 0;
        }

        /**
         * Android looks up this static CREATOR field to rebuild SkuBean objects, for example when
         * createTypedArrayList reads the outer request's sku list.
         */
        public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
            @Override
            public SkuBean createFromParcel(Parcel source) {
                return new SkuBean(source);
            }

            @Override
            public SkuBean[] newArray(int size) {
                return new SkuBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_id);
        dest.writeString(this.coupon_code);
        dest.writeInt(this.order_type);
        // Writes a count followed by each SkuBean's own fields. A null list is written as a count
        // of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.sku);
        dest.writeSerializable(this.address_info);
    }

    /**
     * Mirrors writeToParcel: address_id, coupon_code, order_type, the sku list, then address_info.
     */
    protected PreOrderRequest(Parcel in) {
        this.address_id = in.readString();
        this.coupon_code = in.readString();
        this.order_type = in.readInt();
        this.sku = in.createTypedArrayList(SkuBean.CREATOR);
        this.address_info = (AddressItemRequest) in.readSerializable();
    }

    public static final Parcelable.Creator<PreOrderRequest> CREATOR = new Parcelable.Creator<PreOrderRequest>() {
        @Override
        public PreOrderRequest createFromParcel(Parcel source) {
            return new PreOrderRequest(source);
        }

        @Override
        public PreOrderRequest[] newArray(int size) {
            return new PreOrderRequest[size];
        }
    };
}
