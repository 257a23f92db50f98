/*
 * Holds the fields an employee form fills in and carries them between Android components through
 * Parcel: identity data, org unit ids, certificate lists, a role number, log ids, two display
 * strings, and one object per policy kind. The outer class owns every value and hands each nested
 * object and typed list to that type's own writeToParcel and CREATOR, so one parcel holds the
 * whole tree in a single pass. Each Parcelable here writes its fields in a fixed sequence and its
 * Parcel constructor reads them back in exactly that sequence. Instances are plain mutable
 * holders, filled through setters, with no validation or links between fields.
 */
package com.talnelia.fenbeitong.ui.employee.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level Parcelable. A newly built instance starts with null references and zero ints until
 * setters fill it, and a round trip through writeToParcel and the Parcel constructor rebuilds the
 * same field values in a new object.
 */
public class AddEmployee implements Parcelable {

    /**
     * Kept as a string, not a number, and written first; a null id survives the round trip as null
     * because writeString and readString both carry null.
     */
    private String employee_id;
    /**
     * Nested person data. It is written through writeParcelable, so a null value is rebuilt as
     * null rather than as an empty EmployeeBean.
     */
    private EmployeeBean employee;
    /**
     * May be null or empty. writeStringList records the element count first, and a null list is
     * recorded so that createStringArrayList gives back null, not an empty list.
     */
    private List<String> org_unit_ids;
    /**
     * Uses the nested CertListBean declared below. It is not the same type as the elements of
     * certNameListBeen, which come from EmployeeInformation, so the two lists cannot be swapped.
     */
    private List<CertListBean> cert_list;
    /**
     * Plain int with no range check; 0 is both the default and a value that can be sent, so a
     * reader cannot tell an unset role from role 0.
     */
    private int role;
    /**
     * Like org_unit_log_id, this is an int that is 0 until set and is written between role and the
     * display strings.
     */
    private int employee_log_id;
    private int org_unit_log_id;
    /**
     * Display text carried with the object. It is parcelled like any other field, after the two
     * log ids, so it survives a round trip.
     */
    private String deparmentName;
    private String roleName;
    /**
     * Declared as ArrayList, not List, and holds EmployeeInformation.CertListBean items. It is
     * rebuilt with that class's CREATOR, so only that element type may be stored here.
     */
    private ArrayList<EmployeeInformation.CertListBean> certNameListBeen;

    /**
     * The eight policy fields from here on can each be null independently. They are written and
     * read in the order air, train, hotel, car, mall, dinner, international air, takeaway, which
     * differs from the order of the declarations below.
     */
    private AirPolicy air_policy;
    private TrainPolicy train_policy;
    private HotelPolicy hotel_policy;
    private CarPolicyBean car_policy;
    private MallPolicyBean mall_policy;
    private DinnerPolicyBean dinner_policy;
    private IntlAirPolicyBean intl_air_policy;
    private TakeawayPolicyBean takeaway_policy;

    public String getDeparmentName() {
        return deparmentName;
    }

