package com.talnelia.fenbeitong.ui.dashboard.model;

public class DashboardFormLongItem {

    public static class DataBean {
    }
}
