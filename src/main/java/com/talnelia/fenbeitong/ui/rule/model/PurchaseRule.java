/*
 * Holds a purchase rule: its name and id, the commodity categories it covers, an optional price
 * ceiling, the employees it applies to and a list of SKUs. It moves between screens as a
 * Parcelable and to and from JSON through fastjson. The JSONField flags make some fields one-way.
 * The server's JSON supplies id, mallcategories, employees and now_categories_count, but these are
 * left out of JSON written from this object. limit_category_ids is written to JSON but never
 * filled from it. The Parcel constructor reads every field back in the same order writeToParcel
 * writes them.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRule implements Parcelable {

    /**
     * Read from incoming JSON but left out of JSON written from this rule.
     */
    @JSONField(serialize = false)
    private String id;
    private String name;
    @JSONField(serialize = false)
    private ArrayList<L1CommodityCategory> mallcategories;
    /**
     * A boxed Boolean, so it can be null as well as true or false, and writeValue/readValue keep
     * that null across a Parcel.
     */
    private Boolean limit_price_flag;
    /**
     * Taken as the price ceiling where limit_price_flag is set, and 0.0 when nothing sets it.
     */
    private double limit_price_highest;
    @JSONField(serialize = false)
    private ArrayList<RuleEmployee> employees;
    /**
     * Works the opposite way to the other flagged fields: it goes out in written JSON but is never
     * filled from incoming JSON, so it stays null unless set in code.
     */
    @JSONField(deserialize = false)
    private ArrayList<String> limit_category_ids;
    @JSONField(serialize = false)
    private int now_categories_count;
    private int type;
    /**
     * Unannotated, so it goes both ways through JSON, and each element travels in a Parcel through
     * Sku.CREATOR.
     */
    private ArrayList<Sku> skuList;

    public int getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(int employeeCount) {
        this.employeeCount = employeeCount;
    }

    /**
     * Declared after its accessors, but it is parcelled last, after skuList.
     */
    private int employeeCount;

    public ArrayList<Sku> getSkuList() {
        return skuList;
    }

    public void setSkuList(ArrayList<Sku> skuList) {
        this.skuList = skuList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored ArrayList as a List, so callers can change the list this rule holds.
     */
    public List<String> getLimit_category_ids() {
        return limit_category_ids;
    }

    public void setLimit_category_ids(ArrayList<String> limit_category_ids) {
        this.limit_category_ids = limit_category_ids;
    }

    public Boolean getLimit_price_flag() {
        return limit_price_flag;
    }

    public void setLimit_price_flag(Boolean limit_price_flag) {
        this.limit_price_flag = limit_price_flag;
    }

    public double getLimit_price_highest() {
        return limit_price_highest;
    }

    public void setLimit_price_highest(double limit_price_highest) {
        this.limit_price_highest = limit_price_highest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<L1CommodityCategory> getMallcategories() {
        return mallcategories;
    }

    public void setMallcategories(ArrayList<L1CommodityCategory> mallcategories) {
        this.mallcategories = mallcategories;
    }

    public ArrayList<RuleEmployee> getEmployees() {
        return employees;
    }

    public void setEmployees(ArrayList<RuleEmployee> employees) {
        this.employees = employees;
    }

    public int getNow_categories_count() {
        return now_categories_count;
    }

    public void setNow_categories_count(int now_categories_count) {
        this.now_categories_count = now_categories_count;
    }

    public PurchaseRule() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format. A field added, removed or moved here must
     * change the same way in PurchaseRule(Parcel), or every later field is read from the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // writeTypedList marks a null list, and createTypedArrayList reads that mark back as null
        // rather than an empty list.
        dest.writeTypedList(this.mallcategories);
        dest.writeValue(this.limit_price_flag);
        dest.writeDouble(this.limit_price_highest);
        dest.writeTypedList(this.employees);
        dest.writeStringList(this.limit_category_ids);
        dest.writeInt(this.now_categories_count);
        dest.writeInt(this.type);
        dest.writeTypedList(this.skuList);
        dest.writeInt(this.employeeCount);
    }

    /**
     * Mirrors writeToParcel step by step: id, name, categories, flag, ceiling, employees, category
     * ids, count, type, SKUs, employee count.
     */
    protected PurchaseRule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.mallcategories = in.createTypedArrayList(L1CommodityCategory.CREATOR);
        // readValue returns the boxed value or null exactly as writeValue stored it, which is why
        // the flag is a Boolean and not a boolean.
        this.limit_price_flag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.limit_price_highest = in.readDouble();
        this.employees = in.createTypedArrayList(RuleEmployee.CREATOR);
        this.limit_category_ids = in.createStringArrayList();
        this.now_categories_count = in.readInt();
        this.type = in.readInt();
        this.skuList = in.createTypedArrayList(Sku.CREATOR);
        this.employeeCount = in.readInt();
    }

    /**
     * Used by Parcel.readParcelable and by typed-list reads in other models to rebuild
     * PurchaseRule instances.
     */
    public static final Creator<PurchaseRule> CREATOR = new Creator<PurchaseRule>() {
        @Override
        public PurchaseRule createFromParcel(Parcel source) {
            return new PurchaseRule(source);
        }

        @Override
        public PurchaseRule[] newArray(int size) {
            return new PurchaseRule[size];
        }
    };

    /**
     * One product entry in the rule. It has no JSON flags, so both fields go both ways, and its
     * Parcel form is sku_id then short_description.
     */
    public static class Sku implements Parcelable {
        private String sku_id;
        private String short_description;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public Sku() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.sku_id);
            dest.writeString(this.short_description);
        }

        /**
         * Must read the two strings in the order writeToParcel wrote them.
         */
        protected Sku(Parcel in) {
            this.sku_id = in.readString();
            this.short_description = in.readString();
        }

        public static final Creator<Sku> CREATOR = new Creator<Sku>() {
            @Override
            public Sku createFromParcel(Parcel source) {
                return new Sku(source);
            }

            @Override
            public Sku[] newArray(int size) {
                return new Sku[size];
            }
        };
    }
}
