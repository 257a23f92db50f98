/*
 * A plain data object with a getter and setter for each field and no parcel support, so it travels
 * only as JSON. The three booleans carry fastjson JSONField names equal to their field names. This
 * fixes each key to the field name, whatever the getters are called. Getters such as
 * is_orgnazation() do not follow the usual get or is form.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A domestic companion as sent to /uc/frequent/create and /uc/frequent/update.
 */
public class AirlinePassenger {

    private String id;
    private String name;
    /**
     * A primitive, so a gender that was never set is sent as 0 rather than left out. A null string
     * field, by contrast, is left out of fastjson output by default.
     */
    private int gender;
    private String birth_date;
    private String phone_num;
    /**
     * Fixes the key to is_orgnazation; the getter name plays no part in choosing it.
     */
    @JSONField(name = "is_orgnazation")
    private boolean is_orgnazation;
    /**
     * Fixes the key to is_employee whatever the getter is named.
     */
    @JSONField(name = "is_employee")
    private boolean is_employee;
    /**
     * Fixes the key to is_coverage; an unset value goes out as false.
     */
    @JSONField(name = "is_coverage")
    private boolean is_coverage;
    private String selected_employee_id;
    private String id_number;
    /**
     * Like gender, an int that goes out as 0 when never set.
     */
    private int id_type;
    private int category;
    private String family_name;
    private String given_name;
    /**
     * Also a primitive int; 0 is sent when the caller never sets it.
     */
    private int use_type;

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

    public String getPhone_num() {
        return phone_num;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    /**
     * Named like the field instead of isIs_orgnazation. The annotation on the field, not this
     * method, decides the JSON key.
     */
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

    public boolean is_coverage() {
        return is_coverage;
    }

    public void setIs_coverage(boolean is_coverage) {
        this.is_coverage = is_coverage;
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

    public int getUse_type() {
        return use_type;
    }

    public void setUse_type(int use_type) {
        this.use_type = use_type;
    }
}
