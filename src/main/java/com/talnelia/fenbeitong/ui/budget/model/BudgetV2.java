/*
 * Second budget record shape. Besides id, type, name, two warning percentages, execution cycle,
 * manager_msg_warn, use count and the isOpne flag, it holds a list of items. Each item has an
 * amount limit, its own over-limit control, a sort value and nested type entries. The record
 * travels through an Android Parcel: scalar fields are written and read in one fixed order, and
 * the item list goes last through writeList and readList, which handle each element as
 * Serializable. Write and read must keep the same order or later fields pick up the wrong values.
 */
package com.talnelia.fenbeitong.ui.budget.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BudgetV2 implements Parcelable {
    /**
     * id : 1
     * budget_type : 3
     * budget_name : budget v2
     * warn_percent1 : 80
     * warn_percent2 : 20
     * execution_cycle : 1
     * manager_msg_warn : 0
     * budget_use_count : 1
     * itemList : [{"amount_limit":1,"over_limit_control":1,"sort":1,"type_list":[{"biz_type":1,"sort":1},{"biz_type":2,"sort":1,"d":1}]}]
     */

    private int id;
    private int budget_type;
    private String budget_name;
    private int warn_percent1;
    private int warn_percent2;
    private int execution_cycle;
    private int manager_msg_warn;
    private int budget_use_count;
    private boolean isOpne;
    /**
     * itemList is null on an object built with the empty constructor, while the Parcel constructor
     * always assigns a new ArrayList before filling it.
     */
    private List<ItemListBean> itemList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isOpne() {
        return isOpne;
    }

    public void setOpne(boolean opne) {
        isOpne = opne;
    }

    public int getBudget_type() {
        return budget_type;
    }

    public void setBudget_type(int budget_type) {
        this.budget_type = budget_type;
    }

    public String getBudget_name() {
        return budget_name;
    }

    public void setBudget_name(String budget_name) {
        this.budget_name = budget_name;
    }

    public int getWarn_percent1() {
        return warn_percent1;
    }

    public void setWarn_percent1(int warn_percent1) {
        this.warn_percent1 = warn_percent1;
    }

    public int getWarn_percent2() {
        return warn_percent2;
    }

    public void setWarn_percent2(int warn_percent2) {
        this.warn_percent2 = warn_percent2;
    }

    public int getExecution_cycle() {
        return execution_cycle;
    }

    public void setExecution_cycle(int execution_cycle) {
        this.execution_cycle = execution_cycle;
    }

    public int getManager_msg_warn() {
        return manager_msg_warn;
    }

    public void setManager_msg_warn(int manager_msg_warn) {
        this.manager_msg_warn = manager_msg_warn;
    }

    public int getBudget_use_count() {
        return budget_use_count;
    }

    public void setBudget_use_count(int budget_use_count) {
        this.budget_use_count = budget_use_count;
    }

    public List<ItemListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListBean> itemList) {
        this.itemList = itemList;
    }

    /**
     * Empty constructor leaves the ints at 0, the name and itemList null, and isOpne false.
     */
    public BudgetV2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.budget_type);
        dest.writeString(this.budget_name);
        dest.writeInt(this.warn_percent1);
        dest.writeInt(this.warn_percent2);
        dest.writeInt(this.execution_cycle);
        dest.writeInt(this.manager_msg_warn);
        dest.writeInt(this.budget_use_count);
        dest.writeByte(this.isOpne ? (byte) 1 : (byte) 0);
        // A null itemList is accepted here, because writeList records it as a null list instead of
        // writing elements.
        dest.writeList(this.itemList);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; for example budget_name is read third
     * because it was written third.
     */
    protected BudgetV2(Parcel in) {
        this.id = in.readInt();
        this.budget_type = in.readInt();
        this.budget_name = in.readString();
        this.warn_percent1 = in.readInt();
        this.warn_percent2 = in.readInt();
        this.execution_cycle = in.readInt();
        this.manager_msg_warn = in.readInt();
        this.budget_use_count = in.readInt();
        this.isOpne = in.readByte() != 0;
        // readList adds into the list it is given rather than returning a new one, so a list must
        // exist first.
        this.itemList = new ArrayList<ItemListBean>();
        // The item class's loader is passed so the list elements can be resolved when they are
        // deserialized.
        in.readList(this.itemList, ItemListBean.class.getClassLoader());
    }

    /**
     * Creator Android uses to rebuild a BudgetV2 from a Parcel or to allocate an array of nulls.
     */
    public static final Creator<BudgetV2> CREATOR = new Creator<BudgetV2>() {
        @Override
        public BudgetV2 createFromParcel(Parcel source) {
            return new BudgetV2(source);
        }

        @Override
        public BudgetV2[] newArray(int size) {
            return new BudgetV2[size];
        }
    };

    // Serializable so that Parcel.writeList can marshal the items
    public static class ItemListBean implements Serializable {
        /**
         * amount_limit : 1
         * over_limit_control : 1
         * sort : 1
         * type_list : [{"biz_type":1,"sort":1},{"biz_type":2,"sort":1,"d":1}]
         */

        private int amount_limit;
        /**
         * Each item carries its own over_limit_control, whereas Budget holds a single value for
         * the whole record.
         */
        private int over_limit_control;
        private int sort;
        /**
         * The nested type entries are serialized along with their item, which is why TypeListBean
         * also implements Serializable.
         */
        private List<TypeListBean> typeList;

        public int getAmount_limit() {
            return amount_limit;
        }

        public void setAmount_limit(int amount_limit) {
            this.amount_limit = amount_limit;
        }

        public int getOver_limit_control() {
            return over_limit_control;
        }

        public void setOver_limit_control(int over_limit_control) {
            this.over_limit_control = over_limit_control;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<TypeListBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypeListBean> typeList) {
            this.typeList = typeList;
        }

        /**
         * One type entry pairing biz_type with sort, serialized as part of its enclosing item.
         */
        public static class TypeListBean implements Serializable {
            /**
             * biz_type : 1
             * sort : 1
             */

            private int biz_type;
            private int sort;

            public int getBiz_type() {
                return biz_type;
            }

            public void setBiz_type(int biz_type) {
                this.biz_type = biz_type;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }
        }
    }
}
