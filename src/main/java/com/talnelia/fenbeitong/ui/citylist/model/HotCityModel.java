package com.talnelia.fenbeitong.ui.citylist.model;

public class HotCityModel {
}
