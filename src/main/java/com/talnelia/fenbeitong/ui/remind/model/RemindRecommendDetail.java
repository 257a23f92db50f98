/*
 * Holds one reminder settings record in three independent parts: air, hotel and train. Each part
 * is a static nested bean with plain getters and setters and no logic. The outer object only
 * stores references to these beans, so any part stays null until its setter is called, and readers
 * must check each part before they use it. The three beans share a core of id, a
 * beforeDaysReminder switch with its beforeDays value, and mostAdvanceDays, and each bean adds
 * fields of its own. No method validates, copies or converts a value.
 */
package com.talnelia.fenbeitong.ui.remind.model;

public class RemindRecommendDetail {

    /**
     * Null until setAirReminder is called. The getter returns the stored reference itself, so a
     * change made through the returned bean shows up in this object.
     */
    private AirReminderBean airReminder;

    private HotelReminderBean hotelReminder;

    /**
     * This field holds a whole TrainReminderBean and is read with getTrainReminder. It is not the
     * boolean trainReminder inside AirReminderBean, which is read with isTrainReminder.
     */
    private TrainReminderBean trainReminder;

    public AirReminderBean getAirReminder() {
        return airReminder;
    }

    public void setAirReminder(AirReminderBean airReminder) {
        this.airReminder = airReminder;
    }

    public HotelReminderBean getHotelReminder() {
        return hotelReminder;
    }

    public void setHotelReminder(HotelReminderBean hotelReminder) {
        this.hotelReminder = hotelReminder;
    }

    public TrainReminderBean getTrainReminder() {
        return trainReminder;
    }

    public void setTrainReminder(TrainReminderBean trainReminder) {
        this.trainReminder = trainReminder;
    }

    /**
     * Being static, this bean can be built as new RemindRecommendDetail.AirReminderBean() without
     * an outer instance. Its flags are booleans that default to false and its two type codes are
     * ints that default to 0. Its counts, hours and distances are Strings that default to null; no
     * method parses them, so a value such as "3" reaches callers exactly as it was set.
     */
    public static class AirReminderBean {
        private String id;
        private boolean cheapReminder;
        /**
         * A bare int code with no named constants here. Nothing in the bean ties it to
         * cheapReminder or beforeHours, because each setter writes only its own field.
         */
        private int cheapTimeType;
        private String beforeHours;
        private boolean beforeDaysReminder;
        private String beforeDays;
        private boolean mornEvenFlightReminder;
        /**
         * This air-side boolean is separate state from the outer class's trainReminder bean, even
         * though the two share a name.
         */
        private boolean trainReminder;
        /**
         * Like cheapTimeType, this is an unnamed int code. Its default of 0 cannot be told apart
         * from a caller explicitly setting 0.
         */
        private int trainReminderType;
        private String mileage;
        private String highSpeedTime;
        /**
         * mostAdvanceDays appears with the same String type in all three beans, but each copy is
         * separate state. Setting it here leaves the hotel and train values unchanged.
         */
        private String mostAdvanceDays;

        public String getMostAdvanceDays() {
            return mostAdvanceDays;
        }

        public void setMostAdvanceDays(String mostAdvanceDays) {
            this.mostAdvanceDays = mostAdvanceDays;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheapReminder() {
            return cheapReminder;
        }

        public void setCheapReminder(boolean cheapReminder) {
            this.cheapReminder = cheapReminder;
        }

        public int getCheapTimeType() {
            return cheapTimeType;
        }

        public void setCheapTimeType(int cheapTimeType) {
            this.cheapTimeType = cheapTimeType;
        }

        public String getBeforeHours() {
            return beforeHours;
        }

        public void setBeforeHours(String beforeHours) {
            this.beforeHours = beforeHours;
        }

        public boolean isBeforeDaysReminder() {
            return beforeDaysReminder;
        }

        public void setBeforeDaysReminder(boolean beforeDaysReminder) {
            this.beforeDaysReminder = beforeDaysReminder;
        }

        public String getBeforeDays() {
            return beforeDays;
        }

        public void setBeforeDays(String beforeDays) {
            this.beforeDays = beforeDays;
        }

        public boolean isMornEvenFlightReminder() {
            return mornEvenFlightReminder;
        }

        public void setMornEvenFlightReminder(boolean mornEvenFlightReminder) {
            this.mornEvenFlightReminder = mornEvenFlightReminder;
        }

        public boolean isTrainReminder() {
            return trainReminder;
        }

        public void setTrainReminder(boolean trainReminder) {
            this.trainReminder = trainReminder;
        }

        public int getTrainReminderType() {
            return trainReminderType;
        }

        public void setTrainReminderType(int trainReminderType) {
            this.trainReminderType = trainReminderType;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getHighSpeedTime() {
            return highSpeedTime;
        }

        public void setHighSpeedTime(String highSpeedTime) {
            this.highSpeedTime = highSpeedTime;
        }
    }

    /**
     * This bean shares id, cheapReminder, beforeDaysReminder, beforeDays and mostAdvanceDays with
     * the air bean and adds roundRadius. It has no time-type or train fields.
     */
    public static class HotelReminderBean {
        private String id;
        private boolean cheapReminder;
        /**
         * Kept as a String with no unit or range check. It is null until set and is returned
         * unchanged.
         */
        private String roundRadius;
        private boolean beforeDaysReminder;
        private String beforeDays;
        private String mostAdvanceDays;

        public String getMostAdvanceDays() {
            return mostAdvanceDays;
        }

        public void setMostAdvanceDays(String mostAdvanceDays) {
            this.mostAdvanceDays = mostAdvanceDays;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isCheapReminder() {
            return cheapReminder;
        }

        public void setCheapReminder(boolean cheapReminder) {
            this.cheapReminder = cheapReminder;
        }

        public String getRoundRadius() {
            return roundRadius;
        }

        public void setRoundRadius(String roundRadius) {
            this.roundRadius = roundRadius;
        }

        public boolean isBeforeDaysReminder() {
            return beforeDaysReminder;
        }

        public void setBeforeDaysReminder(boolean beforeDaysReminder) {
            this.beforeDaysReminder = beforeDaysReminder;
        }

        public String getBeforeDays() {
            return beforeDays;
        }

        public void setBeforeDays(String beforeDays) {
            this.beforeDays = beforeDays;
        }
    }

    /**
     * This bean has no cheap switch. Apart from the shared core fields, its only addition is the
     * evenComesGoesReminder boolean, which defaults to false.
     */
    public static class TrainReminderBean {
        private String id;
        private boolean beforeDaysReminder;
        private String beforeDays;
        private boolean evenComesGoesReminder;
        private String mostAdvanceDays;

        public String getMostAdvanceDays() {
            return mostAdvanceDays;
        }

        public void setMostAdvanceDays(String mostAdvanceDays) {
            this.mostAdvanceDays = mostAdvanceDays;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isBeforeDaysReminder() {
            return beforeDaysReminder;
        }

        public void setBeforeDaysReminder(boolean beforeDaysReminder) {
            this.beforeDaysReminder = beforeDaysReminder;
        }

        public String getBeforeDays() {
            return beforeDays;
        }

        public void setBeforeDays(String beforeDays) {
            this.beforeDays = beforeDays;
        }

        public boolean isEvenComesGoesReminder() {
            return evenComesGoesReminder;
        }

        public void setEvenComesGoesReminder(boolean evenComesGoesReminder) {
            this.evenComesGoesReminder = evenComesGoesReminder;
        }
    }
}
