package com.talnelia.fenbeitong.ui.dashboard.model;

public class BillItemV2 {

    public static class DetailListBean {

        public static class DateListBean {
        }
    }
}
