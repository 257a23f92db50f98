package com.talnelia.fenbeitong.ui.dashboard.model;

public class StatemnentSaveListBean {

    public static class SavingsListBean {
    }
}
