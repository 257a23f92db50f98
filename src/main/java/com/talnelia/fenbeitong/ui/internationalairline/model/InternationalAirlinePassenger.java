/*
 * Holds one passenger's personal and travel-document details as a mutable bean that fastjson maps
 * to and from JSON, and that Android can pass between components as a Parcelable. Values arrive
 * through the setters or the JSON mapping. writeToParcel then flattens all eighteen fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The two booleans travel as bytes and the ints and strings as their own parcel types, so a
 * round trip restores every field, including nulls in the string fields.
 */
package com.talnelia.fenbeitong.ui.internationalairline.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.talnelia.fenbeitong.ui.airline.model.Model;

public class InternationalAirlinePassenger implements Parcelable, Model {

    /**
     * Declared first but placed last in the parcel layout, after frequent_type. writeToParcel and
     * the Parcel constructor both keep it in that last position.
     */
    private String id;
    private String name;
    private int gender;
    private String birth_date;
    private String email;
    private String phone_num;
    /**
     * The annotation fixes the JSON key as is_orgnazation. The accessors are is_orgnazation() and
     * setIs_orgnazation, which do not follow the isX/setX pattern, so the key does not depend on
     * how the library derives names from them.
     */
    @JSONField(name = "is_orgnazation")
    private boolean is_orgnazation;
    /**
     * Same explicit key as above, for the same reason: the accessors are is_employee() and
     * setIs_employee.
     */
    @JSONField(name = "is_employee")
    private boolean is_employee;
    private String selected_employee_id;
    private String id_number;
    private int id_type;
    private int category;
    private String family_name;
    private String given_name;
    private String cert_valid_date;
    private String nationality;
    private String nationality_name;
    private int frequent_type;

    public String getNationality_name() {
        return nationality_name;
    }

    public void setNationality_name(String nationality_name) {
        this.nationality_name = nationality_name;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public boolean is_employee() {
        return is_employee;
    }

    public void setIs_employee(boolean is_employee) {
        this.is_employee = is_employee;
    }

    public String getSelected_employee_id() {
        return selected_employee_id;
    }

    public void setSelected_employee_id(String selected_employee_id) {
        this.selected_employee_id = selected_employee_id;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public int getId_type() {
        return id_type;
    }

    public void setId_type(int id_type) {
        this.id_type = id_type;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Needed alongside the Parcel constructor so the class can still be created empty and filled
     * through setters. Declaring any constructor removes Java's implicit no-argument one.
     */
    public InternationalAirlinePassenger() {

    }

    /**
     * Debug text built by string concatenation, where a null string field prints as the word null
     * between the quotes.
     */
    @Override
    public String toString() {
        return "InternationalAirlinePassenger{" +
                "id=" + id +
                "'name='" + name + '\'' +
                ", gender=" + gender +
                ", birth_date='" + birth_date + '\'' +
                ", email='" + email + '\'' +
                ", phone_num='" + phone_num + '\'' +
                ", is_orgnazation=" + is_orgnazation +
                ", is_employee=" + is_employee +
                ", selected_employee_id='" + selected_employee_id + '\'' +
                ", id_number='" + id_number + '\'' +
                ", id_type=" + id_type +
                ", category=" + category +
                ", family_name='" + family_name + '\'' +
                ", given_name='" + given_name + '\'' +
                ", cert_valid_date='" + cert_valid_date + '\'' +
                ", nationality='" + nationality + '\'' +
                ", frequent_type='" + frequent_type + '\'' +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores values by
     * position with no names, so moving or inserting a read without the matching write shifts
     * every later value into the wrong field or type.
     */
    protected InternationalAirlinePassenger(Parcel in) {
        name = in.readString();
        gender = in.readInt();
        birth_date = in.readString();
        email = in.readString();
        phone_num = in.readString();
        // Any nonzero byte counts as true, matching the 1 or 0 written for each flag.
        is_orgnazation = in.readByte() != 0;
        is_employee = in.readByte() != 0;
        selected_employee_id = in.readString();
        id_number = in.readString();
        id_type = in.readInt();
        category = in.readInt();
        family_name = in.readString();
        given_name = in.readString();
        cert_valid_date = in.readString();
        nationality = in.readString();
        nationality_name = in.readString();
        frequent_type = in.readInt();
        // id is read last, as it is written last in writeToParcel.
        id = in.readString();

    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<InternationalAirlinePassenger> CREATOR = new Creator<InternationalAirlinePassenger>() {
        @Override
        public InternationalAirlinePassenger createFromParcel(Parcel in) {
            return new InternationalAirlinePassenger(in);
        }

        @Override
        public InternationalAirlinePassenger[] newArray(int size) {
            return new InternationalAirlinePassenger[size];
        }
    };

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags goes unused because no field is itself a Parcelable. For example, a passenger with
     * is_orgnazation false and is_employee true writes the values 0 then 1 right after phone_num.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(gender);
        dest.writeString(birth_date);
        dest.writeString(email);
        dest.writeString(phone_num);
        dest.writeByte((byte) (is_orgnazation ? 1 : 0));
        dest.writeByte((byte) (is_employee ? 1 : 0));
        dest.writeString(selected_employee_id);
        dest.writeString(id_number);
        dest.writeInt(id_type);
        dest.writeInt(category);
        dest.writeString(family_name);
        dest.writeString(given_name);
        dest.writeString(cert_valid_date);
        dest.writeString(nationality);
        dest.writeString(nationality_name);
        dest.writeInt(frequent_type);
        dest.writeString(id);
    }
}
