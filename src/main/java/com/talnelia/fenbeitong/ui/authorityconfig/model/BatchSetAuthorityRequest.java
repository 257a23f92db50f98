/*
 * Carries one batch of authority settings: a list of employee id strings plus up to eight nested
 * settings objects, one per category (takeaway, international air, air, train, hotel, car, mall,
 * dinner). Nothing here computes anything; callers fill the object through setters and read it
 * back through getters, and no accessor validates, copies or checks one field against another. A
 * category left unset stays null. Inside a nested object every unset boolean is false, every int 0
 * and every String null, so for primitive fields a reader cannot tell "never set" from "set to
 * false or 0".
 */
package com.talnelia.fenbeitong.ui.authorityconfig.model;

import java.util.List;

/**
 * The eight category fields are independent of each other, so setting one never touches another,
 * and a request may carry any subset of them with the rest left null.
 */
public class BatchSetAuthorityRequest {

    /**
     * Field names use snake_case, so the JavaBeans accessors come out as getTakeaway_policy and
     * setTakeaway_policy, and the derived property name keeps the underscore; renaming a field
     * means renaming both of its accessors to keep the pair matched.
     */
    private TakeawayPolicyBean takeaway_policy;
    /**
     * IntlAirPolicyBean reuses the air_ field names of AirPolicyBean but has no rule_name or
     * air_rule, and it names its order flag intl_air_order_verify_flag.
     */
    private IntlAirPolicyBean intl_air_policy;
    /**
     * Held apart from intl_air_policy, so air settings and international air settings are two
     * separate objects that must be set one by one.
     */
    private AirPolicyBean air_policy;
    private TrainPolicyBean train_policy;
    private HotelPolicyBean hotel_policy;
    /**
     * CarPolicyBean keeps rule_id as an int, while hotel, train, air, international air, mall and
     * dinner keep it as a String, so a car rule id cannot be passed through the same String-typed
     * code path.
     */
    private CarPolicyBean car_policy;

    /**
     * MallPolicyBean is the only category with a verify flag but no exceed_buy_type.
     */
    private MallPolicyBean mall_policy;
    /**
     * DinnerPolicyBean stores exceed_buy_flag as an int, unlike the boolean of the same name in
     * car and mall.
     */
    private DinnerPolicyBean dinner_policy;

    /**
     * Null until setEmployee_ids is called; an empty list or one holding duplicate or blank ids is
     * stored just like any other, since nothing here inspects it.
     */
    private List<String> employee_ids;

    public TakeawayPolicyBean getTakeaway_policy() {
        return takeaway_policy;
    }

    public void setTakeaway_policy(TakeawayPolicyBean takeaway_policy) {
        this.takeaway_policy = takeaway_policy;
    }

    public IntlAirPolicyBean getIntl_air_policy() {
        return intl_air_policy;
    }

    public void setIntl_air_policy(IntlAirPolicyBean intl_air_policy) {
        this.intl_air_policy = intl_air_policy;
    }

    public AirPolicyBean getAir_policy() {
        return air_policy;
    }

    public void setAir_policy(AirPolicyBean air_policy) {
        this.air_policy = air_policy;
    }

    public TrainPolicyBean getTrain_policy() {
        return train_policy;
    }

    public void setTrain_policy(TrainPolicyBean train_policy) {
        this.train_policy = train_policy;
    }

    public HotelPolicyBean getHotel_policy() {
        return hotel_policy;
    }

    public void setHotel_policy(HotelPolicyBean hotel_policy) {
        this.hotel_policy = hotel_policy;
    }

    public CarPolicyBean getCar_policy() {
        return car_policy;
    }

    public void setCar_policy(CarPolicyBean car_policy) {
        this.car_policy = car_policy;
    }

    public MallPolicyBean getMall_policy() {
        return mall_policy;
    }

    public void setMall_policy(MallPolicyBean mall_policy) {
        this.mall_policy = mall_policy;
    }

    public DinnerPolicyBean getDinner_policy() {
        return dinner_policy;
    }

