/*
 * Holds search results as a list of cities, each with a name, a code and its stations. Neither
 * level implements City, so these results are not handled through getSortString or getName like
 * the city-list models.
 */
package com.talnelia.fenbeitong.ui.citylist.model;

import java.io.Serializable;
import java.util.List;

public class SearchAirlineModel implements Serializable {
    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<CitiesBean> cities;

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public static class CitiesBean implements Serializable {
        private String name;
        private String code;
        private List<StationListBean> station_list;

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

        public List<StationListBean> getStation_list() {
            return station_list;
        }

        public void setStation_list(List<StationListBean> station_list) {
            this.station_list = station_list;
        }

        /**
         * Unlike the station bean in InterCityListModel, each station also carries cityName and
         * cityCode, so a single station picked from the list still tells which city it belongs to
         * without its CitiesBean.
         */
        public static class StationListBean implements Serializable {
            private String name;
            private String code;
            /**
             * cityName and cityCode are set independently of the enclosing CitiesBean's name and
             * code; nothing here keeps them equal.
             */
            private String cityName;
            private String cityCode;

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

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }
        }
    }
}
