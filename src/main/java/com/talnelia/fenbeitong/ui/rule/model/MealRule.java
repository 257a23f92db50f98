/*
 * Holds a meal rule's name, two price limits, employee count and nested time ranges, and is
 * Parcelable. The Parcel constructor must read fields in the exact order writeToParcel writes
 * them. The time ranges are written as a count followed by one list record per group, so null and
 * empty lists are told apart.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.Utils.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MealRule implements Parcelable {

    private String id;
    private String name;
    /**
     * The limits are BigDecimal, so writeToParcel sends them through Java serialization and the
     * constructor casts them back.
     */
    private BigDecimal dinner_frequency_limit_price;
    private BigDecimal dinner_everyday_limit_price;
    private int employee_count;
    /**
     * Outer list of CarUsableTimeRange groups, which is the same shape used by the flight rule
     * classes.
     */
    private List<ArrayList<CarUsableTimeRange>> timeRangeList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getDinner_frequency_limit_price() {
        return dinner_frequency_limit_price;
    }

    public void setDinner_frequency_limit_price(BigDecimal dinner_frequency_limit_price) {
        this.dinner_frequency_limit_price = dinner_frequency_limit_price;
    }

    public BigDecimal getDinner_everyday_limit_price() {
        return dinner_everyday_limit_price;
    }

    public void setDinner_everyday_limit_price(BigDecimal dinner_everyday_limit_price) {
        this.dinner_everyday_limit_price = dinner_everyday_limit_price;
    }

    public int getEmployee_count() {
        return employee_count;
    }

    public void setEmployee_count(int employee_count) {
        this.employee_count = employee_count;
    }

    public List<ArrayList<CarUsableTimeRange>> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<ArrayList<CarUsableTimeRange>> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    public MealRule() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeSerializable(this.dinner_frequency_limit_price);
        dest.writeSerializable(this.dinner_everyday_limit_price);
        dest.writeInt(this.employee_count);
        // -1 marks a null list, otherwise the size goes first. With three groups this writes 3 and
        // then three list records.
        dest.writeInt(timeRangeList == null ? -1 : timeRangeList.size());
        if (!ListUtil.isEmpty(timeRangeList)) {
            for (int i = 0; i < timeRangeList.size(); i++) {
                dest.writeList(timeRangeList.get(i));
            }
        }
    }

    /**
     * Same field order as writeToParcel; swapping any two reads would misalign every later field.
     */
    protected MealRule(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.dinner_frequency_limit_price = (BigDecimal) in.readSerializable();
        this.dinner_everyday_limit_price = (BigDecimal) in.readSerializable();
        this.employee_count = in.readInt();
        int len = in.readInt();
        // A negative count leaves timeRangeList null. A count of 0 gives an empty list, and N
        // fills N new inner lists using CarUsableTimeRange's class loader.
        if (len >= 0) {
            timeRangeList = new ArrayList();
            for (int tlIndex = 0; tlIndex < len; tlIndex++) {
                ArrayList<CarUsableTimeRange> mTimeRangeList = new ArrayList<>();
                in.readList(mTimeRangeList, CarUsableTimeRange.class.getClassLoader());
                timeRangeList.add(mTimeRangeList);
            }
        }
    }

    public static final Creator<MealRule> CREATOR = new Creator<MealRule>() {
        @Override
        public MealRule createFromParcel(Parcel source) {
            return new MealRule(source);
        }

        @Override
        public MealRule[] newArray(int size) {
            return new MealRule[size];
        }
    };
}