    public void setDinner_policy(DinnerPolicyBean dinner_policy) {
        this.dinner_policy = dinner_policy;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this request.
     */
    public List<String> getEmployee_ids() {
        return employee_ids;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getEmployee_ids.
     */
    public void setEmployee_ids(List<String> employee_ids) {
        this.employee_ids = employee_ids;
    }

    /**
     * All seven fields are primitives, so a fresh instance reads every flag as false and both ints
     * as 0; for example, isRule_limit_flag() gives false and getRule_id() gives 0 until they are
     * set.
     */
    public static class CarPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean car_priv_flag;

        /**
         * Defaults to false; HotelPolicyBean and TakeawayPolicyBean hold their own personal_pay of
         * the same type, and each copy is set separately.
         */
        private boolean personal_pay;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策id
         */
        private int rule_id;
        /**
         * 是否允许超标 true 允许 false 不允许
         */
        private boolean exceed_buy_flag;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;

        /**
         * 允许接送 true 允许 false 不允许
         */
        private boolean allow_shuttle;

        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        public boolean isCar_priv_flag() {
            return car_priv_flag;
        }

        public void setCar_priv_flag(boolean car_priv_flag) {
            this.car_priv_flag = car_priv_flag;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        /**
         * Returns 0 when no id was set, because the field is a primitive int, so 0 cannot be told
         * apart from an id of 0.
         */
        public int getRule_id() {
            return rule_id;
        }

        public void setRule_id(int rule_id) {
            this.rule_id = rule_id;
        }

        /**
         * The boolean accessor is named isExceed_buy_flag here, but DinnerPolicyBean exposes
         * getExceed_buy_flag returning an int for the same field name.
         */
        public boolean isExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        /**
         * Nothing ties exceed_buy_type to exceed_buy_flag; the type keeps whatever value was set,
         * for example 2, even while the flag is false.
         */
        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        /**
         * Defaults to false; allow_shuttle appears only on CarPolicyBean.
         */
        public boolean isAllow_shuttle() {
            return allow_shuttle;
        }

        public void setAllow_shuttle(boolean allow_shuttle) {
            this.allow_shuttle = allow_shuttle;
        }
    }

    /**
     * HotelPolicyBean keeps rule_id as a String, adds rule_name and an int hotel_rule, and has
     * exceed_buy_type but no exceed_buy_flag.
     */
    public static class HotelPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean hotel_priv_flag;

        private boolean personal_pay;

        /**
         * Defaults to false; TrainPolicyBean and AirPolicyBean hold fields of the same shape named
         * unemployee_train and unemployee_air.
         */
        private boolean unemployee_hotel;

        /**
         * 政策名字
         */
        private String rule_name;

        /**
         * 是否需要审核 true 需要 false 不需要
         */
        private boolean hotel_verify_flag;

        /**
         * 订单是否需要审核
         */
        private boolean hotel_order_verify_flag;

        /**
         * Plain boolean, false unless set; TrainPolicyBean and AirPolicyBean carry matching
         * train_other_flag and air_other_flag.
         */
        private boolean hotel_other_flag;


        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;

        /**
         * 酒店的策略
         */
        private int hotel_rule;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;


        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }

        public boolean isHotel_other_flag() {
            return hotel_other_flag;
        }

        public void setHotel_other_flag(boolean hotel_other_flag) {
            this.hotel_other_flag = hotel_other_flag;
        }

        /**
         * Separate from hotel_verify_flag: the two are set independently, and nothing here makes
         * one imply the other.
         */
        public boolean isHotel_order_verify_flag() {
            return hotel_order_verify_flag;
        }

        public void setHotel_order_verify_flag(boolean hotel_order_verify_flag) {
            this.hotel_order_verify_flag = hotel_order_verify_flag;
        }

        /**
         * Null until set; rule_name is not derived from rule_id, so the two can disagree if only
         * one is updated.
         */
        public String getRule_name() {
            return rule_name;
        }

        public void setRule_name(String rule_name) {
            this.rule_name = rule_name;
        }

        /**
         * Primitive int, 0 until set; any int is accepted because the setter does no range check.
         */
        public int getHotel_rule() {
            return hotel_rule;
        }

        public void setHotel_rule(int hotel_rule) {
            this.hotel_rule = hotel_rule;
        }

        public boolean isHotel_priv_flag() {
            return hotel_priv_flag;
        }

        public void setHotel_priv_flag(boolean hotel_priv_flag) {
            this.hotel_priv_flag = hotel_priv_flag;
        }

        public boolean isHotel_verify_flag() {
            return hotel_verify_flag;
        }

        public void setHotel_verify_flag(boolean hotel_verify_flag) {
            this.hotel_verify_flag = hotel_verify_flag;
        }

        public boolean isUnemployee_hotel() {
            return unemployee_hotel;
        }

        public void setUnemployee_hotel(boolean unemployee_hotel) {
            this.unemployee_hotel = unemployee_hotel;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        /**
         * Null when unset, unlike CarPolicyBean where an unset rule_id reads as 0; the String is
         * stored exactly as given, with no parsing or trimming.
         */
        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }


    }

