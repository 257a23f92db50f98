/*
 * Carries delivery scheduling choices between Android components as a Parcelable. It holds the
 * small-item calendar, the big-item reserving dates, a list of maps of install dates, a SKU-to-int
 * classification map, two support flags and four chosen indices. writeToParcel and the protected
 * Parcel constructor must handle these in the same order: calendar list, flags, reserving list,
 * install dates, classification map, then the indices. Parcel has no direct call for a list of
 * maps of typed lists, so install_date_list is written by hand as a presence flag, an outer count,
 * every inner map size, and then each key with its list.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.Utils.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DistributeTimeParam implements Parcelable {

    private boolean support_ship;
    private boolean support_install;
    private List<PreOrderResult.SmallMiddleProductDistributeDate> calendar_list;
    private List<PreOrderResult.BigProductDistributeDate> reserving_date_list;
    /**
     * Each element is one map from a string key to its install dates; its parcel layout is built
     * by hand in writeToParcel and read back in the Parcel constructor.
     */
    private List<Map<String, List<PreOrderResult.BigProductInstallDate>>> install_date_list;
    /**
     * writeToParcel calls size() on this map, so it must hold a non-null map before the object is
     * parcelled.
     */
    private Map<String, Integer> sku_classify_maps;

    //记录小件商品所选中的时间
    private int mIndexOfSmallDistributeDate;
    /**
     * The four indices are plain ints with no bounds check against the lists; they are 0 when
     * never set.
     */
    private int mIndexOfSmallDistributeTime;
    //记录大件商品所选中的时间
    private int mIndexOfBigDistributeDate;
    private int mIndexOfBigInstallDate;

    public Map<String, Integer> getSku_classify_maps() {
        return sku_classify_maps;
    }

    public void setSku_classify_maps(Map<String, Integer> sku_classify_maps) {
        this.sku_classify_maps = sku_classify_maps;
    }

    public List<PreOrderResult.SmallMiddleProductDistributeDate> getCalendar_list() {
        return calendar_list;
    }

    public void setCalendar_list(List<PreOrderResult.SmallMiddleProductDistributeDate> calendar_list) {
        this.calendar_list = calendar_list;
    }

    public boolean isSupport_ship() {
        return support_ship;
    }

    public void setSupport_ship(boolean support_ship) {
        this.support_ship = support_ship;
    }

    public boolean isSupport_install() {
        return support_install;
    }

    public void setSupport_install(boolean support_install) {
        this.support_install = support_install;
    }

    public List<PreOrderResult.BigProductDistributeDate> getReserving_date_list() {
        return reserving_date_list;
    }

    public void setReserving_date_list(List<PreOrderResult.BigProductDistributeDate> reserving_date_list) {
        this.reserving_date_list = reserving_date_list;
    }

    public List<Map<String, List<PreOrderResult.BigProductInstallDate>>> getInstall_date_list() {
        return install_date_list;
    }

    public void setInstall_date_list(List<Map<String, List<PreOrderResult.BigProductInstallDate>>> install_date_list) {
        this.install_date_list = install_date_list;
    }

    public int getIndexOfSmallDistributeDate() {
        return mIndexOfSmallDistributeDate;
    }

    public void setIndexOfSmallDistributeDate(int indexOfSmallDistribute) {
        this.mIndexOfSmallDistributeDate = indexOfSmallDistribute;
    }

    public int getIndexOfSmallDistributeTime() {
        return mIndexOfSmallDistributeTime;
    }

    public void setIndexOfSmallDistributeTime(int indexOfSmallDistribute) {
        this.mIndexOfSmallDistributeTime = indexOfSmallDistribute;
    }

    public int getIndexOfBigDistributeDate() {
        return mIndexOfBigDistributeDate;
    }

    public void setIndexOfBigDistributeDate(int indexOfBigDistribute) {
        this.mIndexOfBigDistributeDate = indexOfBigDistribute;
    }

    public int getIndexOfBigInstallDate() {
        return mIndexOfBigInstallDate;
    }

    public void setIndexOfBigInstallDate(int indexOfBigInstall) {
        this.mIndexOfBigInstallDate = indexOfBigInstall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes -1 for a null list, which createTypedArrayList reads back as null.
        dest.writeTypedList(this.calendar_list);
        dest.writeByte(this.support_ship ? (byte) 1 : (byte) 0);
        dest.writeByte(this.support_install ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.reserving_date_list);
        // When ListUtil.isEmpty reports the list empty, only a 0 marker is written and the reader
        // leaves install_date_list unset, so an empty list comes back as null.
        boolean isEmpty = ListUtil.isEmpty(this.install_date_list);
        if (!isEmpty) {
            dest.writeInt(1);
            // Example: two maps with 1 and 3 keys write 1, then 2, then 1 and 3, then four
            // key-and-list pairs in map order.
            dest.writeInt(this.install_date_list.size());//写入外部循环次数
            for (Map<String, List<PreOrderResult.BigProductInstallDate>> map : this.install_date_list) {
                dest.writeInt(map.size());//写入内部循环次数
            }
            for (Map<String, List<PreOrderResult.BigProductInstallDate>> map : this.install_date_list) {
                // Entries follow the map's own iteration order; the reader rebuilds each map as a
                // HashMap, so key order may change but each key keeps its list.
                for (Map.Entry<String, List<PreOrderResult.BigProductInstallDate>> entry : map.entrySet()) {
                    dest.writeString(entry.getKey());//写入key值
                    dest.writeTypedList(entry.getValue());//写入集合
                }
            }
        } else {
            dest.writeInt(0);
        }
        // The count goes first so the reader knows how many key-value pairs to read.
        int sizeOfSkuClassifyMaps = this.sku_classify_maps.size();
        dest.writeInt(sizeOfSkuClassifyMaps);
        for (Map.Entry<String, Integer> entry : this.sku_classify_maps.entrySet()) {
            dest.writeString(entry.getKey());
            // writeValue tags the value's type, so a null Integer comes back as null.
            dest.writeValue(entry.getValue());
        }
        // The indices are written last and read last; any new field must be added at the same spot
        // in both methods.
        dest.writeInt(this.mIndexOfSmallDistributeDate);
        dest.writeInt(this.mIndexOfSmallDistributeTime);
        dest.writeInt(this.mIndexOfBigDistributeDate);
        dest.writeInt(this.mIndexOfBigInstallDate);
    }

    public DistributeTimeParam() {
    }

    protected DistributeTimeParam(Parcel in) {
        this.calendar_list = in.createTypedArrayList(PreOrderResult.SmallMiddleProductDistributeDate.CREATOR);
        this.support_ship = in.readByte() != 0;
        this.support_install = in.readByte() != 0;
        this.reserving_date_list = in.createTypedArrayList(PreOrderResult.BigProductDistributeDate.CREATOR);
        //readInt可以可以判断是否写入的是空的，如果是空的，那么下面的循环就不用进行
        boolean isEmpty = in.readInt() != 1 ? true : false;
        if (!isEmpty) {
            this.install_date_list = new ArrayList<>();
            // All inner sizes are read into tempList first because the writer puts every size
            // before any key or list.
            List<Integer> tempList = new ArrayList<>();
            int outLoopSize = in.readInt();//读取外部循环次数
            for (int i = 0; i < outLoopSize; i++) {
                int innerLoopSize = in.readInt();//读取内部循环次数
                tempList.add(innerLoopSize);
            }
            for (int i = 0; i < outLoopSize; i++) {
                Map<String, List<PreOrderResult.BigProductInstallDate>> map = new HashMap<>();
                int loopTime = tempList.get(i);//拿出主要集合存储的内容
                for (int j = 0; j < loopTime; j++) {
                    String key = in.readString();//读取key
                    List<PreOrderResult.BigProductInstallDate> value = new ArrayList<PreOrderResult.BigProductInstallDate>();
                    // readTypedList fills the newly created list with items built by
                    // BigProductInstallDate.CREATOR.
                    in.readTypedList(value, PreOrderResult.BigProductInstallDate.CREATOR);//读取集合
                    map.put(key, value);
                }
                this.install_date_list.add(map);
            }
        }

        int size = in.readInt();
        this.sku_classify_maps = new HashMap<String, Integer>(size);
        for (int i = 0; i < size; i++) {
            String key = in.readString();
            // readValue returns an Object, which is cast back to the Integer that writeValue
            // stored.
            Integer value = (Integer) in.readValue(Integer.class.getClassLoader());
            this.sku_classify_maps.put(key, value);
        }
        this.mIndexOfSmallDistributeDate = in.readInt();
        this.mIndexOfSmallDistributeTime = in.readInt();
        this.mIndexOfBigDistributeDate = in.readInt();
        this.mIndexOfBigInstallDate = in.readInt();
    }

    /**
     * Android looks up this CREATOR field to rebuild a DistributeTimeParam from a parcel.
     */
    public static final Parcelable.Creator<DistributeTimeParam> CREATOR = new Parcelable.Creator<DistributeTimeParam>() {
        @Override
        public DistributeTimeParam createFromParcel(Parcel source) {
            return new DistributeTimeParam(source);
        }

        @Override
        public DistributeTimeParam[] newArray(int size) {
            return new DistributeTimeParam[size];
        }
    };
}
