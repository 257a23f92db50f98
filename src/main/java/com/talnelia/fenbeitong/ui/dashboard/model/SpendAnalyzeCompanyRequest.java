/*
 * Carries the parameters of a spend-analysis query: month, group type, group id and group name.
 * Being Parcelable, it can be put into an Intent or Bundle and rebuilt through CREATOR on the
 * other side.
 */
package com.talnelia.fenbeitong.ui.dashboard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class SpendAnalyzeCompanyRequest implements Parcelable {
    /**
     * These constants are the four group_type codes listed in the comment below, 1 to 4.
     */
    public static final int TOTAL = 1;
    public static final int DEPARTMENT = 2;
    public static final int COST_CENTER = 3;
    public static final int STAFF = 4;


    private String month;//月份
    private int group_type;//分析类型 1==总体分析；2==部门分析；3==成本中心分析；4==员工分析
    private String group_id;//实体的id
    /**
     * serialize = false keeps group_name out of fastjson output, yet writeToParcel still writes
     * it, so it survives passing between screens.
     */
    @JSONField(serialize = false)
    private String group_name;//实体的名称
    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public SpendAnalyzeCompanyRequest() {
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order month, group_type, group_id, group_name, and the Parcel constructor
        // reads in that same order. A new field must go at the same position in both, or every
        // value after it is read into the wrong field.
        dest.writeString(this.month);
        dest.writeInt(this.group_type);
        dest.writeString(this.group_id);
        dest.writeString(this.group_name);
    }

    protected SpendAnalyzeCompanyRequest(Parcel in) {
        this.month = in.readString();
        this.group_type = in.readInt();
        this.group_id = in.readString();
        this.group_name=in.readString();
    }

    public static final Parcelable.Creator<SpendAnalyzeCompanyRequest> CREATOR = new Parcelable.Creator<SpendAnalyzeCompanyRequest>() {
        @Override
        public SpendAnalyzeCompanyRequest createFromParcel(Parcel source) {
            return new SpendAnalyzeCompanyRequest(source);
        }

        @Override
        public SpendAnalyzeCompanyRequest[] newArray(int size) {
            return new SpendAnalyzeCompanyRequest[size];
        }
    };
}
