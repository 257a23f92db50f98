/*
 * Defines eight fixed option sets for the rule screens, each constant pairing an int code with a
 * display label assigned once in its constructor. Every enum exposes its code through getCode,
 * while only HotelStar, DayType, Weekday, TrainSeatType and TrainClass also expose getLabel. Codes
 * are set by hand and mostly differ from ordinal positions, so mapping a stored code back to a
 * constant must compare getCode values rather than use ordinal() or values()[code].
 */
package com.talnelia.fenbeitong.ui.rule;

public interface RuleConstants {

    /**
     * Codes run 1 to 3 in declaration order, so here the code is the ordinal plus one.
     */
    public enum ProductScope {
        CATEGORY(1, "品类"),
        SKU(2, "SKU"),
        All(3, "无限制");

        private int code;
        private String label;

        ProductScope(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The only enum here whose codes start at 0 and equal the ordinals.
     */
    public enum HotelStar {
        TWO_STAR(0, "二星及以下/经济型"),
        THREE_STAR(1, "三星/舒适型"),
        FOUR_STAR(2, "四星/高档型"),
        FIVE_STAR(3, "五星/豪华型");

        private int code;
        private String label;

        HotelStar(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * The third tier uses code -1 rather than 3, so code order stops following declaration order
     * after SECOND_LEVEL.
     */
    public enum CityTier {
        FIRST_LEVEL(1,"一线城市"),
        SECOND_LEVEL(2,"二线城市"),
        THIRD_LEVEL(-1,"其他城市");

        private int code;
        private String label;

        CityTier(int code,String label) {
            this.code = code;
            this.label = label;
        }
        public int getCode() {
            return code;
        }
    }

    /**
     * Codes 8 and 9 lie outside Weekday's 1 to 7, so the two code sets never collide.
     */
    public enum DayType {
        WORK(8, "周一至周五"),
        REST(9, "周六、周日");

        private int code;
        private String label;

        DayType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
        public String getLabel() {
            return label;
        }
    }

    /**
     * Codes run from Monday as 1 through Sunday as 7.
     */
    public enum Weekday {

        MON(1, "周一"),
        TUES(2, "周二"),
        WEN(3, "周三"),
        THUR(4, "周四"),
        FRI(5, "周五"),
        SAT(6, "周六"),
        SUN(7, "周日");

        private int code ;
        private String label;

        Weekday(int code,String label){
            this.code = code;
            this.label = label;
        }

        public int getCode(){
            return code;
        }
        public String getLabel(){
            return label;
        }

    }
    /**
     * Codes descend from 16 for STAND to 11 for SENIOR_SOFT_SLEEPER, the reverse of declaration
     * order.
     */
    public enum TrainSeatType {
        STAND(16, "无座"),
        USUAL(15, "硬座"),
        SOFT(14, "软座"),
        SLEEPER(13, "硬卧"),
        SOFT_SLEEPER(12, "软卧"),
        SENIOR_SOFT_SLEEPER(11, "高级软卧");

        private int code;
        private String label;

        TrainSeatType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Declaration order is not code order: STAND is ordinal 0 but code 6, and SLEEPER (8) is
     * declared before SENIOR_SOFT_SLEEPER (7).
     */
    public enum TrainClass {
        STAND(6, "高铁无座"),
        SECOND(4, "二等座"),
        FIRST(3, "一等座"),
        SPECIAL(2, "特等座"),
        BUSINESS(1, "商务座"),
        SOFT_SLEEPER(5, "软卧"),
        SLEEPER(8, "动卧"),
        SENIOR_SOFT_SLEEPER(7, "高级软卧");

        private int code;
        private String label;

        TrainClass(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Only codes 1 and 3 are defined, so a code of 2 matches no constant here.
     */
    public enum FlightClass {
        BUSINESS(1, "商务座"),
        ECONOMIC(3, "经济舱");
        private int code;
        private String label;

        FlightClass(int code, String label) {
            this.code = code;
            this.label = label;
        }

        public int getCode() {
            return code;
        }
    }
}
