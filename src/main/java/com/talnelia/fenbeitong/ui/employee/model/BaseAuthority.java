/*
 * Holds one permission record per booking type: the master flag, approval flags, rule fields,
 * exceed settings and personal-pay options, each with a plain getter and setter. It implements
 * Parcelable so instances can be passed between Android components. writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and CREATOR is the static entry point
 * Android uses to rebuild an instance. Booleans travel as one byte each, and strings may be null.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseAuthority implements Parcelable{
    private boolean priv_flag;                  //总开关
    private int rule;                          //规则
    private boolean verify_flag;               //是否需要审批
    private boolean exceed_buy_flag;            //是否允许超标购买
    /**
     * An int, so it defaults to 0 when never set, and the adapter sends 0 to its fallback
     * branches. Its value is interpreted differently for car, purchase and the other types.
     */
    private int exceed_buy_type;             //是否允许超标支付类型
    private String rule_id;                     //规则id
    private boolean rule_limit_flag;           //是否限制规则
    private String rule_name;                   //规则名称
    private boolean unemployee;
    private boolean allow_shuttle;               //班车预订权限
    /**
     * The adapter's switch listener sets this to the same value as priv_flag on every toggle.
     */
    private boolean other_flag;               //是否为他人下单
    private boolean personal_pay;               //个人支付权限
    /**
     * Matched by exact string in the adapter's type switch, which throws when this is null.
     */
    private String type;

    //订单审批
    private boolean order_verify_flag;

    public boolean isPersonal_pay() {
        return personal_pay;
    }

    public void setPersonal_pay(boolean personal_pay) {
        this.personal_pay = personal_pay;
    }

    public boolean isOther_flag() {
        return other_flag;
    }

    public void setOther_flag(boolean other_flag) {
        this.other_flag = other_flag;
    }

    public boolean isAllow_shuttle() {
        return allow_shuttle;
    }

    public void setAllow_shuttle(boolean allow_shuttle) {
        this.allow_shuttle = allow_shuttle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPriv_flag() {
        return priv_flag;
    }

    public void setPriv_flag(boolean priv_flag) {
        this.priv_flag = priv_flag;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public boolean isVerify_flag() {
        return verify_flag;
    }

    public void setVerify_flag(boolean verify_flag) {
        this.verify_flag = verify_flag;
    }

    public boolean isExceed_buy_flag() {
        return exceed_buy_flag;
    }

    public void setExceed_buy_flag(boolean exceed_buy_flag) {
        this.exceed_buy_flag = exceed_buy_flag;
    }

    public int getExceed_buy_type() {
        return exceed_buy_type;
    }

    public void setExceed_buy_type(int exceed_buy_type) {
        this.exceed_buy_type = exceed_buy_type;
    }

    public String getRule_id() {
        return rule_id;
    }

    public void setRule_id(String rule_id) {
        this.rule_id = rule_id;
    }

    public boolean isRule_limit_flag() {
        return rule_limit_flag;
    }

    public void setRule_limit_flag(boolean rule_limit_flag) {
        this.rule_limit_flag = rule_limit_flag;
    }

    public String getRule_name() {
        return rule_name;
    }

    public void setRule_name(String rule_name) {
        this.rule_name = rule_name;
    }

    public boolean isUnemployee() {
        return unemployee;
    }

    public void setUnemployee(boolean unemployee) {
        this.unemployee = unemployee;
    }

    public boolean isOrder_verify_flag() {
        return order_verify_flag;
    }

    public void setOrder_verify_flag(boolean order_verify_flag) {
        this.order_verify_flag = order_verify_flag;
    }

    /**
     * Leaves every boolean false, both ints 0 and all strings null, which the adapter shows as
     * master switch off.
     */
    public BaseAuthority() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data is read back purely by position, so this write order must match the reads in
        // the Parcel constructor exactly. A field added to one method at a different position
        // shifts every later value.
        dest.writeByte(this.priv_flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.rule);
        dest.writeByte(this.verify_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.exceed_buy_type);
        // Parcel.writeString accepts null and readString returns it as null, so rule_id, rule_name
        // and type survive being unset.
        dest.writeString(this.rule_id);
        dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.rule_name);
        dest.writeByte(this.unemployee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allow_shuttle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.other_flag ? (byte) 1 : (byte) 0);
        dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.order_verify_flag ? (byte) 1 : (byte) 0);
        dest.writeString(this.type);
    }

    protected BaseAuthority(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 and 0 written for true and false.
        this.priv_flag = in.readByte() != 0;
        this.rule = in.readInt();
        this.verify_flag = in.readByte() != 0;
        this.exceed_buy_flag = in.readByte() != 0;
        this.exceed_buy_type = in.readInt();
        this.rule_id = in.readString();
        this.rule_limit_flag = in.readByte() != 0;
        this.rule_name = in.readString();
        this.unemployee = in.readByte() != 0;
        this.allow_shuttle = in.readByte() != 0;
        this.other_flag = in.readByte() != 0;
        this.personal_pay = in.readByte() != 0;
        this.order_verify_flag = in.readByte() != 0;
        this.type = in.readString();
    }

    /**
     * Android finds this through reflection, so it must stay a public static final field named
     * CREATOR. newArray supplies typed arrays when a list or array of these is read from a parcel.
     */
    public static final Parcelable.Creator<BaseAuthority> CREATOR = new Parcelable.Creator<BaseAuthority>() {
        @Override
        public BaseAuthority createFromParcel(Parcel source) {
            return new BaseAuthority(source);
        }

        @Override
        public BaseAuthority[] newArray(int size) {
            return new BaseAuthority[size];
        }
    };
}
