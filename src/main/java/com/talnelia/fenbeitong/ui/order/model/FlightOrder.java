package com.talnelia.fenbeitong.ui.order.model;

/**
 * Answer of the domestic flight order list (ApiRequestFactory.getAirlineOrder); the order screens
 * use AllFlightOrder, so no field of it is read.
 */
public class FlightOrder {
}
