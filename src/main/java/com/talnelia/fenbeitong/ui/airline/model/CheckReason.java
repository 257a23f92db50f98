/*
 * Travels between screens as a Parcelable with six fields written in declaration order: type,
 * title, check_reason, the reasons list, then the user's reason and comment. The first four
 * describe the check and the last two hold the user's answer. Every accessor stores or returns the
 * value as given, with no checks.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A booking check the server asks a reason for (type, check_reason, the offered reasons), and the
 * reason and comment the user gave for it, sent back as check_info.
 */
public class CheckReason implements Parcelable {

    private int type;
    private String title;
    private String check_reason;
    private List<String> reasons;
    private String reason;
    private String comment;

    public CheckReason() {
    }

    /**
     * Reads in the same order as writeToParcel; the list sits fourth, between check_reason and
     * reason.
     */
    protected CheckReason(Parcel in) {
        type = in.readInt();
        title = in.readString();
        check_reason = in.readString();
        // Pairs with writeStringList. A null list is written as length -1 and comes back null,
        // while an empty list comes back empty.
        reasons = in.createStringArrayList();
        reason = in.readString();
        comment = in.readString();
    }

    /**
     * Android finds this field by name when it unparcels a CheckReason.
     */
    public static final Creator<CheckReason> CREATOR = new Creator<CheckReason>() {
        @Override
        public CheckReason createFromParcel(Parcel in) {
            return new CheckReason(in);
        }

        @Override
        public CheckReason[] newArray(int size) {
            return new CheckReason[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(check_reason);
        dest.writeStringList(reasons);
        dest.writeString(reason);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public void setCheck_reason(String check_reason) {
        this.check_reason = check_reason;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
