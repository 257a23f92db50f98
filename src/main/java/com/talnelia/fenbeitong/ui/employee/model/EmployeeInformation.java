/*
 * Holds one employee record and moves it through Android Parcels. The record has identity strings,
 * status, gender and role key/value beans, one policy bean per spending category, and certificate
 * and organisation-unit lists. The outer class and every nested bean implement Parcelable the same
 * way: writeToParcel writes the fields one at a time, a protected Parcel constructor reads them
 * back in the same sequence, and a static CREATOR hands that constructor to the framework. The
 * outer writeToParcel nests each bean with writeParcelable and each list with writeTypedList, so
 * one unparcel call rebuilds the whole object graph. Setters store whatever they receive, with no
 * validation or copying.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnelia.fenbeitong.ui.airline.model.KeyValueResponse;

import java.util.List;

/**
 * Top-level record. Every object field can be null: the no-argument constructor leaves them null,
 * the setters accept null, and the Parcel constructor reads null back wherever null was written.
 * Primitive state lives only in the nested beans.
 */
public class EmployeeInformation implements Parcelable {

    /**
     * Kept as a plain String. Nothing in this class parses or checks its format; it is only stored
     * and parcelled.
     */
    private String birth_date;
    private String company_id;
    private String id;
    private String name;
    private String phone;
    /**
     * Status, gender and role each use a bean with the same shape, an int key plus a String value.
     * They are separate types, so a StatusBean cannot be passed where a RoleBean is expected, even
     * though their parcel layouts are identical.
     */
    private StatusBean status;
    private GenderBean gender;
    private RoleBean role;
    /**
     * Each policy bean field stays null until a setter or the Parcel constructor fills it. A null
     * bean survives parcelling as null, because writeParcelable writes a null marker and
     * readParcelable returns null for it.
     */
    private CarPolicyBean car_policy;
    private HotelPolicyBean hotel_policy;
    private DinnerPolicyBean dinner_policy;
    private MallPolicyBean mall_policy;
    private TakeawayPolicyBean takeaway_policy;
    private AirPolicyBean air_policy;
    private IntlAirPolicyBean intl_air_policy;
    private TrainPolicyBean train_policy;
    /**
     * Both lists are parcelled with writeTypedList and rebuilt with createTypedArrayList. After a
     * round trip they come back as ArrayList instances, whatever List implementation was set
     * before.
     */
    private List<CertListBean> cert_list;
    private List<OrgUnitListBean> org_unit_list;

    /**
     * Returns the stored bean reference, so changes made by the caller show up in this record and
     * in the next writeToParcel.
     */
    public TakeawayPolicyBean getTakeaway_policy() {
        return takeaway_policy;
    }

    public void setTakeaway_policy(TakeawayPolicyBean takeaway_policy) {
        this.takeaway_policy = takeaway_policy;
    }

    public IntlAirPolicyBean getIntl_air_policy() {
        return intl_air_policy;
    }

    public void setIntl_air_policy(IntlAirPolicyBean intl_air_policy) {
        this.intl_air_policy = intl_air_policy;
    }

    public AirPolicyBean getAir_policy() {
        return air_policy;
    }

