/*
 * Holds one custom field's title and content, and can be passed between components either as a
 * Parcelable or through Java serialization.
 */
package com.talnelia.fenbeitong.ui.customfields.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CustomFieldBean implements Parcelable,Serializable {

    private String custom_field_title;
    private String custom_field_content;

    public String getCustom_field_title() {
        return custom_field_title;
    }

    public void setCustom_field_title(String custom_field_title) {
        this.custom_field_title = custom_field_title;
    }

    public String getCustom_field_content() {
        return custom_field_content;
    }

    public void setCustom_field_content(String custom_field_content) {
        this.custom_field_content = custom_field_content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: title first, then
        // content.
        dest.writeString(this.custom_field_title);
        dest.writeString(this.custom_field_content);
    }

    public CustomFieldBean() {

    }

    protected CustomFieldBean(Parcel in) {
        this.custom_field_title = in.readString();
        this.custom_field_content = in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CustomFieldBean> CREATOR = new Parcelable.Creator<CustomFieldBean>() {
        @Override
        public CustomFieldBean createFromParcel(Parcel source) {
            return new CustomFieldBean(source);
        }

        @Override
        public CustomFieldBean[] newArray(int size) {
            return new CustomFieldBean[size];
        }


    };
}
