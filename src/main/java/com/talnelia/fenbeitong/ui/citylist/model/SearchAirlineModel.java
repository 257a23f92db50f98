package com.talnelia.fenbeitong.ui.citylist.model;

public class SearchAirlineModel {

    public static class CitiesBean {
    }
}
