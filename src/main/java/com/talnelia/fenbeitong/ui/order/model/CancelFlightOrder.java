package com.talnelia.fenbeitong.ui.order.model;

/**
 * Answer to cancelling a flight order; no field of it is read.
 */
public class CancelFlightOrder {
}
