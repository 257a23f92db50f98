package com.talnelia.fenbeitong.ui.coupon.model;

public class CouponsResult {
}
