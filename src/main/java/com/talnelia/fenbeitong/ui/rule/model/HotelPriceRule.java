/*
 * Holds a global hotel price, paging values and a list of province-keyed price-limit entries, and
 * moves them through an Android Parcel. writeToParcel writes the three ints and then the list, and
 * the Parcel constructor reads them back in the same order. Because the entries are Serializable
 * beans, writeList stores each one with Java serialization.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelPriceRule implements Parcelable {

    private int globalPrice;
    private int pageIndex;
    private int pageSize;
    private List<PriceLimitListBean> priceLimitList;

    public int getGlobalPrice() {
        return globalPrice;
    }

    public void setGlobalPrice(int globalPrice) {
        this.globalPrice = globalPrice;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<PriceLimitListBean> getPriceLimitList() {
        return priceLimitList;
    }

    public void setPriceLimitList(List<PriceLimitListBean> priceLimitList) {
        this.priceLimitList = priceLimitList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.globalPrice);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        // A null list is written as -1, but the constructor always creates a list, so it is read
        // back as an empty list.
        dest.writeList(this.priceLimitList);
    }

    public HotelPriceRule() {
    }

    protected HotelPriceRule(Parcel in) {
        this.globalPrice = in.readInt();
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        // readList fills an existing list, so the list must be created before the call.
        this.priceLimitList = new ArrayList<PriceLimitListBean>();
        // Supplies the bean's class loader so the serialized entries can be resolved when read.
        in.readList(this.priceLimitList, PriceLimitListBean.class.getClassLoader());
    }

    public static final Creator<HotelPriceRule> CREATOR = new Creator<HotelPriceRule>() {
        @Override
        public HotelPriceRule createFromParcel(Parcel source) {
            return new HotelPriceRule(source);
        }

        @Override
        public HotelPriceRule[] newArray(int size) {
            return new HotelPriceRule[size];
        }
    };

    /**
     * Made Serializable rather than Parcelable, so Parcel.writeList can store it without a
     * CREATOR; adding or renaming fields changes its serialized form.
     */
    public static class PriceLimitListBean implements Serializable {
        private String priceLimitId;
        private String provinceId;
        private String provinceName;

        public String getPriceLimitId() {
            return priceLimitId;
        }

        public void setPriceLimitId(String priceLimitId) {
            this.priceLimitId = priceLimitId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }
    }
}
