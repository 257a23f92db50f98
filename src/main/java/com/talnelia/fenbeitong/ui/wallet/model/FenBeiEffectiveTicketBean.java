/*
 * Voucher record holding money amounts as BigDecimal, plus text fields, type names and UI flags,
 * passed between Android components as a Parcelable. The no-arg constructor starts all four
 * amounts at zero. writeToParcel sends each amount as a string, and the Parcel constructor
 * rebuilds them with new BigDecimal(String) in the same order, so a value such as 12.50 keeps its
 * scale of 2. The two methods must list the fields in the same sequence, or later reads take the
 * wrong values.
 */
package com.talnelia.fenbeitong.ui.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

public class FenBeiEffectiveTicketBean implements Parcelable {

    private String voucherId;
    // 面额
    private BigDecimal voucherDenomination;
    // 已用金额
    private BigDecimal usedAmount;
    // 余额
    private BigDecimal balance;
    // 已收回金额
    private BigDecimal recoveryAmount;
    // 状态
    private String statusName;
    // 名称
    private String voucherName;
    // 描述
    private String voucherDesc;
    // 生效时间
    private String voucherEffectiveTime;
    // 有效期
    private String voucherExpiryTime;
    // 使用规则
    private String voucherRules;
    // 类型
    private List<String> voucherTypeList;
    // 是否显示规则
    private boolean showRule;
    // 是否选中
    private int selectStatus;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public FenBeiEffectiveTicketBean() {
        // Each amount starts as zero with scale 0, so a bean built here parcels each amount as
        // "0".
        recoveryAmount = new BigDecimal(0);
        voucherDenomination = new BigDecimal(0);
        usedAmount = new BigDecimal(0);
        balance = new BigDecimal(0);
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public BigDecimal getVoucherDenomination() {
        return voucherDenomination;
    }

    /**
     * Unlike setRecoveryAmount, this and the other amount setters keep a null. writeToParcel then
     * writes it as zero.
     */
    public void setVoucherDenomination(BigDecimal voucherDenomination) {
        this.voucherDenomination = voucherDenomination;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getRecoveryAmount() {
        return recoveryAmount;
    }

    public void setRecoveryAmount(BigDecimal recoveryAmount) {
        // A null becomes zero, keeping recoveryAmount non-null for writeToParcel, which calls
        // toString on it without a check.
        if (recoveryAmount == null) {
            recoveryAmount = new BigDecimal(0);
        }
        this.recoveryAmount = recoveryAmount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getVoucherDesc() {
        return voucherDesc;
    }

    public void setVoucherDesc(String voucherDesc) {
        this.voucherDesc = voucherDesc;
    }

    public String getVoucherEffectiveTime() {
        return voucherEffectiveTime;
    }

    public void setVoucherEffectiveTime(String voucherEffectiveTime) {
        this.voucherEffectiveTime = voucherEffectiveTime;
    }

    public String getVoucherExpiryTime() {
        return voucherExpiryTime;
    }

    public void setVoucherExpiryTime(String voucherExpiryTime) {
        this.voucherExpiryTime = voucherExpiryTime;
    }

    public String getVoucherRules() {
        return voucherRules;
    }

    public void setVoucherRules(String voucherRules) {
        this.voucherRules = voucherRules;
    }

    public List<String> getVoucherTypeList() {
        return voucherTypeList;
    }

    public void setVoucherTypeList(List<String> voucherTypeList) {
        this.voucherTypeList = voucherTypeList;
    }

    public boolean isShowRule() {
        return showRule;
    }

    public void setShowRule(boolean showRule) {
        this.showRule = showRule;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    /**
     * Lists every field, with amounts in BigDecimal toString form.
     */
    @Override
    public String toString() {
        return "FenBeiEffectiveTicketBean{" +
                "voucherId='" + voucherId + '\'' +
                ", voucherDenomination=" + voucherDenomination +
                ", usedAmount=" + usedAmount +
                ", balance=" + balance +
                ", recoveryAmount=" + recoveryAmount +
                ", statusName='" + statusName + '\'' +
                ", voucherName='" + voucherName + '\'' +
                ", voucherDesc='" + voucherDesc + '\'' +
                ", voucherEffectiveTime='" + voucherEffectiveTime + '\'' +
                ", voucherExpiryTime='" + voucherExpiryTime + '\'' +
                ", voucherRules='" + voucherRules + '\'' +
                ", voucherTypeList=" + voucherTypeList +
                ", showRule=" + showRule +
                ", selectStatus=" + selectStatus +
                ", status=" + status +
                '}';
    }

    /**
     * Field order must match writeToParcel exactly. Each amount string is parsed back, e.g.
     * "12.50" gives a BigDecimal equal to the one written, scale 2 included. A null amount string
     * would throw here; the "0" fallbacks in writeToParcel prevent that for three of the amounts.
     */
    protected FenBeiEffectiveTicketBean(Parcel in) {
        voucherId = in.readString();
        voucherDenomination = new BigDecimal(in.readString());
        usedAmount = new BigDecimal(in.readString());
        balance = new BigDecimal(in.readString());
        recoveryAmount = new BigDecimal(in.readString());
        statusName = in.readString();
        voucherName = in.readString();
        voucherDesc = in.readString();
        voucherEffectiveTime = in.readString();
        voucherExpiryTime = in.readString();
        voucherRules = in.readString();
        // Pairs with writeStringList; a list written as null comes back as null, not empty.
        voucherTypeList = in.createStringArrayList();
        // The boolean travels as one byte, 1 for true and 0 for false.
        showRule = in.readByte() != 0;
        selectStatus = in.readInt();
        status = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild a bean from the data writeToParcel wrote.
     */
    public static final Creator<FenBeiEffectiveTicketBean> CREATOR = new Creator<FenBeiEffectiveTicketBean>() {
        @Override
        public FenBeiEffectiveTicketBean createFromParcel(Parcel in) {
            return new FenBeiEffectiveTicketBean(in);
        }

        @Override
        public FenBeiEffectiveTicketBean[] newArray(int size) {
            return new FenBeiEffectiveTicketBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(voucherId);
        // Sent as a string rather than a double, so the exact decimal value survives the round
        // trip.
        dest.writeString(voucherDenomination == null ? "0" : voucherDenomination.toString());
        dest.writeString(usedAmount == null ? "0" : usedAmount.toString());
        dest.writeString(balance == null ? "0" : balance.toString());
        // Relies on the non-null rule kept by the constructor and setRecoveryAmount.
        dest.writeString(recoveryAmount.toString());
        dest.writeString(statusName);
        dest.writeString(voucherName);
        dest.writeString(voucherDesc);
        dest.writeString(voucherEffectiveTime);
        dest.writeString(voucherExpiryTime);
        dest.writeString(voucherRules);
        dest.writeStringList(voucherTypeList);
        dest.writeByte((byte) (showRule ? 1 : 0));
        dest.writeInt(selectStatus);
        dest.writeInt(status);
    }
}
