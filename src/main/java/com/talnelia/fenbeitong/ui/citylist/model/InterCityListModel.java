/*
 * Holds an international city list and a hot-city list. Each CityListBean is a City, sorted by
 * sort and named by name, and may list its stations; each HotCityListBean pairs a display name
 * with the CityListBean it stands for, and only that inner bean is a City.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

public class InterCityListModel implements Serializable {
    /**
     * Both lists stay null until set, and their getters return the stored lists themselves.
     */
    private List<CityListBean> city_list;
    private List<HotCityListBean> hot_city_list;

    public List<CityListBean> getCity_list() {
        return city_list;
    }

    public void setCity_list(List<CityListBean> city_list) {
        this.city_list = city_list;
    }

    public List<HotCityListBean> getHot_city_list() {
        return hot_city_list;
    }

    public void setHot_city_list(List<HotCityListBean> hot_city_list) {
        this.hot_city_list = hot_city_list;
    }

    /**
     * One city: id, name, pinyin and sort, plus a description, country fields, a city code and a
     * station list, all plain mutable values.
     */
    public static class CityListBean implements City, Serializable {
        private String id;
        private String name;
        private String pinyin;
        private String sort;
        private String description;
        private String cr_code;//国家代码
        private String cr_name;//国家名称
        private String city_port_code;//城市三字码
        /**
         * Stations are nested StationListBean values holding only name and code; they have no link
         * back to their city, so code that needs the city must keep the enclosing bean.
         */
        private List<StationListBean> station_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Not annotated, but it supplies the name that City declares.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCr_code() {
            return cr_code;
        }

        public void setCr_code(String cr_code) {
            this.cr_code = cr_code;
        }

        public String getCr_name() {
            return cr_name;
        }

        public void setCr_name(String cr_name) {
            this.cr_name = cr_name;
        }

        public String getCity_port_code() {
            return city_port_code;
        }

        public void setCity_port_code(String city_port_code) {
            this.city_port_code = city_port_code;
        }

        public List<StationListBean> getStation_list() {
            return station_list;
        }

        public void setStation_list(List<StationListBean> station_list) {
            this.station_list = station_list;
        }

        /**
         * Returns sort unchanged, null if never set.
         */
        @Override
        public String getSortString() {
            return sort;
        }

        /**
         * Static and Serializable, so a station can be built and stored apart from any
         * CityListBean.
         */
        public static class StationListBean implements Serializable {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }
        }
    }

    /**
     * Not a City itself: to list or sort a hot entry it has to be reached through getCityListBean,
     * which returns null if never set.
     */
    public static class HotCityListBean implements Serializable {
        private String name;
        private CityListBean cityListBean;//热门城市对应的城市

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public CityListBean getCityListBean() {
            return cityListBean;
        }

        public void setCityListBean(CityListBean cityListBean) {
            this.cityListBean = cityListBean;
        }
    }
}