    /**
     * TrainPolicyBean has the same fields as HotelPolicyBean, with train_ prefixes and an int
     * train_rule, minus personal_pay.
     */
    public static class TrainPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean train_priv_flag;

        private boolean unemployee_train;


        /**
         * 是否需要审核 true 需要 false 不需要
         */
        private boolean train_verify_flag;

        /**
         * 订单是否需要审核
         */
        private boolean train_order_verify_flag;

        /**
         * Defaults to false and is read through isTrain_other_flag; nothing here links it to the
         * verify flags.
         */
        private boolean train_other_flag;

        /**
         * 政策名字
         */
        private String rule_name;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;

        /**
         * 火车的策略
         */
        private int train_rule;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;


        public boolean isTrain_other_flag() {
            return train_other_flag;
        }

        public void setTrain_other_flag(boolean train_other_flag) {
            this.train_other_flag = train_other_flag;
        }

        public boolean isTrain_order_verify_flag() {
            return train_order_verify_flag;
        }

        public void setTrain_order_verify_flag(boolean train_order_verify_flag) {
            this.train_order_verify_flag = train_order_verify_flag;
        }

        public String getRule_name() {
            return rule_name;
        }

        public void setRule_name(String rule_name) {
            this.rule_name = rule_name;
        }

        /**
         * Primitive int, 0 until set; train_rule and rule_id are separate fields, and setting one
         * leaves the other unchanged.
         */
        public int getTrain_rule() {
            return train_rule;
        }

        public void setTrain_rule(int train_rule) {
            this.train_rule = train_rule;
        }

        public boolean isTrain_priv_flag() {
            return train_priv_flag;
        }

        public void setTrain_priv_flag(boolean train_priv_flag) {
            this.train_priv_flag = train_priv_flag;
        }

        public boolean isTrain_verify_flag() {
            return train_verify_flag;
        }

        public void setTrain_verify_flag(boolean train_verify_flag) {
            this.train_verify_flag = train_verify_flag;
        }

        public boolean isUnemployee_train() {
            return unemployee_train;
        }