    public void setAir_policy(AirPolicyBean air_policy) {
        this.air_policy = air_policy;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public CarPolicyBean getCar_policy() {
        return car_policy;
    }

    public void setCar_policy(CarPolicyBean car_policy) {
        this.car_policy = car_policy;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public DinnerPolicyBean getDinner_policy() {
        return dinner_policy;
    }

    public void setDinner_policy(DinnerPolicyBean dinner_policy) {
        this.dinner_policy = dinner_policy;
    }

    public GenderBean getGender() {
        return gender;
    }

    public void setGender(GenderBean gender) {
        this.gender = gender;
    }

    public HotelPolicyBean getHotel_policy() {
        return hotel_policy;
    }

    public void setHotel_policy(HotelPolicyBean hotel_policy) {
        this.hotel_policy = hotel_policy;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public MallPolicyBean getMall_policy() {
        return mall_policy;
    }

    public void setMall_policy(MallPolicyBean mall_policy) {
        this.mall_policy = mall_policy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public TrainPolicyBean getTrain_policy() {
        return train_policy;
    }

    public void setTrain_policy(TrainPolicyBean train_policy) {
        this.train_policy = train_policy;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through it changes
     * this record and what the next writeToParcel emits.
     */
    public List<CertListBean> getCert_list() {
        return cert_list;
    }

    /**
     * Stores the reference as given. A null list is written by writeTypedList as a length of -1
     * and comes back from createTypedArrayList as null, not as an empty list.
     */
    public void setCert_list(List<CertListBean> cert_list) {
        this.cert_list = cert_list;
    }

    /**
     * Same sharing as the certificate list: the caller gets the live list that writeToParcel will
     * serialise.
     */
    public List<OrgUnitListBean> getOrg_unit_list() {
        return org_unit_list;
    }

    /**
     * A null list round-trips as null, and an empty list round-trips as an empty ArrayList, so
     * callers that read the list after unparcelling must handle both.
     */
    public void setOrg_unit_list(List<OrgUnitListBean> org_unit_list) {
        this.org_unit_list = org_unit_list;
    }

    /**
     * Flat description of one organisation unit: two ints and four strings. parent_id is only a
     * String; no parent object is looked up or linked here.
     */
    public static class OrgUnitListBean implements Parcelable{

        private String company_id;
        /**
         * A primitive that defaults to 0 when the bean is built with the no-argument constructor
         * and never set.
         */
        private int employee_count;
        private String id;
        private String name;
        private String parent_id;
        /**
         * Also a primitive defaulting to 0. Nothing here orders or compares units by it.
         */
        private int rank;

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public int getEmployee_count() {
            return employee_count;
        }

        public void setEmployee_count(int employee_count) {
            this.employee_count = employee_count;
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

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        /**
         * Returning 0 says the parcelled content carries no file descriptors, so the framework
         * needs no special handling for it.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.company_id);
            dest.writeInt(this.employee_count);
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.parent_id);
            dest.writeInt(this.rank);
        }

        /**
         * Declaring the Parcel constructor removes Java's implicit default constructor, so this
         * empty one is needed for ordinary construction. It leaves the strings null and both ints
         * 0.
         */
        public OrgUnitListBean() {
        }

        /**
         * Reads the six values in the order writeToParcel wrote them. Reading them in any other
         * order would assign, say, the rank int into employee_count or misread string lengths,
         * shifting every later field.
         */
        protected OrgUnitListBean(Parcel in) {
            this.company_id = in.readString();
            this.employee_count = in.readInt();
            this.id = in.readString();
            this.name = in.readString();
            this.parent_id = in.readString();
            this.rank = in.readInt();
        }

        /**
         * The framework looks up a public static field with exactly this name. The outer class's
         * createTypedArrayList call uses it directly to rebuild each list element.
         */
        public static final Creator<OrgUnitListBean> CREATOR = new Creator<OrgUnitListBean>() {
            @Override
            public OrgUnitListBean createFromParcel(Parcel source) {
                return new OrgUnitListBean(source);
            }

            @Override
            public OrgUnitListBean[] newArray(int size) {
                // Returns an empty array of the requested length, with every slot null. The
                // framework fills the slots when unparcelling arrays of this type.
                return new OrgUnitListBean[size];
            }
        };
    }

    /**
     * One identity document entry. certType (an int) and cert_type (a KeyValueResponse) are
     * separate fields; this class neither keeps them in step nor derives one from the other.
     */
    public static class CertListBean implements Parcelable {

        private int certType;
        private String cert_no;
        private KeyValueResponse cert_type;

        /**
         * Returns the int field certType, not the cert_type object; the two getters differ only in
         * naming style.
         */
        public int getCertType() {
            return certType;
        }

        public void setCertType(int certType) {
            this.certType = certType;
        }

        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        /**
         * Returns the nested KeyValueResponse object stored by the setter or the Parcel
         * constructor, or null.
         */
        public KeyValueResponse getCert_type() {
            return cert_type;
        }

        public void setCert_type(KeyValueResponse cert_type) {
            this.cert_type = cert_type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the int, then the number string, then the nested object. That sequence is
            // what the Parcel constructor expects.
            dest.writeInt(this.certType);
            dest.writeString(this.cert_no);
            // Unlike the outer class, this passes the received flags through to the nested object.
            // writeParcelable writes the object's class name first, so the reader knows which
            // CREATOR to use; this requires KeyValueResponse to implement Parcelable.
            dest.writeParcelable(this.cert_type, flags);
        }

        /**
         * Explicit default constructor, needed because the Parcel constructor exists. Leaves
         * certType 0 and both references null.
         */
        public CertListBean() {
        }

        protected CertListBean(Parcel in) {
            this.certType = in.readInt();
            this.cert_no = in.readString();
            // The KeyValueResponse class loader resolves the class name that writeParcelable
            // recorded. A null written on the sending side comes back as null here.
            this.cert_type = in.readParcelable(KeyValueResponse.class.getClassLoader());
        }

        /**
         * Used by createTypedArrayList in the outer constructor to rebuild each element of
         * cert_list.
         */
        public static final Creator<CertListBean> CREATOR = new Creator<CertListBean>() {
            @Override
            public CertListBean createFromParcel(Parcel source) {
                return new CertListBean(source);
            }

            @Override
            public CertListBean[] newArray(int size) {
                return new CertListBean[size];
            }
        };
    }

    /**
     * Train booking policy: seven booleans, two ints and two strings. Booleans are carried as
     * single bytes because the writer converts each one to 1 or 0.
     */
    public static class TrainPolicyBean implements Parcelable{

        /**
         * The fields below are plain data. No getter or setter in this bean checks one flag
         * against another, so any combination is stored as given.
         */
        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        private String rule_id;
        private boolean rule_limit_flag;
        private String rule_name;
        private boolean train_priv_flag;
        private int train_rule;
        private boolean train_verify_flag;
        private boolean unemployee_train;
        private boolean train_order_verify_flag;
        private boolean train_other_flag;

        /**
         * Getter and setter for train_other_flag come first here, but the parcel order is set only
         * by writeToParcel, where this flag is written last.
         */
        public boolean isTrain_other_flag() {
            return train_other_flag;
        }

        public void setTrain_other_flag(boolean train_other_flag) {
            this.train_other_flag = train_other_flag;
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

        public boolean isTrain_priv_flag() {
            return train_priv_flag;
        }

        public void setTrain_priv_flag(boolean train_priv_flag) {
            this.train_priv_flag = train_priv_flag;
        }

        public int getTrain_rule() {
            return train_rule;
        }

        public void setTrain_rule(int train_rule) {
            this.train_rule = train_rule;
        }

        public boolean isTrain_verify_flag() {
            return train_verify_flag;
        }

        public void setTrain_verify_flag(boolean train_verify_flag) {
            this.train_verify_flag = train_verify_flag;
        }

        public boolean isUnemployee_train() {
            return unemployee_train;
        }

        public void setUnemployee_train(boolean unemployee_train) {
            this.unemployee_train = unemployee_train;
        }

        public boolean isTrain_order_verify_flag() {
            return train_order_verify_flag;
        }

        public void setTrain_order_verify_flag(boolean train_order_verify_flag) {
            this.train_order_verify_flag = train_order_verify_flag;
        }

        /**
         * A bean built this way has every flag false, both ints 0 and both strings null. Those are
         * the values a consumer sees if nothing sets them.
         */
        public TrainPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each boolean becomes byte 1 for true and 0 for false. For example, exceed_buy_flag
            // true followed by exceed_buy_type 3 is written as byte 1, then int 3.
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            // rule_id is a String in this bean, so writeString is used and a null id is written as
            // a null string rather than failing.
            dest.writeString(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_name);
            dest.writeByte(this.train_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.train_rule);
            dest.writeByte(this.train_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_train ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_order_verify_flag ? (byte) 1 : (byte) 0);
            // The last write must stay paired with the last read in the Parcel constructor.
            // Appending a new field means adding it at the end of both methods.
            dest.writeByte(this.train_other_flag ? (byte) 1 : (byte) 0);
        }

        protected TrainPolicyBean(Parcel in) {
            // Any nonzero byte reads back as true. Only 0 gives false, so a byte value of 1 or 2
            // would both produce true.
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.rule_id = in.readString();
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_name = in.readString();
            this.train_priv_flag = in.readByte() != 0;
            // Reading train_rule as an int here matches the writeInt in writeToParcel. Changing
            // either side to a byte would shift every later field.
            this.train_rule = in.readInt();
            this.train_verify_flag = in.readByte() != 0;
            this.unemployee_train = in.readByte() != 0;
            this.train_order_verify_flag = in.readByte() != 0;
            this.train_other_flag = in.readByte() != 0;
        }

        /**
         * Used by readParcelable when the outer class unparcels its train_policy field after
         * resolving this class by name.
         */
        public static final Creator<TrainPolicyBean> CREATOR = new Creator<TrainPolicyBean>() {
            @Override
            public TrainPolicyBean createFromParcel(Parcel source) {
                return new TrainPolicyBean(source);
            }

            @Override
            public TrainPolicyBean[] newArray(int size) {
                return new TrainPolicyBean[size];
            }
        };
    }

    /**
     * Key/value pair with an int key and a String value. The same layout is used by RoleBean and
     * GenderBean.
     */
    public static class StatusBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the key first, then the value. For example, key 1 with value "x" is written
            // as int 1, then string "x", and read back in that order.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        /**
         * Leaves key 0 and value null until the setters run.
         */
        public StatusBean() {
        }

        /**
         * Reads back the int key and then the String value, matching writeToParcel. A null value
         * written there is read back as null.
         */
        protected StatusBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        /**
         * Resolved by readParcelable for the outer status field, using the class name written
         * alongside it.
         */
        public static final Creator<StatusBean> CREATOR = new Creator<StatusBean>() {
            @Override
            public StatusBean createFromParcel(Parcel source) {
                return new StatusBean(source);
            }

            @Override
            public StatusBean[] newArray(int size) {
                return new StatusBean[size];
            }
        };
    }

    /**
     * Same int key and String value layout as StatusBean, kept as its own type for the role field.
     */
    public static class RoleBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is int then string, identical to StatusBean. Because writeParcelable also
            // writes the class name, the two types are still unparcelled separately.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public RoleBean() {
        }

        /**
         * Must read in the same key-then-value order as writeToParcel above.
         */
        protected RoleBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Creator<RoleBean> CREATOR = new Creator<RoleBean>() {
            @Override
            public RoleBean createFromParcel(Parcel source) {
                return new RoleBean(source);
            }

            @Override
            public RoleBean[] newArray(int size) {
                return new RoleBean[size];
            }
        };
    }
    /**
     * Shopping-mall policy. Its name field is mall_rule_name, where the other beans use rule_name,
     * and it has no exceed_buy_type int. Five values are flags: four booleans and the int
     * mall_rule.
     */
    public static class MallPolicyBean implements Parcelable {

        private boolean exceed_buy_flag;
        private boolean mall_priv_flag;
        private int mall_rule;
        private boolean rule_limit_flag;
        private boolean mall_verify_flag;
        private String mall_rule_name;
        private String rule_id;

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        /**
         * Returns mall_rule_name, which is parcelled after the four boolean bytes and the
         * mall_rule int.
         */
        public String getMall_rule_name() {
            return mall_rule_name;
        }

        public void setMall_rule_name(String mall_rule_name) {
            this.mall_rule_name = mall_rule_name;
        }

        public boolean isExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        public boolean isMall_priv_flag() {
            return mall_priv_flag;
        }

        public void setMall_priv_flag(boolean mall_priv_flag) {
            this.mall_priv_flag = mall_priv_flag;
        }

        public int getMall_rule() {
            return mall_rule;
        }

        public void setMall_rule(int mall_rule) {
            this.mall_rule = mall_rule;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public boolean isMall_verify_flag() {
            return mall_verify_flag;
        }

        public void setMall_verify_flag(boolean mall_verify_flag) {
            this.mall_verify_flag = mall_verify_flag;
        }

        /**
         * All flags start false, mall_rule starts at 0 and both strings start null.
         */
        public MallPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order: exceed_buy_flag, mall_priv_flag, mall_rule, rule_limit_flag,
            // mall_verify_flag, mall_rule_name, rule_id. This differs from the order the getters
            // appear in, and only this sequence matters for reading.
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mall_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.mall_rule);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mall_verify_flag ? (byte) 1 : (byte) 0);
            // The two strings come last in this bean, so the Parcel constructor reads them after
            // all the flags and the int.
            dest.writeString(this.mall_rule_name);
            dest.writeString(this.rule_id);
        }

        /**
         * Mirrors writeToParcel field for field. For example, the fifth value read is the
         * mall_verify_flag byte, not a string.
         */
        protected MallPolicyBean(Parcel in) {
            this.exceed_buy_flag = in.readByte() != 0;
            this.mall_priv_flag = in.readByte() != 0;
            this.mall_rule = in.readInt();
            this.rule_limit_flag = in.readByte() != 0;
            this.mall_verify_flag = in.readByte() != 0;
            this.mall_rule_name = in.readString();
            this.rule_id = in.readString();
        }

        /**
         * Resolved by readParcelable when the outer class reads mall_policy.
         */
        public static final Creator<MallPolicyBean> CREATOR = new Creator<MallPolicyBean>() {
            @Override
            public MallPolicyBean createFromParcel(Parcel source) {
                return new MallPolicyBean(source);
            }

            @Override
            public MallPolicyBean[] newArray(int size) {
                return new MallPolicyBean[size];
            }
        };
    }

    /**
     * Hotel policy: nine booleans, two ints and two strings, including a personal_pay flag that
     * TakeawayPolicyBean and CarPolicyBean also have.
     */
    public static class HotelPolicyBean implements Parcelable {

        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        private boolean hotel_priv_flag;
        private int hotel_rule;
        private boolean hotel_verify_flag;
        private String rule_id;
        private boolean rule_limit_flag;
        private String rule_name;
        private boolean unemployee_hotel;
        private boolean hotel_order_verify_flag;
        private boolean hotel_other_flag;
        /**
         * The last field declared and also the last value parcelled, after hotel_other_flag.
         */
        private boolean personal_pay;

        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        public boolean isHotel_other_flag() {
            return hotel_other_flag;
        }

        public void setHotel_other_flag(boolean hotel_other_flag) {
            this.hotel_other_flag = hotel_other_flag;
        }

        public boolean isExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        /**
         * An int, unlike exceed_buy_flag beside it; it is parcelled with writeInt and keeps any
         * integer value.
         */
        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isHotel_priv_flag() {
            return hotel_priv_flag;
        }

        public void setHotel_priv_flag(boolean hotel_priv_flag) {
            this.hotel_priv_flag = hotel_priv_flag;
        }

        public int getHotel_rule() {
            return hotel_rule;
        }

        public void setHotel_rule(int hotel_rule) {
            this.hotel_rule = hotel_rule;
        }

        public boolean isHotel_verify_flag() {
            return hotel_verify_flag;
        }

        public void setHotel_verify_flag(boolean hotel_verify_flag) {
            this.hotel_verify_flag = hotel_verify_flag;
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

        public boolean isUnemployee_hotel() {
            return unemployee_hotel;
        }

        public void setUnemployee_hotel(boolean unemployee_hotel) {
            this.unemployee_hotel = unemployee_hotel;
        }

        public boolean isHotel_order_verify_flag() {
            return hotel_order_verify_flag;
        }

        public void setHotel_order_verify_flag(boolean hotel_order_verify_flag) {
            this.hotel_order_verify_flag = hotel_order_verify_flag;
        }

        /**
         * The default instance has all nine flags false, both ints 0 and both strings null.
         */
        public HotelPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Thirteen writes in a fixed sequence: a flag byte, then an int, alternating with
            // strings at rule_id and rule_name. The Parcel constructor reads the same thirteen in
            // the same sequence.
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.hotel_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.hotel_rule);
            dest.writeByte(this.hotel_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_name);
            dest.writeByte(this.unemployee_hotel ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_other_flag ? (byte) 1 : (byte) 0);
            // personal_pay is written last. Moving it earlier here without moving its read would
            // corrupt every value read after it.
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads back in write order; each flag is true when its byte is nonzero.
         */
        protected HotelPolicyBean(Parcel in) {
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.hotel_priv_flag = in.readByte() != 0;
            this.hotel_rule = in.readInt();
            this.hotel_verify_flag = in.readByte() != 0;
            this.rule_id = in.readString();
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_name = in.readString();
            this.unemployee_hotel = in.readByte() != 0;
            this.hotel_order_verify_flag = in.readByte() != 0;
            this.hotel_other_flag = in.readByte() != 0;
            // The final read pairs with the final write of personal_pay.
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer hotel_policy field.
         */
        public static final Creator<HotelPolicyBean> CREATOR = new Creator<HotelPolicyBean>() {
            @Override
            public HotelPolicyBean createFromParcel(Parcel source) {
                return new HotelPolicyBean(source);
            }

            @Override
            public HotelPolicyBean[] newArray(int size) {
                return new HotelPolicyBean[size];
            }
        };
    }

    /**
     * Gender key/value pair, with the same int-then-String layout as StatusBean and RoleBean.
     */
    public static class GenderBean implements Parcelable {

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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int key is written before the string value; the Parcel constructor relies on
            // that order.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public GenderBean() {
        }

        /**
         * Reads the key, then the value. A value written as null comes back as null.
         */
        protected GenderBean(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        /**
         * Resolved by readParcelable for the outer gender field.
         */
        public static final Creator<GenderBean> CREATOR = new Creator<GenderBean>() {
            @Override
            public GenderBean createFromParcel(Parcel source) {
                return new GenderBean(source);
            }

            @Override
            public GenderBean[] newArray(int size) {
                return new GenderBean[size];
            }
        };
    }

    /**
     * Dining policy. exceed_buy_flag here is an int, not a boolean as in the other policy beans,
     * so its getter is getExceed_buy_flag rather than isExceed_buy_flag, and it is parcelled with
     * writeInt.
     */
    public static class DinnerPolicyBean implements Parcelable {

        private boolean dinner_priv_flag;
        private int dinner_rule;
        private String dinner_rule_name;
        /**
         * Because it is an int, values other than 0 and 1 are kept exactly. For example, a stored
         * 2 comes back as 2 after parcelling, not as true.
         */
        private int exceed_buy_flag;
        private String rule_id;
        private boolean rule_limit_flag;

        public boolean isDinner_priv_flag() {
            return dinner_priv_flag;
        }

        public void setDinner_priv_flag(boolean dinner_priv_flag) {
            this.dinner_priv_flag = dinner_priv_flag;
        }

        public int getDinner_rule() {
            return dinner_rule;
        }

        public void setDinner_rule(int dinner_rule) {
            this.dinner_rule = dinner_rule;
        }

        public String getDinner_rule_name() {
            return dinner_rule_name;
        }

        public void setDinner_rule_name(String dinner_rule_name) {
            this.dinner_rule_name = dinner_rule_name;
        }

        /**
         * Returns the raw int. This class does no mapping to true or false.
         */
        public int getExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(int exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order: dinner_priv_flag byte, dinner_rule int, dinner_rule_name string,
            // exceed_buy_flag int, rule_id string, rule_limit_flag byte.
            dest.writeByte(this.dinner_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.dinner_rule);
            dest.writeString(this.dinner_rule_name);
            // Uses writeInt, matching the int field and the readInt in the Parcel constructor. The
            // two calls must change together.
            dest.writeInt(this.exceed_buy_flag);
            dest.writeString(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves both flags false, both ints 0 and both strings null.
         */
        public DinnerPolicyBean() {
        }

        /**
         * Same six reads in the same order. The fourth read is readInt, because exceed_buy_flag
         * was written as a full int.
         */
        protected DinnerPolicyBean(Parcel in) {
            this.dinner_priv_flag = in.readByte() != 0;
            this.dinner_rule = in.readInt();
            this.dinner_rule_name = in.readString();
            this.exceed_buy_flag = in.readInt();
            this.rule_id = in.readString();
            this.rule_limit_flag = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer dinner_policy field.
         */
        public static final Creator<DinnerPolicyBean> CREATOR = new Creator<DinnerPolicyBean>() {
            @Override
            public DinnerPolicyBean createFromParcel(Parcel source) {
                return new DinnerPolicyBean(source);
            }

            @Override
            public DinnerPolicyBean[] newArray(int size) {
                return new DinnerPolicyBean[size];
            }
        };
    }

    /**
     * Car and taxi policy. Here rule_id is an int, where the other policy beans hold a String, and
     * its rule fields are named taxi_rule and taxi_rule_name.
     */
    public static class CarPolicyBean implements Parcelable {

        private boolean allow_shuttle;
        private boolean car_priv_flag;
        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        /**
         * As an int it defaults to 0 when unset, and it is parcelled with writeInt, not
         * writeString.
         */
        private int rule_id;
        private boolean rule_limit_flag;
        private int taxi_rule;
        private String taxi_rule_name;
        private boolean personal_pay;

        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        public String getTaxi_rule_name() {
            return taxi_rule_name;
        }

        public void setTaxi_rule_name(String taxi_rule_name) {
            this.taxi_rule_name = taxi_rule_name;
        }

        public boolean isAllow_shuttle() {
            return allow_shuttle;
        }

        public void setAllow_shuttle(boolean allow_shuttle) {
            this.allow_shuttle = allow_shuttle;
        }

        public boolean isCar_priv_flag() {
            return car_priv_flag;
        }

        public void setCar_priv_flag(boolean car_priv_flag) {
            this.car_priv_flag = car_priv_flag;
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

        /**
         * Returns the int id. Code that handles the String rule_id of the other beans cannot treat
         * this one the same way without converting it.
         */
        public int getRule_id() {
            return rule_id;
        }

        public void setRule_id(int rule_id) {
            this.rule_id = rule_id;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public int getTaxi_rule() {
            return taxi_rule;
        }

        public void setTaxi_rule(int taxi_rule) {
            this.taxi_rule = taxi_rule;
        }

        /**
         * The default instance has all five booleans false, the three ints 0 and taxi_rule_name
         * null.
         */
        public CarPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order: allow_shuttle, car_priv_flag and exceed_buy_flag bytes, exceed_buy_type
            // and rule_id ints, rule_limit_flag byte, taxi_rule int, taxi_rule_name string,
            // personal_pay byte.
            dest.writeByte(this.allow_shuttle ? (byte) 1 : (byte) 0);
            dest.writeByte(this.car_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            // Written as an int to match the field type. The constructor reads it with readInt at
            // the same position.
            dest.writeInt(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.taxi_rule);
            dest.writeString(this.taxi_rule_name);
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads nine values in the write order. Each boolean is true when its byte is nonzero.
         */
        protected CarPolicyBean(Parcel in) {
            this.allow_shuttle = in.readByte() != 0;
            this.car_priv_flag = in.readByte() != 0;
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.rule_id = in.readInt();
            this.rule_limit_flag = in.readByte() != 0;
            this.taxi_rule = in.readInt();
            this.taxi_rule_name = in.readString();
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer car_policy field.
         */
        public static final Creator<CarPolicyBean> CREATOR = new Creator<CarPolicyBean>() {
            @Override
            public CarPolicyBean createFromParcel(Parcel source) {
                return new CarPolicyBean(source);
            }

            @Override
            public CarPolicyBean[] newArray(int size) {
                return new CarPolicyBean[size];
            }
        };
    }

    /**
     * Domestic air policy. Its parcel layout is the same as IntlAirPolicyBean's, with eleven
     * values in the same positions; only the class, and the name of the order-verify flag, differ.
     */
    public static class AirPolicyBean implements Parcelable {

        private boolean air_priv_flag;
        private int air_rule;
        private boolean air_verify_flag;
        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        private String rule_id;
        private boolean rule_limit_flag;
        private String rule_name;
        private boolean unemployee_air;
        private boolean air_order_verify_flag;
        /**
         * Declared last and also written last, after air_order_verify_flag.
         */
        private boolean air_other_flag;

        public boolean isAir_other_flag() {
            return air_other_flag;
        }

        public void setAir_other_flag(boolean air_other_flag) {
            this.air_other_flag = air_other_flag;
        }

        public boolean isAir_priv_flag() {
            return air_priv_flag;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public int getAir_rule() {
            return air_rule;
        }

        public void setAir_rule(int air_rule) {
            this.air_rule = air_rule;
        }

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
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

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public boolean isAir_order_verify_flag() {
            return air_order_verify_flag;
        }

        public void setAir_order_verify_flag(boolean air_order_verify_flag) {
            this.air_order_verify_flag = air_order_verify_flag;
        }

        /**
         * Leaves all seven booleans false, both ints 0 and both strings null.
         */
        public AirPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eleven writes. Seven booleans become 1 or 0 bytes, and air_rule and exceed_buy_type
            // are ints. The strings rule_id and rule_name sit at the sixth and eighth positions.
            dest.writeByte(this.air_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.air_rule);
            dest.writeByte(this.air_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            // rule_id is a String here, so writeString is used and null passes through as null.
            dest.writeString(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_name);
            dest.writeByte(this.unemployee_air ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_other_flag ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads the eleven values back in the write order. Keeping this identical to
         * IntlAirPolicyBean's constructor is not required; each class only has to match its own
         * writer.
         */
        protected AirPolicyBean(Parcel in) {
            this.air_priv_flag = in.readByte() != 0;
            this.air_rule = in.readInt();
            this.air_verify_flag = in.readByte() != 0;
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.rule_id = in.readString();
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_name = in.readString();
            this.unemployee_air = in.readByte() != 0;
            this.air_order_verify_flag = in.readByte() != 0;
            this.air_other_flag = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer air_policy field. The class name written by
         * writeParcelable decides that this CREATOR is the one used.
         */
        public static final Creator<AirPolicyBean> CREATOR = new Creator<AirPolicyBean>() {
            @Override
            public AirPolicyBean createFromParcel(Parcel source) {
                return new AirPolicyBean(source);
            }

            @Override
            public AirPolicyBean[] newArray(int size) {
                return new AirPolicyBean[size];
            }
        };
    }


    /**
     * Takeaway meal policy. It has exceed_buy_type but no exceed_buy_flag, and its first parcelled
     * value is an int rather than a boolean byte.
     */
    public static class TakeawayPolicyBean implements Parcelable{

        private int takeaway_rule;
        private boolean takeaway_priv_flag;
        private boolean takeaway_other_flag;
        private boolean unemployee_takeaway;
        private boolean takeaway_order_verify_flag;
        private boolean rule_limit_flag;
        private String rule_id;
        private String rule_name;
        private int exceed_buy_type;
        /**
         * personal_pay is the last field and the last value parcelled, as in HotelPolicyBean and
         * CarPolicyBean.
         */
        private boolean personal_pay;

        public int getTakeaway_rule() {
            return takeaway_rule;
        }

        public void setTakeaway_rule(int takeaway_rule) {
            this.takeaway_rule = takeaway_rule;
        }

        public boolean isTakeaway_priv_flag() {
            return takeaway_priv_flag;
        }

        public void setTakeaway_priv_flag(boolean takeaway_priv_flag) {
            this.takeaway_priv_flag = takeaway_priv_flag;
        }

        public boolean isTakeaway_other_flag() {
            return takeaway_other_flag;
        }

        public void setTakeaway_other_flag(boolean takeaway_other_flag) {
            this.takeaway_other_flag = takeaway_other_flag;
        }

        public boolean isUnemployee_takeaway() {
            return unemployee_takeaway;
        }

        public void setUnemployee_takeaway(boolean unemployee_takeaway) {
            this.unemployee_takeaway = unemployee_takeaway;
        }

        public boolean isTakeaway_order_verify_flag() {
            return takeaway_order_verify_flag;
        }

        public void setTakeaway_order_verify_flag(boolean takeaway_order_verify_flag) {
            this.takeaway_order_verify_flag = takeaway_order_verify_flag;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public String getRule_name() {
            return rule_name;
        }

        public void setRule_name(String rule_name) {
            this.rule_name = rule_name;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order: takeaway_rule int, five flag bytes, rule_id and rule_name strings,
            // exceed_buy_type int, personal_pay byte.
            dest.writeInt(this.takeaway_rule);
            dest.writeByte(this.takeaway_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.takeaway_other_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_takeaway ? (byte) 1 : (byte) 0);
            dest.writeByte(this.takeaway_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_id);
            dest.writeString(this.rule_name);
            // The only int after the strings. The constructor reads it with readInt at the
            // matching position.
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        /**
         * Defaults: both ints 0, all six booleans false, both strings null.
         */
        public TakeawayPolicyBean() {
        }

        /**
         * Reads in write order. For example, the seventh value read is the rule_id string and the
         * ninth is the exceed_buy_type int.
         */
        protected TakeawayPolicyBean(Parcel in) {
            this.takeaway_rule = in.readInt();
            this.takeaway_priv_flag = in.readByte() != 0;
            this.takeaway_other_flag = in.readByte() != 0;
            this.unemployee_takeaway = in.readByte() != 0;
            this.takeaway_order_verify_flag = in.readByte() != 0;
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_id = in.readString();
            this.rule_name = in.readString();
            this.exceed_buy_type = in.readInt();
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer takeaway_policy field.
         */
        public static final Creator<TakeawayPolicyBean> CREATOR = new Creator<TakeawayPolicyBean>() {
            @Override
            public TakeawayPolicyBean createFromParcel(Parcel source) {
                return new TakeawayPolicyBean(source);
            }

            @Override
            public TakeawayPolicyBean[] newArray(int size) {
                return new TakeawayPolicyBean[size];
            }
        };
    }

    /**
     * International air policy. Its fields match AirPolicyBean's, except that the order-verify
     * flag is named intl_air_order_verify_flag; it is written at the same tenth position.
     */
    public static class IntlAirPolicyBean implements Parcelable {

        private boolean air_priv_flag;
        private int air_rule;
        private boolean air_verify_flag;
        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        private String rule_id;
        private boolean rule_limit_flag;
        private String rule_name;
        private boolean unemployee_air;
        /**
         * The getter and setter for this flag carry the intl prefix, unlike the other air fields
         * here, which reuse the domestic names.
         */
        private boolean intl_air_order_verify_flag;
        private boolean air_other_flag;

        public boolean isAir_other_flag() {
            return air_other_flag;
        }

        public void setAir_other_flag(boolean air_other_flag) {
            this.air_other_flag = air_other_flag;
        }

        public boolean isAir_priv_flag() {
            return air_priv_flag;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public int getAir_rule() {
            return air_rule;
        }

        public void setAir_rule(int air_rule) {
            this.air_rule = air_rule;
        }

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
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

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public boolean isIntl_air_order_verify_flag() {
            return intl_air_order_verify_flag;
        }

        public void setIntl_air_order_verify_flag(boolean intl_air_order_verify_flag) {
            this.intl_air_order_verify_flag = intl_air_order_verify_flag;
        }

        /**
         * Leaves all seven booleans false, both ints 0 and both strings null.
         */
        public IntlAirPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same eleven-value sequence as AirPolicyBean. The byte at the tenth position comes
            // from intl_air_order_verify_flag.
            dest.writeByte(this.air_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.air_rule);
            dest.writeByte(this.air_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            dest.writeString(this.rule_id);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_name);
            dest.writeByte(this.unemployee_air ? (byte) 1 : (byte) 0);
            dest.writeByte(this.intl_air_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_other_flag ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads back in write order. A nonzero byte sets each flag true.
         */
        protected IntlAirPolicyBean(Parcel in) {
            this.air_priv_flag = in.readByte() != 0;
            this.air_rule = in.readInt();
            this.air_verify_flag = in.readByte() != 0;
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.rule_id = in.readString();
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_name = in.readString();
            this.unemployee_air = in.readByte() != 0;
            this.intl_air_order_verify_flag = in.readByte() != 0;
            this.air_other_flag = in.readByte() != 0;
        }

        /**
         * Used by readParcelable for the outer intl_air_policy field, which is the first value in
         * the outer parcel.
         */
        public static final Creator<IntlAirPolicyBean> CREATOR = new Creator<IntlAirPolicyBean>() {
            @Override
            public IntlAirPolicyBean createFromParcel(Parcel source) {
                return new IntlAirPolicyBean(source);
            }

            @Override
            public IntlAirPolicyBean[] newArray(int size) {
                return new IntlAirPolicyBean[size];
            }
        };
    }

    /**
     * Explicit default constructor, needed because the Parcel constructor exists. All fields start
     * null.
     */
    public EmployeeInformation() {
    }

    /**
     * Returns 0 because nothing in the record carries file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested beans receive flags 0 whatever flags this method was given. writeParcelable
        // writes the bean's class name followed by its own fields, or a null marker when the bean
        // is null.
        dest.writeParcelable(this.intl_air_policy, 0);
        dest.writeParcelable(this.air_policy, 0);
        // Strings are interleaved with beans. Moving this line without moving the matching read
        // would make the reader treat string data as a class name.
        dest.writeString(this.birth_date);
        dest.writeParcelable(this.car_policy, 0);
        dest.writeString(this.company_id);
        dest.writeParcelable(this.dinner_policy, 0);
        dest.writeParcelable(this.gender, 0);
        dest.writeParcelable(this.hotel_policy, 0);
        dest.writeString(this.id);
        dest.writeParcelable(this.mall_policy, 0);
        dest.writeParcelable(this.takeaway_policy, 0);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeParcelable(this.role, 0);
        dest.writeParcelable(this.status, 0);
        dest.writeParcelable(this.train_policy, 0);
        // writeTypedList writes the size (-1 for null), then each element without a class name.
        // Every element must therefore be exactly a CertListBean so that the reader can use
        // CertListBean.CREATOR.
        dest.writeTypedList(this.cert_list);
        // Written last, so it must also be read last. A null element in the list is written as a
        // zero marker and comes back as null.
        dest.writeTypedList(this.org_unit_list);
    }

    /**
     * Reads the values in the same order writeToParcel wrote them. Each readParcelable call gets
     * the nested class's loader so it can resolve the class name that was written.
     */
    protected EmployeeInformation(Parcel in) {
        // The first value read pairs with the first value written, intl_air_policy. Swapping it
        // with air_policy would hand each field the other bean type.
        this.intl_air_policy = in.readParcelable(IntlAirPolicyBean.class.getClassLoader());
        this.air_policy = in.readParcelable(AirPolicyBean.class.getClassLoader());
        this.birth_date = in.readString();
        this.car_policy = in.readParcelable(CarPolicyBean.class.getClassLoader());
        this.company_id = in.readString();
        this.dinner_policy = in.readParcelable(DinnerPolicyBean.class.getClassLoader());
        this.gender = in.readParcelable(GenderBean.class.getClassLoader());
        this.hotel_policy = in.readParcelable(HotelPolicyBean.class.getClassLoader());
        this.id = in.readString();
        this.mall_policy = in.readParcelable(MallPolicyBean.class.getClassLoader());
        this.takeaway_policy = in.readParcelable(TakeawayPolicyBean.class.getClassLoader());
        this.name = in.readString();
        this.phone = in.readString();
        this.role = in.readParcelable(RoleBean.class.getClassLoader());
        this.status = in.readParcelable(StatusBean.class.getClassLoader());
        this.train_policy = in.readParcelable(TrainPolicyBean.class.getClassLoader());
        // createTypedArrayList uses the given CREATOR for every element, because no class names
        // were written per item. A written size of -1 yields null.
        this.cert_list = in.createTypedArrayList(CertListBean.CREATOR);
        // Closes the read sequence. After this the Parcel position sits just past the data this
        // record wrote.
        this.org_unit_list = in.createTypedArrayList(OrgUnitListBean.CREATOR);
    }

    /**
     * The framework finds this public static field by its name when it unparcels an
     * EmployeeInformation, for example from readParcelable in other code.
     */
    public static final Parcelable.Creator<EmployeeInformation> CREATOR = new Parcelable.Creator<EmployeeInformation>() {
        @Override
        public EmployeeInformation createFromParcel(Parcel source) {
            return new EmployeeInformation(source);
        }

        @Override
        public EmployeeInformation[] newArray(int size) {
            // Returns an empty array of the requested size, with every slot null, for the
            // framework to fill when it unparcels arrays of this type.
            return new EmployeeInformation[size];
        }
    };
}
