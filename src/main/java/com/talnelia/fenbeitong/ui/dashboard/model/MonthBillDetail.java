package com.talnelia.fenbeitong.ui.dashboard.model;

public class MonthBillDetail {

    public static class ItemsBean {
    }
}
