/*
 * Wraps a list of cities for a city picker; each CityBean fills the City contract by giving its
 * full name for display and an upper-case initial from shortPinyin for grouping.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

public class StorePayCityResult implements Serializable {
    /**
     * Stays null until set; serializing the result also needs the list object held here to be
     * serializable.
     */
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public static class CityBean implements City, Serializable {
        private String cityCode;
        private String cityName;
        private String shortName;
        private String pinyin;
        private String shortPinyin;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getShortPinyin() {
            return shortPinyin;
        }

        public void setShortPinyin(String shortPinyin) {
            this.shortPinyin = shortPinyin;
        }

        @Override
        public String getSortString() {
            // Takes the first character of shortPinyin and upper-cases it with the default locale,
            // so "bj" gives "B"; a null or empty shortPinyin gives "#".
            return shortPinyin == null || shortPinyin.length() == 0 ? "#" : shortPinyin.substring(0, 1).toUpperCase();
        }

        @Override
        public String getName() {
            // Gives cityName, not shortName, as the name.
            return cityName;
        }
    }
}
