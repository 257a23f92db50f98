package com.talnelia.fenbeitong.ui.citylist.model;

/**
 * 城市列表类型定义
 *
 */

public enum CityType {

    /**
     * 专车
     */
    CITY_TYPE_CAR,

    /**
     * 国内机票
     */
    CITY_TYPE_AIRLINE,

    /**
     * 国内酒店
     */
    CITY_TYPE_HOTEL,
    /**
     * 国内火车
     */
    CITY_TYPE_TRAIN,
    /**
     * 用餐
     */
    CITY_TYPE_MEAL,
    /**
     * 巴士
     */
    CITY_SHUTTLE,
    /**
     * 钱包支付
     */
    CITY_TYPE_STOREPAY,
    /**
     * 企业预定酒店
     */
    CITY_TYPE_ENTERPRISE_HOTEL,
    /**
     * 国际机票
     */
    CITY_TYPE_INTERNATIONAL_AIRLINE,

    /**
     * 外卖
     */
    CITY_TYPE_FOOD
}
