/*
 * Bundles company base data, contract and invoice titles into one Parcelable. The three parts go
 * into the parcel as Java-serialized objects, so each bean and KeyValueBean implements
 * Serializable, and the parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.talnelia.fenbeitong.ui.company.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Company information: base data, the contract and the invoice titles. Travels between the
 * company screens as a parcel.
 */
public class CompanyBaseInfo implements Parcelable {
    /**
     * Each of the three parts may be null; a null is written and read back as null.
     */
    private BaseBean base;
    private ContractBean contract;
    private List<InvoiceBean> invoice;

    /**
     * Empty instance for filling through the setters; all three parts stay null until set.
     */
    public CompanyBaseInfo() {
    }

    @SuppressWarnings("unchecked")
    protected CompanyBaseInfo(Parcel in) {
        // Reads must follow writeToParcel's order: base, contract, then invoice; swapping two
        // would fail the casts.
        base = (BaseBean) in.readSerializable();
        contract = (ContractBean) in.readSerializable();
        // The list comes back as the list type that was serialized, an ArrayList when written by
        // this class; the element type is not checked, hence the suppressed warning.
        invoice = (List<InvoiceBean>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(base);
        dest.writeSerializable(contract);
        // Copying into an ArrayList makes the written list serializable whatever List type is
        // held, and detaches it from later changes to invoice.
        dest.writeSerializable(invoice == null ? null : new ArrayList<>(invoice));
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for Android to rebuild the object from a parcel.
     */
    public static final Creator<CompanyBaseInfo> CREATOR = new Creator<CompanyBaseInfo>() {
        @Override
        public CompanyBaseInfo createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which does the reading.
            return new CompanyBaseInfo(in);
        }

        @Override
        public CompanyBaseInfo[] newArray(int size) {
            // Entries start null.
            return new CompanyBaseInfo[size];
        }
    };

    public BaseBean getBase() {
        return base;
    }

    public void setBase(BaseBean base) {
        this.base = base;
    }

    public ContractBean getContract() {
        return contract;
    }

    public void setContract(ContractBean contract) {
        this.contract = contract;
    }

    public List<InvoiceBean> getInvoice() {
        // Returns the held list itself, so changes to it show in this object and in any later
        // parcel.
        return invoice;
    }

    /**
     * The list is kept as given, not copied; only writeToParcel makes a copy.
     */
    public void setInvoice(List<InvoiceBean> invoice) {
        this.invoice = invoice;
    }

    /**
     * Company code, name and address plus the authorize* contact fields.
     */
    public static class BaseBean implements Serializable {
        private String companyCode;
        private String companyName;
        private String address;
        private String authorizePhone;
        private String authorizeName;
        private String authorizeMobile;
        private String authorizeEmail;
        /**
         * A long, 0 until set; nothing here converts it to a date.
         */
        private long authorizeBirthday;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuthorizePhone() {
            return authorizePhone;
        }

        public void setAuthorizePhone(String authorizePhone) {
            this.authorizePhone = authorizePhone;
        }

        public String getAuthorizeName() {
            return authorizeName;
        }

        public void setAuthorizeName(String authorizeName) {
            this.authorizeName = authorizeName;
        }

        public String getAuthorizeMobile() {
            return authorizeMobile;
        }

        public void setAuthorizeMobile(String authorizeMobile) {
            this.authorizeMobile = authorizeMobile;
        }

        public String getAuthorizeEmail() {
            return authorizeEmail;
        }

        public void setAuthorizeEmail(String authorizeEmail) {
            this.authorizeEmail = authorizeEmail;
        }

        public long getAuthorizeBirthday() {
            return authorizeBirthday;
        }

        public void setAuthorizeBirthday(long authorizeBirthday) {
            this.authorizeBirthday = authorizeBirthday;
        }
    }

    /**
     * Contract terms; the four dates are longs, while billDay, latestReimbursement and rate stay
     * as text with no parsing here.
     */
    public static class ContractBean implements Serializable {
        private String code;
        /**
         * Being a KeyValueBean, itself Serializable, lets the contract be written to the parcel.
         */
        private KeyValueBean cooperatingModel;
        private long beginDate;
        private long endDate;
        private String billDay;
        private String latestReimbursement;
        private String rate;
        private long freeBeginDate;
        /**
         * freeBeginDate and freeEndDate, like the other dates, read 0 when absent.
         */
        private long freeEndDate;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public KeyValueBean getCooperatingModel() {
            return cooperatingModel;
        }

        public void setCooperatingModel(KeyValueBean cooperatingModel) {
            this.cooperatingModel = cooperatingModel;
        }

        public long getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(long beginDate) {
            this.beginDate = beginDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public String getBillDay() {
            return billDay;
        }

        public void setBillDay(String billDay) {
            this.billDay = billDay;
        }

        public String getLatestReimbursement() {
            return latestReimbursement;
        }

        public void setLatestReimbursement(String latestReimbursement) {
            this.latestReimbursement = latestReimbursement;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public long getFreeBeginDate() {
            return freeBeginDate;
        }

        public void setFreeBeginDate(long freeBeginDate) {
            this.freeBeginDate = freeBeginDate;
        }

        public long getFreeEndDate() {
            return freeEndDate;
        }

        public void setFreeEndDate(long freeEndDate) {
            this.freeEndDate = freeEndDate;
        }
    }

    /**
     * One invoice title of the company.
     */
    public static class InvoiceBean implements Serializable {
        private String invoiceId;
        private String companyName;
        /**
         * Held as a String, not a boolean, so callers compare its text.
         */
        private String isDefault;

        public String getInvoiceId() {
            return invoiceId;
        }

        public void setInvoiceId(String invoiceId) {
            this.invoiceId = invoiceId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }

    /**
     * An int key with its display text; key is 0 when absent.
     */
    public static class KeyValueBean implements Serializable {
        private int key;
        private String value;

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
    }
}
