/*
 * Plain mutable data holder with no logic of its own: a name, a list of string ids and a list of
 * time-range entries. Each entry holds integer limits and a list of day/time ranges. Every getter
 * returns the stored reference as it is, and every setter stores what it is given without checks,
 * so the object only carries values between whatever fills it and whatever reads it.
 */
package com.talnelia.fenbeitong.ui.rule.model;

import java.util.List;

public class test {

    private String name;
    /**
     * Both lists stay null until their setters run. The getters hand back the same list objects,
     * so changes made through a returned list also show up in this object.
     */
    private List<String> takeawayLocationIds;
    private List<TimeRangeListBean> timeRangeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getTakeawayLocationIds() {
        return takeawayLocationIds;
    }

    public void setTakeawayLocationIds(List<String> takeawayLocationIds) {
        this.takeawayLocationIds = takeawayLocationIds;
    }

    public List<TimeRangeListBean> getTimeRangeList() {
        return timeRangeList;
    }

    public void setTimeRangeList(List<TimeRangeListBean> timeRangeList) {
        this.timeRangeList = timeRangeList;
    }

    /**
     * Static nested class, so instances can be created without an enclosing test object. Its int
     * fields read as 0 until they are set.
     */
    public static class TimeRangeListBean {

        private int accumulativeLimitPrice;
        /**
         * Kept as an int rather than a boolean. Nothing in this class limits it to particular
         * values.
         */
        private int canDelete;
        private int frequencyLimitPrice;
        private int orderLimitNum;
        private List<RangeListBean> rangeList;

        public int getFrequencyLimitPrice() {
            return frequencyLimitPrice;
        }

        public void setFrequencyLimitPrice(int frequencyLimitPrice) {
            this.frequencyLimitPrice = frequencyLimitPrice;
        }

        public int getAccumulativeLimitPrice() {
            return accumulativeLimitPrice;
        }

        public void setAccumulativeLimitPrice(int accumulativeLimitPrice) {
            this.accumulativeLimitPrice = accumulativeLimitPrice;
        }

        public int getOrderLimitNum() {
            return orderLimitNum;
        }

        public void setOrderLimitNum(int orderLimitNum) {
            this.orderLimitNum = orderLimitNum;
        }

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

        public List<RangeListBean> getRangeList() {
            return rangeList;
        }

        public void setRangeList(List<RangeListBean> rangeList) {
            this.rangeList = rangeList;
        }

        /**
         * Begin and end times are stored as raw Strings. Nothing here parses them or checks that
         * beginTime comes before endTime.
         */
        public static class RangeListBean {

            private int dayType;
            private String beginTime;
            private String endTime;
            private boolean isOvernight;

            public int getDayType() {
                return dayType;
            }

            public void setDayType(int dayType) {
                this.dayType = dayType;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            /**
             * The accessor pair is isIsOvernight/setIsOvernight around the field isOvernight, so
             * callers must use these exact method names.
             */
            public boolean isIsOvernight() {
                return isOvernight;
            }

            public void setIsOvernight(boolean isOvernight) {
                this.isOvernight = isOvernight;
            }
        }
    }
}
