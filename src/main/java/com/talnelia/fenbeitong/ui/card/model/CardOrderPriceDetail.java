/*
 * Carries the price breakdown of a card order: the amount paid from each source, the third-party
 * pay channel, the total and the purchased SKU lines. It implements Parcelable so it can travel in
 * an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types. CREATOR is how the platform rebuilds the object, and the SKU
 * lines travel inside the parcel as Serializable values.
 */
package com.talnelia.fenbeitong.ui.card.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardOrderPriceDetail implements Parcelable {

    /**
     * amount_public : 0
     * amount_personal : 0
     * amount_fbb : 0
     * amount_voucher : 0
     * amount_third : 0
     * pay_third_channel : string
     * total_price : 0
     * list : [{"sku_name":"string","sale_price":0,"amount":0}]
     */

    private int amount_public;
    /**
     * amount_public is an int while the other amounts are doubles. It cannot hold a fraction and
     * is parcelled with writeInt/readInt.
     */
    private double amount_personal;
    private double amount_fbb;
    private double amount_voucher;
    private double amount_third;
    private String pay_third_channel;
    /**
     * Nothing here checks that total_price equals the sum of the source amounts or of the SKU
     * lines.
     */
    private double total_price;
    private List<SkuInfoListBean> list;

    /*------------------------------*
     *            Set/Get           *
     *------------------------------*/
    
    public int getAmount_public() {
        return amount_public;
    }

    public void setAmount_public(int amount_public) {
        this.amount_public = amount_public;
    }

    public double getAmount_personal() {
        return amount_personal;
    }

    public void setAmount_personal(double amount_personal) {
        this.amount_personal = amount_personal;
    }

    public double getAmount_fbb() {
        return amount_fbb;
    }

    public void setAmount_fbb(double amount_fbb) {
        this.amount_fbb = amount_fbb;
    }

    public double getAmount_voucher() {
        return amount_voucher;
    }

    public void setAmount_voucher(double amount_voucher) {
        this.amount_voucher = amount_voucher;
    }

    public double getAmount_third() {
        return amount_third;
    }

    public void setAmount_third(double amount_third) {
        this.amount_third = amount_third;
    }

    public String getPay_third_channel() {
        return pay_third_channel;
    }

    public void setPay_third_channel(String pay_third_channel) {
        this.pay_third_channel = pay_third_channel;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public List<SkuInfoListBean> getList() {
        return list;
    }

    public void setList(List<SkuInfoListBean> list) {
        this.list = list;
    }

    /**
     * Each line implements Serializable so writeList can store it. Its fields go through Java
     * serialization, not through this parcel's own write calls.
     */
    public static class SkuInfoListBean implements Serializable {
        /**
         * sku_name : string
         * sale_price : 0
         * amount : 0
         */

        private String sku_name;
        private double sale_price;
        private int amount;

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    public CardOrderPriceDetail() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is an int, four doubles, a string, a double, then the list, and the
        // reading constructor must match it. Swapping two doubles on one side would silently swap
        // their values.
        dest.writeInt(this.amount_public);
        dest.writeDouble(this.amount_personal);
        dest.writeDouble(this.amount_fbb);
        dest.writeDouble(this.amount_voucher);
        dest.writeDouble(this.amount_third);
        dest.writeString(this.pay_third_channel);
        dest.writeDouble(this.total_price);
        dest.writeList(this.list);
    }

    protected CardOrderPriceDetail(Parcel in) {
        this.amount_public = in.readInt();
        this.amount_personal = in.readDouble();
        this.amount_fbb = in.readDouble();
        this.amount_voucher = in.readDouble();
        this.amount_third = in.readDouble();
        this.pay_third_channel = in.readString();
        this.total_price = in.readDouble();
        // The list is always rebuilt as a new ArrayList, so a list that was null when written
        // comes back empty, not null.
        this.list = new ArrayList<>();
        // The SkuInfoListBean class loader is passed so the serialized lines can be resolved when
        // read.
        in.readList(this.list, SkuInfoListBean.class.getClassLoader());
    }

    public static final Creator<CardOrderPriceDetail> CREATOR = new Creator<CardOrderPriceDetail>() {
        @Override
        public CardOrderPriceDetail createFromParcel(Parcel source) {
            return new CardOrderPriceDetail(source);
        }

        @Override
        public CardOrderPriceDetail[] newArray(int size) {
            // Returns an array of nulls for the platform to fill.
            return new CardOrderPriceDetail[size];
        }
    };
}
