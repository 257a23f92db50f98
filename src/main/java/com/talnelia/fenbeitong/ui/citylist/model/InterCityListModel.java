package com.talnelia.fenbeitong.ui.citylist.model;

public class InterCityListModel {

    public static class CityListBean {
    }
}
