/*
 * Holds one photo entry and lets it cross between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the same five values in the same order.
 * CREATOR is what rebuilds items, and Photos also uses it for its list. The no-argument
 * constructor leaves every field at its default, for code that fills the item through setters.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One hotel or room photo: a thumbnail path, an optional high-definition picture and a name.
 * index ("3/5") and selected are set on the client only.
 */
public class HotelAlbumItem implements Parcelable {

    private String name;
    private String path;
    private String highClearPicture;
    private String index;
    private boolean selected;

    public HotelAlbumItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHighClearPicture() {
        return highClearPicture;
    }

    public void setHighClearPicture(String highClearPicture) {
        this.highClearPicture = highClearPicture;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the format: name, path, highClearPicture, index, selected. A new
        // field must go at the same place in the Parcel constructor.
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeString(this.highClearPicture);
        dest.writeString(this.index);
        // selected is stored as one byte, 1 for true and 0 for false; the constructor treats any
        // nonzero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a mismatch would shift every later value
     * into the wrong field.
     */
    protected HotelAlbumItem(Parcel in) {
        this.name = in.readString();
        this.path = in.readString();
        this.highClearPicture = in.readString();
        this.index = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<HotelAlbumItem> CREATOR = new Creator<HotelAlbumItem>() {
        @Override
        public HotelAlbumItem createFromParcel(Parcel source) {
            return new HotelAlbumItem(source);
        }

        @Override
        public HotelAlbumItem[] newArray(int size) {
            return new HotelAlbumItem[size];
        }
    };
}
