package com.talnelia.fenbeitong.ui.car.model;

/**
 * The car rule's pay tips (/saas/car/rules/pricelimit/paytips). Nothing reads its fields yet.
 */
public class CarPayTips {
}
