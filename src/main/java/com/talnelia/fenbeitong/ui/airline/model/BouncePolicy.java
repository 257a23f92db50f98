/*
 * Carries a policy id and a policy type as two strings and flattens them into an Android Parcel,
 * with writeToParcel and the Parcel constructor pairing up field by field in the same order.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BouncePolicy implements Parcelable, Model {

    private String policy_id;
    private String policy_type;

    public BouncePolicy() {
    }

    /**
     * Leaves policy_type null; writeString parcels a null, and readString returns it as null.
     */
    public BouncePolicy(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getPolicy_id() {
        return policy_id;
    }

    public void setPolicy_id(String policy_id) {
        this.policy_id = policy_id;
    }

    public String getPolicy_type() {
        return policy_type;
    }

    public void setPolicy_type(String policy_type) {
        this.policy_type = policy_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.policy_id);
        dest.writeString(this.policy_type);
    }

    /**
     * Reads policy_id first and policy_type second, mirroring writeToParcel, so a change to one
     * order must be made in the other.
     */
    protected BouncePolicy(Parcel in) {
        this.policy_id = in.readString();
        this.policy_type = in.readString();
    }

    public static final Creator<BouncePolicy> CREATOR = new Creator<BouncePolicy>() {
        @Override
        public BouncePolicy createFromParcel(Parcel source) {
            return new BouncePolicy(source);
        }

        @Override
        public BouncePolicy[] newArray(int size) {
            return new BouncePolicy[size];
        }
    };
}
