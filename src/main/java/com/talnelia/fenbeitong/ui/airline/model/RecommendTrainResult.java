/*
 * Wraps a list of recommended trains. Each entry gives departure and arrival station names, a
 * start date kept as text and the lowest price. Getters and setters hand the list over as given,
 * and it stays null until set.
 */
package com.talnelia.fenbeitong.ui.airline.model;

import java.util.List;

public class RecommendTrainResult {

    private List<RecommendTrain> recommend;

    public List<RecommendTrain> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendTrain> recommend) {
        this.recommend = recommend;
    }

    /**
     * Static nested so instances can be created without an enclosing RecommendTrainResult.
     */
    public static class RecommendTrain {

        /**
         * from_station_name : 北京南
         * to_station_name : 天津南
         * train_start_date : 2017-08-04
         * min_price : 45.0
         */

        private String from_station_name;
        private String to_station_name;
        /**
         * Kept as a String, in the sample's yyyy-MM-dd form, and never parsed or checked here.
         */
        private String train_start_date;
        /**
         * A double that stays 0.0 until set. The sample gives 45.0.
         */
        private double min_price;

        public String getFrom_station_name() {
            return from_station_name;
        }

        public void setFrom_station_name(String from_station_name) {
            this.from_station_name = from_station_name;
        }

        public String getTo_station_name() {
            return to_station_name;
        }

        public void setTo_station_name(String to_station_name) {
            this.to_station_name = to_station_name;
        }

        public String getTrain_start_date() {
            return train_start_date;
        }

        public void setTrain_start_date(String train_start_date) {
            this.train_start_date = train_start_date;
        }

        public double getMin_price() {
            return min_price;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }
    }
}
