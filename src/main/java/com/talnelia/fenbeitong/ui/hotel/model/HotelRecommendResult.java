/*
 * Only the nested RecommendedHotel carries data; the outer class has no fields and serves as its
 * enclosing name. Every field of the nested class is a plain value with a getter and setter and no
 * checks.
 */
package com.talnelia.fenbeitong.ui.hotel.model;

/**
 * Hotels recommended beside the one opened in the detail page.
 */
public class HotelRecommendResult {

    public static class RecommendedHotel {

        private String code;
        private String name;
        private String star_rated_display_name;
        private String business_zone;
        /**
         * A double, unlike the text fields around it, so callers format it for display themselves.
         * For example, String.valueOf on a price of 299 gives "299.0".
         */
        private double min_price;
        /**
         * score and evaluate are kept as text as received, so any numeric comparison needs the
         * caller to parse them first.
         */
        private String score;
        private String evaluate;
        private String cover_photo;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStar_rated_display_name() {
            return star_rated_display_name;
        }

        public void setStar_rated_display_name(String star_rated_display_name) {
            this.star_rated_display_name = star_rated_display_name;
        }

        public String getBusiness_zone() {
            return business_zone;
        }

        public void setBusiness_zone(String business_zone) {
            this.business_zone = business_zone;
        }

        public double getMin_price() {
            return min_price;
        }

        public void setMin_price(double min_price) {
            this.min_price = min_price;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getCover_photo() {
            return cover_photo;
        }

        public void setCover_photo(String cover_photo) {
            this.cover_photo = cover_photo;
        }
    }
}