    public void setDeparmentName(String deparmentName) {
        this.deparmentName = deparmentName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this object
     * and what a later writeToParcel sends.
     */
    public ArrayList<EmployeeInformation.CertListBean> getCertNameListBeen() {
        return certNameListBeen;
    }

    /**
     * Keeps the given list reference without copying. Later changes the caller makes to that list
     * show up in this object.
     */
    public void setCertNameListBeen(ArrayList<EmployeeInformation.CertListBean> certNameListBeen) {
        this.certNameListBeen = certNameListBeen;
    }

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

    public AirPolicy getAir_policy() {
        return air_policy;
    }

    public void setAir_policy(AirPolicy air_policy) {
        this.air_policy = air_policy;
    }

    public TrainPolicy getTrain_policy() {
        return train_policy;
    }

    public void setTrain_policy(TrainPolicy train_policy) {
        this.train_policy = train_policy;
    }

    public HotelPolicy getHotel_policy() {
        return hotel_policy;
    }

    public void setHotel_policy(HotelPolicy hotel_policy) {
        this.hotel_policy = hotel_policy;
    }

    public DinnerPolicyBean getDinner_policy() {
        return dinner_policy;
    }

    public void setDinner_policy(DinnerPolicyBean dinner_policy) {
        this.dinner_policy = dinner_policy;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getEmployee_log_id() {
        return employee_log_id;
    }

    public void setEmployee_log_id(int employee_log_id) {
        this.employee_log_id = employee_log_id;
    }

    public int getOrg_unit_log_id() {
        return org_unit_log_id;
    }

    public void setOrg_unit_log_id(int org_unit_log_id) {
        this.org_unit_log_id = org_unit_log_id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public EmployeeBean getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeBean employee) {
        this.employee = employee;
    }

    /**
     * Gives out the live list, so edits by the caller go into the next parcel written from this
     * object.
     */
    public List<String> getOrg_unit_ids() {
        return org_unit_ids;
    }

    /**
     * Stores the reference as given. A null argument is allowed and is sent as a null list.
     */
    public void setOrg_unit_ids(List<String> org_unit_ids) {
        this.org_unit_ids = org_unit_ids;
    }

    public List<CertListBean> getCert_list() {
        return cert_list;
    }

    /**
     * The elements must be the nested CertListBean type, because the Parcel constructor rebuilds
     * them with that type's CREATOR.
     */
    public void setCert_list(List<CertListBean> cert_list) {
        this.cert_list = cert_list;
    }

    public void setCar_policy(CarPolicyBean car_policy) {
        this.car_policy = car_policy;
    }

    public void setMall_policy(MallPolicyBean mall_policy) {
        this.mall_policy = mall_policy;
    }

    public CarPolicyBean getCar_policy() {
        return car_policy;
    }

    public MallPolicyBean getMall_policy() {
        return mall_policy;
    }

    /**
     * Leaves every reference null and every int 0. Callers fill fields through setters before the
     * object is parcelled or read.
     */
    public AddEmployee() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content bits are reported to the framework.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employee_id);
        // Passes 0 instead of the incoming flags to nested writes. None of the nested
        // writeToParcel methods read their flags argument, so nothing they write depends on it.
        dest.writeParcelable(this.employee, 0);
        dest.writeStringList(this.org_unit_ids);
        // writeTypedList writes the element count and then calls each element's writeToParcel,
        // without a class name. The reader must therefore name the element CREATOR itself.
        dest.writeTypedList(this.cert_list);
        // The three ints form one block: role, employee_log_id, org_unit_log_id. Swapping two of
        // them on only one side would silently exchange their values, because all three read as
        // plain ints.
        dest.writeInt(this.role);
        dest.writeInt(this.employee_log_id);
        dest.writeInt(this.org_unit_log_id);
        dest.writeString(this.deparmentName);
        dest.writeString(this.roleName);
        // Same typed-list encoding as cert_list, but the elements here are
        // EmployeeInformation.CertListBean, whose own writeToParcel decides their layout.
        dest.writeTypedList(this.certNameListBeen);
        // writeParcelable records the class name before the object's fields, so readParcelable can
        // find the matching nested CREATOR. A null policy is recorded so that it reads back as
        // null.
        dest.writeParcelable(this.air_policy, 0);
        dest.writeParcelable(this.train_policy, 0);
        dest.writeParcelable(this.hotel_policy, 0);
        dest.writeParcelable(this.car_policy, 0);
        dest.writeParcelable(this.mall_policy, 0);
        dest.writeParcelable(this.dinner_policy, 0);
        dest.writeParcelable(this.intl_air_policy, 0);
        dest.writeParcelable(this.takeaway_policy, 0);
    }

    /**
     * Rebuilds an instance by reading positions in the order writeToParcel wrote them. Only
     * CREATOR, subclasses and the package can call it.
     */
    protected AddEmployee(Parcel in) {
        this.employee_id = in.readString();
        // Each readParcelable passes the class loader of the expected type so the class name
        // stored in the parcel can be resolved to that type's CREATOR.
        this.employee = in.readParcelable(EmployeeBean.class.getClassLoader());
        // Returns a new ArrayList, or null when the writer stored a null list.
        this.org_unit_ids = in.createStringArrayList();
        // The CREATOR named here must be the element type used when writing, since typed lists
        // carry no class names. Using the wrong CREATOR misreads every following field.
        this.cert_list = in.createTypedArrayList(CertListBean.CREATOR);
        this.role = in.readInt();
        this.employee_log_id = in.readInt();
        this.org_unit_log_id = in.readInt();
        this.deparmentName = in.readString();
        this.roleName = in.readString();
        // Reads certNameListBeen with the EmployeeInformation element type, matching what
        // writeToParcel wrote at this position.
        this.certNameListBeen = in.createTypedArrayList(EmployeeInformation.CertListBean.CREATOR);
        // Reads the eight policies in the order air, train, hotel, car, mall, dinner,
        // international air, takeaway, which is the order writeToParcel used.
        this.air_policy = in.readParcelable(AirPolicy.class.getClassLoader());
        this.train_policy = in.readParcelable(TrainPolicy.class.getClassLoader());
        this.hotel_policy = in.readParcelable(HotelPolicy.class.getClassLoader());
        this.car_policy = in.readParcelable(CarPolicyBean.class.getClassLoader());
        this.mall_policy = in.readParcelable(MallPolicyBean.class.getClassLoader());
        this.dinner_policy = in.readParcelable(DinnerPolicyBean.class.getClassLoader());
        this.intl_air_policy = in.readParcelable(IntlAirPolicyBean.class.getClassLoader());
        this.takeaway_policy = in.readParcelable(TakeawayPolicyBean.class.getClassLoader());
    }

