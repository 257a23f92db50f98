/*
 * Builds a one-element list of Journey objects fluently. Each setter writes straight into a single
 * Journey created with the builder and returns the builder for chaining. createJourneyList then
 * appends that Journey to the builder's list and returns the list itself. Setters may be called in
 * any order before that final call.
 */
package com.talnelia.fenbeitong.ui.approval.model;

import com.talnelia.fenbeitong.ui.citylist.model.FenbeiCity;

import java.util.ArrayList;
import java.util.List;

public class JourneyListCreate {
    public static final class Builder {

        /**
         * Both are created once per builder; the list is handed out by reference, not copied.
         */
        private List<Journey> journeys;
        private Journey journey;

        public Builder() {
            journeys = new ArrayList<>();
            journey = new Journey();
        }

        public Builder setItemType(int itemType) {
            journey.setItemType(itemType);
            return this;
        }

        public Builder setStart_city_id(String start_city_id) {
            journey.setStart_city_id(start_city_id);
            return this;
        }

        public Builder setStart_city_name(String start_city_name) {
            journey.setStart_city_name(start_city_name);
            return this;
        }

        public Builder setArrival_city_id(String arrival_city_id) {
            journey.setArrival_city_id(arrival_city_id);
            return this;
        }

        public Builder setArrival_city_name(String arrival_city_name) {
            journey.setArrival_city_name(arrival_city_name);
            return this;
        }

        public Builder setStart_time(String start_time) {
            journey.setStart_time(start_time);
            return this;
        }

        public Builder setEnd_time(String end_time) {
            journey.setEnd_time(end_time);
            return this;
        }

        public Builder setBack_start_time(String back_start_time) {
            journey.setBack_start_time(back_start_time);
            return this;
        }
        public Builder setEstimated_amount(double estimated_amount) {
            journey.setEstimated_amount(estimated_amount);
            return this;
        }

        public Builder setTriType(int type){
            journey.setTrip_type(type);
            return this;
        }
        public Builder setStart_description(String start_description) {
            journey.setStart_description(start_description);
            return this;
        }

        public Builder setArrival_description(String arrival_description) {
            journey.setArrival_description(arrival_description);
            return this;
        }

        /**
         * Replaces both station lists with new single-entry lists, one built from the start name
         * and code and one from the arrival pair, so any stations set earlier on this journey are
         * discarded.
         */
        public Builder setStation(String start_airport_name, String start_airport_code, String arrival_airport_name, String arrival_airport_code) {
            List<FenbeiCity.StationListBean> startStationListBeanList = new ArrayList<>();
            startStationListBeanList.add(createStationListBean(start_airport_name,start_airport_code));
            journey.setStart_station_list(startStationListBeanList);
            List<FenbeiCity.StationListBean> arrivalStationListBeanList = new ArrayList<>();
            arrivalStationListBeanList.add(createStationListBean(arrival_airport_name,arrival_airport_code));
            journey.setArrival_station_list(arrivalStationListBeanList);
            return this;
        }

        private FenbeiCity.StationListBean createStationListBean(String name, String code) {
            FenbeiCity.StationListBean station = new FenbeiCity.StationListBean();
            station.setName(name);
            station.setCode(code);
            return station;
        }

        /**
         * Appends the builder's single Journey and returns the builder's own list. Calling it
         * twice therefore yields the same instance twice, and setters used afterwards change the
         * Journey already inside the returned list.
         */
        public List<Journey> createJourneyList() {
            journeys.add(journey);
            return journeys;
        }
    }
}
