/*
 * Groups a rule name with air, hotel and train policy sections as plain beans with no Parcel
 * support or logic. The policy fields mirror the nested policies of TravelRule, except that cabin
 * and seat types are lists of Integer here where TravelRule holds KeyValueResponse objects, so
 * values cannot be copied across between the two as they are.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/编辑出差规则的参数
 */
public class TravelRuleParam {

    private String ruleName;
    /**
     * Any section left unset stays null, since nothing here creates default policy objects.
     */
    private AirPolicy airPolicy;
    private HotelPolicy hotelPolicy;
    private TrainPolicy trainPolicy;

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public AirPolicy getAirPolicy() {
        return airPolicy;
    }

    public void setAirPolicy(AirPolicy airPolicy) {
        this.airPolicy = airPolicy;
    }

    public HotelPolicy getHotelPolicy() {
        return hotelPolicy;
    }

    public void setHotelPolicy(HotelPolicy hotelPolicy) {
        this.hotelPolicy = hotelPolicy;
    }

    public TrainPolicy getTrainPolicy() {
        return trainPolicy;
    }

    public void setTrainPolicy(TrainPolicy trainPolicy) {
        this.trainPolicy = trainPolicy;
    }

    /**
     * Same six fields as TravelRule.AirPolicy, but airCabinTypes holds plain Integer values.
     */
    public static class AirPolicy {
        private boolean airCabinFlag;
        private List<Integer> airCabinTypes;
        /**
         * Each flag is stored apart from its value, so setting a flag to false leaves airUnitPrice
         * or airDiscount untouched, and the primitive doubles read 0.0 when never set.
         */
        private boolean airPriceFlag;
        private double airUnitPrice;
        private boolean airDiscountFlag;
        private double airDiscount;

        public boolean isAirCabinFlag() {
            return airCabinFlag;
        }

        public void setAirCabinFlag(boolean airCabinFlag) {
            this.airCabinFlag = airCabinFlag;
        }

        public List<Integer> getAirCabinTypes() {
            return airCabinTypes;
        }

        /**
         * Stores the caller's list as given, without copying it.
         */
        public void setAirCabinTypes(List<Integer> airCabinTypes) {
            this.airCabinTypes = airCabinTypes;
        }

        public boolean isAirPriceFlag() {
            return airPriceFlag;
        }

        public void setAirPriceFlag(boolean airPriceFlag) {
            this.airPriceFlag = airPriceFlag;
        }

        public double getAirUnitPrice() {
            return airUnitPrice;
        }

        public void setAirUnitPrice(double airUnitPrice) {
            this.airUnitPrice = airUnitPrice;
        }

        public boolean isAirDiscountFlag() {
            return airDiscountFlag;
        }

        public void setAirDiscountFlag(boolean airDiscountFlag) {
            this.airDiscountFlag = airDiscountFlag;
        }

        public double getAirDiscount() {
            return airDiscount;
        }

        public void setAirDiscount(double airDiscount) {
            this.airDiscount = airDiscount;
        }
    }

    /**
     * Same hotel fields as TravelRule.HotelPolicy, declared in a different order; since this class
     * is not Parcelable, no read and write order has to be kept in step.
     */
    public static class HotelPolicy {
        private boolean firstTierFlag;
        private boolean levelFlag;
        private double secondTierPrice;
        private double firstTierPrice;
        private boolean secondTierFlag;
        private double otherTierPrice;
        private boolean otherTierFlag;
        /**
         * Null until setLevel is called, unlike TravelRule.HotelPolicy built from a Parcel, which
         * always allocates it.
         */
        private ArrayList<Integer> level;

        public boolean isLevelFlag() {
            return levelFlag;
        }

        public void setLevelFlag(boolean levelFlag) {
            this.levelFlag = levelFlag;
        }

        /**
         * Returns the stored list itself, so edits through it change this object.
         */
        public ArrayList<Integer> getLevel() {
            return level;
        }

        public void setLevel(ArrayList<Integer> level) {
            this.level = level;
        }

        public boolean isFirstTierFlag() {
            return firstTierFlag;
        }

        public void setFirstTierFlag(boolean firstTierFlag) {
            this.firstTierFlag = firstTierFlag;
        }

        public double getFirstTierPrice() {
            return firstTierPrice;
        }

        public void setFirstTierPrice(double firstTierPrice) {
            this.firstTierPrice = firstTierPrice;
        }

        public boolean isSecondTierFlag() {
            return secondTierFlag;
        }

        public void setSecondTierFlag(boolean secondTierFlag) {
            this.secondTierFlag = secondTierFlag;
        }

        public double getSecondTierPrice() {
            return secondTierPrice;
        }

        public void setSecondTierPrice(double secondTierPrice) {
            this.secondTierPrice = secondTierPrice;
        }

        public boolean isOtherTierFlag() {
            return otherTierFlag;
        }

        public void setOtherTierFlag(boolean otherTierFlag) {
            this.otherTierFlag = otherTierFlag;
        }

        public double getOtherTierPrice() {
            return otherTierPrice;
        }

        public void setOtherTierPrice(double otherTierPrice) {
            this.otherTierPrice = otherTierPrice;
        }

    }

    /**
     * Train counterpart: trainSeatTypes is an Integer list where TravelRule.TrainPolicy holds
     * KeyValueResponse items.
     */
    public static class TrainPolicy {
        private boolean trainSeatFlag;
        /**
         * Null until set; this class keeps an empty list and null distinct.
         */
        private List<Integer> trainSeatTypes;

        public boolean isTrainSeatFlag() {
            return trainSeatFlag;
        }

        public void setTrainSeatFlag(boolean trainSeatFlag) {
            this.trainSeatFlag = trainSeatFlag;
        }

        public List<Integer> getTrainSeatTypes() {
            return trainSeatTypes;
        }

        public void setTrainSeatTypes(List<Integer> trainSeatTypes) {
            this.trainSeatTypes = trainSeatTypes;
        }
    }
}