    /**
     * The framework looks up this public static field by the name CREATOR when it rebuilds an
     * AddEmployee from a parcel, including when it is nested in another Parcelable.
     */
    public static final Creator<AddEmployee> CREATOR = new Creator<AddEmployee>() {
        @Override
        public AddEmployee createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, so the field order lives in one place on the
            // read side.
            return new AddEmployee(in);
        }

        @Override
        public AddEmployee[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, which the framework
            // then fills.
            return new AddEmployee[size];
        }
    };


    /**
     * Person details carried inside AddEmployee: phone, name, birth date as text, and gender and
     * status as ints. No value is parsed or checked, so birth_date keeps whatever format the
     * caller set.
     */
    public static class EmployeeBean implements Parcelable {

        private String phone;
        private String name;
        private int gender;
        private String birth_date;
        private int status;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirth_date() {
            return birth_date;
        }

        public void setBirth_date(String birth_date) {
            this.birth_date = birth_date;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.phone);
            dest.writeString(this.name);
            dest.writeInt(this.gender);
            dest.writeString(this.birth_date);
            dest.writeInt(this.status);
        }

        public EmployeeBean() {
        }

        /**
         * Mirrors writeToParcel: phone, name, gender, birth_date, status. A null string written
         * earlier comes back as null.
         */
        protected EmployeeBean(Parcel in) {
            this.phone = in.readString();
            this.name = in.readString();
            this.gender = in.readInt();
            this.birth_date = in.readString();
            this.status = in.readInt();
        }

        /**
         * Used by the outer readParcelable call, which finds this CREATOR through the class name
         * stored in the parcel.
         */
        public static final Creator<EmployeeBean> CREATOR = new Creator<EmployeeBean>() {
            @Override
            public EmployeeBean createFromParcel(Parcel source) {
                return new EmployeeBean(source);
            }

            @Override
            public EmployeeBean[] newArray(int size) {
                return new EmployeeBean[size];
            }
        };
    }

    /**
     * One certificate entry: an int type code and a string number. The pair is stored as given,
     * and both duplicate and empty entries are allowed.
     */
    public static class CertListBean implements Parcelable {

        private int cert_type;
        private String cert_no;

        public int getCert_type() {
            return cert_type;
        }

        public void setCert_type(int cert_type) {
            this.cert_type = cert_type;
        }

        public String getCert_no() {
            return cert_no;
        }

        public void setCert_no(String cert_no) {
            this.cert_no = cert_no;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The type is written before the number, so a list of two entries holds, after its
            // count, int, string, int, string.
            dest.writeInt(this.cert_type);
            dest.writeString(this.cert_no);
        }

        public CertListBean() {
        }

        /**
         * Reads cert_type and then cert_no. The outer createTypedArrayList calls this through
         * CREATOR once for each element.
         */
        protected CertListBean(Parcel in) {
            this.cert_type = in.readInt();
            this.cert_no = in.readString();
        }

        /**
         * Named by the outer Parcel constructor when it rebuilds cert_list, because typed lists
         * carry no class names.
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
     * Car policy: two leading flags, an int rule id, an int exceed type and two trailing flags.
     * Its rule id is an int, unlike the string rule ids of the mall, dinner, hotel, train and air
     * policies, so an unset id reads as 0 rather than null.
     */
    public static class CarPolicyBean implements Parcelable {

        private boolean car_priv_flag;
        private boolean rule_limit_flag;
        private int rule_id;
        private int exceed_buy_type;
        private boolean allow_shuttle;

        /**
         * personal_pay is declared after its accessors. The position of a declaration does not
         * affect the parcel; only the order in writeToParcel does, where it comes last.
         */
        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        private boolean personal_pay;

        public void setCar_priv_flag(boolean car_priv_flag) {
            this.car_priv_flag = car_priv_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public void setRule_id(int rule_id) {
            this.rule_id = rule_id;
        }

        /**
         * These boolean getters use the get prefix rather than is, so code that looks up accessors
         * by naming pattern may treat them differently from the is-named ones in this class.
         */
        public boolean getCar_priv_flag() {
            return car_priv_flag;
        }

        public boolean getRule_limit_flag() {
            return rule_limit_flag;
        }

        public int getRule_id() {
            return rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isAllow_shuttle() {
            return allow_shuttle;
        }

        public void setAllow_shuttle(boolean allow_shuttle) {
            this.allow_shuttle = allow_shuttle;
        }

        public CarPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.car_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.rule_id);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.allow_shuttle ? (byte) 1 : (byte) 0);
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        protected CarPolicyBean(Parcel in) {
            // Any nonzero byte reads as true, so the 1, 0, 5, 2, 0, 1 example comes back as true,
            // false, 5, 2, false, true.
            this.car_priv_flag = in.readByte() != 0;
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_id = in.readInt();
            this.exceed_buy_type = in.readInt();
            this.allow_shuttle = in.readByte() != 0;
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Found by the outer readParcelable through the class name that writeParcelable stored for
         * car_policy.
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
     * Mall policy: four booleans and a string rule id. Here exceed_buy_flag is a boolean, while
     * the dinner policy stores a field of the same name as an int.
     */
    public static class MallPolicyBean implements Parcelable {

        private boolean mall_priv_flag;
        private boolean rule_limit_flag;
        private String rule_id;
        private boolean exceed_buy_flag;
        private boolean mall_verify_flag;

        public boolean isMall_verify_flag() {
            return mall_verify_flag;
        }

        public void setMall_verify_flag(boolean mall_verify_flag) {
            this.mall_verify_flag = mall_verify_flag;
        }

        /**
         * Both this method and getMall_priv_flag return the same field, so either one gives the
         * current value.
         */
        public boolean isMall_priv_flag() {
            return mall_priv_flag;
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

        public boolean isExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        public void setMall_priv_flag(boolean mall_priv_flag) {
            this.mall_priv_flag = mall_priv_flag;
        }

        public boolean getMall_priv_flag() {
            return mall_priv_flag;
        }

        public MallPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes byte, byte, string, byte, byte. The string in the middle means the reader
            // must call readString at exactly the third position.
            dest.writeByte(this.mall_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_id);
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.mall_verify_flag ? (byte) 1 : (byte) 0);
        }

        protected MallPolicyBean(Parcel in) {
            // Reads the five values back in the written order. A null rule_id written as null
            // comes back as null.
            this.mall_priv_flag = in.readByte() != 0;
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_id = in.readString();
            this.exceed_buy_flag = in.readByte() != 0;
            this.mall_verify_flag = in.readByte() != 0;
        }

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
     * Dinner policy: two flags, a string rule id and an int exceed_buy_flag. Because that field is
     * an int, the writer and the reader both use the int methods for it.
     */
    public static class DinnerPolicyBean implements Parcelable {

        private boolean dinner_priv_flag;
        private boolean rule_limit_flag;
        private String rule_id;
        private int exceed_buy_flag;

        /**
         * Returns the raw int with no mapping to a boolean; any value set is parcelled unchanged.
         */
        public int getExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(int exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        public boolean isDinner_priv_flag() {
            return dinner_priv_flag;
        }

        public void setDinner_priv_flag(boolean dinner_priv_flag) {
            this.dinner_priv_flag = dinner_priv_flag;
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

        public DinnerPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes byte, byte, string, int. For example, priv true, limit true, rule_id null and
            // exceed 3 are written as 1, 1, null, 3.
            dest.writeByte(this.dinner_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_id);
            dest.writeInt(this.exceed_buy_flag);
        }

        protected DinnerPolicyBean(Parcel in) {
            // Reads the example back as true, true, null, 3, since readString returns null where
            // null was written.
            this.dinner_priv_flag = in.readByte() != 0;
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_id = in.readString();
            this.exceed_buy_flag = in.readInt();
        }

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
     * Hotel policy with nine fields: seven booleans, a string rule id and an int exceed type. It
     * has the same first eight positions as TrainPolicy, with personal_pay added as the ninth.
     */
    public static class HotelPolicy implements Parcelable {

        private boolean unemployee_hotel;
        private boolean hotel_priv_flag;
        private boolean hotel_verify_flag;
        private boolean hotel_rule_limit_flag;
        private String hotel_rule_id;
        private int exceed_buy_type;
        private boolean hotel_order_verify_flag;
        private boolean hotel_other_flag;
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

        public boolean isHotel_order_verify_flag() {
            return hotel_order_verify_flag;
        }

        public void setHotel_order_verify_flag(boolean hotel_order_verify_flag) {
            this.hotel_order_verify_flag = hotel_order_verify_flag;
        }

        public boolean isUnemployee_hotel() {
            return unemployee_hotel;
        }

        public void setUnemployee_hotel(boolean unemployee_hotel) {
            this.unemployee_hotel = unemployee_hotel;
        }

        public boolean isHotel_priv_flag() {
            return hotel_priv_flag;
        }

        public void setHotel_priv_flag(boolean hotel_priv_flag) {
            this.hotel_priv_flag = hotel_priv_flag;
        }

        public boolean isHotel_verify_flag() {
            return hotel_verify_flag;
        }

        public void setHotel_verify_flag(boolean hotel_verify_flag) {
            this.hotel_verify_flag = hotel_verify_flag;
        }

        public boolean isHotel_rule_limit_flag() {
            return hotel_rule_limit_flag;
        }

        public void setHotel_rule_limit_flag(boolean hotel_rule_limit_flag) {
            this.hotel_rule_limit_flag = hotel_rule_limit_flag;
        }

        public String getHotel_rule_id() {
            return hotel_rule_id;
        }

        public void setHotel_rule_id(String hotel_rule_id) {
            this.hotel_rule_id = hotel_rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public HotelPolicy() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.unemployee_hotel ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.hotel_rule_id);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.hotel_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_other_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        protected HotelPolicy(Parcel in) {
            // Reads the nine positions in the written order. Dropping the personal_pay read would
            // leave its byte unread, and the outer constructor would start reading car_policy at
            // the wrong place.
            this.unemployee_hotel = in.readByte() != 0;
            this.hotel_priv_flag = in.readByte() != 0;
            this.hotel_verify_flag = in.readByte() != 0;
            this.hotel_rule_limit_flag = in.readByte() != 0;
            this.hotel_rule_id = in.readString();
            this.exceed_buy_type = in.readInt();
            this.hotel_order_verify_flag = in.readByte() != 0;
            this.hotel_other_flag = in.readByte() != 0;
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Resolved by the outer readParcelable for hotel_policy, which is the third policy in the
         * outer sequence.
         */
        public static final Creator<HotelPolicy> CREATOR = new Creator<HotelPolicy>() {
            @Override
            public HotelPolicy createFromParcel(Parcel source) {
                return new HotelPolicy(source);
            }

            @Override
            public HotelPolicy[] newArray(int size) {
                return new HotelPolicy[size];
            }
        };
    }

    /**
     * Train policy with eight fields: six booleans, a string rule id and an int exceed type. It
     * has no personal_pay flag, unlike HotelPolicy.
     */
    public static class TrainPolicy implements Parcelable {

        private boolean unemployee_train;
        private boolean train_priv_flag;
        private boolean train_verify_flag;
        private boolean train_rule_limit_flag;
        private String train_rule_id;
        private int exceed_buy_type;
        private boolean train_order_verify_flag;
        private boolean train_other_flag;

        public boolean isTrain_other_flag() {
            return train_other_flag;
        }

        public void setTrain_other_flag(boolean train_other_flag) {
            this.train_other_flag = train_other_flag;
        }

        public boolean isTrain_order_verify_flag() {
            return train_order_verify_flag;
        }

        public void setTrain_order_verify_flag(boolean train_order_verify_flag) {
            this.train_order_verify_flag = train_order_verify_flag;
        }

        public boolean isUnemployee_train() {
            return unemployee_train;
        }

        public void setUnemployee_train(boolean unemployee_train) {
            this.unemployee_train = unemployee_train;
        }

        public boolean isTrain_priv_flag() {
            return train_priv_flag;
        }

        public void setTrain_priv_flag(boolean train_priv_flag) {
            this.train_priv_flag = train_priv_flag;
        }

        public boolean isTrain_verify_flag() {
            return train_verify_flag;
        }

        public void setTrain_verify_flag(boolean train_verify_flag) {
            this.train_verify_flag = train_verify_flag;
        }

        public boolean isTrain_rule_limit_flag() {
            return train_rule_limit_flag;
        }

        public void setTrain_rule_limit_flag(boolean train_rule_limit_flag) {
            this.train_rule_limit_flag = train_rule_limit_flag;
        }

        public String getTrain_rule_id() {
            return train_rule_id;
        }

        public void setTrain_rule_id(String train_rule_id) {
            this.train_rule_id = train_rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public TrainPolicy() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.unemployee_train ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.train_rule_id);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.train_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_other_flag ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads exactly eight positions. The outer constructor relies on this count to start
         * reading hotel_policy at the right place.
         */
        protected TrainPolicy(Parcel in) {
            this.unemployee_train = in.readByte() != 0;
            this.train_priv_flag = in.readByte() != 0;
            this.train_verify_flag = in.readByte() != 0;
            this.train_rule_limit_flag = in.readByte() != 0;
            this.train_rule_id = in.readString();
            this.exceed_buy_type = in.readInt();
            this.train_order_verify_flag = in.readByte() != 0;
            this.train_other_flag = in.readByte() != 0;
        }

        public static final Creator<TrainPolicy> CREATOR = new Creator<TrainPolicy>() {
            @Override
            public TrainPolicy createFromParcel(Parcel source) {
                return new TrainPolicy(source);
            }

            @Override
            public TrainPolicy[] newArray(int size) {
                return new TrainPolicy[size];
            }
        };
    }

    /**
     * Domestic air policy with eight fields. Its layout puts rule_id second, which differs from
     * IntlAirPolicyBean even though the two share most field names.
     */
    public static class AirPolicy implements Parcelable {

        private boolean air_priv_flag;
        private String air_rule_id;
        private boolean air_verify_flag;
        private int exceed_buy_type;
        private boolean air_rule_limit_flag;
        private boolean unemployee_air;
        private boolean air_order_verify_flag;
        private boolean air_other_flag;

        public boolean isAir_other_flag() {
            return air_other_flag;
        }

        public void setAir_other_flag(boolean air_other_flag) {
            this.air_other_flag = air_other_flag;
        }

        public boolean isAir_order_verify_flag() {
            return air_order_verify_flag;
        }

        public void setAir_order_verify_flag(boolean air_order_verify_flag) {
            this.air_order_verify_flag = air_order_verify_flag;
        }

        public boolean isAir_priv_flag() {
            return air_priv_flag;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public String getAir_rule_id() {
            return air_rule_id;
        }

        public void setAir_rule_id(String air_rule_id) {
            this.air_rule_id = air_rule_id;
        }

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isAir_rule_limit_flag() {
            return air_rule_limit_flag;
        }

        public void setAir_rule_limit_flag(boolean air_rule_limit_flag) {
            this.air_rule_limit_flag = air_rule_limit_flag;
        }

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public AirPolicy() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.air_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.air_rule_id);
            dest.writeByte(this.air_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.air_rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_air ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_other_flag ? (byte) 1 : (byte) 0);
        }

        protected AirPolicy(Parcel in) {
            // Reads the same sequence back. A parcel written by IntlAirPolicyBean would be misread
            // here, because that type puts exceed_buy_type and rule_id in different positions.
            this.air_priv_flag = in.readByte() != 0;
            this.air_rule_id = in.readString();
            this.air_verify_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.air_rule_limit_flag = in.readByte() != 0;
            this.unemployee_air = in.readByte() != 0;
            this.air_order_verify_flag = in.readByte() != 0;
            this.air_other_flag = in.readByte() != 0;
        }

        /**
         * Resolved by the outer readParcelable for air_policy, which is the first of the eight
         * policies.
         */
        public static final Creator<AirPolicy> CREATOR = new Creator<AirPolicy>() {
            @Override
            public AirPolicy createFromParcel(Parcel source) {
                return new AirPolicy(source);
            }

            @Override
            public AirPolicy[] newArray(int size) {
                return new AirPolicy[size];
            }
        };
    }

    /**
     * International air policy: the same kinds of values as AirPolicy, but its order-verify flag
     * is named intl_air_order_verify_flag and its parcel order differs.
     */
    public static class IntlAirPolicyBean implements Parcelable {

        private boolean air_priv_flag;
        private boolean air_verify_flag;
        private int exceed_buy_type;
        private String air_rule_id;
        private boolean air_rule_limit_flag;
        private boolean unemployee_air;
        private boolean intl_air_order_verify_flag;
        private boolean air_other_flag;

        /**
         * air_other_flag is declared last and also written last; the position of the accessors in
         * the class does not affect the parcel.
         */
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

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public String getAir_rule_id() {
            return air_rule_id;
        }

        public void setAir_rule_id(String air_rule_id) {
            this.air_rule_id = air_rule_id;
        }

        public boolean isAir_rule_limit_flag() {
            return air_rule_limit_flag;
        }

        public void setAir_rule_limit_flag(boolean air_rule_limit_flag) {
            this.air_rule_limit_flag = air_rule_limit_flag;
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

        public IntlAirPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.air_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            dest.writeString(this.air_rule_id);
            dest.writeByte(this.air_rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_air ? (byte) 1 : (byte) 0);
            dest.writeByte(this.intl_air_order_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_other_flag ? (byte) 1 : (byte) 0);
        }

        protected IntlAirPolicyBean(Parcel in) {
            // Reads the eight positions in the written order, and the outer constructor then moves
            // on to takeaway_policy.
            this.air_priv_flag = in.readByte() != 0;
            this.air_verify_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.air_rule_id = in.readString();
            this.air_rule_limit_flag = in.readByte() != 0;
            this.unemployee_air = in.readByte() != 0;
            this.intl_air_order_verify_flag = in.readByte() != 0;
            this.air_other_flag = in.readByte() != 0;
        }

        /**
         * Found by the outer readParcelable for intl_air_policy, which is the seventh policy in
         * the outer sequence.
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
     * Takeaway policy: two flags, an int rule id, an int exceed type and personal_pay. Apart from
     * the missing allow_shuttle flag it has the same shape as CarPolicyBean, and an unset rule id
     * is 0.
     */
    public static class TakeawayPolicyBean implements Parcelable {

        private boolean takeaway_priv_flag;
        private boolean takeaway_rule_limit_flag;
        private int takeaway_rule_id;
        private int exceed_buy_type;
        private boolean personal_pay;

        public boolean isTakeaway_priv_flag() {
            return takeaway_priv_flag;
        }

        public void setTakeaway_priv_flag(boolean takeaway_priv_flag) {
            this.takeaway_priv_flag = takeaway_priv_flag;
        }

        public boolean isTakeaway_rule_limit_flag() {
            return takeaway_rule_limit_flag;
        }

        public void setTakeaway_rule_limit_flag(boolean takeaway_rule_limit_flag) {
            this.takeaway_rule_limit_flag = takeaway_rule_limit_flag;
        }

        /**
         * Returns the int as stored. 0 is both the default and a value that can be set, so the two
         * cases cannot be told apart after a round trip.
         */
        public int getTakeaway_rule_id() {
            return takeaway_rule_id;
        }

        public void setTakeaway_rule_id(int takeaway_rule_id) {
            this.takeaway_rule_id = takeaway_rule_id;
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

        public TakeawayPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes byte, byte, int, int, byte. For example, priv true, limit false, rule_id 7,
            // exceed 0 and personal_pay false become 1, 0, 7, 0, 0.
            dest.writeByte(this.takeaway_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.takeaway_rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.takeaway_rule_id);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.personal_pay ? (byte) 1 : (byte) 0);
        }

        protected TakeawayPolicyBean(Parcel in) {
            // Reads the example back as true, false, 7, 0, false. These are the last bytes of the
            // outer AddEmployee parcel.
            this.takeaway_priv_flag = in.readByte() != 0;
            this.takeaway_rule_limit_flag = in.readByte() != 0;
            this.takeaway_rule_id = in.readInt();
            this.exceed_buy_type = in.readInt();
            this.personal_pay = in.readByte() != 0;
        }

        /**
         * Resolved by the outer readParcelable for takeaway_policy, the last value the outer
         * Parcel constructor reads.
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
     * Holds air, hotel and train flags together in one object, with a single shared rule id, limit
     * flag and exceed values. It has eleven booleans, one string and one int, and every field has
     * a setter and a getter.
     */
    public static class BizTripPolicyBean implements Parcelable {

        private boolean air_priv_flag;
        private boolean air_verify_flag;
        private boolean hotel_priv_flag;
        private boolean hotel_verify_flag;
        private boolean train_priv_flag;
        private boolean train_verify_flag;
        private boolean rule_limit_flag;
        private String rule_id;
        private boolean exceed_buy_flag;
        private int exceed_buy_type;
        private boolean unemployee_air;
        private boolean unemployee_hotel;
        private boolean unemployee_train;

        /**
         * exceed_buy_type is an int and sits alongside the boolean exceed_buy_flag. Both are
         * parcelled, the flag before the type.
         */
        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public boolean isUnemployee_hotel() {
            return unemployee_hotel;
        }

        public void setUnemployee_hotel(boolean unemployee_hotel) {
            this.unemployee_hotel = unemployee_hotel;
        }

        public boolean isUnemployee_train() {
            return unemployee_train;
        }

        public void setUnemployee_train(boolean unemployee_train) {
            this.unemployee_train = unemployee_train;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
        }

        public void setHotel_priv_flag(boolean hotel_priv_flag) {
            this.hotel_priv_flag = hotel_priv_flag;
        }

        public void setHotel_verify_flag(boolean hotel_verify_flag) {
            this.hotel_verify_flag = hotel_verify_flag;
        }

        public void setTrain_priv_flag(boolean train_priv_flag) {
            this.train_priv_flag = train_priv_flag;
        }

        public void setTrain_verify_flag(boolean train_verify_flag) {
            this.train_verify_flag = train_verify_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        /**
         * Boolean getters in this class use the get prefix, while the unemployee flags above use
         * is.
         */
        public boolean getAir_priv_flag() {
            return air_priv_flag;
        }

        public boolean getAir_verify_flag() {
            return air_verify_flag;
        }

        public boolean getHotel_priv_flag() {
            return hotel_priv_flag;
        }

        public boolean getHotel_verify_flag() {
            return hotel_verify_flag;
        }

        public boolean getTrain_priv_flag() {
            return train_priv_flag;
        }

        public boolean getTrain_verify_flag() {
            return train_verify_flag;
        }

        public boolean getRule_limit_flag() {
            return rule_limit_flag;
        }

        public String getRule_id() {
            return rule_id;
        }

        public boolean getExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public BizTripPolicyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.air_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.air_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.hotel_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_priv_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.train_verify_flag ? (byte) 1 : (byte) 0);
            dest.writeByte(this.rule_limit_flag ? (byte) 1 : (byte) 0);
            dest.writeString(this.rule_id);
            dest.writeByte(this.exceed_buy_flag ? (byte) 1 : (byte) 0);
            dest.writeInt(this.exceed_buy_type);
            dest.writeByte(this.unemployee_air ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_hotel ? (byte) 1 : (byte) 0);
            dest.writeByte(this.unemployee_train ? (byte) 1 : (byte) 0);
        }

        protected BizTripPolicyBean(Parcel in) {
            // Reads all thirteen positions in the written order. Every boolean is taken as true
            // for any nonzero byte.
            this.air_priv_flag = in.readByte() != 0;
            this.air_verify_flag = in.readByte() != 0;
            this.hotel_priv_flag = in.readByte() != 0;
            this.hotel_verify_flag = in.readByte() != 0;
            this.train_priv_flag = in.readByte() != 0;
            this.train_verify_flag = in.readByte() != 0;
            this.rule_limit_flag = in.readByte() != 0;
            this.rule_id = in.readString();
            this.exceed_buy_flag = in.readByte() != 0;
            this.exceed_buy_type = in.readInt();
            this.unemployee_air = in.readByte() != 0;
            this.unemployee_hotel = in.readByte() != 0;
            this.unemployee_train = in.readByte() != 0;
        }

        /**
         * Lets the framework rebuild this type from a parcel by the name CREATOR, and newArray
         * returns slots that are null until filled.
         */
        public static final Creator<BizTripPolicyBean> CREATOR = new Creator<BizTripPolicyBean>() {
            @Override
            public BizTripPolicyBean createFromParcel(Parcel source) {
                return new BizTripPolicyBean(source);
            }

            @Override
            public BizTripPolicyBean[] newArray(int size) {
                return new BizTripPolicyBean[size];
            }
        };
    }
}
