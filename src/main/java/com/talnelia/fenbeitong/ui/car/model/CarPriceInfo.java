package com.talnelia.fenbeitong.ui.car.model;

/**
 * One car type price of the older estimate answer (CarEstimateResult).
 */
public class CarPriceInfo {
}
