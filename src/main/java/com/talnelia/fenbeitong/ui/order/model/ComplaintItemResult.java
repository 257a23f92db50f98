/*
 * Holds a complaint group as a heading text and a list of ItemsBean reasons. Only ItemsBean is
 * Parcelable, and it crosses a Parcel as a single JSON string made by fastjson rather than as
 * separate fields. writeToParcel serialises the item with JSON.toJSONString, and CREATOR rebuilds
 * it with JSON.parseObject.
 */
package com.talnelia.fenbeitong.ui.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import java.util.List;
import java.util.ArrayList;

/**
 * A complaint group of a car order and its reasons.
 */
public class ComplaintItemResult {
    private String text;
    /**
     * The list is typed as ArrayList, not List, so any value passed to the setter has to be an
     * ArrayList.
     */
    private ArrayList<ItemsBean> items;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A single reason with an int id and a text. It relies on its implicit no-argument constructor
     * and public setters, which fastjson uses to rebuild it.
     */
    public static class ItemsBean implements Parcelable {
        private int id;
        private String text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                // Reads the single string that writeToParcel wrote and lets fastjson fill in a new
                // ItemsBean from it. For example, an item with id 3 and text "late" is rebuilt
                // from the text {"id":3,"text":"late"}.
                return JSON.parseObject(in.readString(), ItemsBean.class);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Returns an array of the requested length whose slots are all null.
                return new ItemsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole object travels as its JSON text, read back by CREATOR.
            dest.writeString(JSON.toJSONString(this));
        }
    }
}
