/*
 * Carries a flag for whether enterprise hotel pricing applies, plus one city record, and lets both
 * travel between Android components inside a Parcel. The outer object writes its flag as a byte
 * and then hands the city to writeParcelable, which calls the city's own writeToParcel. Reading
 * runs through each class's CREATOR and protected Parcel constructor in the same order. The city
 * bean writes ten strings, one int and one byte in a fixed sequence that differs from its field
 * declaration order, and its reader must consume them in exactly that sequence.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HasEnterpriseHotel  implements Parcelable {
    /**
     * has_enterprise_price : true
     * enterprise_cities : {"city_code":"440300","city_name":"深圳市","short_pinyin":"SZS","pinyin":"SHENZHENSHI","sort":"s","parent_id":"440000","parent_name":"广东省","fullCityName":"广东省深圳市","self_city_code":"440300","self_city_name":"深圳市","areaType":3,"municipal_district_flag":false}
     */


    private boolean has_enterprise_price;
    /**
     * Nested city record. It may be null: writeParcelable then writes a null marker, and
     * readParcelable hands null back on the reading side.
     */
    private EnterpriseCitiesBean enterprise_cities;

    public boolean isHas_enterprise_price() {
        return has_enterprise_price;
    }

    public void setHas_enterprise_price(boolean has_enterprise_price) {
        this.has_enterprise_price = has_enterprise_price;
    }

    public EnterpriseCitiesBean getEnterprise_cities() {
        return enterprise_cities;
    }

    public void setEnterprise_cities(EnterpriseCitiesBean enterprise_cities) {
        this.enterprise_cities = enterprise_cities;
    }

    /**
     * Builds an empty instance with the flag false and the city null, for callers that fill it
     * through the setters.
     */
    public HasEnterpriseHotel(){

    }

    @Override
    public int describeContents() {
        // Returns 0 because neither this object nor the nested city writes file descriptors into
        // the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel has no boolean writer here, so true becomes 1 and false becomes 0; the reader
        // below treats any non-zero byte as true.
        dest.writeByte(this.has_enterprise_price ? (byte) 1 : (byte) 0);
        // Writes the city's class name followed by its own fields, so the reading side can find
        // that class's CREATOR.
        dest.writeParcelable(this.enterprise_cities, flags);
    }

    /**
     * Must read values in the same order writeToParcel wrote them, first the flag byte and then
     * the city; swapping the two would misread the stream.
     */
    protected HasEnterpriseHotel(Parcel in) {
        this.has_enterprise_price = in.readByte() != 0;
        // Passes the city class's loader so the class name written into the Parcel can be resolved
        // when the nested object is recreated.
        this.enterprise_cities = in.readParcelable(EnterpriseCitiesBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it has to stay public,
     * static and named CREATOR.
     */
    public static final Creator<HasEnterpriseHotel> CREATOR = new Creator<HasEnterpriseHotel>() {
        @Override
        public HasEnterpriseHotel createFromParcel(Parcel source) {
            return new HasEnterpriseHotel(source);
        }

        @Override
        public HasEnterpriseHotel[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // it.
            return new HasEnterpriseHotel[size];
        }
    };

    /**
     * City record that copies itself into and out of a Parcel field by field. Fields are nullable
     * strings apart from one int and one boolean, and there is no validation of codes or names.
     */
    public static class EnterpriseCitiesBean implements Parcelable {
        /**
         * city_code : 440300
         * city_name : 深圳市
         * short_pinyin : SZS
         * pinyin : SHENZHENSHI
         * sort : s
         * parent_id : 440000
         * parent_name : 广东省
         * fullCityName : 广东省深圳市
         * self_city_code : 440300
         * self_city_name : 深圳市
         * areaType : 3
         * municipal_district_flag : false
         */

        private String city_code;
        private String city_name;
        private String short_pinyin;
        private String pinyin;
        private String sort;
        private String parent_id;
        private String parent_name;
        private String fullCityName;
        private String self_city_code;
        private String self_city_name;
        /**
         * Plain int with default 0 when not set; its values are not interpreted anywhere in this
         * class.
         */
        private int areaType;
        /**
         * Defaults to false; it goes through the Parcel as a single byte.
         */
        private boolean municipal_district_flag;

        public String getCity_code() {
            return city_code;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getShort_pinyin() {
            return short_pinyin;
        }

        public void setShort_pinyin(String short_pinyin) {
            this.short_pinyin = short_pinyin;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getParent_id() {
            return parent_id;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public String getParent_name() {
            return parent_name;
        }

        public void setParent_name(String parent_name) {
            this.parent_name = parent_name;
        }

        public String getFullCityName() {
            return fullCityName;
        }

        public void setFullCityName(String fullCityName) {
            this.fullCityName = fullCityName;
        }

        public String getSelf_city_code() {
            return self_city_code;
        }

        public void setSelf_city_code(String self_city_code) {
            this.self_city_code = self_city_code;
        }

        public String getSelf_city_name() {
            return self_city_name;
        }

        public void setSelf_city_name(String self_city_name) {
            this.self_city_name = self_city_name;
        }

        public int getAreaType() {
            return areaType;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public boolean isMunicipal_district_flag() {
            return municipal_district_flag;
        }

        public void setMunicipal_district_flag(boolean municipal_district_flag) {
            this.municipal_district_flag = municipal_district_flag;
        }

        @Override
        public int describeContents() {
            // Returns 0 because only strings and primitives are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here is pinyin, sort, fullCityName, areaType, then the remaining
            // seven strings and last the flag byte. The Parcel constructor reads in this same
            // order. Any new field must be added at the same position in both methods.
            dest.writeString(this.pinyin);
            dest.writeString(this.sort);
            dest.writeString(this.fullCityName);
            // The only int in the sequence sits fourth. If the reader took it at another position,
            // a string's length data would be read as areaType and every later field would shift.
            dest.writeInt(this.areaType);
            dest.writeString(this.city_code);
            dest.writeString(this.city_name);
            dest.writeString(this.short_pinyin);
            dest.writeString(this.parent_id);
            dest.writeString(this.parent_name);
            dest.writeString(this.self_city_code);
            dest.writeString(this.self_city_name);
            // Stores the boolean as 1 or 0. Being last, it is the final value the constructor
            // reads.
            dest.writeByte(this.municipal_district_flag ? (byte) 1 : (byte) 0);
        }

        /**
         * Empty constructor: every string starts as null, areaType as 0 and the flag as false.
         */
        public EnterpriseCitiesBean() {
        }

        /**
         * Mirrors writeToParcel step for step. readString returns null for a string that was
         * written as null, so null fields survive the round trip.
         */
        protected EnterpriseCitiesBean(Parcel in) {
            this.pinyin = in.readString();
            this.sort = in.readString();
            this.fullCityName = in.readString();
            // Fourth read, matching the writeInt that writeToParcel performs fourth.
            this.areaType = in.readInt();
            this.city_code = in.readString();
            this.city_name = in.readString();
            this.short_pinyin = in.readString();
            this.parent_id = in.readString();
            this.parent_name = in.readString();
            this.self_city_code = in.readString();
            this.self_city_name = in.readString();
            // Any non-zero byte reads back as true.
            this.municipal_district_flag = in.readByte() != 0;
        }

        /**
         * Required by Parcelable so that readParcelable in the outer class can recreate this
         * nested type.
         */
        public static final Creator<EnterpriseCitiesBean> CREATOR = new Creator<EnterpriseCitiesBean>() {
            @Override
            public EnterpriseCitiesBean createFromParcel(Parcel source) {
                return new EnterpriseCitiesBean(source);
            }

            @Override
            public EnterpriseCitiesBean[] newArray(int size) {
                return new EnterpriseCitiesBean[size];
            }
        };
    }
}
