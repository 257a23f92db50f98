package com.talnelia.fenbeitong.ui.coupon.model;

public class Coupon {

    public static class Specification {
    }
}
