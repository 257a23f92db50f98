/*
 * A Parcelable option of three strings, written in the order code, name, tag and read back in that
 * same order by the Parcel constructor. The three constructors differ only in how many of those
 * fields they set; the rest stay null.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A filter option: its code, its display name and the group tag (e.g. "departure", "arrival").
 */
public class Code2NameEntity implements Parcelable, Model {

    private String code;
    private String name;
    private String tag;

    public Code2NameEntity() {
    }

    /**
     * The two-argument form leaves tag null, and a null tag is still parcelled and read back as
     * null.
     */
    public Code2NameEntity(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Sets the group as well, e.g. new Code2NameEntity(code, name, "departure") places the option
     * in the departure group.
     */
    public Code2NameEntity(String code, String name, String tag) {
        this.code = code;
        this.name = name;
        this.tag = tag;
    }

    /**
     * Must read code, name and tag in the order writeToParcel writes them.
     */
    protected Code2NameEntity(Parcel in) {
        code = in.readString();
        name = in.readString();
        tag = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild an option from a parcel.
     */
    public static final Creator<Code2NameEntity> CREATOR = new Creator<Code2NameEntity>() {
        @Override
        public Code2NameEntity createFromParcel(Parcel in) {
            return new Code2NameEntity(in);
        }

        @Override
        public Code2NameEntity[] newArray(int size) {
            return new Code2NameEntity[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
