/*
 * Holds one name string and implements Parcelable by writing and reading just that string, so the
 * Parcel constructor and writeToParcel stay in step trivially.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A seat's tag (e.g. a fare label), parceled as its one name.
 */
public class TagInfo implements Parcelable {

    private String name;

    public TagInfo() {
    }

    protected TagInfo(Parcel in) {
        // A null name, written by writeString, reads back as null.
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that the Parcelable contract requires for rebuilding tags.
     */
    public static final Creator<TagInfo> CREATOR = new Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel in) {
            return new TagInfo(in);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