        public void setUnemployee_train(boolean unemployee_train) {
            this.unemployee_train = unemployee_train;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        /**
         * A String, null until set; here it is a different type from CarPolicyBean's int rule_id.
         */
        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }


    }

    /**
     * AirPolicyBean has the same fields as TrainPolicyBean, with air_ prefixes and an int
     * air_rule; IntlAirPolicyBean shares many of these names but is a separate class.
     */
    public static class AirPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean air_priv_flag;

        private boolean unemployee_air;

        /**
         * 是否需要审核 true 需要 false 不需要
         */
        private boolean air_verify_flag;

        /**
         * Defaults to false; IntlAirPolicyBean has its own air_other_flag, which this field does
         * not share.
         */
        private boolean air_other_flag;

        /**
         * 订单是否需要审核
         */
        private boolean air_order_verify_flag;

        /**
         * 政策名字
         */
        private String rule_name;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;
        /**
         * 机票的策略
         */
        private int air_rule;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;


        public boolean isAir_other_flag() {
            return air_other_flag;
        }

        public void setAir_other_flag(boolean air_other_flag) {
            this.air_other_flag = air_other_flag;
        }

        /**
         * The accessor here is isAir_order_verify_flag, while the international air class uses
         * isIntl_air_order_verify_flag.
         */
        public boolean isAir_order_verify_flag() {
            return air_order_verify_flag;
        }

        public void setAir_order_verify_flag(boolean air_order_verify_flag) {
            this.air_order_verify_flag = air_order_verify_flag;
        }

        public String getRule_name() {
            return rule_name;
        }

        public void setRule_name(String rule_name) {
            this.rule_name = rule_name;
        }

        /**
         * Primitive int, 0 until set, with no range check in the setter.
         */
        public int getAir_rule() {
            return air_rule;
        }

        public void setAir_rule(int air_rule) {
            this.air_rule = air_rule;
        }

        public boolean isAir_priv_flag() {
            return air_priv_flag;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
        }

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }


    }

    /**
     * TakeawayPolicyBean gives its policy fields a takeaway_ prefix (takeaway_rule_limit_flag,
     * takeaway_rule_id) where other categories use rule_limit_flag and rule_id, so methods such as
     * getRule_id and isRule_limit_flag do not exist on this class.
     */
    public static class TakeawayPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean takeaway_priv_flag;

        /**
         * Defaults to false and is read through isPersonal_pay, like the car and hotel fields of
         * the same name.
         */
        private boolean personal_pay;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean takeaway_rule_limit_flag;
        /**
         * 政策id
         */
        private int takeaway_rule_id;
        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;

        public boolean isTakeaway_priv_flag() {
            return takeaway_priv_flag;
        }

        public void setTakeaway_priv_flag(boolean takeaway_priv_flag) {
            this.takeaway_priv_flag = takeaway_priv_flag;
        }

        public boolean isTakeaway_rule_limit_flag() {
            return takeaway_rule_limit_flag;
        }

        public void setTakeaway_rule_limit_flag(boolean takeaway_rule_limit_flag) {
            this.takeaway_rule_limit_flag = takeaway_rule_limit_flag;
        }

        /**
         * Returns an int, 0 when unset, like CarPolicyBean and unlike the String rule_id of most
         * other categories.
         */
        public int getTakeaway_rule_id() {
            return takeaway_rule_id;
        }

        public void setTakeaway_rule_id(int takeaway_rule_id) {
            this.takeaway_rule_id = takeaway_rule_id;
        }

        /**
         * Kept as is whatever the policy switch holds; isTakeaway_rule_limit_flag being false does
         * not clear this value.
         */
        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        public boolean isPersonal_pay() {
            return personal_pay;
        }

        public void setPersonal_pay(boolean personal_pay) {
            this.personal_pay = personal_pay;
        }
    }

    /**
     * IntlAirPolicyBean uses the same air_ field names as AirPolicyBean. A value set on one is not
     * seen by the other, because each is a separate object held in its own request field.
     */
    public static class IntlAirPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean air_priv_flag;

        /**
         * Defaults to false; read through isUnemployee_air, the same accessor name AirPolicyBean
         * has.
         */
        private boolean unemployee_air;


        /**
         * 是否需要审核
         */
        private boolean air_verify_flag;

        private boolean air_other_flag;

        /**
         * 订单是否需要审核
         */
        private boolean intl_air_order_verify_flag;


        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;

        public boolean isAir_other_flag() {
            return air_other_flag;
        }

        public void setAir_other_flag(boolean air_other_flag) {
            this.air_other_flag = air_other_flag;
        }

        public boolean isUnemployee_air() {
            return unemployee_air;
        }

        public void setUnemployee_air(boolean unemployee_air) {
            this.unemployee_air = unemployee_air;
        }

        public boolean isAir_priv_flag() {
            return air_priv_flag;
        }

        public void setAir_priv_flag(boolean air_priv_flag) {
            this.air_priv_flag = air_priv_flag;
        }

        public boolean isAir_verify_flag() {
            return air_verify_flag;
        }

        public void setAir_verify_flag(boolean air_verify_flag) {
            this.air_verify_flag = air_verify_flag;
        }

        /**
         * Defaults to false; nothing requires rule_id to be non-null when this is true, or null
         * when it is false.
         */
        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }

        /**
         * The order flag here is intl_air_order_verify_flag, read through
         * isIntl_air_order_verify_flag rather than the isAir_order_verify_flag of AirPolicyBean.
         */
        public boolean isIntl_air_order_verify_flag() {
            return intl_air_order_verify_flag;
        }

        public void setIntl_air_order_verify_flag(boolean intl_air_order_verify_flag) {
            this.intl_air_order_verify_flag = intl_air_order_verify_flag;
        }
    }

    /**
     * MallPolicyBean has a String rule_id, a boolean exceed_buy_flag and a single verify flag,
     * with no order verify flag, no personal_pay and no exceed_buy_type.
     */
    public static class MallPolicyBean {
        /**
         * Defaults to false; this is the only verify flag the mall settings hold.
         */
        private boolean mall_verify_flag;

        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean mall_priv_flag;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;
        /**
         * 是否允许超标 true 允许 false 不允许
         */
        private boolean exceed_buy_flag;

        public boolean isMall_verify_flag() {
            return mall_verify_flag;
        }

        public void setMall_verify_flag(boolean mall_verify_flag) {
            this.mall_verify_flag = mall_verify_flag;
        }

        public boolean isMall_priv_flag() {
            return mall_priv_flag;
        }

        public void setMall_priv_flag(boolean mall_priv_flag) {
            this.mall_priv_flag = mall_priv_flag;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        /**
         * Null until set; the String is returned exactly as stored.
         */
        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        /**
         * Boolean, false until set; its accessor is isExceed_buy_flag, as on CarPolicyBean.
         */
        public boolean isExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(boolean exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

    }

    /**
     * DinnerPolicyBean keeps exceed_buy_flag as an int, so it is read through getExceed_buy_flag
     * and gives 0 when unset, rather than isExceed_buy_flag giving false as on car and mall.
     */
    public static class DinnerPolicyBean {
        /**
         * 权限系统 true 有特权 false 无特权
         */
        private boolean dinner_priv_flag;

        /**
         * 是否有政策 true 有 false没有
         */
        private boolean rule_limit_flag;
        /**
         * 政策ids
         */
        private String rule_id;
        /**
         * 是否允许超标
         */
        private int exceed_buy_flag;

        /**
         * 允许超标后的类型
         */
        private int exceed_buy_type;


        public boolean isDinner_priv_flag() {
            return dinner_priv_flag;
        }

        public void setDinner_priv_flag(boolean dinner_priv_flag) {
            this.dinner_priv_flag = dinner_priv_flag;
        }

        public boolean isRule_limit_flag() {
            return rule_limit_flag;
        }

        public void setRule_limit_flag(boolean rule_limit_flag) {
            this.rule_limit_flag = rule_limit_flag;
        }

        public String getRule_id() {
            return rule_id;
        }

        public void setRule_id(String rule_id) {
            this.rule_id = rule_id;
        }

        /**
         * Any int is accepted, because the setter stores the value without limiting it to 0 or 1.
         */
        public int getExceed_buy_flag() {
            return exceed_buy_flag;
        }

        public void setExceed_buy_flag(int exceed_buy_flag) {
            this.exceed_buy_flag = exceed_buy_flag;
        }

        /**
         * Primitive int, 0 until set; it is stored apart from exceed_buy_flag, so neither value
         * changes the other.
         */
        public int getExceed_buy_type() {
            return exceed_buy_type;
        }

        public void setExceed_buy_type(int exceed_buy_type) {
            this.exceed_buy_type = exceed_buy_type;
        }
    }
}
