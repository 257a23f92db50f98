/*
 * Holds an option entry with an int key, a name, an icon resource id and a chosen flag. Only the
 * first three go through a Parcel, in key, name, icon order.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeftOptionEntity implements Parcelable, Model {
    public LeftOptionEntity() {

    }

    /**
     * Sets the three parcelled fields and leaves the chosen flag false.
     */
    public LeftOptionEntity(int key, String name, int iconResId) {
        this.key = key;
        this.name = name;
        this.iconResId = iconResId;
    }

    /**
     * Reads key, name and iconResId in the order writeToParcel writes them. A mismatch would read
     * the name's data as an int.
     */
    protected LeftOptionEntity(Parcel in) {
        key = in.readInt();
        name = in.readString();
        iconResId = in.readInt();
    }

    public static final Creator<LeftOptionEntity> CREATOR = new Creator<LeftOptionEntity>() {
        @Override
        public LeftOptionEntity createFromParcel(Parcel in) {
            return new LeftOptionEntity(in);
        }

        @Override
        public LeftOptionEntity[] newArray(int size) {
            return new LeftOptionEntity[size];
        }
    };

    public boolean isHasChoose() {
        return isHasChoose;
    }

    public void setHasChoose(boolean hasChoose) {
        isHasChoose = hasChoose;
    }

    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so a copy rebuilt from
     * a parcel always starts unchosen.
     */
    private boolean isHasChoose;

    private int key;
    private String name;
    private int iconResId;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(name);
        dest.writeInt(iconResId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }
}
