/*
 * Holds one airline passenger record, with JSON keys mapped through fastjson's @JSONField, and
 * passes it between Android components as a Parcelable. Two converting constructors build it from
 * an AirlinePassenger or an InternationalAirlinePassenger, and the international one copies many
 * more fields. Equality and hashing go by id when one is present and by identity otherwise, while
 * ordering looks only at the first letter of pinyin. writeToParcel and the Parcel constructor form
 * a pair that must list the fields in the same order. UI state such as isSelect, exist and
 * category travels in the same object as the server data.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.internationalairline.model.InternationalAirlinePassenger;

/**
 * compareTo and equals read different fields, so two passengers with different ids can still
 * compare as 0 when their pinyin starts with the same letter.
 */
public class PassengerResponse implements Parcelable, Model, Comparable<PassengerResponse> {

    /**
     * {
     * "id": "...",
     * "name": "...",
     * "gender": 1,
     * "birth_date": "...",
     * "phone_num": "...",
     * "id_type": {
     * "code": "0",//机票乘机人证件类型
     * "name": "身份证"
     * },
     * "id_number": "...",
     * "desc": "...",
     * "is_employee": false
     * }
     */

    private String id;
    private String name;
    /**
     * Boxed Integer, so it can be null; it is parcelled with writeValue and readValue so that null
     * survives the trip.
     */
    private Integer gender;
    private String birth_date;
    private String phone_num;
    /**
     * Built by the converting constructors from the source passenger's id type and the tag
     * argument, and parcelled as a nested Parcelable.
     */
    private KeyValueResponse id_type;
    private String id_number;
    private String desc;
    //是否是公司常用乘机人
    @JSONField(name = "is_employee")
    private boolean is_employee;
    /**
     * unit_name : string
     * pinyin : string
     * is_orgnazation : true
     */

    private String unit_name;
    /**
     * Used only by compareTo, which reads just its first character.
     */
    private String pinyin;
    @JSONField(name = "is_orgnazation")
    private boolean is_orgnazation;

    /**
     * Only the international constructor copies this field; the domestic one leaves it null.
     */
    private String selected_employee_id;//控制乘坐人员是否可以选中

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Pure UI state written as the last byte of the parcel, so its read must stay last in the
     * Parcel constructor.
     */
    private boolean isSelect;//乘机人选中状态

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Copied only from an InternationalAirlinePassenger and parcelled as a plain int; it is 0
     * otherwise.
     */
    private int category;
    private String modify_time; //修改时间
    private String owner_id; //所有人id
    private String company_id; //所属公司id
    private String family_name; //国际机票姓
    private String given_name; //国际机票名
    private String cert_valid_date; //证件有效期
    private String nationality; //签发国籍
    private int frequent_type; //是否是常乘机人 1是0否
    private int use_num; //使用次数


    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getFamily_name() {
        return family_name;
    }

    public void setFamily_name(String family_name) {
        this.family_name = family_name;
    }

    public String getGiven_name() {
        return given_name;
    }

    public void setGiven_name(String given_name) {
        this.given_name = given_name;
    }

    public String getCert_valid_date() {
        return cert_valid_date;
    }

