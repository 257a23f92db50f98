package com.talnelia.fenbeitong.ui.photo.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Filter of the pictures the picker lists: the smallest size in bytes (0 for any) and the mime
 * types allowed (null for any).
 */
public class ImageConfig implements Parcelable {
    public float minSize;
    public String[] mimeTypes;

    public ImageConfig() {
    }

    protected ImageConfig(Parcel in) {
        minSize = in.readFloat();
        mimeTypes = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(minSize);
        dest.writeStringArray(mimeTypes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageConfig> CREATOR = new Creator<ImageConfig>() {
        @Override
        public ImageConfig createFromParcel(Parcel in) {
            return new ImageConfig(in);
        }

        @Override
        public ImageConfig[] newArray(int size) {
            return new ImageConfig[size];
        }
    };
}
