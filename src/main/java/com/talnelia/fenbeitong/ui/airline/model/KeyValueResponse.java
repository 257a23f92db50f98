/*
 * Pairs an int key with a display string and a selection flag. Only key and value go through a
 * Parcel, so select is false after a parcel round trip. The annotation also keeps select out of
 * fastjson output, and equality and hashing use only key and value.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class KeyValueResponse implements Parcelable, Model {

    private int key;
    private String value;
    /**
     * Tells fastjson to skip this field when it writes the object to JSON. It is also left out of
     * writeToParcel, so its value exists only in this instance.
     */
    @JSONField(serialize = false)
    private boolean select;

    public KeyValueResponse() {

    }

    public KeyValueResponse(int key, String value) {
        this.key = key;
        this.value = value;
    }

    protected KeyValueResponse(Parcel in) {
        key = in.readInt();
        value = in.readString();
    }

    public static final Creator<KeyValueResponse> CREATOR = new Creator<KeyValueResponse>() {
        @Override
        public KeyValueResponse createFromParcel(Parcel in) {
            return new KeyValueResponse(in);
        }

        @Override
        public KeyValueResponse[] newArray(int size) {
            return new KeyValueResponse[size];
        }
    };

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two entries are equal when both key and value match, whatever their select flags. A selected
     * copy and an unselected copy therefore count as the same item in lists and sets.
     */
    @Override
    public boolean equals(Object obj) {
        KeyValueResponse keyValueResponse = (KeyValueResponse) obj;
        return this.key == keyValueResponse.key && this.value.equals(keyValueResponse.getValue());
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares. For key 2 and value null the result
        // is 31 * 2 + 0 = 62.
        return 31 * key + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "KeyValueResponse{"
                + "key="
                + key
                + ", value='"
                + value
                + '\''
                + ", select="
                + select
                + '}';
    }
}
