package com.talnelia.fenbeitong.ui.order.model;

/**
 * Answer of a single-ticket flight refund (ApiRequestFactory.refundFlightOrder); no field of it is
 * read.
 */
public class RefundFlightOrder {
}
