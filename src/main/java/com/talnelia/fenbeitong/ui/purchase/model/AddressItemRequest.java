/*
 * Builds an address request one field at a time. Every setter except setIs_selected stores its
 * value and also hands it to the inherited changeEntry under a fixed key, so each field and its
 * entry stay together. Numeric codes and the is_default flag go through String.valueOf first, so
 * changeEntry only ever receives strings. Getters just return the stored fields, and toString
 * prints most of them.
 */
package com.talnelia.fenbeitong.ui.purchase.model;

import com.talnelia.fenbeitong.ui.base.BaseRequestBean;

public class AddressItemRequest extends BaseRequestBean {

    /**
     * Unlike every other field, this flag never reaches changeEntry and is left out of toString,
     * so it lives only on this object.
     */
    private boolean is_selected;//是否选中

    private String modify_time;
    private String id;
    private int province_code;
    private String province;
    private int city_code;
    private String city;
    private int county_code;
    private String county;
    private int town_code;
    private String town;
    private String detail;
    private String name;
    private String phone;
    private String zip_code;
    private String employeeId;
    private boolean is_default;

    /**
     * Returns the flag last set by setIs_selected, or false if it was never set.
     */
    public boolean is_selected() {
        return is_selected;
    }

    public void setIs_selected(boolean is_selected) {
        this.is_selected = is_selected;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        // Each setter assigns the field before calling changeEntry; a field that is never set
        // keeps its Java default and gets no entry.
        this.modify_time = modify_time;
        changeEntry("modify_time", modify_time);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
        changeEntry("id", id);
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
        // The int is turned into text for the entry; for example, setProvince_code(12) records
        // "12" under the key province_code.
        changeEntry("province_code", String.valueOf(province_code));
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
        // String values go to changeEntry unchanged, under a key that matches the field name.
        changeEntry("province", province);
    }

    public int getCity_code() {
        return city_code;
    }

    public void setCity_code(int city_code) {
        this.city_code = city_code;
        changeEntry("city_code", String.valueOf(city_code));
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        changeEntry("city", city);
    }

    public int getCounty_code() {
        return county_code;
    }

    public void setCounty_code(int county_code) {
        this.county_code = county_code;
        changeEntry("county_code", String.valueOf(county_code));
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
        changeEntry("county", county);
    }

    public int getTown_code() {
        return town_code;
    }

    public void setTown_code(int town_code) {
        this.town_code = town_code;
        changeEntry("town_code", String.valueOf(town_code));
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
        changeEntry("town", town);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
        changeEntry("detail", detail);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        changeEntry("name", name);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        changeEntry("phone", phone);
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
        changeEntry("zip_code", zip_code);
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
        // This key is employeeId in camel case, while all other keys are snake case; renaming it
        // changes the entry key too.
        changeEntry("employeeId", employeeId);
    }

    public boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
        // The flag is recorded as the text "true" or "false".
        changeEntry("is_default", String.valueOf(is_default));
    }

    /**
     * Prints fifteen of the fields but not is_selected or modify_time; a null string shows up as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "AddressItemRequest{" +
                "id='" + id + '\'' +
                ", province_code=" + province_code +
                ", province='" + province + '\'' +
                ", city_code=" + city_code +
                ", city='" + city + '\'' +
                ", county_code=" + county_code +
                ", county='" + county + '\'' +
                ", town_code=" + town_code +
                ", town='" + town + '\'' +
                ", detail='" + detail + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", zip_code='" + zip_code + '\'' +
                ", employeeId='" + employeeId + '\'' +
                ", is_default=" + is_default +
                '}';
    }
}
