/*
 * Describes one cost centre project as a row of a selection list, and parcels it field by field
 * between screens. writeToParcel and the Parcel constructor must handle the same seven values in
 * the same order, with selected carried as a byte.
 */
package com.talnelia.fenbeitong.ui.organization.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One cost centre project as listed for choosing; selected is list state only.
 */
public class CostCenterItem implements Parcelable {

    private String id;
    private String name;
    private String code;
    /**
     * Both dates are kept as the strings the server sends; nothing here parses or checks them.
     */
    private String begin_date;
    private String end_date;
    private String member_name;
    /**
     * False until set; it is written to the parcel, so a chosen row stays chosen on the next
     * screen.
     */
    private boolean selected;

    public CostCenterItem() {
    }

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads in write order: six strings, then one byte, and any nonzero byte reads back as true.
     */
    protected CostCenterItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        code = in.readString();
        begin_date = in.readString();
        end_date = in.readString();
        member_name = in.readString();
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(begin_date);
        dest.writeString(end_date);
        dest.writeString(member_name);
        // Boolean as a byte: true writes 1 and false writes 0, which the constructor turns back
        // with != 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CostCenterItem> CREATOR = new Creator<CostCenterItem>() {
        @Override
        public CostCenterItem createFromParcel(Parcel in) {
            return new CostCenterItem(in);
        }

        @Override
        public CostCenterItem[] newArray(int size) {
            return new CostCenterItem[size];
        }
    };
}
