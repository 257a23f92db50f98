package com.talnelia.fenbeitong.ui.dashboard.model;

public class BillItem {

    public static class ChargeOffBean {

        public static class ItemsBean {
        }
    }
}
