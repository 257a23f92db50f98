package com.talnelia.fenbeitong.ui.airline.model;

/**
 * Answer of /companies/orders/isDisplayRemark (ApiRequestFactory.isFillRemark); nothing calls it,
 * so no field of it is read.
 */
public class IsFillRemarkResponse {
}
