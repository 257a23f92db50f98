/*
 * Holds a summary for air, hotel and train as three static nested beans, and every field in them
 * is a RemindRecommendStatusInfo reference. The beans only store and return those references, so
 * any bean or entry may be null until set. The air bean has four entries and the hotel and train
 * beans have two each; each of the three has a days entry.
 */
package com.talnelia.fenbeitong.ui.remind.model;

public class RemindRecommendHomeResult {

    /**
     * Null until setAir is called. getAir returns the same reference, so a caller must check for
     * null before reading its entries.
     */
    private AirBean air;

    private HotelBean hotel;

    private TrainBean train;

    public AirBean getAir() {
        return air;
    }

    public void setAir(AirBean air) {
        this.air = air;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    public void setHotel(HotelBean hotel) {
        this.hotel = hotel;
    }

    public TrainBean getTrain() {
        return train;
    }

    public void setTrain(TrainBean train) {
        this.train = train;
    }

    /**
     * Each getter returns the stored RemindRecommendStatusInfo itself rather than a copy. Two
     * entries set to the same object therefore change together.
     */
    public static class AirBean {
        private RemindRecommendStatusInfo days;
        private RemindRecommendStatusInfo morningEvent;
        private RemindRecommendStatusInfo cheap;
        private RemindRecommendStatusInfo airToTrain;

        public RemindRecommendStatusInfo getDays() {
            return days;
        }

        public void setDays(RemindRecommendStatusInfo days) {
            this.days = days;
        }

        public RemindRecommendStatusInfo getMorningEvent() {
            return morningEvent;
        }

        public void setMorningEvent(RemindRecommendStatusInfo morningEvent) {
            this.morningEvent = morningEvent;
        }

        public RemindRecommendStatusInfo getCheap() {
            return cheap;
        }

        public void setCheap(RemindRecommendStatusInfo cheap) {
            this.cheap = cheap;
        }

        public RemindRecommendStatusInfo getAirToTrain() {
            return airToTrain;
        }

        public void setAirToTrain(RemindRecommendStatusInfo airToTrain) {
            this.airToTrain = airToTrain;
        }
    }

    /**
     * This bean holds only days and aroundCheap. Both are null until set, and neither setter
     * touches the other field.
     */
    public static class HotelBean {
        private RemindRecommendStatusInfo days;
        private RemindRecommendStatusInfo aroundCheap;

        public RemindRecommendStatusInfo getDays() {
            return days;
        }

        public void setDays(RemindRecommendStatusInfo days) {
            this.days = days;
        }

        public RemindRecommendStatusInfo getAroundCheap() {
            return aroundCheap;
        }

        public void setAroundCheap(RemindRecommendStatusInfo aroundCheap) {
            this.aroundCheap = aroundCheap;
        }
    }

    /**
     * This bean holds only days and evenComesGoes. Its days entry is separate from the days
     * entries in AirBean and HotelBean.
     */
    public static class TrainBean {
        private RemindRecommendStatusInfo days;
        private RemindRecommendStatusInfo evenComesGoes;

        public RemindRecommendStatusInfo getDays() {
            return days;
        }

        public void setDays(RemindRecommendStatusInfo days) {
            this.days = days;
        }

        public RemindRecommendStatusInfo getEvenComesGoes() {
            return evenComesGoes;
        }

        public void setEvenComesGoes(RemindRecommendStatusInfo evenComesGoes) {
            this.evenComesGoes = evenComesGoes;
        }
    }
}
