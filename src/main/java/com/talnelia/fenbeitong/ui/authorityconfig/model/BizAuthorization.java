/*
 * Holds, for each of eight categories, a NamesBean pairing an int count with a list of name
 * strings, set and read through plain accessors with no checks.
 */
package com.talnelia.fenbeitong.ui.authorityconfig.model;

import java.util.List;

/**
 * Each of the eight fields starts null, and its getter returns that null until the matching setter
 * is called.
 */
public class BizAuthorization {

    private NamesBean air_names;
    private NamesBean hotel_names;
    private NamesBean train_names;
    private NamesBean taxi_names;
    private NamesBean mall_names;
    private NamesBean takeaway_names;
    private NamesBean dinner_names;
    private NamesBean international_air_names;

    public NamesBean getTakeaway_names() {
        return takeaway_names;
    }

    public void setTakeaway_names(NamesBean takeaway_names) {
        this.takeaway_names = takeaway_names;
    }

    public NamesBean getInternational_air_names() {
        return international_air_names;
    }

    public void setInternational_air_names(NamesBean international_air_names) {
        this.international_air_names = international_air_names;
    }

    public NamesBean getAir_names() {
        return air_names;
    }

    public void setAir_names(NamesBean air_names) {
        this.air_names = air_names;
    }

    public NamesBean getHotel_names() {
        return hotel_names;
    }

    public void setHotel_names(NamesBean hotel_names) {
        this.hotel_names = hotel_names;
    }

    public NamesBean getTrain_names() {
        return train_names;
    }

    public void setTrain_names(NamesBean train_names) {
        this.train_names = train_names;
    }

    public NamesBean getTaxi_names() {
        return taxi_names;
    }

    public void setTaxi_names(NamesBean taxi_names) {
        this.taxi_names = taxi_names;
    }

    public NamesBean getMall_names() {
        return mall_names;
    }

    public void setMall_names(NamesBean mall_names) {
        this.mall_names = mall_names;
    }

    public NamesBean getDinner_names() {
        return dinner_names;
    }

    public void setDinner_names(NamesBean dinner_names) {
        this.dinner_names = dinner_names;
    }

    public static class NamesBean {
        /**
         * count is stored on its own: setNames does not update it, so a count of 3 beside a
         * two-element list is accepted unless the caller keeps the two equal.
         */
        private int count;
        private List<String> names;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list reference, not a copy, and null until set.
         */
        public List<String> getNames() {
            return names;
        }

        public void setNames(List<String> names) {
            this.names = names;
        }
    }
}