    public void setCert_valid_date(String cert_valid_date) {
        this.cert_valid_date = cert_valid_date;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public int getFrequent_type() {
        return frequent_type;
    }

    public void setFrequent_type(int frequent_type) {
        this.frequent_type = frequent_type;
    }

    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public String getSelected_employee_id() {
        return selected_employee_id;
    }

    public void setSelected_employee_id(String selected_employee_id) {
        this.selected_employee_id = selected_employee_id;
    }

    public String getNationality_name() {
        return nationality_name;
    }

    public void setNationality_name(String nationality_name) {
        this.nationality_name = nationality_name;
    }

    private String nationality_name; //国籍名称

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    /**
     * Neither converting constructor sets this flag, so it is false unless setExist is called or
     * it is read from a parcel.
     */
    private boolean exist;

    /**
     * Leaves every field at its default: null references, 0 for ints and false for booleans.
     */
    public PassengerResponse() {
    }

    /**
     * Copies nine fields from a domestic passenger, which must be non-null. The international
     * fields such as family_name, cert_valid_date and category keep their defaults.
     */
    public PassengerResponse(AirlinePassenger passenger, String tag) {
        this.id = passenger.getId();
        this.name = passenger.getName();
        this.phone_num = passenger.getPhone_num();
        this.id_type = new KeyValueResponse(passenger.getId_type(), tag);
        this.id_number = passenger.getId_number();
        this.gender = passenger.getGender();
        this.birth_date = passenger.getBirth_date();
        this.is_employee = passenger.is_employee();
        this.is_orgnazation = passenger.is_orgnazation();
    }

    /**
     * Copies the domestic fields plus the international ones. desc, unit_name, pinyin,
     * modify_time, owner_id, company_id, use_num, exist and isSelect are not copied and keep their
     * defaults.
     */
    public PassengerResponse(InternationalAirlinePassenger passenger, String tag) {
        this.id = passenger.getId();
        this.name = passenger.getName();
        this.phone_num = passenger.getPhone_num();
        this.id_type = new KeyValueResponse(passenger.getId_type(), tag);
        this.id_number = passenger.getId_number();
        this.gender = passenger.getGender();
        this.birth_date = passenger.getBirth_date();
        this.is_employee = passenger.is_employee();
        this.is_orgnazation = passenger.is_orgnazation();
        this.cert_valid_date = passenger.getCert_valid_date();
        this.selected_employee_id = passenger.getSelected_employee_id();
        this.category = passenger.getCategory();
        this.family_name = passenger.getFamily_name();
        this.given_name = passenger.getGiven_name();
        this.nationality = passenger.getNationality();
        this.frequent_type = passenger.getFrequent_type();
        this.nationality_name = passenger.getNationality_name();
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

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public KeyValueResponse getId_type() {
        return id_type;
    }

    public void setId_type(KeyValueResponse id_type) {
        this.id_type = id_type;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public boolean is_employee() {
        return is_employee;
    }

    public void setIs_employee(boolean is_employee) {
        this.is_employee = is_employee;
    }


    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public boolean is_orgnazation() {
        return is_orgnazation;
    }

    public void setIs_orgnazation(boolean is_orgnazation) {
        this.is_orgnazation = is_orgnazation;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public boolean equals(Object o) {
        // When both ids are non-null the ids decide, so two separate objects carrying id "42" are
        // equal. If either id is null, only the same instance is equal, which matches hashCode's
        // identity fallback.
        if(id != null && ((PassengerResponse)o).getId() != null){
            return id.equals(((PassengerResponse)o).getId());
        }
        else {
            return this == o;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals: instances with an id hash by the id, otherwise by identity.
        return id != null ? id.hashCode() : System.identityHashCode(this);
    }


    @Override
    public int compareTo(@NonNull PassengerResponse o) {
        // Compares only the first characters, lowercased, so "zhang" against "Li" gives 'z' (122)
        // minus 'l' (108) = 14 and sorts after it. "Li" against "Liu" gives 0. If either pinyin is
        // null or empty, the pair counts as equal.
        if (!TextUtils.isEmpty(pinyin) && !TextUtils.isEmpty(o.getPinyin())) {
            //手动实现忽略大小写比较
            return Character.toLowerCase(pinyin.charAt(0)) - Character.toLowerCase(o.getPinyin().charAt(0));
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Lists every field except nationality_name and isSelect.
        return "PassengerResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", gender=" + gender +
                ", birth_date='" + birth_date + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", id_type=" + id_type +
                ", id_number='" + id_number + '\'' +
                ", desc='" + desc + '\'' +
                ", is_employee=" + is_employee +
                ", is_orgnazation=" + is_orgnazation +
                ", exist=" + exist +
                ", pinyin='" + pinyin + '\'' +
                ", unit_name='" + unit_name + '\'' +
                ", selected_employee_id='" + selected_employee_id + '\'' +
                ", category=" + category +
                ", modify_time='" + modify_time + '\'' +
                ", owner_id='" + owner_id + '\'' +
                ", company_id='" + company_id + '\'' +
                ", family_name='" + family_name + '\'' +
                ", given_name='" + given_name + '\'' +
                ", cert_valid_date='" + cert_valid_date + '\'' +
                ", nationality='" + nationality + '\'' +
                ", frequent_type=" + frequent_type +
                ", use_num=" + use_num +
                '}';
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: the Parcel constructor reads in exactly this order,
        // and reordering either side shifts every later field into the wrong slot.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.gender);
        dest.writeString(this.birth_date);
        dest.writeString(this.phone_num);
        // Passes 0 rather than the incoming flags to the nested id_type.
        dest.writeParcelable(this.id_type, 0);
        dest.writeString(this.id_number);
        dest.writeString(this.desc);
        // Each boolean takes one byte, 1 or 0, and is read back as "byte != 0".
        dest.writeByte(this.is_employee ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_orgnazation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.exist ? (byte) 1 : (byte) 0);
        dest.writeString(this.pinyin);
        dest.writeString(this.unit_name);
        dest.writeString(this.selected_employee_id);
        dest.writeInt(this.category);
        dest.writeString(this.modify_time);
        dest.writeString(this.owner_id);
        dest.writeString(this.company_id);
        dest.writeString(this.family_name);
        dest.writeString(this.given_name);
        dest.writeString(this.cert_valid_date);
        dest.writeString(this.nationality);
        dest.writeString(this.nationality_name);
        dest.writeInt(this.frequent_type);
        dest.writeInt(this.use_num);
        dest.writeByte(isSelect ? (byte)1 : 0);
    }

    /**
     * Mirrors writeToParcel field for field. A field added to one side must be added at the same
     * position on the other.
     */
    protected PassengerResponse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // readValue returns null when a null gender was written, and the cast restores the boxed
        // Integer.
        this.gender = (Integer) in.readValue(Integer.class.getClassLoader());
        this.birth_date = in.readString();
        this.phone_num = in.readString();
        // KeyValueResponse's class loader is supplied so the nested Parcelable class can be
        // resolved when it is read back.
        this.id_type = in.readParcelable(KeyValueResponse.class.getClassLoader());
        this.id_number = in.readString();
        this.desc = in.readString();
        this.is_employee = in.readByte() != 0;
        this.is_orgnazation = in.readByte() != 0;
        this.exist = in.readByte() != 0;
        this.pinyin = in.readString();
        this.unit_name = in.readString();
        this.selected_employee_id = in.readString();
        this.category = in.readInt();
        this.modify_time = in.readString();
        this.owner_id = in.readString();
        this.company_id = in.readString();
        this.family_name = in.readString();
        this.given_name = in.readString();
        this.cert_valid_date = in.readString();
        this.nationality = in.readString();
        this.nationality_name = in.readString();
        this.frequent_type = in.readInt();
        this.use_num = in.readInt();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * The Android Parcelable machinery looks up this static field by the name CREATOR to rebuild
     * instances.
     */
    public static final Creator<PassengerResponse> CREATOR = new Creator<PassengerResponse>() {
        @Override
        public PassengerResponse createFromParcel(Parcel source) {
            return new PassengerResponse(source);
        }

        @Override
        public PassengerResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new PassengerResponse[size];
        }
    };
}
