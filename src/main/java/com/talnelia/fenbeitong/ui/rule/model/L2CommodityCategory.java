/*
 * A second-level commodity category, identified by its code, that carries a selection flag. It is
 * Parcelable, with the same field order in writeToParcel and the Parcel constructor, and its
 * equality depends only on the code.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class L2CommodityCategory implements Parcelable {
    private int categoryCode;
    private String describe;
    /**
     * fastjson neither reads nor writes this flag, but the flag is written to the Parcel, so a
     * selection survives a Parcel round trip but not JSON.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean isSelected;

    public int getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(int categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    @Override
    public boolean equals(Object o) {
        // Two instances with the same categoryCode are equal even if their describe text or
        // selection differs.
        return o != null  && o instanceof L2CommodityCategory && this.categoryCode == ((L2CommodityCategory) o).getCategoryCode();
    }

    public L2CommodityCategory() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.categoryCode);
        dest.writeString(this.describe);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected L2CommodityCategory(Parcel in) {
        this.categoryCode = in.readInt();
        this.describe = in.readString();
        // Any nonzero byte reads back as selected, matching the 1 or 0 that writeToParcel writes.
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<L2CommodityCategory> CREATOR = new Parcelable.Creator<L2CommodityCategory>() {
        @Override
        public L2CommodityCategory createFromParcel(Parcel source) {
            return new L2CommodityCategory(source);
        }

        @Override
        public L2CommodityCategory[] newArray(int size) {
            return new L2CommodityCategory[size];
        }
    };
}
