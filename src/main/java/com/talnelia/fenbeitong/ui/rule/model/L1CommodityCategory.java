/*
 * A top-level commodity category that owns a list of L2CommodityCategory children, plus UI
 * selection state and the adapter that shows its children. It is Parcelable, with writeToParcel
 * and the Parcel constructor reading and writing fields in the same order. Equality rests on the
 * category code alone, so list lookups match categories by code.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.rule.adapter.L2CommodityCategoryAdapter;

import java.util.ArrayList;

public class L1CommodityCategory implements Parcelable {
    private int category_code;
    private String describe;
    /**
     * Children are parcelled with L2CommodityCategory.CREATOR.
     */
    private ArrayList<L2CommodityCategory> list;
    /**
     * fastjson skips the four fields marked serialize and deserialize false, so they never come
     * from or go to JSON and only hold state set on the client.
     */
    @JSONField(serialize = false, deserialize = false)
    private boolean allSelected;
    @JSONField(serialize = false, deserialize = false)
    private boolean hasSelected;
    @JSONField(serialize = false, deserialize = false)
    private ArrayList<L2CommodityCategory> selectedCtgs;
    /**
     * The adapter is not written to the Parcel either, so it is null on any instance rebuilt from
     * one.
     */
    @JSONField(serialize = false, deserialize = false)
    private L2CommodityCategoryAdapter l2Adapter;

    public int getCategory_code() {
        return category_code;
    }

    public void setCategory_code(int category_code) {
        this.category_code = category_code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public ArrayList<L2CommodityCategory> getList() {
        return list;
    }

    public void setList(ArrayList<L2CommodityCategory> list) {
        this.list = list;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public ArrayList<L2CommodityCategory> getSelectedCtgs() {
        return selectedCtgs;
    }

    /**
     * Copies the given elements into this object's own list instead of keeping the caller's
     * reference. An existing list is cleared and reused, so a reference returned earlier by
     * getSelectedCtgs sees the new contents. A null argument leaves the list empty but non-null.
     */
    public void setSelectedCtgs(ArrayList<L2CommodityCategory> selectedCtgs) {
        if (this.selectedCtgs == null)
            this.selectedCtgs = new ArrayList<>();
        else
            this.selectedCtgs.clear();
        if (selectedCtgs != null)
            this.selectedCtgs.addAll(selectedCtgs);
    }

    public L2CommodityCategoryAdapter getL2Adapter() {
        return l2Adapter;
    }

    public void setL2Adapter(L2CommodityCategoryAdapter l2Adapter) {
        this.l2Adapter = l2Adapter;
    }

    @Override
    public boolean equals(Object o) {
        // Only category_code counts; describe, children and selection state are ignored. As a
        // result contains, indexOf and remove on a list match any instance with the same code.
        return o != null && o instanceof L1CommodityCategory && this.category_code == ((L1CommodityCategory) o).getCategory_code();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.category_code);
        dest.writeString(this.describe);
        dest.writeTypedList(this.list);
        dest.writeByte(this.allSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasSelected ? (byte) 1 : (byte) 0);
        // A null list written here with writeTypedList comes back as null from
        // createTypedArrayList, not as an empty list.
        dest.writeTypedList(this.selectedCtgs);
    }

    public L1CommodityCategory() {
    }

    protected L1CommodityCategory(Parcel in) {
        this.category_code = in.readInt();
        this.describe = in.readString();
        this.list = in.createTypedArrayList(L2CommodityCategory.CREATOR);
        this.allSelected = in.readByte() != 0;
        this.hasSelected = in.readByte() != 0;
        this.selectedCtgs = in.createTypedArrayList(L2CommodityCategory.CREATOR);
    }

    public static final Creator<L1CommodityCategory> CREATOR = new Creator<L1CommodityCategory>() {
        @Override
        public L1CommodityCategory createFromParcel(Parcel source) {
            return new L1CommodityCategory(source);
        }

        @Override
        public L1CommodityCategory[] newArray(int size) {
            return new L1CommodityCategory[size];
        }
    };
}
